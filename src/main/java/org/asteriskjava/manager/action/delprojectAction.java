/*
 * Holds a single ProjectID for a manager action named delproject and reports DbGetResponseEvent as
 * the event type that ends its response, the same completion type the other project actions use.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * delete project 
 */
public class delprojectAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 921037572305993114L;
	
	/**
	 * Null until the one-argument constructor or setProjectID assigns it; the string is stored as
	 * passed.
	 */
	private String ProjectID = null;

    
    public delprojectAction()
    {
    }

    public delprojectAction(String ProjectID)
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
        return "delproject";
    }
}
