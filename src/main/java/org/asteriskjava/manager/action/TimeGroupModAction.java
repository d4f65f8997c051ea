/*
 * Holds a single ID value for a manager action named modifytimegroup and reports
 * DbGetResponseEvent as the event type that ends its response, like the matching delete action.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * Modify TimeGroup  
 */
public class TimeGroupModAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 9210375201401161516L;
	
	/**
	 * Null until the one-argument constructor or setID supplies a value; any string, including
	 * null, is accepted unchecked.
	 */
	private String ID = null;

    
    public TimeGroupModAction()
    {
    }

    public TimeGroupModAction(String ID)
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
        return "modifytimegroup";
    }
}
