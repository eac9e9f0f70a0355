// Stand-in for OnSpeakApplyCountDownListener of Baijiayun's live SDK (com.baijiayun.livecore.listener):
// the countdown of a hand-raise waiting for the teacher.
package com.baijiayun.livecore.listener;

public interface OnSpeakApplyCountDownListener {
    void onTimeCountDown(int time, int totalTime);

    void onTimeOut();
}
