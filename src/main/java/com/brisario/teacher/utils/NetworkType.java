package com.brisario.teacher.utils;

/**
 * desc   : 网络状态的类型，NetStateChangeObserver.onNetConnected 收到其中之一
 */
public enum NetworkType {
    /**
     * WIFI
     */
    NETWORK_WIFI,
    /**
     * 移动网络
     */
    NETWORK_MOBILE
}
