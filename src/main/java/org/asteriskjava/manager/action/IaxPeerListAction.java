package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.PeerlistCompleteEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * The IAXpeerlist action causes the Asterisk server to deliver information
 * about all available IAX peers.
 * 
 * @see org.asteriskjava.manager.event.PeerlistCompleteEvent
 */
public class IaxPeerListAction extends AbstractManagerAction implements EventGeneratingAction
{
    /**
     * Fixed at 0; changing it stops instances serialized earlier from deserializing.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Returns the class of the event that indicates completion of this action.
     * 
     * @return the class of the complete event.
     */
    public Class<? extends ResponseEvent> getActionCompleteEventClass()
    {
        // PeerlistCompleteEvent marks the end of the reply; the action carries no fields besides
        // the action ID.
        return PeerlistCompleteEvent.class;
    }

    /**
     * Returns the name of this action, i.e. "IAXpeerlist".
     * 
     * @return the name of this action.
     */
    public String getAction()
    {
        return "IAXpeerlist";
    }
}
