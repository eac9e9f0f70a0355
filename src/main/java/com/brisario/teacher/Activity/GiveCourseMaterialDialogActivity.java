/*
 * Shows a dialog-style screen that loads one goods/course item by id, displays its name and banner
 * image, and opens the matching course page when the user confirms. onCreate reads the id and
 * starts an asynchronous detail request. The success callback parses the JSON and, only when data,
 * course and goods are all present, stores them and fills the title and rounded-corner image.
 * onViewClicked later reads the stored course to choose between the online and offline detail
 * screens, so that choice depends on the request having finished.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.Myview.GlideRoundedCornersTransform;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;

import app.api.ApiUrls;
import app.api.HttpRequests;

public class GiveCourseMaterialDialogActivity extends AppCompatActivity {

    @BindView(R.id.iv_pic)
    public ImageView ivPic;
    @BindView(R.id.tv_course_title)
    public TextView tvCourseTitle;

    /**
     * Taken from the "targetId" extra, or 0 if absent; sent to the server as goodsId and forwarded
     * to the detail screens as courseId.
     */
    private long targetId;
    private AntiShake antiShake;
    /**
     * These three stay null until a successful response arrives, and nothing resets them
     * afterwards.
     */
    private NewCourseDetailBean.DataBean dataBean;
    private NewCourseDetailBean.DataBean.CourseBean courseBean;
    private NewCourseDetailBean.DataBean.GoodsBean goodsBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_material_dialog2);
        ButterKnife.bind(this);
        antiShake = new AntiShake();
        targetId = getIntent().getLongExtra("targetId", 0);
        requestCourseDetail();
    }

    /**
     * Results arrive in the StringCallback; only onSuccess is overridden, so a failed request
     * leaves the views empty and the fields null. The request is tagged with this activity.
     */
    private void requestCourseDetail() {
        HttpParams params = new HttpParams();
        params.put("goodsId", targetId);
        HttpRequests.get(ApiUrls.goodsDetailUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("课程详情--", response.body());
                        NewCourseDetailBean bean = new Gson().fromJson(response.body(), NewCourseDetailBean.class);
                        // A code of 200 with any of data, course or goods missing falls through
                        // silently: no views are filled and no toast is shown.
                        if(bean.getCode()==200){
                            if(bean.getData()!=null&&bean.getData().getCourse()!=null&&bean.getData().getGoods()!=null){
                                dataBean = bean.getData();
                                courseBean = dataBean.getCourse();
                                goodsBean = dataBean.getGoods();
                                fillViews();
                            }
                        }else{
                            // Any non-200 code shows the server's msg text as a short toast.
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void fillViews() {
        tvCourseTitle.setText(goodsBean.getGoodsName());
        String onAddress = goodsBean.getBanner();
        RequestOptions options = new RequestOptions();
        // Rounds only the top-left and top-right corners, with radius 16, before the banner loads
        // into ivPic.
        options.optionalTransform(new GlideRoundedCornersTransform(16, GlideRoundedCornersTransform.CornerType.TOP_LEFT_TOP_RIGHT));
        GlideApp.with(this).load(onAddress).apply(options).into(ivPic);
    }

    @OnClick({R.id.iv_close, R.id.tv_open})
    public void onViewClicked(View view) {
        // Clicks for which antiShake.check returns true are dropped before the switch.
        if (antiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_open:
                // If the detail response has not arrived yet, courseBean is null and tapping open
                // just closes the dialog.
                if(courseBean!=null){
                    // An online value of exactly 1 selects CourseDetailsActivity; any other value,
                    // such as 0, selects the offline details screen.
                    if(courseBean.getOnline()==1){
                        Intent intent = new Intent(GiveCourseMaterialDialogActivity.this, CourseDetailsActivity.class);
                        intent.putExtra("courseId", targetId);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(GiveCourseMaterialDialogActivity.this, OffLineCourseDetailsActivity.class);
                        intent.putExtra("courseId", targetId);
                        startActivity(intent);
                    }
                }
                // Runs on every path through this case, so the dialog closes whether or not a
                // detail screen was started.
                finish();
                break;
        }
    }
}
