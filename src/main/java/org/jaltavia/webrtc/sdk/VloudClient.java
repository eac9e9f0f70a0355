/*
 * Sets up and exposes a native real-time media engine for room clients: static state is shared by
 * the whole process, and each instance is one room connection. initGlobals loads the native
 * library, builds the audio device module and the video codec factories from the static settings,
 * and initialises the native engine once. uninitGlobals destroys every client still registered and
 * then closes the engine. create wraps a native client pointer in a VloudClientImp and records it
 * in a shared list, and destroy removes and releases it. The audio and decoder settings are read
 * only while the engine is being built, so they must be set before initGlobals to take effect; the
 * volume and mute helpers do nothing until the audio module exists.
 */
package org.jaltavia.webrtc.sdk;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

import com.baijiayun.BuiltinAudioDecoderFactoryFactory;
import com.baijiayun.BuiltinAudioEncoderFactoryFactory;
import com.baijiayun.ContextUtils;
import com.baijiayun.DefaultVideoDecoderFactory;
import com.baijiayun.DefaultVideoEncoderFactory;
import com.baijiayun.EglBase;
import com.baijiayun.JNILogging;
import com.baijiayun.Loggable;
import com.baijiayun.Logging;
import com.baijiayun.NativeLibrary;
import com.baijiayun.SoftwareVideoDecoderFactory;
import com.baijiayun.SoftwareVideoEncoderFactory;
import com.baijiayun.VideoDecoderFactory;
import com.baijiayun.VideoEncoderFactory;
import com.baijiayun.audio.AudioDeviceModule;
import com.baijiayun.audio.JavaAudioDeviceModule;
import com.baijiayun.utils.LogUtil;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.baijiayun.EglBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.webrtc.sdk.audio.AudioErrorHandler;
import org.jaltavia.webrtc.sdk.audio.AudioStateHandler;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.RoomState;
import org.jaltavia.webrtc.sdk.bean.UpdateUserInfo;
import org.jaltavia.webrtc.sdk.bean.VloudConnectConfig;
import org.jaltavia.webrtc.sdk.bean.VloudPresence;

/**
 * Instance methods are abstract and every instance handed out by create is a VloudClientImp; the
 * static methods that change the client list or the engine state synchronise on the class.
 */
public abstract class VloudClient {
    private static final String TAG = "VloudClient";

    /**
     * Holds each client returned by create that has not been destroyed yet; it is only changed
     * under the class lock, and uninitGlobals empties it before closing the engine.
     */
    private static List<VloudClient> clients = new LinkedList<>();
    /**
     * Null until the first initGlobals builds it; instance and static audio helpers check for null
     * and do nothing, or return a default, before then.
     */
    private static AudioDeviceModule audioDeviceModule;
    /**
     * Guards the one-time engine setup in initGlobals; uninitGlobals clears it so a later
     * initGlobals rebuilds the audio module, codec factories and native engine.
     */
    private static boolean initialized;
    /**
     * Created lazily by getRootEglBase and shared as the EGL context of the hardware video encoder
     * and decoder factories.
     */
    private static EglBase rootEglBase;
    /**
     * This handler and the state handler below are given to the audio module once, when it is
     * built; the set*Callback methods change what they forward to, so callbacks can be swapped
     * after the engine is up.
     */
    private static AudioErrorHandler audioErrorHandler = new AudioErrorHandler();
    private static AudioStateHandler audioStateHandler = new AudioStateHandler();
    /**
     * Maps a codec name to the maximum number of hardware decoder instances; it is copied into the
     * decoder factory only when initGlobals builds it, so later entries wait for the next rebuild.
     */
    private static ConcurrentHashMap<String, Integer> videoDecoderMaxInstanceLimitInfo = new ConcurrentHashMap<>();
    /**
     * Pixel count (width times height) from setVideoDecoderWHLimit, 0 until set, passed to the
     * hardware decoder factory.
     */
    private static int videoDecoderMixPixelLimit = 0;
    /**
     * Hardware echo cancellation is off by default while noise suppression and gain control are
     * on; all three are read only in createADM.
     */
    private static boolean mAEC = false;
    private static boolean mNS = true;
    private static boolean mAGC = true;
    /**
     * When true the microphone is opened with MediaRecorder.AudioSource.MIC instead of
     * VOICE_COMMUNICATION.
     */
    private static boolean mToggleAudioSource = false;
    /**
     * Compared with Build.MODEL by exact string equality; a match forces the MIC audio source
     * during initGlobals.
     */
    private static List<String> AUDIO_SOURCE_EXCEPTION_MODELS = new ArrayList<>(
        Arrays.asList("SM-G9500", "SM-G9810", "SM-T720")
    );

