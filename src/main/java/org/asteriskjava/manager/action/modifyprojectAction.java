/*
 * Holds only a ProjectID for a manager action named modifyproject and reports DbGetResponseEvent
 * as the event type that ends its response, like the other project actions here.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * modify project 
 */
public class modifyprojectAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 921037572305993117L;
	
	/**
	 * Null until set by the one-argument constructor or setProjectID; later setProjectID calls
	 * overwrite it, and no value is rejected.
	 */
	private String ProjectID = null;

    
    public modifyprojectAction()
    {
    }

    public modifyprojectAction(String ProjectID)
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
        return "modifyproject";
    }
}
