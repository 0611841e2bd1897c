package com.pridevex.owner.common.enpty.eventbusBean;

/** An event-bus message identified by its code (500 plans changed, 650 addresses changed, 2008 reload the user). */
public class EventMsg {
    private final int code;

    public EventMsg(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
