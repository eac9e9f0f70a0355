package com.brisario.teacher.utils;

/**
 * desc   : 网络状态变化观察者
 */
public interface NetStateChangeObserver {

    /**
     * 网络状态变化
     *
     * @param type 网络状态的类型
     */
    void onNetConnected(NetworkType type);

    /**
     * 当前无网络
     */
    void onNetDisconnected();
}
