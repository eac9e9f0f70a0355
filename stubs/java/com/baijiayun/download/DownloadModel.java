// Stand-in for DownloadModel of Baijiayun's video player SDK (com.baijiayun.download): a downloaded playback
// file (video or signal) and where it is stored.
package com.baijiayun.download;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.constant.FileType;
import com.baijiayun.videoplayer.bean.PartnerConfig;

import java.io.File;
import java.io.Serializable;

public class DownloadModel implements Serializable {
    public long videoId;
    public long roomId;
    public long sessionId;
    public int version;
    public String videoToken;
    public String videoName;
    public FileType fileType = FileType.VIDEO;
    public VideoDefinition definition = VideoDefinition.SD;
    public String targetFolder;
    public String targetName;
    public PartnerConfig partnerConfig;
    public int recordType;
    /** The model downloaded together with this one (the signal file of a video). */
    public DownloadModel nextModel;

    /** The stored file, or null when folder or name is missing. */
    public File getTargetFile() {
        if (targetFolder == null || targetName == null) {
            return null;
        }
        return new File(targetFolder, targetName);
    }
}
