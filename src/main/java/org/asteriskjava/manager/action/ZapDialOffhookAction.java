package org.asteriskjava.manager.action;

/**
 * Dial a series of digits on the Zap device.
 */
public class ZapDialOffhookAction extends AbstractManagerAction
{

    private static final long serialVersionUID = -4708738122184810899L;
    /**
     * This is a boxed Integer, so it can be null, and the channel has no range check.
     */
    private Integer zapChannel;
    /**
     * Digits are kept as a String, which preserves leading zeros and characters such as * or #
     * that a numeric type could not hold.
     */
    private String number;

    /**
     * Leaves both fields null until the setters are used.
     */
    public ZapDialOffhookAction()
    {

    }

    public ZapDialOffhookAction(Integer zapChannel, String number)
    {
        this.zapChannel = zapChannel;
        this.number = number;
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

    /**
     * Returns the number to dial.
     * 
     * @return the number to dial.
     * 
     */
    public String getNumber()
    {
        return number;
    }

    /**
     * Sets the number to dial.
     * 
     * @param number the number to dial.
     */
    public void setNumber(String number)
    {
        this.number = number;
    }

    public String getAction()
    {
        return "ZapDialOffhook";
    }

}
