package com.pridevex.owner.common.enpty.eventbusBean;

/** Ends the session; the code says why (-99 logout, -996 no token, -998 replaced, -999 expired). */
public class TokenEventBus {
    private final int message;

    public TokenEventBus(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
