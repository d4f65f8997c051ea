/*
 * Holds a single ID value for a manager action named delaiscencevp, the counterpart of
 * modifyaiscencevp, and reports DbGetResponseEvent as the event type that ends its response.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 *delete aiscencevp 
 */
public class aiscenceVPDelAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 9214376201401561513L;
	
	/**
	 * Null until the one-argument constructor or setID supplies it; no check is made on the value.
	 */
	private String ID = null;

    public aiscenceVPDelAction()
    {
    }

    public aiscenceVPDelAction(String ID)
    {
        this.ID = ID;
    }

    /**
     * @return the ID of aiscencevp
     */
    public String getID()
    {
        return ID;
    }

    /**
     * @param ID of aiscencevp
     */
    public void setID(String ID)
    {
        this.ID = ID;
    }
    
    @Override
    public Class<? extends ResponseEvent> getActionCompleteEventClass()
    {
        return DbGetResponseEvent.class;
    }

    public String getAction()
    {
        return "delaiscencevp";
    }
}
