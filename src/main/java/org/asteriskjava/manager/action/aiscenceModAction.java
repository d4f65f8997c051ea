/*
 * Holds a single ID value for a manager action named modifyaiscence, with DbGetResponseEvent as
 * the event type that ends its response.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * modify aiscence 
 */
public class aiscenceModAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 9210385201401161516L;
	
	/**
	 * Stays null unless set by the one-argument constructor or setID; each setID call replaces the
	 * previous value, and null is accepted.
	 */
	private String ID = null;

    
    public aiscenceModAction()
    {
    }

    public aiscenceModAction(String ID)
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
        return "modifyaiscence";
    }
}
