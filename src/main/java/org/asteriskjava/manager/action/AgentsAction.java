package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.AgentsCompleteEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * The Agents action queries the Asterisk server about the Agents status.
 * 
 * @see org.asteriskjava.manager.event.AgentsCompleteEvent
 */
public class AgentsAction extends AbstractManagerAction implements
        EventGeneratingAction
{

    /**
     * Serializable version identifier
     */
    static final long serialVersionUID = -320228893513973367L;

    /**
     * Returns the class of the event that indicates completion of this action.
     * 
     * @return the class of the complete event.
     */
    public Class<? extends ResponseEvent> getActionCompleteEventClass()
    {
        // This is the event that marks the reply as complete; changing it changes where the reply
        // is taken to end.
        return AgentsCompleteEvent.class;
    }

    /**
     * Returns the name of this action, i.e. "Agents".
     * 
     * @return the name of this action.
     */
    public String getAction()
    {
        // No fields of its own, so apart from the action ID every instance is identical.
        return "Agents";
    }
}
