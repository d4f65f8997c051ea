package com.qualanix.notarize.pay;

import com.youth.xframe.event.IEvent;

/**
 * The result of a payment, posted on the event bus: code 0 paid (or pending), anything else failed.
 */
public class PayEvent implements IEvent {
    private final int code;
    private final String msg;

    public PayEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
