package org.asteriskjava.manager.action;

import org.asteriskjava.manager.event.ParkedCallsCompleteEvent;
import org.asteriskjava.manager.event.ResponseEvent;

/**
 * The ParkedCalls action retrieves the current list of parked calls.
 */
public class ParkedCallsAction extends AbstractManagerAction implements EventGeneratingAction
{
    /**
     * Serializable version identifier
     */
    private static final long   serialVersionUID = 1859575016378824743L;

    /**
     * Returns the class of the event that indicates completion of this action.
     * 
     * @return the class of the complete event.
     */
    public Class<? extends ResponseEvent> getActionCompleteEventClass()
    {
        // ParkedCallsCompleteEvent marks the end of the reply; there are no fields beyond the
        // action ID.
        return ParkedCallsCompleteEvent.class;
    }
    
    /**
     * Returns the name of this action, i.e. "ParkedCalls".
     * 
     * @return the name of this action.
     */
    @Override
	public String getAction()
    {
        // @Override ties this to the abstract getAction, so a misspelt signature fails to compile.
        return "ParkedCalls";
    }
}
