// Stand-in for SoftwareVideoDecoderFactory of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API).
package com.baijiayun;

public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {}