    // LCOV_EXCL_LINE
    private static VloudBeautyManager beautyManager;

    public enum VideoLowQualityType {
        DISABLED,
        FRAMERATE,
        RESOLUTION,
        BALANCED
    }

    /**
     * create treats the last element of the returned holder's nativeObservers array as the
     * client's own native pointer.
     */
    private static native NativeObserverHold
        nativeCreate(String url, VloudClientObserver realObserver);

    private static native void nativeDestroy(VloudClient client);

    /**
     * initGlobals passes 0 for the audio processor, mixer, the two audio transformers and the
     * remote video transformer.
     */
    private static native void nativeInit(
        long nativeAdm,
        long audioEncoderFactory,
        long audioDecoderFactory,
        VideoEncoderFactory videoEncoderFactory,
        VideoDecoderFactory videoDecoderFactory,
        long audioProcessor,
        long audioMixer,
        long audioFrameTransformer,
        long audioLeveledTransformer,
        long remoteVideoTransformer
    );

    private static native void nativeClose();

    private static native void nativeInitializeFieldTrials(String fieldTrials);

    private static native void nativeInitializeAndroidGlobals();

    public static native void nativeInjectLoggable(JNILogging jni_logging, int severity);

    public static native void nativeDeleteLoggable();

    /**
     * 设置直播间属性
     */
    public abstract void setComments(String strComments);

    /**
     * 创建通道
     *
     * @param bPub       指定通道的发布状态，true：发布该通道，false：不发布该通道
     * @param strPstName 待创建的通道名称
     */
    public abstract void CreatePresence(boolean bPub, String strPstName);

    /**
     * 声明通道
     *
     * @param pPst  用户创建好的通道
     * @param strDo 自定义传输数据结构
     */
    public abstract void PubPresence(@NonNull VloudPresence pPst, String strDo);

    /**
     * 取消通道发布
     *
     * @param pPst 待释放操作的通道
     */
    public abstract void ReleasePresence(@NonNull VloudPresence pPst);

    /**
     * 更新通道信息
     *
     * @param pPst              待更新信息的对象
     * @param bPub              指定通道的PubPresence状态
     * @param strPubCustomData  指定通道的PubPresence信息
     * @param strAttrCustomData 指定通道的Attr信息
     */
    public abstract void UpdatePresence(
        @NonNull VloudPresence pPst,
        Boolean bPub,
        String strPubCustomData,
        String strAttrCustomData
    );

    /**
     * 请求指定VloudPresence对应的通道緩存
     *
     * @param pPst 指定的VloudPresence对象，如果该对象没有指定通道名，则调用该函数请求该VloudPresence对应的所有通道属性緩存，否则则
     *             请求指定的VloudPresence通道的属性緩存
     */
    public abstract void RequestPresence(@NonNull VloudPresence pPst);

    /**
     * 获取通道信息
     *
     * @param pPst 指定的VloudPresence对象
     */
    public abstract void GetPresenceInfo(@NonNull VloudPresence pPst);

    /**
     * 获取通道的发布信息
     *
     * @param pPst   指定的VloudPresence对象
     * @param nStart 起始分页相对位置
     * @param nCount 分页长度
     */
    public abstract void GetPresencePubs(@NonNull VloudPresence pPst, long nStart, long nCount);

    /**
     * 发布流
     */
    public abstract void addStream(@NonNull VloudStream stream);

    /**
     * 删除流
     */
    public abstract void removeStream(@NonNull VloudStream stream);

