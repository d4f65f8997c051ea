package org.asteriskjava.manager.action;

/**
 * Switches the "Do Not Disturb" state of the Zap device on.
 */
public class ZapDndOnAction extends AbstractManagerAction {

    private static final long serialVersionUID = -4669362344411680132L;
    /**
     * Boxed Integer, so it may be null. No channel range is checked here.
     */
    private Integer zapChannel;
    
    /**
     * zapChannel stays null until setZapChannel is called.
     */
    public ZapDndOnAction()
    {
        
    }
    
    public ZapDndOnAction(Integer zapChannel)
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
        return "ZapDNDOn";
    }
}
