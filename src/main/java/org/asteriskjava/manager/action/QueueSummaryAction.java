package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.QueueSummaryCompleteEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * The QueueSummary action requests information on a specific queue or queues in general.
 * 
 */
public class QueueSummaryAction extends AbstractManagerAction implements EventGeneratingAction
{
	private static final long	serialVersionUID	= -1635765034452468357L;
		
	/**
	 * Null means no queue was named, which the no-argument constructor documents as all queues.
	 */
	private String				queue;
	
	/**
	 *  Retrieve status about all queues
	 */
	public QueueSummaryAction()
	{
	}

	/**
	 * Retrieve the queue status for the given queue.
	 * 
	 * @param queue the name of the queue to retrieve status for.
	 */
	public QueueSummaryAction(String queue)
	{
		// Stored as given; passing null leaves the same state as the no-argument constructor.
		this.queue = queue;
	}
	
  /**
   * Returns the class of the event that indicates completion of this action.
   * 
   * @return the class of the complete event.
   */
  public Class<? extends ResponseEvent> getActionCompleteEventClass() {
    // QueueSummaryCompleteEvent is the event that marks this reply as complete.
    return QueueSummaryCompleteEvent.class;
  }

	/**
	 * Returns the name of this queue.
	 * 
	 * @return the name of this queue.
	 */
	public String getQueue()
	{
		return queue;
	}

	/**
	 * Sets the name of this queue.
	 * 
	 * @param queue the name of this queue.
	 */
	public void setQueue(String queue)
	{
		this.queue = queue;
	}

	/**
	 * Returns the name of this action, i.e. "QueueSummary".
	 * 
	 * @return the name of this action.
	 */
	public String getAction()
	{
		return "QueueSummary";
	}
}