    public abstract void AddDevice(VloudDevice device);

    /**
     * 开关耳返
     *
     * @param bState 是否开启耳返
     */
    public abstract void EnableVoiceEarMonitor(boolean bState);

    /**
     * 设置耳返音量
     *
     * @param volume 设置耳返音量
     */
    public abstract void SetVoiceEarMonitorVolume(int volume);

    /**
     * 开始播放音乐
     *
     * @param musicParam 音乐参数
     */
    public abstract boolean StartPlayMusic(VloudMusicParam musicParam);

    /**
     * 停止播放音乐
     *
     * @param iMusicId 调用StartPlayMusic时，携带参数的id
     */
    public abstract void StopPlayMusic(int iMusicId);

    /**
     * 设置音乐播放音量
     *
     * @param iMusicId 音乐id
     * @param volume   音量
     */
    public abstract void SetMusicPlayoutVolume(int iMusicId, int volume);

    /**
     * 设置音乐发布音量
     *
     * @param iMusicId 音乐id
     * @param volume   音量
     */
    public abstract void SetMusicPublishVolume(int iMusicId, int volume);

    /**
     * 设置混音室所有音乐音量
     *
     * @param volume 音量
     */
    public abstract void SetAllMusicVolume(int volume);

    /**
     * 暂停播放音乐
     *
     * @param iMusicId 音乐id
     */
    public abstract void PausePlayMusic(int iMusicId);

    /**
     * 恢复播放音乐
     *
     * @param iMusicId 音乐id
     */
    public abstract void ResumePlayMusic(int iMusicId);

    /**
     * 获取音乐总时长
     *
     * @param path 音乐文件路径
     */
    public abstract long GetMusicDurationInMS(String path);

    /**
     * 获取音乐当前位置
     *
     * @param iMusicId 音乐id
     */
    public abstract long GetMusicCurrentPosInMS(int iMusicId);

    /**
     * 跳转到number毫秒
     *
     * @param iMusicId 音乐id
     * @param number   数字
     */
    public abstract void SeekMusicToPosInMS(int iMusicId, int number);

    /**
     * 设置音乐播放回调
     *
     * @param iMusicId 音乐id
     * @param observer 回调
     */
    public abstract void SetMusicObserver(int iMusicId, VloudMusicObserver observer);

    /**
     * 设置混音变速
     *
     * @param iMusicId 音乐id
     * @param rate     切换比例
     */
    public abstract void SetMusicSpeedRate(int iMusicId, float rate);

    /**
     * 设置混音变调
     *
     * @param iMusicId 音乐id
     * @param pitch    音调比例
     */
    public abstract void SetMusicPitch(int iMusicId, float pitch);

    /**
     * 应用切入切出后台状态
     *
     * @param bPause true: 切入后台，false: 切回前台
     */
    public abstract void appToggleBackground(boolean bPause);

    //设置系统音量类型
    public abstract void setSystemVolumeType(@NonNull int type);

    public abstract void statisticsStatus(boolean bSub, int nStart, int nCount);

    public abstract void getMessageList(int nStart, int nCount);

    public abstract void getUserList(int nStart, int nCount);

    /**
     * 获取某一个user信息
     *
     * @param strUserId 待获取信息的user id
     */
    public abstract VloudUser getUser(String strUserId);

    public abstract void setObserver(@NonNull VloudClientObserver observer);

    /**
     * 加入房间
     *
     * @param joinConfig token生成信息
     * @param strToken   token
     */
// LCOV_EXCL_START
    public abstract void joinRoom(JoinConfig joinConfig, String strToken);
// LCOV_EXCL_STOP

    /**
     * 更新房间配置信息
     *
     * @param roomState 房间状态
     */
    public abstract void updateRoom(RoomState roomState);

    /**
     * 修改用户信息
     *
     * @param strUserId       指定user id
     * @param updateUserInfo  待更新的用户信息
     */
    public abstract void updateUser(String strUserId, UpdateUserInfo updateUserInfo);

    /**
     * 设置房间master权限
     *
     * @param strUserId 指定user id
     */
    public abstract void changeMaster(String strUserId);

