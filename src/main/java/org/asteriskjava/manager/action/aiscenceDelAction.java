/*
 * Holds a single ID value for a manager action named delaiscence and reports DbGetResponseEvent as
 * the event type that ends its response.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 *delete aiscence 
 */
public class aiscenceDelAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 9214376201401561513L;
	
	/**
	 * Null until the one-argument constructor or setID stores a value; the string is neither
	 * checked nor trimmed.
	 */
	private String ID = null;

    public aiscenceDelAction()
    {
    }

    public aiscenceDelAction(String ID)
    {
        this.ID = ID;
    }

    /**
     * @return the ID of aiscence
     */
    public String getID()
    {
        return ID;
    }

    /**
     * @param ID of aiscence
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
        return "delaiscence";
    }
}
