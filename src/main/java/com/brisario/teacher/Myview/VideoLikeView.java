/*
 * Like button and counter for a course video. The three-argument constructor inflates the layout
 * and wires the icon. A tap posts the course ids and the current like state to the
 * listening-course-like endpoint, and only a response with code 200 and data.isSuccess flips
 * liked, swaps the icon and moves likeCount by one. The host sets the shown state and count
 * through setVideoLikeData and setVideoLikeNum. lastClickTime is static, so every instance shares
 * the 1000 ms tap throttle.
 */
package com.brisario.teacher.Myview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.DealCourseBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;

import java.util.HashMap;

import com.lzy.okgo.callback.StringCallback;

/**
 * 视频页面点赞视图
 */
public class VideoLikeView extends RelativeLayout {
    /**
     * Starts false, so a new view always draws the blank icon. It is changed only by
     * setVideoLikeData or by a successful server toggle.
     */
    private boolean liked = false; //当前是否点赞
    private int likeCount = 0; //当前点赞数量
    private ImageView likeIcon;
    private TextView likeNumText;
    /**
     * Shared across all instances, so a tap on one like view also throttles taps on every other
     * one.
     */
    private static long lastClickTime;
    private static final int clickInterval=1000; //点击间隔

    /**
     * Inflates nothing, so likeIcon and likeNumText stay null and the setters only store the state
     * and count.
     */
    public VideoLikeView(Context context) {
        super(context);
    }

    /**
     * TextUtils.isEmpty is true for both null and empty strings, so a missing server message shows
     * no toast.
     */
    public void showToast(String string){
        if(!TextUtils.isEmpty(string)){
            Toast.makeText(this.getContext(), string, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示视频点赞状态与数量
     */
    public void setVideoLikeData(boolean sta, String num){
        liked = sta;
        // Sits outside any try, so a non-numeric num throws NumberFormatException from here before
        // the icon is updated.
        likeCount = Integer.parseInt(num);
        if(likeIcon != null){
            if(sta){
                likeIcon.setImageResource(R.drawable.video_like);
            }else{
                likeIcon.setImageResource(R.drawable.video_like_blank);
            }
        }
        setVideoLikeNum(num);
    }

    public  void setVideoLikeNum(String num){
        // Also parses outside the try, so bad input throws to the caller at this line and never
        // reaches the catch below.
        likeCount = Integer.parseInt(num);
        if(likeNumText != null){
            try {
                int like = Integer.parseInt(num);
                // Counts below 10000 show as plain digits, for example 9999 shows as "9999". From
                // 10000 upward the text is the NumCalutil.div result with one decimal place
                // requested, followed by "w".
                if(like < 10000){
                    likeNumText.setText("" + like);
                }else{
                    double w = NumCalutil.div(like, 10000.0, 1);
                    likeNumText.setText(w + "w");
                }
            }catch (Exception e){
                likeNumText.setText("");
            }
        }
    }

    public VideoLikeView(Context context, long courseId, long courseScheduleId) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this passed as root, the layout is attached as children of this RelativeLayout and
        // the returned topLayout is this view itself.
        View topLayout = LayoutInflater.from(context).inflate(R.layout.video_like_view, this);
        likeIcon = (ImageView) topLayout.findViewById(R.id.id_video_like);
        likeNumText = (TextView) topLayout.findViewById(R.id.id_video_like_num);

        if(liked){
            likeIcon.setImageResource(R.drawable.video_like);
        }else{
            likeIcon.setImageResource(R.drawable.video_like_blank);
        }
        likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long current=System.currentTimeMillis();
                /**添加防快速点击处理*/
                if((current-getLastClickTime())>=clickInterval){
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("courseId", courseId);
                    map.put("courseScheduleId", courseScheduleId);
                    // Sends the state before the tap: 1 when currently liked and 0 when not.
                    map.put("status", liked ? 1: 0);

                    Log.v("clike", "click=" + (liked ? 1: 0));
                    // Inside the anonymous listener, this is the OnClickListener, so the request
                    // is tagged with the listener rather than with the view.
                    PostRequest like = HttpRequests.post(ApiUrls.listeningCourseLikeUrl(), new Gson().toJson(map)).tag(this);
                    like.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.i("获取点赞个数--", response.body());
                            // Gson returns null for an empty body, which the null checks below
                            // cover.
                            DealCourseBean dealCourseBean = new Gson().fromJson(response.body(), DealCourseBean.class);
                            if (dealCourseBean != null && dealCourseBean.getCode() == 200) {
                                if(dealCourseBean.getData() != null && dealCourseBean.getData().isSuccess()){
                                    // A response with code 200 but no success flag leaves liked,
                                    // the icon and the count unchanged, and shows no toast.
                                    liked = !liked;
                                    if(liked){
                                        if(getLikeIcon(VideoLikeView.this) != null){
                                            getLikeIcon(VideoLikeView.this).setImageResource(R.drawable.video_like);
                                            // setLikeCount stores the new value and returns it,
                                            // for example 41 becomes 42. setVideoLikeNum then
                                            // parses "42", stores it again and renders it.
                                            setVideoLikeNum("" + ( setLikeCount(VideoLikeView.this, getLikeCount(VideoLikeView.this)+1) ));
                                        }
                                    }else{
                                        if(getLikeIcon(VideoLikeView.this) != null){
                                            getLikeIcon(VideoLikeView.this).setImageResource(R.drawable.video_like_blank);
                                            // Unlike is the mirror case, for example 42 becomes
                                            // 41. No lower bound is applied.
                                            setVideoLikeNum("" + ( setLikeCount(VideoLikeView.this, getLikeCount(VideoLikeView.this)-1) ));
                                        }
                                    }
                                }
                            }else if (dealCourseBean != null){
                                // Only a body whose code is not 200 shows the server's message.
                                showToast(dealCourseBean.getMsg());
                            }
                        }
                    });
                }

                // Recorded on every tap, including throttled ones, which is why sustained fast
                // tapping stays blocked.
                lastClickTime=current;
                // Reports the click to the Sensors Analytics auto-track helper after the click has
                // been handled.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static long getLastClickTime() {
        return lastClickTime;
    }

    /**
     * Returns the stored value, so a caller can assign and use it in one expression.
     */
    public static long setLastClickTime(long l) {
        VideoLikeView.lastClickTime = l;
        return l;
    }

    /**
     * These static accessors take the instance explicitly. The click callback reaches likeIcon and
     * likeCount through them.
     */
    public static boolean isLiked(VideoLikeView videoLikeView) {
        return videoLikeView.liked;
    }

    public static boolean setLiked(VideoLikeView videoLikeView, boolean liked) {
        videoLikeView.liked = liked;
        return liked;
    }

    public static ImageView getLikeIcon(VideoLikeView videoLikeView) {
        return videoLikeView.likeIcon;
    }

    public static int getLikeCount(VideoLikeView videoLikeView) {
        return videoLikeView.likeCount;
    }

    /**
     * Returns the new count so that the toggle code can pass it straight into setVideoLikeNum.
     */
    public static int setLikeCount(VideoLikeView videoLikeView, int likeCount) {
        videoLikeView.likeCount = likeCount;
        return likeCount;
    }
}
