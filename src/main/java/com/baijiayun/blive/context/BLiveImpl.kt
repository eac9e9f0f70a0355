/*
 * Implements the BLive facade over a shared BRTC engine and a BLiveContext that owns the room
 * server and the room task queue. sharedInstance creates one BLiveImpl and runs init on every
 * call, which rebinds the engine, builds a fresh context and subscribes to the room server's
 * conflict, release and kick-out events. In pure WebRTC mode enterRoom and the listener go
 * straight to BRTC; otherwise enterRoom drives the context's task queue with paced retries and
 * reports timings to ReportManager. Each exit path records a reason in exitReason, then exitRoom
 * reports it and calls release, which tears down the queue, subscriptions and context.
 * setPureWebrtc has to be called before setListener and enterRoom, because both branch on the flag
 * at call time.
 */
package com.baijiayun.blive.context

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.baijiayun.blive.listener.BLiveListener
import com.baijiayun.blive.network.ReportManager
import com.baijiayun.blive.player.BLiveRtmpEngine
import com.baijiayun.blive.player.BLiveRtmpEventObserver
import com.baijiayun.blive.player.BLiveView
import com.baijiayun.blive.utils.BLiveLogger
import com.baijiayun.blive.utils.SDKTaskQueue
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jaltavia.sdk.BRTC
import org.jaltavia.sdk.BRTCBeautyManager
import org.jaltavia.sdk.BRTCDef.BRTCAudioQuality
import org.jaltavia.sdk.BRTCDef.BRTCGSensorMode
import org.jaltavia.sdk.BRTCDef.BRTCLogLevel
import org.jaltavia.sdk.BRTCDef.BRTCNetworkQosParam
import org.jaltavia.sdk.BRTCDef.BRTCParams
import org.jaltavia.sdk.BRTCDef.BRTCRenderParams
import org.jaltavia.sdk.BRTCDef.BRTCRoleType.BRTCRoleAnchor
import org.jaltavia.sdk.BRTCDef.BRTCScreenShareParams
import org.jaltavia.sdk.BRTCDef.BRTCSystemVolumeType
import org.jaltavia.sdk.BRTCDef.BRTCVideoEncParam
import org.jaltavia.sdk.BRTCDef.BRTCVideoRotation
import org.jaltavia.sdk.BRTCDef.BRTCVideoStreamType
import org.jaltavia.sdk.BRTCDeviceManager
import org.jaltavia.sdk.BRTCListener.BRTCSnapShotListener
import org.jaltavia.sdk.BRTCListener.BRTCVideoFrameListener
import org.jaltavia.sdk.BRTCLogListener
import org.jaltavia.sdk.BRTCVideoView

class BLiveImpl : BLive() {
    private var context: Context? = null
    private lateinit var brtc: BRTC
    private var bLiveListener: BLiveListener? = null
    private lateinit var sdkContext: BLiveContext

    /**
     * Counts consecutive failed tasks in the current enter attempt and doubles as the retry delay
     * in seconds; enterRoom and every successful task reset it to 0.
     */
    private var reconnectTimer = 0
    /**
     * Start of the current non-pure enter attempt; failure and success reports measure joinConsume
     * from here.
     */
    private var enterRoomTime: Long = 0
    /**
     * Holds an enum constant's name rather than the constant, so exitRoom and release convert it
     * back with valueOf; anything written here must be a valid BLiveExitReason name.
     */
    private var exitReason = BLiveDef.BLiveExitReason.SdkCloseSocket.name

    /**
     * The room server's conflict, release and kick-out subscriptions. init replaces them and
     * release drops them; clear() disposes them and leaves the container usable.
     */
    private val roomServerSubscriptions = CompositeDisposable()
    /**
     * Pending delay before the next launchQueue.retry(); disposed when the attempt gives up and in
     * release.
     */
    private var subscriptionOfPauseTimer: Disposable? = null

    /**
     * Set by setPureWebrtc; chooses between direct BRTC calls and the context/task-queue path in
     * enterRoom, exitRoom, setListener and isAnchor.
     */
    private var isPureWebrtc: Boolean = false

