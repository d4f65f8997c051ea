package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.ResponseEvent;
import org.asteriskjava.manager.event.VoicemailUserEntryCompleteEvent;

/**
 * The VoicemailUsersListAction requests a list of voicemail accounts.<br>
 * A textual response followed by a number of VoicemailUserEntryEvents and
 * finally a VoicemailUserEntryCompleteEvent is sent by the Asterisk server in
 * response to this.
 */
public class VoicemailUsersListAction extends AbstractManagerAction implements EventGeneratingAction
{
    /**
     * Serial version identifier.
     */
    private static final long serialVersionUID = 0L;

    /**
     * VoicemailUserEntryCompleteEvent follows the textual response and all
     * VoicemailUserEntryEvents, so it marks the whole list as received.
     */
    @Override
    public Class<? extends ResponseEvent> getActionCompleteEventClass()
    {
        return VoicemailUserEntryCompleteEvent.class;
    }

    public String getAction()
    {
        return "VoicemailUsersList";
    }

}
