/*
 * Holds a single ID value for a manager action named modifyaiscencevp and reports
 * DbGetResponseEvent as the event type that ends its response, the same as delaiscencevp.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * modify aiscencevp 
 */
public class aiscenceVPModAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 9210385201401161516L;
	
	/**
	 * Null until assigned through the one-argument constructor or setID; the value is stored as
	 * given.
	 */
	private String ID = null;

    
    public aiscenceVPModAction()
    {
    }

    public aiscenceVPModAction(String ID)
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
        return "modifyaiscencevp";
    }
}
