// Stand-in for LPAnswerModel of Baijiayun's playback SDK (com.baijiayun.playback.bean.models): an answer
// sheet put to the class. Callers only pass it on.
package com.baijiayun.playback.bean.models;

public class LPAnswerModel {
}
