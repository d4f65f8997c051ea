package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * The S2CBridgeAction sends the "S2CBridge" action for a caller and a called party.<p>
 */
public class S2CBridgeAction extends AbstractManagerAction implements EventGeneratingAction
{

  private static final long serialVersionUID = 921037522305993115L;

  private String caller;

  private String called;
  
  private String apissionid;
  
  private String uqid;
 
  public S2CBridgeAction()
  {
	
  }

  /**
   * Argument order is caller, called, uqid, apissionid, unlike HttpCallPushStatusAction where
   * apissionid comes third. All four are Strings, so a swap still compiles.
   */
  public S2CBridgeAction(String caller,String called,String uqid,String apissionid)
  {
	this.caller = caller;
	this.called = called;
	this.uqid = uqid;
	this.apissionid = apissionid;
  }

  public String getapissionid()
	{
		return apissionid;
	}
  public void setapissionid(String apissionid)
	{
		this.apissionid = apissionid;
	}
  public String getcaller()
	{
		return caller;
	}
  public void setcaller(String caller)
	{
		this.caller = caller;
	}
  public String getuqid()
	{
		return uqid;
	}
  public void setuqid(String uqid)
	{
		this.uqid = uqid;
	}
  public String getcalled()
    {
        return called;
    }
    public void setcalled(String called)
    {
        this.called = called;
    }

  /**
   * Returns the class of the event that indicates completion of this action.
   * 
   * @return the class of the complete event.
   */
  public Class<? extends ResponseEvent> getActionCompleteEventClass()
  {
    // DbGetResponseEvent marks completion, as for HttpCallPushStatusAction.
    return DbGetResponseEvent.class;
  }

  /**
   * Returns the name of this action, i.e. "S2CBridge".
   * 
   * @return the name of this action.
   */
  public String getAction()
  {
    return "S2CBridge";
  }
}
