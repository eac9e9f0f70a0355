// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.bean;

/**
 * Stand-in for the Duobei (lanberio) SDK's ChatBean: one chat message of a live room or playback.
 * role is the sender's role (1 teacher, 2 student, 4 assistant).
 */
public class ChatBean {

    private String uid;
    private String username;
    private String content;
    private int role;
    private long time;

    public ChatBean() {
    }

    public ChatBean(String uid, String username, String content, int role, long time) {
        this.uid = uid;
        this.username = username;
        this.content = content;
        this.role = role;
        this.time = time;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public int getRole() {
        return role;
    }

    public long getTime() {
        return time;
    }
}
