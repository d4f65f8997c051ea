package org.asteriskjava.manager.action;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends a SIP NOTIFY packet to a peer.
 */
public class SipNotifyAction extends AbstractManagerAction
{	
	/**
	 * Serial version identifier.
	 */
	private static final long	serialVersionUID	= 0L;
	private Map<String, String>        variables;
	private String              channel;
	
	
	/**
	 * Creates a new SipNotifyAction.
	 */
	public SipNotifyAction()
	{
	}
	
	/**
	 * Creates a new SipNotifyAction.
	 * 
	 * @param channel
	 *            the peer to send the NOTIFY to
	 */
	public SipNotifyAction(String channel)
	{
	    this.channel = channel;
	}
	
    /**
     * Sets the peer to send the NOTIFY to.
     * 
     * @param channel
     *            the peer to send the NOTIFY to.
     */
    public void setChannel(String channel)
    {
        this.channel = channel;
    }

    /**
     * Returns the peer to send the NOTIFY to.
     * 
     * @return the peer to send the NOTIFY to.
     */
    public String getChannel()
    {
        return channel;
    }
    
    /**
     * Returns the variables previously set on this action or <code>null</code>
     * if no variables have been set. The variables are returned as a Map using
     * the variable name as key and the value as Map value.
     *
     * @return the variables added to this action, or <code>null</code> if none
     * have been added.
     */
    public Map<String, String> getVariables()
    {
        // Returns the stored map itself, not a copy, so changes made by the caller also change
        // this action.
        return variables;
    }

    /**
     * Adds a variable to this action. Subsequent calls to this method with
     * the same name causes the old value to be replaced.
     * @param name the name of the variable.
     * @param value the value of the variable.
     */
    public void setVariable(String name, String value)
    {
        // The map is created only on the first add, so getVariables keeps returning null until a
        // variable is set.
        if (variables == null)
        {
            // LinkedHashMap keeps variables in the order they were first added, and replacing a
            // value keeps its position.
            variables = new LinkedHashMap<>();
        }

        variables.put(name, value);
    }

    /**
     * Sets all variables of this action.<br>
     *
     * @param variables the variables of this action.
     */
    public void setVariables(Map<String, String> variables)
    {
        // Stores the given map itself, so later setVariable calls write into it. Passing null
        // clears all variables.
        this.variables = variables;
    }


	public String getAction()
	{
		return "SipNotify";
	}
	
	
}
