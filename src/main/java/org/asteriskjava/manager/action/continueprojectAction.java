/*
 * Holds a single ProjectID for a manager action named continueproject and reports
 * DbGetResponseEvent as the event type that ends its response, sharing that shape with the start,
 * stop, pause, modify and delete project actions.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * continue project 
 */
public class continueprojectAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 921037572305993116L;
	
	/**
	 * Null until the one-argument constructor or setProjectID supplies it; nothing here validates
	 * it.
	 */
	private String ProjectID = null;

    
    public continueprojectAction()
    {
    }

    public continueprojectAction(String ProjectID)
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
        return "continueproject";
    }
}