    /**
     * 踢用户出房间
     *
     * @param strUserId 指定user id
     */
    public abstract void evictUser(String strUserId);

    /**
     * 离开房间
     */
    public abstract void leaveRoom();

    /**
     * 刷新token
     *
     * @param strToken token
     */
    public abstract void refreshToken(String strToken);

    public abstract void setReconnectConfig(VloudConnectConfig config);

    /**
     * 重新连接
     *
     * @param url         url
     * @param nMaxRetries 最大重试次数
     */
    public abstract void reConnect(String url, int nMaxRetries);

    /**
     * 发送信息
     *
     * @param cGroup 指定分组
     * @param strMsg 携带信息
     */
    public abstract void sendMessage(int cGroup, String strUserId, String strMsg);

    /**
     * 向某一个user发送定制化信息
     *
     * @param strTarget 指定user id
     * @param strMsg    携带信息
     */
    public abstract void sendCustomMessage(String strTarget, String strMsg);

    /**
     * 发送DataChannel消息
     *
     * @param strMsg 指定DataChannel消息内容
     */
    public abstract void dataChannelSendMessage(String strMsg);

    /**
     * Returns silently if the context is null or the native library cannot be loaded; otherwise it
     * logs on every call but builds the engine only while it is not initialised, so repeat calls
     * are harmless.
     */
    public static synchronized void initGlobals(Context context) {
        if (context == null || !initializeGlobal(context)) {
            return;
        }
        String fieldTrials = VloudSDKConfig.getFieldTrials();
        LogUtil.i(TAG, "initGlobals(" + initialized + "), use hardware accelerate: "
            + VloudSDKConfig.getVideoHwAcceleration() + ", hw aec: "
            + JavaAudioDeviceModule.isBuiltInAcousticEchoCancelerSupported()
            + ", hw ns: " + JavaAudioDeviceModule.isBuiltInNoiseSuppressorSupported()
            + ", field trials: " + fieldTrials
            + ", version: 2.0.3012");
        if (!initialized) {
            // Must run before createADM, which reads the flag; a match only ever sets it to true,
            // so an earlier setToggleAudioSource(true) is never undone here.
            if (AUDIO_SOURCE_EXCEPTION_MODELS.contains(Build.MODEL)) {
                mToggleAudioSource = true;
            }
            // Built from the current AEC, NS, AGC and source flags, so setters called after this
            // point do not change this module.
            audioDeviceModule = createADM();
            VideoEncoderFactory videoEncoderFactory;
            VideoDecoderFactory videoDecoderFactory;
            if (VloudSDKConfig.getVideoHwAcceleration()) {
                // If EGL creation failed, eglBase is null and the factories receive a null
                // context.
                EglBase eglBase = getRootEglBase();
                EglBase.Context eglContext = eglBase == null ? null : eglBase.getEglBaseContext();

                videoEncoderFactory = new DefaultVideoEncoderFactory(eglContext, true, true);
                DefaultVideoDecoderFactory defaultVideoDecoderFactory = new DefaultVideoDecoderFactory(eglContext, videoDecoderMixPixelLimit);
                // Applies every codec limit registered so far, one call per entry; with an empty
                // map the factory keeps its own defaults.
                for (Map.Entry<String,Integer> entry:videoDecoderMaxInstanceLimitInfo.entrySet()){
                    defaultVideoDecoderFactory.setMaxHardwareDecoderLimit(entry.getKey(),entry.getValue());
                }
                videoDecoderFactory = defaultVideoDecoderFactory;
            } else {
                // With hardware acceleration off neither the EGL base nor the decoder limits are
                // used.
                videoEncoderFactory = new SoftwareVideoEncoderFactory();
                videoDecoderFactory = new SoftwareVideoDecoderFactory();
            }

            // Field trials are handed to the native side before nativeInit so the engine is
            // created with them in place.
            nativeInitializeFieldTrials(fieldTrials);

            // Passes native pointers for the audio device module and the builtin audio encoder and
            // decoder factories, plus the Java video factories chosen above.
            nativeInit(
                audioDeviceModule.getNativeAudioDeviceModulePointer(),
                new BuiltinAudioEncoderFactoryFactory().createNativeAudioEncoderFactory(),
                new BuiltinAudioDecoderFactoryFactory().createNativeAudioDecoderFactory(),
                videoEncoderFactory,
                videoDecoderFactory,
                0,
                0,
                0,
                0,
                0
            );
            VloudSDKConfig.initLog();
            // Set only after the native engine and logging are up, so a throw before this line
            // leaves the next call to retry the whole setup.
            initialized = true;
        }
    }

