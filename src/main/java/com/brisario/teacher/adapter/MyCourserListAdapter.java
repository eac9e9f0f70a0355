/*
 * Binds each course entry of a list to a swipeable row, choosing which swipe actions, tags, title
 * badge, schedule text, progress and expiry styling appear from the entry's fields. The adapter is
 * built for one of two hosts. When a category fragment is given, pin and hide actions are shown
 * and their clicks go to it. When the hidden-course activity is given, unhide and delete actions
 * are shown and are routed there. Every click handler shares one debounce object and reports the
 * click to analytics on each return path. Tapping the row body opens a details, card-course,
 * online or offline screen, chosen by the VIP, expiry, online and category flags.
 */
package com.brisario.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.Activity.CourseCardingDetailsActivity;
import com.brisario.teacher.Activity.CourseDetailsActivity;
import com.brisario.teacher.Activity.MyCourseActivity;
import com.brisario.teacher.Activity.MyHiddenCourseActivity;
import com.brisario.teacher.Activity.OffLineClassManageActivity;
import com.brisario.teacher.Fragment.MyCourseCategoryFragment;
import com.brisario.teacher.Myview.EasySwipeMenuLayout;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.MyCourseItemViewHolder;
import com.brisario.teacher.modle.MyCourseListBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.dialog.DrawableSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.ToastUtil;

public class MyCourserListAdapter extends BaseQuickAdapter<MyCourseListBean.DataBean, MyCourseItemViewHolder> {
    private Context context;
    /**
     * Non-null only when the list lives in the category fragment; its presence shows the pin and
     * hide actions, and it receives their requests.
     */
    private MyCourseCategoryFragment courseCategoryFragment;
    /**
     * Non-null only for the hidden-course screen; its presence shows the unhide and delete
     * actions, and it receives their requests.
     */
    private MyHiddenCourseActivity hiddenCourseActivity;
    /**
     * One instance serves every row and every handler, so a single check() gates pin, delete,
     * hide, unhide and row taps alike.
     */
    private AntiShake antiShake;

    /**
     * Either host may be null; visibility of the swipe actions in convert follows which one is
     * set.
     */
    public MyCourserListAdapter(Context context, MyCourseCategoryFragment courseCategoryFragment, MyHiddenCourseActivity activity, int layoutResId, @Nullable List<MyCourseListBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.courseCategoryFragment = courseCategoryFragment;
        this.hiddenCourseActivity = activity;
        antiShake = new AntiShake();
    }

