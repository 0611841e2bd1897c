/*
 * Holds one parsed server reply: Gson fills the public fields by name, and getMsg gives "" instead
 * of null so callers can test for emptiness.
 */
package com.pridevex.owner.common.https.enpty;

/** The server's envelope: {"code":1,"msg":"…","data":…}; code 1 is success. */
public class QueryMsg<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public T getData() {
        return data;
    }
}