    /**
     * Loads the native library once: ContextUtils gets the context first, and the Android globals
     * are initialised only when loading succeeded. When the library is already loaded it just
     * returns true, and the result tells initGlobals whether to go on.
     */
    private static boolean initializeGlobal(Context context) {
        if (!NativeLibrary.isLoaded()) {
            ContextUtils.initialize(context);
            NativeLibrary.initialize(new NativeLibrary.DefaultLoader(), "vloud_so");
            if (NativeLibrary.isLoaded()) {
                nativeInitializeAndroidGlobals();
            }
        }
        return NativeLibrary.isLoaded();
    }

    // LCOV_EXCL_START
    public static synchronized EglBase getRootEglBase() {
        // Tries an EGL14 base first and falls back to EglBase.create with no shared context,
        // clearing the earlier error if the fallback works. If both throw, the error is logged and
        // null is returned, and since rootEglBase stays null the next call tries again.
        if (rootEglBase == null) {
            Throwable error = null;
            EglBase base = null;
            final int[] configAttr = EglBase.CONFIG_PLAIN;
            try {
                base = EglBase.createEgl14(configAttr);
            } catch (RuntimeException e) {
                error = e;
            }
            if (base == null) {
                try {
                    base = EglBase.create(null, configAttr);
                    error = null;
                } catch (RuntimeException e) {
                    error = e;
                }
            }
            if (error != null) {
                LogUtil.e(TAG, "Failed to create EglBase", error);
            } else {
                rootEglBase = base;
            }
        }
        return rootEglBase;
    } // LCOV_EXCL_STOP

    /**
     * Does nothing unless initialised; otherwise it destroys clients, disposes the local audio
     * pipe, closes the native engine and stops logging, in that order. audioDeviceModule and
     * rootEglBase keep their values.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static synchronized void uninitGlobals() {
        if (initialized) {
            LogUtil.i(TAG, "uninitGlobals, current clients count: " + clients.size());
            // destroy removes the head each time, so the list shrinks by one per pass and the loop
            // ends when it is empty.
            while (!clients.isEmpty()) {
                destroy(clients.get(0));
            }
            VloudSDKConfig.getLocalAudioPipe().dispose();
            LogUtil.i(TAG, "close native");
            nativeClose();
            VloudSDKConfig.unInitLog();
            initialized = false;
        }
    }

    /**
     * Not checked against initialized, so the native library should already be loaded. The
     * caller's observer is wrapped in a DefaultVloudClientObserver before it reaches
     * VloudClientImp.
     */
    @NonNull
    public static synchronized VloudClient create(
        String strTag,
        @NonNull VloudClientObserver observer
    ) {
        NativeObserverHold nativePtrHold = nativeCreate(strTag, observer); // LCOV_EXCL_LINE
        // Example: if the native side returns pointers {a, b, c}, clientIndex is 2, the client
        // uses c and the holder is left with {a, b}.
        int clientIndex = nativePtrHold.nativeObservers.length - 1; // LCOV_EXCL_LINE
        Long[] nativeObservers = new Long[clientIndex]; // LCOV_EXCL_LINE
        long nativePtr = nativePtrHold.nativeObservers[clientIndex]; // LCOV_EXCL_LINE
        System.arraycopy(nativePtrHold.nativeObservers, 0, nativeObservers, 0, clientIndex); // LCOV_EXCL_LINE
        nativePtrHold.nativeObservers = nativeObservers; // LCOV_EXCL_LINE

        VloudClient client = new VloudClientImp(nativePtr, nativePtrHold, new DefaultVloudClientObserver(observer)); // LCOV_EXCL_LINE
        // Registering the client is what lets destroy and uninitGlobals release it later.
        clients.add(client); // LCOV_EXCL_LINE
        LogUtil.i(TAG, "Create new VloudClient, native object:" + nativePtr + ", current VloudClient count:" + clients.size()); // LCOV_EXCL_LINE
        return client; // LCOV_EXCL_LINE
    }

