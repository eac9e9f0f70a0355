/*
 * Keeps one shared list of IListener callbacks. Registering skips a listener already present, and
 * sendBroadCast hands the same message and object to each registered listener in registration
 * order.
 */
package com.brisario.teacher.utils;

import com.brisario.teacher.utils.IListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * desc   : 自定义监听器
 */
public class ListenerManager {
    /**
     * The list is copy-on-write, so a listener may register or unregister during sendBroadCast
     * while the running loop keeps iterating the old snapshot.
     */
    private List<IListener> iListenerList = new CopyOnWriteArrayList<>();
    public static ListenerManager instance;

    /**
     * Created lazily on the first call and then reused.
     */
    public static ListenerManager getInstance() {
        if (instance == null) {
            instance = new ListenerManager();
        }
        return instance;
    }

    /**
     * 注册监听
     *
     * @param iListener
     */
    public void registerListener(IListener iListener) {
        if (!iListenerList.contains(iListener)) {
            iListenerList.add(iListener);
        }
    }

    /**
     * 发布广播
     *
     * @param message
     * @param object
     */
    public void sendBroadCast(String message, Object object) {
        for (IListener iListener : iListenerList) {
            iListener.onEvent(message, object);
        }
    }

    /**
     * 取消注册
     *
     * @param iListener
     */
    public void unRegisterListener(IListener iListener) {
        if (iListenerList.contains(iListener)) {
            iListenerList.remove(iListener);
        }
    }
}
