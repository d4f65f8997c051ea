/*
 * Holds an interface and a status for an "ExtenMobileAgent" request, with one getter and one
 * setter for each field.
 */
package org.asteriskjava.manager.action;

/**
 * Sends the "ExtenMobileAgent" action for an interface with a status.
 * 
 */
public class ExtenMobileAgentAction extends AbstractManagerAction
{
	private static final long serialVersionUID = -4296471882045706852L;

	private String Interface;

	private String Status;

	public ExtenMobileAgentAction()
	{
	}

	public ExtenMobileAgentAction(String Interface)
	{
		this.Interface = Interface;
		// The one-argument constructor stores an empty status here, while the no-argument
		// constructor leaves both fields null.
		this.Status = "";
	}

	public ExtenMobileAgentAction(String Interface, String Status)
	{
		this.Interface = Interface;
		this.Status = Status;
	}

	public String getInterface()
	{
		return Interface;
	}

	public void setInterface(String iface)
	{
		Interface = iface;
	}

	public String getStatus()
	{
		return Status;
	}

	public void setStatus(String status)
	{
		Status = status;
	}

	@Override
	public String getAction()
	{
		return "ExtenMobileAgent";
	}
}
