package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * The AgentModAction sends the "modifyagent" action for the given ID.<p>
 */
public class AgentModAction extends AbstractManagerAction implements EventGeneratingAction
{

  private static final long serialVersionUID = 9210375201401166616L;

  /**
   * Stays null after the no-argument constructor; setID stores its parameter iD here.
   */
  private String ID;

  public AgentModAction()
  {
	
  }

  public AgentModAction(String ID)
  {
	this.ID = ID;
  }

  public String getID()
	{
		return ID;
	}
  public void setID(String iD)
	{
		ID = iD;
	}
  /**
   * Returns the class of the event that indicates completion of this action.
   * 
   * @return the class of the complete event.
   */
  public Class<? extends ResponseEvent> getActionCompleteEventClass()
  {
    // Shares DbGetResponseEvent as its completion event with AgentDelAction and the other ID-only
    // actions.
    return DbGetResponseEvent.class;
  }

  /**
   * Returns the name of this action, i.e. "modifyagent".
   * 
   * @return the name of this action.
   */
  public String getAction()
  {
    return "modifyagent";
  }
}
