/*
 * Three panel states: left side open, right side open, or closed.
 */
package com.brisario.teacher.Myview;

public enum State {

    /**
     * 状态：打开左侧，打开右侧，关闭
     */

    LEFTOPEN, RIGHTOPEN, CLOSE


}