    /**
     * Created per non-pure enterRoom and nulled in release, so the retry timer's non-null
     * assertion relies on release not having run first.
     */
    private var launchQueue: SDKTaskQueue? = null

    /**
     * Runs on every sharedInstance call, so the same object is rebound to the new Context and gets
     * a fresh BLiveContextImpl, dropping links to the previous one.
     */
    private fun init(context: Context) {
        exitReason = BLiveDef.BLiveExitReason.SdkCloseSocket.name
        this.context = context
        brtc = BRTC.sharedInstance(context)
        // Clearing first keeps repeated sharedInstance calls from stacking handlers bound to an
        // older context.
        roomServerSubscriptions.clear()
        sdkContext = BLiveContextImpl(context)
        // Each handler sets exitReason before calling exitRoom, so the exit reports and
        // onExitBLiveRoom carry ReJoined, RoomClose or Evicted instead of the default.
        roomServerSubscriptions.add(sdkContext.roomServer.subjectOfConflictLogin
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                exitReason = BLiveDef.BLiveExitReason.ReJoined.name
                // Only the conflict case also raises onError, with code -12, before leaving the
                // room.
                bLiveListener?.onError(-12, "登陆冲突", null)
                exitRoom()
            })
        roomServerSubscriptions.add(sdkContext.roomServer.subjectOfReleaseRoom
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                exitReason = BLiveDef.BLiveExitReason.RoomClose.name
                exitRoom()
            })
        roomServerSubscriptions.add(sdkContext.roomServer.subjectOfKickOut
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                exitReason = BLiveDef.BLiveExitReason.Evicted.name
                exitRoom()
            })

    }

    /**
     * Pure WebRTC mode always counts as anchor; otherwise the role comes from liveParams, which is
     * null before the first enterRoom, so the mute and remote-view gates refuse until then.
     */
    private fun isAnchor(): Boolean {
        if (isPureWebrtc || sdkContext.liveParams?.type == BLiveDef.BLiveRoleType.BLiveRoleAnchor) {
            return true
        }
        return false
    }


    override fun callExperimentalAPI(jsonStr: String?) {
        brtc.callExperimentalAPI(jsonStr)
    }

    override fun enableAudioVolumeEvaluation(interval: Int) {
        brtc.enableAudioVolumeEvaluation(interval)
    }

    override fun enableEncSmallVideoStream(enable: Boolean, smallVideoEncParam: BRTCVideoEncParam?): Int {
        return brtc.enableEncSmallVideoStream(enable, smallVideoEncParam)
    }

    /**
     * enterOptions is built once per call and mutated by every report in this attempt; Gson's
     * addProperty replaces an existing key, so each report sends only the latest joinConsume and
     * reconnect.
     */
    override fun enterRoom(params: BLiveDef.BLiveParams) {
        val enterOptions = JsonObject()
        enterOptions.addProperty("version", getSDKVersion())
        enterOptions.addProperty("roleType", params.type.type)
        // Stored before branching so isAnchor and the context see the role as soon as entry
        // begins.
        sdkContext.liveParams = params

        // Pure mode joins directly with the caller's credentials and always as BRTCRoleAnchor,
        // skipping the task queue, the retries and the enter reports.
        if (isPureWebrtc) {
            val brtcParams = BRTCParams(
                params.appId,
                params.roomId,
                params.userId,
                params.sig,
                BRTCRoleAnchor
            )
            brtc.enterRoom(brtcParams)
        } else {
            enterRoomTime = System.currentTimeMillis()
            reconnectTimer = 0
            launchQueue = sdkContext.createRoomTaskQueue(object : SDKTaskQueue.BTaskQueueListener {
                override fun onTaskQueueShouldStart(queue: SDKTaskQueue?) {
                }

                // Called for each finished task; returning true pauses the queue, which happens on
                // any error so that only the timer below or stop() moves it on.
                override fun areYouNeedPauseTheTaskQueue(queue: SDKTaskQueue, task: SDKTaskQueue.TaskItem<*>): Boolean {
                    var shouldPause = false
                    if (task.error != null) {
                        shouldPause = true
                        reconnectTimer++
                        val faultTime = System.currentTimeMillis()
                        // The failure report passes 0 where the success report passes 1, along
                        // with the task's error code instead of 200.
                        enterOptions.addProperty("joinConsume", faultTime - enterRoomTime)
                        enterOptions.addProperty("reconnect", reconnectTimer)
                        ReportManager.getInstance().reportRetrofit(
                            "sdkAction",
                            "enterRoom",
                            enterRoomTime,
                            0,
                            enterRoomTime,
                            faultTime,
                            "",
                            task.error!!.code,
                            enterOptions,
                            2
                        )
                        // With failures in a row the delays are 1 s, 2 s and 3 s; the fourth
                        // (reconnectTimer 4 > 3) or any code in isDirectQuitError ends the attempt
                        // and hands the error code to onEnterBLiveRoom in place of a duration.
                        if (reconnectTimer > 3 || isDirectQuitError(task.error!!)) {
                            subscriptionOfPauseTimer?.dispose()
                            bLiveListener?.onEnterBLiveRoom(task.error!!.code.toLong())
                            queue.stop()
                        } else {
                            // The wait grows with the failure count, and the retry is posted to
                            // the main thread.
                            subscriptionOfPauseTimer = Observable.timer(
                                reconnectTimer.toLong(),
                                TimeUnit.SECONDS
                            ).observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    launchQueue!!.retry()
                                }
                        }
                    } else {
                        // A task that succeeds resets the counter, so the limit of three applies
                        // to consecutive failures, not to the whole attempt.
                        reconnectTimer = 0
                    }
                    return shouldPause
                }

                // On success onEnterBLiveRoom gets elapsed milliseconds, e.g. start at 1000 and
                // finish at 3500 gives 2500; if earlier tasks failed, the reconnect key set then
                // is still in enterOptions.
                override fun onTaskQueueFinished(queue: SDKTaskQueue?) {
                    val successTime = System.currentTimeMillis()
                    queue!!.stop()
                    BLiveLogger.d("BLive enter success")
                    bLiveListener?.onEnterBLiveRoom(successTime - enterRoomTime)
                    enterOptions.addProperty("joinConsume", successTime - enterRoomTime)
                    ReportManager.getInstance().reportRetrofit(
                        "sdkAction",
                        "enterRoom",
                        enterRoomTime,
                        1,
                        enterRoomTime,
                        successTime,
                        "",
                        200,
                        enterOptions,
                        2
                    )
                }

            })
            launchQueue?.start()
        }
    }

    /**
     * Sends an apiAction exitRoom report; release then sends a separate sdkAction exitRoom report,
     * so one call yields at least two reports with the same reason.
     */
    override fun exitRoom() {
        val exitInfoParams = JsonObject()
        val currentTimeMillis = System.currentTimeMillis()
        exitInfoParams.addProperty("reason", BLiveDef.BLiveExitReason.valueOf(exitReason).name)
        ReportManager.getInstance().reportRetrofit(
            "apiAction",
            "exitRoom",
            currentTimeMillis,
            1,
            currentTimeMillis,
            currentTimeMillis,
            "",
            200,
            exitInfoParams,
            2
        )
        if (isPureWebrtc) {
            brtc.exitRoom()
        } else {
//            只有已加入WebRTC房间时，才上报并退出RTC房间
            if (sdkContext.isJoinWebRTCRoom()) {
                ReportManager.getInstance().reportRetrofit(
                    "sdkAction",
                    "exitRtcRoom",
                    currentTimeMillis,
                    1,
                    currentTimeMillis,
                    currentTimeMillis,
                    "",
                    200,
                    exitInfoParams,
                    2
                )
                brtc.exitRoom()
            }
        }
        // Runs in both modes whether or not the RTC room was joined, so the queue, subscriptions
        // and context are always torn down.
        release()
    }

    // 这些错误码不再重试，直接结束进房
    private fun isDirectQuitError(error: BLiveError): Boolean {
        // Consulted only by the enter-room retry logic above.
        return when (error.code) {
            -41,
            -65,
            -24,
            -23 -> true
            else -> false
        }
    }

    /**
     * Also called by destroySharedInstance without exitRoom, so that path skips the apiAction
     * report and brtc.exitRoom.
     */
    private fun release() {
        val currentTimeMillis = System.currentTimeMillis()
        val exitInfoParams = JsonObject()
        exitInfoParams.addProperty("reason", BLiveDef.BLiveExitReason.valueOf(exitReason).name)

        ReportManager.getInstance().reportRetrofit(
            "sdkAction",
            "exitRoom",
            currentTimeMillis,
            1,
            currentTimeMillis,
            currentTimeMillis,
            "",
            200,
            exitInfoParams,
            2
        )
        // A null launchQueue (pure mode or already released) compares unequal to Initial, but the
        // safe call makes stop() a no-op then.
        if (launchQueue?.state != SDKTaskQueue.TaskQueueState.Initial) {
            launchQueue?.stop()
        }
        launchQueue = null
        roomServerSubscriptions.clear()
        subscriptionOfPauseTimer?.dispose()
        // Listeners receive the enum's type value, not its name; the previous value of exitReason
        // is used, as init is the only place that resets it.
        bLiveListener?.onExitBLiveRoom(BLiveDef.BLiveExitReason.valueOf(exitReason).type)
        // Destroys the context built in init; a later sharedInstance call creates a new one.
        sdkContext.destroy()
        ReportManager.destory()
    }

    override fun getAudioCaptureVolume(): Int {
        return brtc.audioCaptureVolume
    }

    override fun getAudioPlayoutVolume(): Int {
        return brtc.audioPlayoutVolume
    }

    override fun getBeautyManager(): BRTCBeautyManager {
        return brtc.beautyManager
    }

    override fun getDeviceManager(): BRTCDeviceManager {
        return brtc.deviceManager
    }

    override fun isPureWebrtc(): Boolean {
        return isPureWebrtc
    }

    override fun muteAllRemoteAudio(mute: Boolean) {
        brtc.muteAllRemoteAudio(mute)

    }

    override fun muteAllRemoteVideoStreams(mute: Boolean) {
        brtc.muteAllRemoteVideoStreams(mute)
    }

    /**
     * Non-anchors get error -72 from this and the other isAnchor-gated calls, and the engine is
     * left untouched.
     */
    override fun muteLocalAudio(mute: Boolean): BLiveError? {
        if (!isAnchor()) {
            return BLiveError.getNewError(-72)
        }

        brtc.muteLocalAudio(mute)
        return null
    }

    override fun muteLocalVideo(mute: Boolean): BLiveError? {
        if (!isAnchor()) {
            return BLiveError.getNewError(-72)
        }

        brtc.muteLocalVideo(mute)
        return null
    }

    override fun muteRemoteAudio(userId: String?, mute: Boolean) {
        brtc.muteRemoteAudio(userId, mute)
    }

    override fun muteRemoteVideoStream(userId: String?, mute: Boolean) {
        brtc.muteRemoteVideoStream(userId, mute)
    }

    override fun pauseScreenCapture() {
        brtc.pauseScreenCapture()
    }

    override fun playMixStream(blView: BLiveView?, mixStreamId: String?, url: String?, enableVideo: Boolean, enableAudio: Boolean) {
        sdkContext.playMixStream(blView, mixStreamId, url, enableVideo, enableAudio)
    }

    /**
     * Delegates to the five-argument overload with an empty url string.
     */
    override fun playMixStream(blView: BLiveView?, mixStreamId: String?, enableVideo: Boolean, enableAudio: Boolean) {
        playMixStream(blView, mixStreamId, "", enableVideo, enableAudio)

    }

    override fun resumeScreenCapture() {
        brtc.resumeScreenCapture()
    }

    override fun sendCustomCmdMsg(cmdID: Int, data: ByteArray?, reliable: Boolean, ordered: Boolean): Boolean {
        return brtc.sendCustomCmdMsg(cmdID, data, reliable, ordered)
    }

    override fun sendSEIMsg(data: ByteArray?, repeatCount: Int): Boolean {
        return brtc.sendSEIMsg(data, repeatCount)

    }

    override fun setAudioCaptureVolume(volume: Int) {
        brtc.setAudioCaptureVolume(volume)
    }

    override fun setAudioPlayoutVolume(volume: Int) {
        brtc.audioPlayoutVolume = volume
    }

    override fun setAudioRoute(route: Int) {
        brtc.setAudioRoute(route)
    }

    override fun setConsoleEnabled(enabled: Boolean) {
        brtc.setConsoleEnabled(enabled)
    }

    override fun setGSensorMode(mode: BRTCGSensorMode?) {
        brtc.setGSensorMode(mode)
    }

    /**
     * The listener is stored in both modes so the enter and exit callbacks here can reach it, but
     * it is registered with only one target: BRTC directly in pure mode, the context otherwise.
     */
    override fun setListener(listener: BLiveListener?) {
        bLiveListener = listener
        if (isPureWebrtc) {
            brtc.setListener(bLiveListener)
        } else {
            sdkContext.setBLiveListener(listener)
        }
    }

    override fun setLocalRenderParams(params: BRTCRenderParams?) {
        brtc.setLocalRenderParams(params)
    }

    override fun setLocalVideoProcessListener(pixelFormat: Int, bufferType: Int, listener: BRTCVideoFrameListener?): Int {
        return brtc.setLocalVideoProcessListener(pixelFormat, bufferType, listener)
    }

    override fun setLogDirPath(path: String?) {
        brtc.setLogDirPath(path)
    }

    override fun setLogLevel(level: BRTCLogLevel?) {
        brtc.setLogLevel(level)
    }

    override fun setLogListener(logListener: BRTCLogListener?) {
        brtc.setLogListener(logListener)
    }

    override fun setNetworkQosParam(qosPref: BRTCNetworkQosParam?) {
        brtc.setNetworkQosParam(qosPref)
    }

    /**
     * Takes effect only for later calls; an enterRoom already running keeps the path it chose.
     */
    override fun setPureWebrtc(pure: Boolean) {
        this.isPureWebrtc = pure
    }

    override fun setRemoteAudioVolume(userId: String?, volume: Int) {
        brtc.setRemoteAudioVolume(userId, volume)
    }

    override fun setRemoteRenderParams(userId: String?, type: BRTCVideoStreamType?, params: BRTCRenderParams?) {
        brtc.setRemoteRenderParams(userId, type, params)

    }

    override fun setRemoteVideoStreamType(userId: String?, type: BRTCVideoStreamType?): Int {
        return brtc.setRemoteVideoStreamType(userId, type)
    }

    /**
     * Goes through the BLiveRtmpEngine singleton with the context from init instead of using brtc.
     */
    override fun setRtmpEngineObserver(observer: BLiveRtmpEventObserver?) {
        BLiveRtmpEngine.getInstance(context).setRtmpEngineObserver(observer);
    }


    override fun setSystemVolumeType(type: BRTCSystemVolumeType?) {
        brtc.setSystemVolumeType(type)
    }

    override fun setVideoEncoderMirror(mirror: Boolean) {
        brtc.setVideoEncoderMirror(mirror)
    }

    override fun setVideoEncoderParam(param: BRTCVideoEncParam?) {
        brtc.setVideoEncoderParam(param)
    }

    override fun setVideoEncoderRotation(rotation: BRTCVideoRotation?) {
        brtc.setVideoEncoderRotation(rotation)
    }

    override fun setVideoMuteImage(bitmap: Bitmap?, fps: Int) {
        brtc.setVideoMuteImage(bitmap, fps)
    }

    override fun setWatermark(bitmap: Bitmap?, streamType: Int, xOffset: Float, yOffset: Float, watermarkWidth: Float) {
        brtc.setWatermark(bitmap, streamType, xOffset, yOffset, watermarkWidth)
    }

    override fun snapShotVideo(userId: String?, type: BRTCVideoStreamType?, listener: BRTCSnapShotListener?) {
        brtc.snapShotVideo(userId, type, listener)
    }

    override fun startLocalAudio(quality: BRTCAudioQuality?) {
        brtc.startLocalAudio(quality)
    }

    override fun startLocalPreview(frontCamera: Boolean, blView: BRTCVideoView?) {
        brtc.startLocalPreview(frontCamera, blView)
    }

    /**
     * Reports the task id and layout mode before handing the parameters to the context; the report
     * is made whatever the context does next.
     */
    override fun startMixTranscode(mixLayoutBean: BLiveDef.MixStreamParams) {
        val params = JsonObject()
        val currentTimeMillis = System.currentTimeMillis()
        params.addProperty("taskId", mixLayoutBean.mixStreamId)
        params.addProperty("mode", mixLayoutBean.mode.layout)

        ReportManager.getInstance().reportRetrofit(
            "apiAction",
            "startMixTranscode",
            currentTimeMillis,
            1,
            currentTimeMillis,
            currentTimeMillis,
            "",
            200,
            params,
            2
        )
        sdkContext.startMixTranscode(mixLayoutBean)
    }

    /**
     * Gated like the local mute calls, while stopRemoteView and updateRemoteView below are not.
     */
    override fun startRemoteView(userId: String?, type: BRTCVideoStreamType?, blView: BRTCVideoView?): BLiveError? {
        if (!isAnchor()) {
            return BLiveError.getNewError(-72)
        }

        brtc.startRemoteView(userId, type, blView)
        return null
    }

    override fun startScreenCapture(encParam: BRTCVideoEncParam?, shareParams: BRTCScreenShareParams?) {
        brtc.startScreenCapture(encParam, shareParams)
    }

    override fun stopLocalAudio() {
        brtc.stopLocalAudio()
    }

    override fun stopLocalPreview() {
        brtc.stopLocalPreview()
    }

    override fun stopMixStream(mixStreamId: String?, url: String?) {
        sdkContext.stopMixStream(mixStreamId, url)
    }

    /**
     * Delegates with an empty url string, like the short playMixStream overload.
     */
    override fun stopMixStream(mixStreamId: String?) {
        stopMixStream(mixStreamId, "")
    }

    override fun stopMixTranscode(taskId: String?) {
        val params = JsonObject()
        val currentTimeMillis = System.currentTimeMillis()
        params.addProperty("taskId", taskId)
        ReportManager.getInstance().reportRetrofit(
            "apiAction",
            "stopMixTranscode",
            currentTimeMillis,
            1,
            currentTimeMillis,
            currentTimeMillis,
            "",
            200,
            params,
            2
        )
        sdkContext.stopMixTranscode(taskId)
    }

    override fun stopRemoteView(userId: String?, type: BRTCVideoStreamType?) {
        brtc.stopRemoteView(userId, type)
    }

    override fun stopScreenCapture() {
        brtc.stopScreenCapture()
    }

    /**
     * ReportManager is told the new role before the switchRole report is sent and before the room
     * server is asked to switch.
     */
    override fun switchRole(role: BLiveDef.BLiveRoleType) {
        ReportManager.getInstance().switchRole(role.type)
        val switchRoleInfoParams = JsonObject()
        val currentTimeMillis = System.currentTimeMillis()
        switchRoleInfoParams.addProperty("roleType", role.type)
        ReportManager.getInstance().reportRetrofit(
            "apiAction",
            "switchRole",
            currentTimeMillis,
            1,
            currentTimeMillis,
            currentTimeMillis,
            "",
            200,
            switchRoleInfoParams,
            2
        )
        sdkContext.roomServer.switchRole(role)
    }

    /**
     * BRTC takes the stream type before the view, so the arguments are reordered here.
     */
    override fun updateRemoteView(userId: String?, blView: BRTCVideoView?, type: BRTCVideoStreamType?) {
        brtc.updateRemoteView(userId, type, blView)

    }

    companion object {
        private const val TAG = "BLive"
        private var bLive: BLiveImpl? = null

        /**
         * Releases the current instance if any, then destroys the BRTC shared instance, so the
         * next sharedInstance call starts a new BLiveImpl.
         */
        fun destroySharedInstance() {
            bLive?.release()
            bLive = null
            BRTC.destroySharedInstance()
        }

        /**
         * Synchronized so concurrent callers create only one BLiveImpl, but init still runs on
         * every call and replaces the context even when the instance exists.
         */
        @Synchronized
        fun sharedInstance(context: Context): BLive? {
            if (bLive == null) {
                bLive = BLiveImpl()
                Log.i(TAG, "init a new blive instance")
            }

            bLive!!.init(context)
            return bLive
        }
    }
}
