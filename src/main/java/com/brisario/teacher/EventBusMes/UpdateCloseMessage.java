package com.brisario.teacher.EventBusMes;

/**
 * Posted when the app-update dialog is closed; HomeFragment then records that the offered version
 * is ignored when message is "点击了关闭".
 */
public class UpdateCloseMessage {
    public String message;

    public UpdateCloseMessage(String message) {
        this.message = message;
    }
}
