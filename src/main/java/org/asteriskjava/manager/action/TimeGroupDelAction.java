/*
 * Holds a single ID value for a manager action named deltimegroup and reports DbGetResponseEvent
 * as the event type that ends its response.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 *delete time group  
 */
public class TimeGroupDelAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 9210375201401161513L;
	
	/**
	 * Starts as null and stays null unless set through the one-argument constructor or setID;
	 * nothing here checks the value.
	 */
	private String ID = null;

    public TimeGroupDelAction()
    {
    }

    public TimeGroupDelAction(String ID)
    {
        this.ID = ID;
    }

    /**
     * @return the ID of TimeGroup
     */
    public String getID()
    {
        return ID;
    }

    /**
     * @param ID of TimeGroup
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
        return "deltimegroup";
    }
}
