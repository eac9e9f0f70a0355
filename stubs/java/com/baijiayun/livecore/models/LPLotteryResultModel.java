// Stand-in for LPLotteryResultModel of Baijiayun's live SDK (com.baijiayun.livecore.models): a lottery's
// result. Callers only pass it on.
package com.baijiayun.livecore.models;

public class LPLotteryResultModel {
}
