/*
 * Holds a single ProjectID for a manager action named pauseproject and reports DbGetResponseEvent
 * as the event type that ends its response, matching the continueproject action in shape.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * pause project 
 */
public class pauseprojectAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 921037572305993111L;
	
	/**
	 * Null until the one-argument constructor or setProjectID supplies a value; the string is kept
	 * unchecked and unchanged.
	 */
	private String ProjectID = null;

    
    public pauseprojectAction()
    {
    }

    public pauseprojectAction(String ProjectID)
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
        return "pauseproject";
    }
}
