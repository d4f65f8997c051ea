package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.CoreShowChannelsCompleteEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * CoreShowChannels action causes Asterisk to return a list of the Asterisk
 * channels its knows about. 
 * 
 * @see org.asteriskjava.manager.event.CoreShowChannelsCompleteEvent
 */
public class CoreShowChannelsAction extends AbstractManagerAction implements EventGeneratingAction
{
	/**
     * Serializable version identifier
     */
    static final long   serialVersionUID = 0L;

    /**
     * Returns the class of the event that indicates completion of this action.
     * 
     * @return the class of the complete event.
     */
    public Class<? extends ResponseEvent> getActionCompleteEventClass()
    {
        // CoreShowChannelsCompleteEvent marks the end of the reply; the action has no fields
        // beyond the action ID.
        return CoreShowChannelsCompleteEvent.class;
    }

    /**
     * Returns the name of this action, i.e. "CoreShowChannels".
     * 
     * @return the name of this action.
     */
    public String getAction()
    {
        return "CoreShowChannels";
        
    }
}
