/*
 * Describes a manager action named ShowDialplan that produces events; it carries no parameters and
 * names ShowDialplanCompleteEvent as the event class marking the end of its response.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.ResponseEvent;
import org.asteriskjava.manager.event.ShowDialplanCompleteEvent;

/**
 * The ShowDialplanAction is used to show the current dialplan
 */
public class ShowDialplanAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long serialVersionUID = 1L;

    public Class<? extends ResponseEvent> getActionCompleteEventClass()
    {
        return ShowDialplanCompleteEvent.class;
    }
    
    public String getAction()
    {
        return "ShowDialplan";
    }
}
