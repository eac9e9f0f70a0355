// Stand-in for LPLotteryResultModel of Baijiayun's live SDK (com.baijiayun.livecore.models): a lottery's
// result: the users who won.
package com.baijiayun.livecore.models;

import java.util.List;

public class LPLotteryResultModel {
    public List<LPUserModel> userList;
}
