package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.PeerlistCompleteEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * A SipPeersAction retrieves the list of SIP peers and peer status information
 * including registration status.<br>
 * The manager responds with a number of PeerEntryEvent events followed by a
 * PeerlistCompleteEvent when all SIP peers have been sent.<br>
 * Note that the number of PeerEntryEvents sent by Asterisk will depend on how
 * many peers are connected and may be zero.
 */
public class SipPeersAction extends AbstractManagerAction implements EventGeneratingAction
{
    /**
     * Serial version identifier.
     */
    private static final long serialVersionUID = 921037572305993779L;

    /**
     * PeerlistCompleteEvent ends the response even when no PeerEntryEvents came before it, so an
     * empty peer list is a normal result.
     */
    @Override
    public Class<? extends ResponseEvent> getActionCompleteEventClass()
    {
        return PeerlistCompleteEvent.class;
    }

    public String getAction()
    {
        // Spelled with upper case "SIP"; keep the exact case.
        return "SIPPeers";
    }
}
