package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * The AgentDelAction sends the "delagent" action for the given ID.<p>
 */
public class AgentDelAction extends AbstractManagerAction implements EventGeneratingAction
{

  private static final long serialVersionUID = 9210375201401161513L;

  /**
   * The only property besides the action ID; null after the no-argument constructor until setID
   * assigns it.
   */
  private String ID;

  public AgentDelAction()
  {
	
  }

  public AgentDelAction(String ID)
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
    // DbGetResponseEvent marks completion, as for the other ID-only actions in this package.
    return DbGetResponseEvent.class;
  }

  /**
   * Returns the name of this action, i.e. "delagent".
   * 
   * @return the name of this action.
   */
  public String getAction()
  {
    return "delagent";
  }
}
