// Stand-in for LPSpeakInviteModel of Baijiayun's live SDK (com.baijiayun.livecore.models): the teacher
// inviting a user (to) to speak; invite 1 invites, 0 withdraws.
package com.baijiayun.livecore.models;

public class LPSpeakInviteModel {
    public String to;
    public int invite;
}
