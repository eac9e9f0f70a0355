package com.brisario.teacher.utils;

/**
 * Receiver of ListenerManager's broadcasts: a message name and an optional payload.
 */
public interface IListener {

    void onEvent(String message, Object object);
}
