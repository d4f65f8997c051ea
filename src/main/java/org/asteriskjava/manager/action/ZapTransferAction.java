/*
 * Describes a ZapTransfer manager action carrying one Zap channel number; with only the implicit
 * constructor, the channel is set through setZapChannel.
 */
package org.asteriskjava.manager.action;

public class ZapTransferAction extends AbstractManagerAction
{
    private static final long serialVersionUID = -2802091639000800786L;
    private Integer zapChannel;
    
    public Integer getZapChannel()
    {
        return zapChannel;
    }
    
    public void setZapChannel(Integer zapChannel)
    {
        this.zapChannel = zapChannel;
    }
    
    public String getAction()
    {
        return "ZapTransfer";
    }
}
