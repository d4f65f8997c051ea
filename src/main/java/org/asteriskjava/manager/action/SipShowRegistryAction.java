package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.RegistrationsCompleteEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * SipShowRegistry action. <br>
 * Shows a list of SIP peers that Asterisk is registering with.
 */
public class SipShowRegistryAction extends AbstractManagerAction implements EventGeneratingAction
{
    /**
     * Serial version identifier.
     */
    private static final long serialVersionUID = -4501597578392156556L;

    /**
     * RegistrationsCompleteEvent marks the end of the registry listing for this action.
     */
    @Override
    public Class<? extends ResponseEvent> getActionCompleteEventClass()
    {
        return RegistrationsCompleteEvent.class;
    }

    public String getAction()
    {
        // Unlike "SIPPeers", this name uses mixed-case "Sip"; keep it as written.
        return "SipShowRegistry";
    }
}
