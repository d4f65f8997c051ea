/*
 * Holds a single ID value for a manager action named deluser and reports DbGetResponseEvent as the
 * event type that ends its response.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 *delete user 
 */
public class UserDelAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 9214375201401561513L;
	
	/**
	 * Null until given through the one-argument constructor or setID; the value is stored as
	 * passed, without validation.
	 */
	private String ID = null;

    public UserDelAction()
    {
    }

    public UserDelAction(String ID)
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
        return "deluser";
    }
}