    /**
     * Reads the static audio flags at call time and routes captured samples to the local audio
     * pipe and errors and state changes to the shared handlers.
     */
    private static AudioDeviceModule createADM() {
        return JavaAudioDeviceModule.builder()
            .setAudioSource(mToggleAudioSource ? MediaRecorder.AudioSource.MIC : MediaRecorder.AudioSource.VOICE_COMMUNICATION)
            .setSamplesReadyCallback(VloudSDKConfig.getLocalAudioPipe())
            .setAudioRecordErrorCallback(audioErrorHandler)
            .setAudioTrackErrorCallback(audioErrorHandler)
            .setAudioTrackStateCallback(audioStateHandler)
            .setAudioRecordStateCallback(audioStateHandler)
            .setUseHardwareAcousticEchoCanceler(mAEC)
            .setUseHardwareNoiseSuppressor(mNS)
            .setUseHardwareAutomaticGainControl(mAGC)
            .createAudioDeviceModule();
    }

    /**
     * Only clients still in the list are released, so a second destroy of the same client does
     * nothing; the native object is destroyed before the Java wrapper is disposed.
     */
    public static synchronized void destroy(VloudClient client) {
        if (clients.remove(client)) {// LCOV_EXCL_LINE
            nativeDestroy(client);// LCOV_EXCL_LINE
            ((VloudClientImp) client).dispose();// LCOV_EXCL_LINE
        }
    }

    /**
     * Works on the process-wide audio module, so it starts capture for every client, not just this
     * one.
     */
    public void startLocalAudio() {
        if (audioDeviceModule != null) {
            audioDeviceModule.setAudioRecordEnable(true);
        }
    }

    public void stopLocalAudio() {
        if (audioDeviceModule != null) {
            audioDeviceModule.setAudioRecordEnable(false);
        }
    }

    /**
     * This setter and the three below only change the flags read by createADM, so they apply when
     * initGlobals next builds the audio module.
     */
    public static void setToggleAudioSource(boolean toggleAudioSource) {
        mToggleAudioSource = toggleAudioSource;
    }

    public static void setAcousticEchoCanceler(boolean useAeC) {
        mAEC = useAeC;
    }

    public static void setNoiseSuppressor(boolean useNS) {
        mNS = useNS;
    }

    public static void setAutomaticGainControl(boolean useAGC) {
        mAGC = useAGC;
    }

    /**
     * Loads the native library and starts logging without building the engine; a failed load is
     * ignored here.
     */
    public static synchronized void initClient(Context appContext) {
        if (appContext != null) {
            initializeGlobal(appContext);
            VloudSDKConfig.initLog();
        }
    }

    public static void setVideoAdapter(VideoLowQualityType lowQualityType) {
        VloudSDKConfig.setVideoAdapter(lowQualityType);
    }

    public static void setVideoHwAcceleration(boolean enabled) {
        VloudSDKConfig.setVideoHwAcceleration(enabled);
    }

    public static void setLoggable(Loggable loggable, Logging.Severity severity) {
        VloudSDKConfig.setLoggable(loggable, severity);
    }

    // LCOV_EXCL_START
    public static void setLoggingStoragePath(
        String storagePath,
        int maxLogFileSizeByte,
        Logging.Severity severity
    ) {
        VloudSDKConfig.setLoggingStoragePath(storagePath, maxLogFileSizeByte, severity);
    } // LCOV_EXCL_STOP

    public static void setLoggingLevel(Logging.Severity severity) {
        VloudSDKConfig.setLoggingLevel(severity);
    }

