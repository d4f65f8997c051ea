/*
 * Holds a single Phone value for a manager action named modifyuserbyphone, keyed by phone instead
 * of an ID, and reports DbGetResponseEvent as the event type that ends its response.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * UserPhoneModAction
 */
public class UserPhoneModAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 9212385201401161516L;
	
	/**
	 * Null until the one-argument constructor or setPhone assigns it; the string is kept exactly
	 * as given.
	 */
	private String Phone = null;

    
    public UserPhoneModAction()
    {
    }

    public UserPhoneModAction(String Phone)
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
        return "modifyuserbyphone";
    }
}
