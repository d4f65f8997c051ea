package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.DbGetResponseEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * The RateModAction sends the "modifyrategroup" action for the given ID.<p>
 */
public class RateModAction extends AbstractManagerAction implements EventGeneratingAction
{

  private static final long serialVersionUID = 9210375201901161516L;

  /**
   * The only property besides the action ID; null after the no-argument constructor until setID
   * assigns it.
   */
  private String ID;

  public RateModAction()
  {
	
  }

  public RateModAction(String ID)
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
    // DbGetResponseEvent marks completion, as for the other ID-only actions.
    return DbGetResponseEvent.class;
  }

  /**
   * Returns the name of this action, i.e. "modifyrategroup".
   * 
   * @return the name of this action.
   */
  public String getAction()
  {
    return "modifyrategroup";
  }
}
