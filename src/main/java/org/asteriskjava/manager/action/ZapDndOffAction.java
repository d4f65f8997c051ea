package org.asteriskjava.manager.action;

/**
 * Switches the "Do Not Disturb" state of the Zap device off.
 */
public class ZapDndOffAction extends AbstractManagerAction {

    private static final long serialVersionUID = 6596440995467988436L;
    /**
     * This is an Integer rather than an int, so null is the unset state. Values are stored without
     * range checks.
     */
    private Integer zapChannel;
    
    /**
     * zapChannel stays null until setZapChannel is called.
     */
    public ZapDndOffAction()
    {
        
    }
    
    public ZapDndOffAction(Integer zapChannel)
    {
        this.zapChannel = zapChannel;
    }
    
    /**
     * Returns the channel connected to the Zap device.
     * 
     * @return the channel connected to the Zap device.
     */
    public Integer getZapChannel()
    {
        return zapChannel;
    }
    
    /**
     * Sets the channel connected to the Zap device.
     * 
     * @param zapChannel  the channel connected to the Zap device.
     */
    public void setZapChannel(Integer zapChannel)
    {
        this.zapChannel = zapChannel;
    }
    
    public String getAction()
    {
        // "DND" is written in upper case in the action name, unlike in the class name.
        return "ZapDNDOff";
    }
}
