/*
 * Static, mutable flags shared by the whole process; the first three start true, the last two
 * start false.
 */
package com.brisario.teacher.EventBusMes;

public class GlobalInfo {
    public static boolean isHaveRed = true;
    public static boolean isMokaoHaveRed = true;
    public static boolean isPopu = true;
    public static boolean isShowNewUserCourseDialog = false; // 是否显示新人课程弹窗
    public static boolean isShowJoinWXPop = false; // 是否显示加入微信粉丝群

}
