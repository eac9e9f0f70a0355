// Stand-in for FileType of Baijiayun's video player SDK (com.baijiayun.download.constant): what a download
// holds, the video or the playback signal (PPT, chat) data.
package com.baijiayun.download.constant;

public enum FileType {
    VIDEO, SIGNAL
}
