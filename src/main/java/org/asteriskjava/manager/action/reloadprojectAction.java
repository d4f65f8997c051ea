/*
 * Describes a manager action named reloadproject that takes no project ID or other parameter,
 * unlike the other project actions, and reports DbGetResponseEvent as the event type ending its
 * response.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * reload project 
 */
public class reloadprojectAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 921037572305993112L;
	
    
    public reloadprojectAction()
    {
    }

    @Override
    public Class<? extends ResponseEvent> getActionCompleteEventClass()
    {
        return DbGetResponseEvent.class;
    }

    public String getAction()
    {
        return "reloadproject";
    }
}
