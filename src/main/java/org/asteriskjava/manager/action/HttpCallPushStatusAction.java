/*
 * Packs call-status details into one "HttpCallPushStatus" request: the two parties, apissionid,
 * uqid, account, status, talk time, three time strings and otherparam. Its completion is signalled
 * by a DbGetResponseEvent. Every value is kept as the String it was given, and nothing is parsed
 * or checked. The six-argument constructor fills only some of the fields, so the others must be
 * set through their setters when they are needed.
 */
package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * The HttpCallPushStatusAction sends the "HttpCallPushStatus" action with the
 * status details of a call.<p>
 */
public class HttpCallPushStatusAction extends AbstractManagerAction implements EventGeneratingAction
{

  private static final long serialVersionUID = 921037522305993115L;

  private String caller;

  private String called;
  
  private String apissionid;
  
  private String uqid;
  
  private String callstatus;
  
  private String otherparam;
  
  /**
   * The times are plain Strings, so their format is left entirely to the caller.
   */
  private String startime;
  
  private String connectime;
  
  private String ringtime;

  private String account;
  
  private String talktime;
  
  public HttpCallPushStatusAction()
  {
	
  }

  /**
   * The argument order is caller, called, apissionid, account, callstatus, talktime, which differs
   * from the field order. uqid, otherparam, startime, connectime and ringtime stay null.
   */
  public HttpCallPushStatusAction(String caller,String called,String apissionid,String account,String callstatus,String talktime)
  {
	this.caller = caller;
	this.called = called;
	this.apissionid = apissionid;
    this.callstatus = callstatus;
    this.account = account;
    this.talktime = talktime;
  }
 
  public String getaccount()
	{
		return account;
	}
  public void setaccount(String account)
	{
		this.account = account;
	}
  public String gettalktime()
  {
	return talktime;
  }
  public void settalktime(String talktime)
  {
     this.talktime = talktime;
  }
  public String getringtime()
	{
		return ringtime;
	}
  public void setringtime(String ringtime)
	{
		this.ringtime = ringtime;
	}
  public String getconnectime()
	{
		return connectime;
	}
  public void setconnectime(String connectime)
	{
		this.connectime = connectime;
	}
  public String getstartime()
	{
		return startime;
	}
  public void setstartime(String startime)
	{
		this.startime = startime;
	}
  public String getotherparam()
	{
		return otherparam;
	}
  public void setotherparam(String otherparam)
	{
		this.otherparam = otherparam;
	}
  public String getcallstatus()
	{
		return callstatus;
	}
  public void setcallstatus(String callstatus)
	{
		this.callstatus = callstatus;
	}
  public String getapissionid()
	{
		return apissionid;
	}
  /**
   * Assigns apissionid. Callers must use this exact method name, since no other setter writes that
   * field.
   */
  public void seapissionid(String apissionid)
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
    // The same DbGetResponseEvent class marks completion for S2CBridgeAction and for the ID-based
    // actions in this package.
    return DbGetResponseEvent.class;
  }

  /**
   * Returns the name of this action, i.e. "HttpCallPushStatus".
   * 
   * @return the name of this action.
   */
  public String getAction()
  {
    return "HttpCallPushStatus";
  }
}
