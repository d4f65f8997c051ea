/*
 * Describes a "Hangup" request for one channel, optionally with a numeric cause or a uqid value.
 * Each constructor fills only its own arguments and leaves the other fields null.
 */
package org.asteriskjava.manager.action;

/**
 * The HangupAction causes the Asterisk server to hang up the specified channel
 * immediately.
 */
public class HangupAction extends AbstractManagerAction
{
    /**
     * Serializable version identifier
     */
    static final long   serialVersionUID = 0L;

    private String channel;
	/**
	 * Integer rather than int, so an unset cause stays null; the int constructor autoboxes its
	 * argument, for example 16 becomes Integer 16.
	 */
	private Integer cause;
	private String uqid;

    public HangupAction()
    {
        
    }

    public HangupAction(String channel,String uqid)
    {
    	this.channel=channel;
    	this.uqid=uqid;
    }
    
    public HangupAction(String channel)
    {
        this.channel = channel;
    }

    /**
     * Because cause is an int parameter here, every instance built through this constructor has a
     * non-null cause.
     */
    public HangupAction(String channel, int cause)
    {
        this.channel = channel;
        this.cause = cause;
    }

    public String getChannel()
    {
        return channel;
    }

    public void setChannel(String channel)
    {
        this.channel = channel;
    }

    public Integer getCause()
    {
        return cause;
    }

    public void setCause(Integer cause)
    {
        this.cause = cause;
    }

    public String getuqid()
    {
        return uqid;
    }

    public void setuqid(String uqid)
    {
        this.uqid = uqid;
    }   
    @Override
    public String getAction()
    {
        return "Hangup";
    }
}