    // LCOV_EXCL_START
    public static void setOpusEncodeRedundancy(float ratio) {
        VloudSDKConfig.setOpusEncodeRedundancy(ratio);
    }
    // LCOV_EXCL_STOP

    public static synchronized void processLocalAudioDataDump(String strAction) {
        // Matches the two actions ignoring case; any other string does nothing, and a null action
        // throws NullPointerException.
        if (strAction.equalsIgnoreCase("startDumpLocalAudioData")) {
            VloudSDKConfig.getLocalAudioPipe().startDumpRawAudioData();
        }

        if (strAction.equalsIgnoreCase("stopDumpLocalAudioData")) {
            VloudSDKConfig.getLocalAudioPipe().stopDumpRawAudioData();
        }
    }

    // LCOV_EXCL_START
    public static void setRecordErrorCallback(JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback) {
        // These four setters change the shared handlers, so they work whether or not the audio
        // module has been built.
        audioErrorHandler.setRecordErrorCallback(audioRecordErrorCallback);
    }

    public static void setTrackErrorCallback(JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback) {
        audioErrorHandler.setTrackErrorCallback(audioTrackErrorCallback);
    }

    public static void setRecordStateCallback(JavaAudioDeviceModule.AudioRecordStateCallback audioRecordStateCallback) {
        audioStateHandler.setAudioRecordStateCallback(audioRecordStateCallback);
    }

    public static void setTrackStateCallback(JavaAudioDeviceModule.AudioTrackStateCallback audioTrackStateCallback) {
        audioStateHandler.setAudioTrackStateCallback(audioTrackStateCallback);
    } // LCOV_EXCL_STOP

    public static int getMicrophoneVolume() {
        // Returns 0 while no audio module exists.
        return audioDeviceModule != null ? audioDeviceModule.getMicrophoneVolume() : 0;
    }

    public static void setMicrophoneVolume(int volume) {
        if (audioDeviceModule != null) {
            audioDeviceModule.setMicrophoneVolume(volume);
        }
    }

    public static int getSpeakerVolume(boolean isVoiceCall) {
        // Returns -1 while no audio module exists, unlike getMicrophoneVolume, which returns 0.
        return audioDeviceModule != null ? audioDeviceModule.getSpeakerVolume(isVoiceCall) : -1;
    }

    public static void setSpeakerVolume(int volume) {
        if (audioDeviceModule != null) {
            audioDeviceModule.setSpeakerVolume(volume);
        }
    }

    public static void setMicrophoneMute(boolean mute) {
        if (audioDeviceModule != null) {
            audioDeviceModule.setMicrophoneMute(mute);
        }
    }

    public static void setSpeakerMute(boolean mute) {
        if (audioDeviceModule != null) {
            audioDeviceModule.setSpeakerMute(mute);
        }
    }

    public static void setSpeakerPhoneOn(boolean speakerPhoneOn) {
        if (audioDeviceModule != null) {
            audioDeviceModule.setSpeakerPhoneOn(speakerPhoneOn);
        }
    }

    public static synchronized VloudBeautyManager getVloudBeautyManager() {
        // Creates one shared manager lazily under the class lock and returns the same instance
        // afterwards.
        if (beautyManager == null) {
            beautyManager = new VloudBeautyManager();
        }
        return beautyManager;
    }

    public static void addFieldTrails(String fieldTrials) {
        // The accumulated trials are read by initGlobals, so they reach the engine only when it is
        // next built.
        VloudSDKConfig.addFieldTrials(fieldTrials);
    }

    public static void setVideoDecoderWHLimit(int width, int height){
        // Stores the product, so 1280 by 720 gives 921600; it reaches the decoder factory only at
        // the next engine build, and very large sizes overflow int.
        videoDecoderMixPixelLimit = width * height;
    }

    public static void addVideoDecoderLimitInfo(String codec,int limitCount){
        // The map is created at class load, so the put always runs; a repeated codec replaces its
        // earlier count, and a null codec throws NullPointerException.
        if(videoDecoderMaxInstanceLimitInfo != null){
            videoDecoderMaxInstanceLimitInfo.put(codec,limitCount);
        }
    }
}
