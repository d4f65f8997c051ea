/*
 * Holds a single ProjectID for a manager action named startproject and reports DbGetResponseEvent
 * as the event type that ends its response, matching stopproject, pauseproject and the other
 * project actions.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * start project 
 */
public class startprojectAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 921037572305993115L;
	
	/**
	 * Null until the one-argument constructor or setProjectID assigns it; no range or format is
	 * enforced on the string.
	 */
	private String ProjectID = null;

    
    public startprojectAction()
    {
    }

    public startprojectAction(String ProjectID)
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
        return "startproject";
    }
}
