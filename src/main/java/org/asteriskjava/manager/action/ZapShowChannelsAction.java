package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.ResponseEvent;
import org.asteriskjava.manager.event.ZapShowChannelsCompleteEvent;

/**
 * The ZapShowChannelsAction retrieves the list of Zap channels, similar to the
 * CLI command <code>zap show channels</code>.<br>
 * The manager responds with a number of ZapShowChannelEvent events followed by a
 * ZapShowChannelsCompleteEvent when all Zap channels have been sent.<br>
 */
public class ZapShowChannelsAction extends AbstractManagerAction implements EventGeneratingAction
{
    private static final long serialVersionUID = 8697000330085766825L;

    /**
     * ZapShowChannelsCompleteEvent arrives after the last ZapShowChannelEvent and so marks the
     * channel list as complete.
     */
    @Override
    public Class<? extends ResponseEvent> getActionCompleteEventClass()
    {
        return ZapShowChannelsCompleteEvent.class;
    }

    public String getAction()
    {
        return "ZapShowChannels";
    }
}
