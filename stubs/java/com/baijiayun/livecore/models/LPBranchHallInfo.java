// Stand-in for LPBranchHallInfo of Baijiayun's live SDK (com.baijiayun.livecore.models): a branch hall of a
// large class. Callers only pass it on.
package com.baijiayun.livecore.models;

public class LPBranchHallInfo {
}
