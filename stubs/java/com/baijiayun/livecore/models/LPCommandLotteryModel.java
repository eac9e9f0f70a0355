// Stand-in for LPCommandLotteryModel of Baijiayun's live SDK (com.baijiayun.livecore.models): a started
// command lottery; beginTime in seconds, duration in seconds.
package com.baijiayun.livecore.models;

public class LPCommandLotteryModel {
    public long beginTime;
    public long duration;
    public String command;
}
