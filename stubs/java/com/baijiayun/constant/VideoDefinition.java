// Stand-in for VideoDefinition of Baijiayun's video player SDK (com.baijiayun.constant): video qualities.
package com.baijiayun.constant;

public enum VideoDefinition {
    SD, HD, SHD, _720P, _1080P, Audio
}
