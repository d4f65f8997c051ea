/*
 * Carries an interface and a busy value for a request whose action name is "ExtenBusy". The
 * interface property is read and written through getInterface and setInterface, which work on the
 * field iface.
 */
package org.asteriskjava.manager.action;

/**
 * Status is used to query the status of a device.
 * 
 */
public class ExtenStatusAction extends AbstractManagerAction
{
	private static final long serialVersionUID = -4296471882045706831L;

	private String	iface;

	private String	busy;

	public ExtenStatusAction()
	{
	}

	public ExtenStatusAction(String iface)
	{
		this.iface = iface;
		// The busy value becomes an empty string here, while the no-argument constructor leaves it
		// null.
		busy = "";
	}

	public ExtenStatusAction(String iface, String busy)
	{
		this.iface = iface;
		this.busy = busy;
	}

	public String getInterface()
	{
		return iface;
	}

	public void setInterface(String iface)
	{
		this.iface = iface;
	}

	public String getBusy()
	{
		return busy;
	}

	public void setBusy(String busy)
	{
		this.busy = busy;
	}

	@Override
	public String getAction()
	{
		return "ExtenBusy";
	}
}
