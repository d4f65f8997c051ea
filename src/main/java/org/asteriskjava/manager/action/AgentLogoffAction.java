/*
 * Builds an "AgentLogoff" manager request naming one agent and an optional soft flag. The
 * two-argument constructor delegates to the one-argument one, and any field not passed stays null.
 */
package org.asteriskjava.manager.action;

/**
 * The AgentLogoff action causes the Asterisk server to log off an Agent.
 */
public class AgentLogoffAction extends AbstractManagerAction
{
	private static final long serialVersionUID = 5239805071977668779L;
	private String agent;
    /**
     * Boxed Boolean, so null stands for a flag that was never given, which is separate from an
     * explicit false.
     */
    private Boolean soft;

    public AgentLogoffAction()
    {
    	
    }
    public AgentLogoffAction(String agent)
    {
        this.agent = agent;
    }

    public AgentLogoffAction(String agent, Boolean soft)
    {
        this(agent);
        this.soft = soft;
    }

    public String getAgent()
    {
        return agent;
    }

    public void setAgent(String agent)
    {
        this.agent = agent;
    }

    public Boolean getSoft()
    {
        return soft;
    }

    public void setSoft(Boolean soft)
    {
        this.soft = soft;
    }

    @Override
    public String getAction()
    {
        return "AgentLogoff";
    }
}