    @Override
    public void convert(final MyCourseItemViewHolder helper, final MyCourseListBean.DataBean item) {
        if (courseCategoryFragment != null) {
            helper.top.setVisibility(View.VISIBLE);
            helper.hide.setVisibility(View.VISIBLE);
        } else {
            helper.top.setVisibility(View.GONE);
            helper.hide.setVisibility(View.GONE);
        }
        if (hiddenCourseActivity != null) {
            helper.cancelHide.setVisibility(View.VISIBLE);
            helper.delete.setVisibility(View.VISIBLE);
        } else {
            helper.cancelHide.setVisibility(View.GONE);
            helper.delete.setVisibility(View.GONE);
        }
        // weikuan is shown only while payment is not complete.
        if (item.isPayComplated()) {
            helper.weikuan.setVisibility(View.GONE);
        } else {
            helper.weikuan.setVisibility(View.VISIBLE);
        }

        if (item.getScholarShip() == 1) {

            helper.scholarshipStatus.setVisibility(View.VISIBLE);
        } else {

            // INVISIBLE rather than GONE keeps the badge's space, so the neighbouring views do not
            // shift between rows.
            helper.scholarshipStatus.setVisibility(View.INVISIBLE);
        }
        final TagFlowLayout tagFlowLayout = helper.getView(R.id.tfl_course_tag);

        // A max select count of 0 plus no clicks makes the tags display-only.
        tagFlowLayout.setMaxSelectCount(0);
        tagFlowLayout.setClickable(false);
        // Explain tags appear only for a paid, non-scholarship course with a non-empty tag string;
        // every other case hides the layout.
        if (!item.isPayComplated() || item.getScholarShip() == 1) {
            tagFlowLayout.setVisibility(View.GONE);
        } else {

            List<String> course_tags = new ArrayList<>();
            String explainTag = item.getExplainTag();
            if (explainTag != null && !explainTag.equals("")) {

                tagFlowLayout.setVisibility(View.VISIBLE);
                // A comma-separated value such as "a,b" yields two tags, while a value without a
                // comma becomes one tag.
                if (explainTag.contains(",")) {
                    String[] split = explainTag.split(",");
                    course_tags.addAll(Arrays.asList(split));//先转换成集合并添加进去
                } else {
                    course_tags.add(explainTag);
                }

                // A new adapter is set on every bind; getView inflates one item_course_tag per
                // string without attaching it, so the flow layout adds it itself.
                tagFlowLayout.setAdapter(new TagAdapter<String>(course_tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String typeBean) {
                        RelativeLayout typeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_course_tag,
                                tagFlowLayout, false);
                        TextView textView = typeLayout.findViewById(R.id.tv_tag);
                        textView.setText(typeBean);
                        return typeLayout;
                    }
                });
            } else {
                tagFlowLayout.setVisibility(View.GONE);
            }

        }


        String tag = item.getTag(); //课程标签
        // An empty or null tag clears the text and keeps the view's space.
        if (!TextUtils.isEmpty(tag)) {
            helper.itemTag.setText(tag);
            helper.itemTag.setVisibility(View.VISIBLE);
        } else {
            helper.itemTag.setText("");
            helper.itemTag.setVisibility(View.INVISIBLE);
        }
        if (courseCategoryFragment != null) {
            // Pin button styling is set only when the category fragment is the host, because that
            // is the only case where the button is visible.
            int top = item.getTop(); //0=未置顶  1=已置顶
            if (top == 0) {
                // When pinning is not allowed, the grey text and icon only signal it; the click
                // listener is still set, and onTopClick shows a toast.
                if (item.getEnableTop() == 0) {//不可置顶
                    helper.top.setTextColor(Color.parseColor("#cccccc"));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.my_course_top_no);
                    // setCompoundDrawables draws using the drawable's own bounds, so they must be
                    // set first or the icon has zero size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    helper.top.setCompoundDrawables(null, drawable, null, null);
                } else {
                    helper.top.setTextColor(Color.parseColor("#d4ac00"));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.my_course_top_nomal);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    helper.top.setCompoundDrawables(null, drawable, null, null);
                }
                // tag1 marks pinned rows and is hidden for unpinned ones.
                helper.tag1.setVisibility(View.INVISIBLE);
                helper.top.setText("\u7f6e\u9876");
            } else {
                helper.tag1.setVisibility(View.VISIBLE);
                helper.top.setText("\u53d6\u6d88\u7f6e\u9876");
                helper.top.setTextColor(Color.parseColor("#d4ac00"));
                Drawable drawable = context.getResources().getDrawable(R.drawable.my_course_top_nomal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                helper.top.setCompoundDrawables(null, drawable, null, null);
            }
            // The top value captured at bind time decides whether the click pins or unpins.
            helper.top.setOnClickListener(view -> onTopClick(top, item, helper, view));
        } else {
            helper.tag1.setVisibility(View.INVISIBLE);
        }//1 可删除 0 不可删除
        // A course that cannot be deleted gets grey styling but stays clickable; onDeleteClick
        // then shows a toast instead of the dialog.
        if (item.getEnableDel() == 0) {//不可删除
            helper.delete.setTextColor(Color.parseColor("#cccccc"));
            Drawable drawable = context.getResources().getDrawable(R.drawable.my_course_delete_no);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            helper.delete.setCompoundDrawables(null, drawable, null, null);
        } else {
            helper.delete.setTextColor(Color.parseColor("#d4ac00"));
            Drawable drawable = context.getResources().getDrawable(R.drawable.my_course_delete_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            helper.delete.setCompoundDrawables(null, drawable, null, null);
        }
        // Listeners are reassigned on each bind so they capture the current item and holder, not
        // those from an earlier bind.
        helper.delete.setOnClickListener(view -> onDeleteClick(item, helper, view));
        helper.hide.setOnClickListener(view -> onHideClick(item, helper, view));
        helper.cancelHide.setOnClickListener(view -> onUnhideClick(item, helper, view));
        helper.title.setText(item.getName());
        // The title's tag stores the bound item so the asynchronous badge callback below can tell
        // whether the row was rebound meanwhile.
        helper.title.setTag(item);
        if (item.getPresentCourse() == 1) {//是否是赠送
            // The first character is a placeholder that the DrawableSpan over range 0..1 replaces
            // with the gift icon.
            SpannableString spannableString = new SpannableString("\u8d60 " + item.getName());
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_course_send);
            int intrinsicHeight = drawable.getMinimumHeight();
            int intrinsicWidth = drawable.getMinimumWidth();
            int dp16 = Utils.dip2px(context, 16);
            // The width keeps the icon's aspect ratio at a height of 16dp, using integer math
            // scaled by 1000; e.g. 40x20 with dp16=48 gives 40*1000/20=2000, then 2000*48/1000=96,
            // so the bounds are 96x48.
            drawable.setBounds(0, 0, intrinsicWidth * 1000 / intrinsicHeight * dp16 / 1000, dp16);
            spannableString.setSpan(new DrawableSpan(drawable), 0, 1, 1);
            helper.title.setText(spannableString);
        } else {//是否有角标
            // With no channel tag, or "0", the title keeps the plain name set above.
            if (item.getChannelTag() == null || item.getChannelTag().equals("0")) {//无角标

            } else if (item.getChannelTag().contains("@")) {
                // Only the text before the first "@" is used to name the badge image.
                String[] split = item.getChannelTag().split("@");
                // Glide decodes the badge as a bitmap off the binding path; the title is updated
                // only when the image arrives.
                GlideApp.with(mContext)
                        .asBitmap()
                        .load("https://files.example/app/course/tag/" + split[0] + ".png?1")
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The holder may have been rebound to another item before the
                                // image loaded; comparing identity with the stored tag stops a
                                // stale badge from landing on the wrong row.
                                if (helper.title.getTag() != item) {
                                    return;
                                }
                                Drawable drawable = new BitmapDrawable(mContext.getResources(), resource);
                                // The leading character is again a placeholder replaced by the
                                // badge span; the sizing matches the gift icon above.
                                SpannableString spannableString = new SpannableString("V " + item.getName());
                                int intrinsicHeight = drawable.getMinimumHeight();
                                int intrinsicWidth = drawable.getMinimumWidth();
                                int dp16 = Utils.dip2px(context, 16);
                                drawable.setBounds(0, 0, intrinsicWidth * 1000 / intrinsicHeight * dp16 / 1000, dp16);

                                spannableString.setSpan(new DrawableSpan(drawable), 0, 1, 1);
                                helper.title.setText(spannableString);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }

        }

        // Status 2 is a replay course. A non-zero expire time replaces the replay label with an
        // expiry line built from the first ten characters of the formatted date, with dashes
        // turned to dots. It also hides the time and play icon.
        if (item.getStatus() == 2) {//回放
            helper.time.setText("\u89c2\u770b\u56de\u653e");
            helper.time.setTextColor(Color.parseColor("#999999"));
            helper.playIcon.setVisibility(View.VISIBLE);
            long expireTime = item.getExpireTime();
            if (expireTime != 0) {
                // The formatted string is trimmed and then cut to characters 0 to 9.
                String dateToString = TimeUtil.getInstance().getDateToString(item.getExpireTime()).trim().substring(0, 10);
                String replace = dateToString.replace("-", ".");

                helper.expired.setVisibility(View.VISIBLE);
                helper.expired.setText("\u56de\u653e\u8fc7\u671f\u65f6\u95f4: " + replace);
                helper.playIcon.setVisibility(View.GONE);
                helper.time.setText("");
                helper.time.setVisibility(View.GONE);
            } else {
                helper.expired.setVisibility(View.GONE);
                helper.playIcon.setVisibility(View.VISIBLE);
                helper.time.setText("\u89c2\u770b\u56de\u653e");
                helper.time.setVisibility(View.VISIBLE);

            }

        } else {
            helper.playIcon.setVisibility(View.GONE);
            helper.expired.setVisibility(View.GONE);
            helper.time.setVisibility(View.VISIBLE);
            //时间
            String dateToString = TimeUtil.getInstance().getDateToString(item.getRecentlyEndTime()).trim().substring(10, 16);

            // replace1 is characters 10 to 15 of the formatted end time, with dashes changed to
            // dots.
            String replace1 = dateToString.replace("-", ".");
            // Today's live session shows its start and end times in orange.
            if (item.isDay()) {//今日直播
                String dateToString2 = TimeUtil.getInstance().getDateToString(item.getRecentlyStartTime()).trim().substring(10, 16);
                String replace2 = dateToString2.replace("-", ".");

                helper.time.setText("\u4eca\u65e5\u76f4\u64ad: " + replace2 + " -" + replace1);
                helper.time.setTextColor(Color.parseColor("#FA6400"));
            } else {
                // Before the course starts, the line shows the start and end dates. After that it
                // shows the next session start, taken from characters 5 to 15.
                if (System.currentTimeMillis() < item.getStartTime()) {

                    //开课日期
                    String datestart = TimeUtil.getInstance().getDateToString(item.getStartTime()).trim().substring(0, 10);
                    String replaceStart = datestart.replace("-", ".");

                    //结束日期
                    String dateend = TimeUtil.getInstance().getDateToString(item.getEndTime()).trim().substring(0, 10);
                    String replaceEnd = dateend.replace("-", ".");

                    helper.time.setText(replaceStart + " -" + replaceEnd);
                } else {
                    String dateToString2 = TimeUtil.getInstance().getDateToString(item.getRecentlyStartTime()).trim().substring(5, 16);

                    String replace2 = dateToString2.replace("-", ".");
                    helper.time.setText("\u4e0b\u6b21\u76f4\u64ad: " + replace2);
                }
                helper.time.setTextColor(Color.parseColor("#999999"));

            }
            helper.playIcon.setVisibility(View.GONE);
        }
        // The play icon's final state depends only on whether the time text equals the replay
        // label, so it overrides the settings made above. For example, a replay with an expire
        // time has empty time text, so the icon stays hidden.
        if (helper.time.getText().toString().equals("\u89c2\u770b\u56de\u653e")) {//回放显示图标
            helper.playIcon.setVisibility(View.VISIBLE);
        } else {//直播没有图标
            helper.playIcon.setVisibility(View.GONE);
        }
        // Expired rows grey the title, time and expiry text. The else branch restores only the
        // title colour; the status branches above have already coloured the time.
        if (item.getExpired() == 1) {//已过期
            helper.expiredIcon.setVisibility(View.VISIBLE);
            helper.title.setTextColor(Color.parseColor("#cccccc"));
            helper.time.setTextColor(Color.parseColor("#cccccc"));
            helper.expired.setTextColor(Color.parseColor("#cccccc"));
        } else {
            helper.expiredIcon.setVisibility(View.GONE);
            helper.title.setTextColor(Color.parseColor("#222222"));
        }
        //进度条
        helper.progressBar.setMax(100);
        // The rate is scaled to 0..100 and truncated; e.g. 0.5 gives 50 and 0.255 gives 25.
        helper.progressBar.setProgress((int) (item.getRate() * 100));
        // A zero rate shows the start prompt and forces the progress area visible, but for an
        // online course isShowProgress below decides the area again.
        if (item.getRate() == 0) {
            helper.startProgress.setVisibility(View.VISIBLE);
            helper.progressLayout.setVisibility(View.VISIBLE);
        } else {
            helper.startProgress.setVisibility(View.GONE);
        }

        helper.contentLayout.setOnClickListener(view -> onCourseClick(item, view));
        // Online courses show progress per isShowProgress and hide an empty time line. All other
        // courses hide the time, play icon and progress area, whatever was set above.
        if (item.getOnline() == 1) {//1线上
            helper.time.setVisibility(View.VISIBLE);
            if (item.isShowProgress()) {
                helper.progressLayout.setVisibility(View.VISIBLE);
            } else {
                helper.progressLayout.setVisibility(View.GONE);
            }
            if (helper.time.getText().toString().equals("")) {
                helper.time.setVisibility(View.GONE);
            } else {
                helper.time.setVisibility(View.VISIBLE);
            }
        } else {
            helper.time.setVisibility(View.GONE);
            helper.playIcon.setVisibility(View.GONE);
            helper.progressLayout.setVisibility(View.GONE);
        }

    }

    @SensorsDataInstrumented
    private void onTopClick(final int top, final MyCourseListBean.DataBean item, final MyCourseItemViewHolder helper, View v) {
        // When check() returns true, the tap is dropped, but it is still reported to analytics
        // before returning.
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (top == 0) {
            //置顶
            if (item.getEnableTop() == 0) {//不可置顶
                ToastUtil.show("\u8be5\u8bfe\u7a0b\u4e0d\u80fd\u7f6e\u9876");
            } else {
                if (courseCategoryFragment != null) {
                    courseCategoryFragment.setCourseTop(1, item.getUserCourseId());
                }
            }

        } else {
            //取消置顶
            if (courseCategoryFragment != null) {
                courseCategoryFragment.setCourseTop(0, item.getUserCourseId());
            }


        }


        EasySwipeMenuLayout esml = ((EasySwipeMenuLayout) helper.getView(R.id.es));
        esml.closeMenu();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 删除
     */
    @SensorsDataInstrumented
    private void onDeleteClick(final MyCourseListBean.DataBean item, final MyCourseItemViewHolder helper, View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A disabled delete shows a toast. Otherwise a confirm dialog is shown, whose positive
        // button runs onDeleteConfirmed and whose negative button only dismisses it.
        if (item.getEnableDel() == 0) {//不可删除
            ToastUtil.show("\u8be5\u8bfe\u7a0b\u4e0d\u80fd\u5220\u9664");
        } else {
            DlsDialogutil.showDialogBuilder(context, "\u60a8\u786e\u5b9a\u8981\u5220\u9664\u8be5\u8bfe\u7a0b\u5417\uff1f").onPositive(((dialog1, action) -> onDeleteConfirmed(helper, item, dialog1, action))).onNegative(((dialog1, which) -> dialog1.dismiss()))
                    .show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The layout position is read when the user confirms, not when the dialog opened, so it
     * reflects the row's current place.
     */
    private void onDeleteConfirmed(final MyCourseItemViewHolder helper, final MyCourseListBean.DataBean item, MaterialDialog dialog, DialogAction which) {
        if (hiddenCourseActivity != null) {
            // Deletion is requested only when the hidden-course activity is the host; the menu
            // closes and the dialog dismisses either way.
            hiddenCourseActivity.deleteCourse(helper.getLayoutPosition(), item.getUserCourseId());
        }

        EasySwipeMenuLayout esml = ((EasySwipeMenuLayout) helper.getView(R.id.es));
        esml.closeMenu();
        dialog.dismiss();
    }

    /**
     * 隐藏course
     */
    @SensorsDataInstrumented
    private void onHideClick(final MyCourseListBean.DataBean item, final MyCourseItemViewHolder helper, View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (courseCategoryFragment != null) {
            SensorsDataUtils.userCourseHiddenClick(String.valueOf(item.getCourseId()));
            // Hide and unhide pass the course id, whereas pin and delete pass the user-course id.
            courseCategoryFragment.hideCourse(helper.getLayoutPosition(), item.getCourseId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 恢复显示course
     */
    @SensorsDataInstrumented
    private void onUnhideClick(final MyCourseListBean.DataBean item, final MyCourseItemViewHolder helper, View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (hiddenCourseActivity != null) {
            SensorsDataUtils.userCourseUnHiddenClick(String.valueOf(item.getCourseId()));
            hiddenCourseActivity.cancelHideCourse(helper.getLayoutPosition(), item.getCourseId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCourseClick(final MyCourseListBean.DataBean item, View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The checks run in order. A VIP course whose VIP has expired opens the details screen,
        // with the goods id placed under the "courseId" key. A plainly expired course only shows a
        // toast.
        if (item.isVip() && item.isVipExpired()) {//是否vip课程
            long goodsId = item.getGoodsId();
            GrowingIOUtil.courseListBuyClick(goodsId + "");
            //过期
            Intent intent = new Intent(context, CourseDetailsActivity.class);
            intent.putExtra("courseId", goodsId);
            context.startActivity(intent);
        } else if (item.getExpired() == 1) {//课程已经过期
            ToastUtil.show("\u8bfe\u7a0b\u5df2\u8fc7\u671f");
        } else {
            long courseId = item.getCourseId();
            GrowingIOUtil.myClassList(courseId + "");

            // Online courses open the card-course screen when the category is 1 and the course
            // screen otherwise. Offline courses open the offline class screen. Each screen
            // receives the course id.
            if (item.getOnline() == 1) {//1线上
                if (item.getCourseCate() == 1) {//1卡包课程
                    Intent intent3 = new Intent(context, CourseCardingDetailsActivity.class);
                    intent3.putExtra("courseId", courseId);
                    context.startActivity(intent3);
                } else {

                    Intent intent2 = new Intent(context, MyCourseActivity.class);
                    intent2.putExtra("courseId", courseId);
                    context.startActivity(intent2);

                }
            } else {//线下课程
                Intent intent2 = new Intent(context, OffLineClassManageActivity.class);
                intent2.putExtra("courseId", courseId);
                context.startActivity(intent2);

            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
