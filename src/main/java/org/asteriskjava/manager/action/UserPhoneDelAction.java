/*
 * Holds a single Phone value for a manager action named deluserbyphone, which identifies its
 * target by phone rather than by an ID, and reports DbGetResponseEvent as the event type that ends
 * its response.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 *delete user by phone 
 */
public class UserPhoneDelAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 9214375201401321513L;
	
	/**
	 * Null until assigned by the one-argument constructor or setPhone; no format is enforced on
	 * the string.
	 */
	private String Phone = null;

    public UserPhoneDelAction()
    {
    }

    public UserPhoneDelAction(String Phone)
    {
        this.Phone = Phone;
    }

    /**
     * @return the phone of the user
     */
    public String getPhone()
    {
        return Phone;
    }

    /**
     * @param Phone of the user
     */
    public void setPhone(String Phone)
    {
        this.Phone = Phone;
    }
    
    @Override
    public Class<? extends ResponseEvent> getActionCompleteEventClass()
    {
        return DbGetResponseEvent.class;
    }

    public String getAction()
    {
        return "deluserbyphone";
    }
}
