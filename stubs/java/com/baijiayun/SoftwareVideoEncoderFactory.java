// Stand-in for SoftwareVideoEncoderFactory of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API).
package com.baijiayun;

public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {}
