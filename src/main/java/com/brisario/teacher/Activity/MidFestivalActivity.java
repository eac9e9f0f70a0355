/*
 * Shows a festival coupon screen from a NewByCodeBean passed in the launching Intent under
 * "byCodeBean". onCreate binds the views, then setupContent loads a background image, fills the
 * list through CouponAdapter and wires the button. What the button does depends on how many
 * coupons there are and on the single coupon's action type; one case first asks the server which
 * course page to open. The activity finishes itself whenever it hands off to another screen, and
 * at once if no bean was passed.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewByCodeBean;
import com.brisario.teacher.modle.NewCouponCourseBean;
import com.brisario.teacher.utils.ClipboardUtils;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class MidFestivalActivity extends AppCompatActivity {
    @BindView(R.id.lv_list)
    public ListView lvList;

    @BindView(R.id.tv_btn)
    public TextView tvBtn;

    @BindView(R.id.rl_bg)
    public RelativeLayout rlBg;
    /**
     * Set once in onCreate; setupContent and the click handler both read it and assume it is
     * non-null.
     */
    private NewByCodeBean byCodeBean;

    /**
     * getData() is dereferenced directly, so it must be non-null. When the coupon list is null the
     * method returns early, so the button gets no listener, the list stays empty and no background
     * is loaded.
     */
    private void setupContent() {
        List<NewByCodeBean.DataBean.CouponsBean> coupons = byCodeBean.getData().getCoupons();
        if (coupons == null) {
            return;
        }
        String dialogBgUrl = byCodeBean.getData().getDialogBgUrl();
        // Glide target that puts the downloaded image on the layout as its background once loading
        // finishes.
        SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                rlBg.setBackground(resource);
            }
        };
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ClipboardUtils.copyText(MidFestivalActivity.this, "");
                // Chosen by coupon count: two or more, e.g. size 3, opens CouponActivity; exactly
                // one acts on its action type; an empty list only records the click.
                if (coupons.size() > 1) {
                    Intent intent = new Intent(MidFestivalActivity.this, CouponActivity.class);
                    startActivity(intent);
                    finish();
                } else if (!coupons.isEmpty()) {
                    int type = coupons.get(0).getActionType();
                    // Type 1 looks the course up on the server, and this activity finishes only if
                    // that lookup succeeds; type 2 opens SubCourseActivity with the action id as
                    // "goodsGroupId"; any other type leaves the screen open.
                    if (type == 1) {
                        long goodsId = coupons.get(0).getActionId();
                        openCourse(MidFestivalActivity.this, goodsId);
                    } else if (type == 2) {
                        long subjectId = coupons.get(0).getActionId();
                        Intent intent = new Intent(MidFestivalActivity.this, SubCourseActivity.class);
                        intent.putExtra("goodsGroupId", subjectId);
                        startActivity(intent);
                        finish();
                    }
                }
                // Runs on every path, including when no navigation happened.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        GlideApp.with(this).load(dialogBgUrl).into(target);
        CouponAdapter adapter = new CouponAdapter(coupons);
        lvList.setAdapter(adapter);
    }

    /**
     * ListView adapter over the list setupContent passes in; getItemId returns the position, so
     * ids follow row order.
     */
    public class CouponAdapter extends BaseAdapter {
        private List<NewByCodeBean.DataBean.CouponsBean> coupons;

        public CouponAdapter(List<NewByCodeBean.DataBean.CouponsBean> coupons) {
            this.coupons = coupons;
        }

        @Override
        public int getCount() {
            if (coupons == null) {
                return 0;
            } else {
                return coupons.size();
            }
        }

        @Override
        public NewByCodeBean.DataBean.CouponsBean getItem(int position) {
            return coupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CouponViewHolder viewHolder = null;
            // Rows recycled by ListView carry their holder in the tag, so the three findViewById
            // lookups happen only when a row is first inflated.
            if (convertView == null) {
                convertView = View.inflate(getApplication(), R.layout.item_mid, null);
                viewHolder = new CouponViewHolder();
                viewHolder.title = convertView.findViewById(R.id.title);
                viewHolder.time = convertView.findViewById(R.id.time);
                viewHolder.price = convertView.findViewById(R.id.price);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (CouponViewHolder) convertView.getTag();
            }
            NewByCodeBean.DataBean.CouponsBean couponsBean = getItem(position);
            viewHolder.title.setText(couponsBean.getName());
            // Strip trailing zeros of the decimal part ("10.50" -> "10.5", "10.00" -> "10")
            viewHolder.price.setText(NumCalutil.formatPrice(couponsBean.getWorthValue()));
            // Both ends of the validity period go through TimeUtil's shared instance and are
            // joined as "start - end" after the label.
            String start = TimeUtil.getInstance().getDateToStringForday(couponsBean.getStartTime());
            String end = TimeUtil.getInstance().getDateToStringForday(couponsBean.getExpireTime());
            viewHolder.time.setText("有效期：" + start + " - " + end);

            return convertView;
        }
    }

    /**
     * Row views looked up once per inflated row and kept as that row's tag.
     */
    public static class CouponViewHolder {
        public TextView title;
        public TextView time;
        public TextView price;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mid_festival);
        // Must follow setContentView, because the binding finds the three views in the window's
        // decor view.
        ButterKnife.bind(this);
        // An absent extra closes the activity immediately; otherwise the content is built from it.
        byCodeBean = (NewByCodeBean) getIntent().getSerializableExtra("byCodeBean");
        if (byCodeBean == null) {
            finish();
        } else {
            setupContent();
        }
    }

    /**
     * Called from the click listener; it only forwards to the activity's private requestCourse.
     */
    public static void openCourse(MidFestivalActivity activity, long courseId) {
        activity.requestCourse(courseId);
    }

    /**
     * Sends a GET with the coupon's action id as "goodsId", tagged with this activity, and picks
     * the destination from the reply.
     */
    private void requestCourse(long courseId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("goodsId", courseId);
        HttpRequests.get(ApiUrls.goodsCouponActionUrl(), httpParams).tag(this).execute(new JsonCallback(this) {

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取优惠卷列表==", response.body());
                // Success needs code 200 and non-null data. Then online == 1 opens
                // CourseDetailsActivity and any other value, e.g. 0, opens
                // OffLineCourseDetailsActivity, both with the returned goodsId as "courseId",
                // after which this activity finishes. Otherwise the server's message is shown in a
                // toast and the screen stays open.
                NewCouponCourseBean courseBean = new Gson().fromJson(response.body(), NewCouponCourseBean.class);
                if (courseBean.getCode() == 200 && courseBean.getData() != null) {
                    long goodsId = courseBean.getData().getGoodsId();
                    if (courseBean.getData().getOnline() == 1) {
                        Intent intent = new Intent(MidFestivalActivity.this, CourseDetailsActivity.class);
                        intent.putExtra("courseId", goodsId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MidFestivalActivity.this, OffLineCourseDetailsActivity.class);
                        intent.putExtra("courseId", goodsId);
                        startActivity(intent);
                    }
                    finish();
                } else {
                    Toast.makeText(MidFestivalActivity.this, courseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
