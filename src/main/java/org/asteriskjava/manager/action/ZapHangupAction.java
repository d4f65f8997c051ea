package org.asteriskjava.manager.action;

/**
 * Hangs up or ends a call on a Zap channel.
 */
public class ZapHangupAction extends AbstractManagerAction {

    private static final long serialVersionUID = -4064616334146097495L;
    /**
     * Integer, so it can be null. Any value is stored without a range check.
     */
    private Integer zapChannel;
    
    /**
     * zapChannel stays null until setZapChannel is called.
     */
    public ZapHangupAction()
    {
        
    }
    
    public ZapHangupAction(Integer zapChannel)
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
     * @param zapChannel the channel connected to the Zap device.
     */
    public void setZapChannel(Integer zapChannel)
    {
        this.zapChannel = zapChannel;
    }
    
    public String getAction()
    {
        return "ZapHangup";
    }
}
