/*
 * Holds a single ID value for a manager action named modifyuser, with DbGetResponseEvent as the
 * event type that ends its response.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * modify user 
 */
public class UserModAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 9210385201401161516L;
	
	/**
	 * Stays null unless the one-argument constructor or setID assigns it; a later setID call
	 * overwrites the earlier value.
	 */
	private String ID = null;

    
    public UserModAction()
    {
    }

    public UserModAction(String ID)
    {
        this.ID = ID;
    }

    /**
     * @return the ID of user
     */
    public String getID()
    {
        return ID;
    }

    /**
     * @param ID of user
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
        return "modifyuser";
    }
}
