/*
 * A banner view that invites the user to join a QQ group or dismiss the offer. The four-argument
 * constructor inflates the layout into itself, keeps the course and schedule ids and the group
 * key, and connects the close and join images to their handlers. Closing hides the root layout,
 * posts the ids to the server and records analytics events. Joining opens a QQ deep link built
 * from the key, or shows a toast when the key is empty or no app handles the link.
 */
package com.brisario.teacher.Myview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;

import java.util.HashMap;

import com.lzy.okgo.callback.StringCallback;

/**
 * 类描述：进入QQ群view
 */
public class JoinQQGroupView extends RelativeLayout {
    /**
     * When empty or null, onJoinClick only shows a failure toast.
     */
    private String qqKey = "";
    private RelativeLayout rootLayout;
    private ImageView joinQqImage;
    private ImageView closeImage;
    private Context context;

    private long courseId;
    private long scheduleId;

    /**
     * Inflates nothing, so the child views stay null and no click handling is set up.
     */
    public JoinQQGroupView(Context context) {
        super(context);
    }

    public JoinQQGroupView(Context context, long courseId, long scheduleId, String qqKey) {
        super(context);
        this.context = context;
        this.courseId = courseId;
        this.scheduleId = scheduleId;
        this.qqKey = qqKey;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout as children of this view.
        View view = mInflater.inflate(R.layout.join_qq_group, this);
        rootLayout = view.findViewById(R.id.root_layout);
        joinQqImage = view.findViewById(R.id.id_join_qq);
        closeImage = view.findViewById(R.id.id_join_close);

        closeImage.setOnClickListener(view1 -> onCloseClick(view1));
        joinQqImage.setOnClickListener(view1 -> onJoinClick(view1));
    }

    /**
     * 关闭加群栏
     */
    @SensorsDataInstrumented
    private void onCloseClick(View view1) {
        rootLayout.setVisibility(GONE);
        reportGroupClosed();
        // The ids are sent to analytics as strings, built by concatenating with "".
        GrowingIOUtil.clickCloseDang(courseId + "",scheduleId + "");
        SensorsDataAutoTrackHelper.trackViewOnClick(view1);
    }

    /**
     * 加群
     */
    @SensorsDataInstrumented
    private void onJoinClick(View view1) {
        // TextUtils.isEmpty covers both null and "" keys; the click is still tracked before
        // returning.
        if (TextUtils.isEmpty(qqKey)) {
            Toast.makeText(context, "加群失败,请稍后再试", Toast.LENGTH_LONG).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            return;
        }
        GrowingIOUtil.clickJQDang(courseId + "",scheduleId + "");
        Intent intent = new Intent();
        // The key is appended as the last query value of an already URL-encoded link, which is
        // passed as the url parameter.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqKey));
        // startActivity throws when no installed app handles the link; the exception is caught and
        // reported by toast.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "未安装QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view1);
    }

    /**
     * 上报群浮窗点击关闭
     */
    private void reportGroupClosed() {
        // Serialized by Gson into a JSON object with courseId and scheduleId as numbers.
        HashMap<String, Object> map = new HashMap();
        map.put("courseId", courseId);
        map.put("scheduleId", scheduleId);
        // The request is tagged with this view, which OkGo can use to cancel it by tag.
        HttpRequests.postJson(ApiUrls.closeQqGroupUrl(), new Gson().toJson(map))
                .tag(JoinQQGroupView.this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only success is handled: the body is logged and parsed into SimpleBean,
                        // and the view does not change.
                        LogUtils.i("关闭加群==", response.body());
                        SimpleBean bean = new Gson().fromJson(response.body(), SimpleBean.class);
                        bean.getCode();
                    }
                });
    }
}
