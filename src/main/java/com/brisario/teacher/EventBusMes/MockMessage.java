/*
 * Holds msg and an int type; result starts null, and type stays 0 when only msg is given.
 */
package com.brisario.teacher.EventBusMes;

public class MockMessage {
    public String msg;
    public String result;
    public int type;

    public MockMessage(String msg) {
        this.msg = msg;
    }

    public MockMessage(String msg, int type) {
        this.msg = msg;
        this.type = type;
    }
}
