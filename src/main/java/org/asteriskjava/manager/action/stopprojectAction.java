/*
 * Holds a single ProjectID for a manager action named stopproject and reports DbGetResponseEvent
 * as the event type that ends its response, with the same structure as startproject.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * stop project 
 */
public class stopprojectAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 921037572305993113L;
	
	/**
	 * Null until assigned through the one-argument constructor or setProjectID; getProjectID
	 * returns the stored value as is.
	 */
	private String ProjectID = null;

    
    public stopprojectAction()
    {
    }

    public stopprojectAction(String ProjectID)
    {
        this.ProjectID = ProjectID;
    }

    /**
     * @return the ID of project
     */
    public String getProjectID()
    {
        return ProjectID;
    }

    /**
     * @param ProjectID of project
     */
    public void setProjectID(String ProjectID)
    {
        this.ProjectID = ProjectID;
    }
    
    @Override
    public Class<? extends ResponseEvent> getActionCompleteEventClass()
    {
        return DbGetResponseEvent.class;
    }

    public String getAction()
    {
        return "stopproject";
    }
}
