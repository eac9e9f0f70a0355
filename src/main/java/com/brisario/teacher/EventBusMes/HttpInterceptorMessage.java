/*
 * Serializable record of three strings, a url plus request and response bodies, taken from the
 * constructor arguments in that order.
 */
package com.brisario.teacher.EventBusMes;

import java.io.Serializable;

public class HttpInterceptorMessage implements Serializable {
    public String url;
    public String request_body;
    public String response_body;


    public HttpInterceptorMessage(String surl, String srequest, String sresponse) {
        url = surl;
        request_body = srequest;
        response_body = sresponse;
    }
}
