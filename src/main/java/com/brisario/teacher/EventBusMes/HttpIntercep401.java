/*
 * Serializable holder for one string body, stored unchanged by the constructor.
 */
package com.brisario.teacher.EventBusMes;

import java.io.Serializable;

public class HttpIntercep401 implements Serializable {
    public String body;

    public HttpIntercep401(String body) {
        this.body = body;
    }
}
