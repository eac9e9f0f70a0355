/*
 * Supplies drawables for images in HTML text shown in one TextView, loading each source with
 * Glide. getDrawable returns an empty LevelListDrawable at once. When the bitmap arrives, the
 * callback adds it as level 1, sizes the bounds from the photo and screen size, switches to level
 * 1 and resets the TextView's text so the layout picks up the new size. Images under 80% of screen
 * width and 50% of screen height are widened 1.2 times; larger ones are scaled down to fit.
 */
package html;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * px转化获取器
 */
public class GuideImageGetter implements Html.ImageGetter {
    public Activity activity;
    public TextView textView;

    public GuideImageGetter(TextView textView, Activity activity) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned before loading ends; its bounds stay empty until the callback sets them.
        final LevelListDrawable levelListDrawable = new LevelListDrawable();
        GlideApp.with(activity).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null) {
                    int photoW = resource.getWidth();
                    int photoH = resource.getHeight();
                    int pp = photoW / photoH;
                    int hwRatio = photoH / photoW;
                    BitmapDrawable bse = new BitmapDrawable(resource);
                    // The level range is 1 to 1, so the bitmap shows only after setLevel(1) below.
                    levelListDrawable.addLevel(1, 1, bse);
                    LogUtils.i("interviewguide==", "====width=" + photoW + "==height=" + photoH + "==DeviceUtil.getWidth(c)==" + DeviceUtil.getWidth(activity) + "=DeviceUtil.getHeight(c)=" + DeviceUtil.getHeight(activity));
                    // E.g. on a 1080x1920 screen a 500x400 photo (500 < 864, 400 < 960) takes this
                    // branch.
                    if (photoW < 0.8 * DeviceUtil.getWidth(activity) && photoH < 0.5 * DeviceUtil.getHeight(activity)) {
                        //方案是控制宽度
                        double aa = (double) DeviceUtil.getWidth(activity);//手机屏幕宽度
                        double with = photoW * 1.2;
                        // Both outcomes set the same bounds: width 1.2 times the photo, and height
                        // the photo's own, capped at 30% of screen height, so the aspect ratio is
                        // not kept once capped. E.g. 500x400 gives 600x400; 800x700 gives 960x576.
                        if (with + DeviceUtil.dp2px(activity, 30f) > aa * 0.8) {
                            if (photoH > DeviceUtil.getHeight(activity) * 0.3) {
                                levelListDrawable.setBounds(0, 0, (int) with, (int) (DeviceUtil.getHeight(activity) * 0.3));
                            } else {
                                levelListDrawable.setBounds(0, 0, (int) with, photoH);
                            }
                        } else {
                            if (photoH > DeviceUtil.getHeight(activity) * 0.3) {
                                levelListDrawable.setBounds(0, 0, (int) with, (int) (DeviceUtil.getHeight(activity) * 0.3));
                            } else {
                                levelListDrawable.setBounds(0, 0, (int) with, photoH);
                            }
                        }
                    } else {
                        // Keeps the aspect ratio: first fit to 80% of screen width, then to 50% of
                        // screen height. E.g. 1600x1200 on 1080x1920 becomes 864x648, which is
                        // under the 960 height cap.
                        float width = photoW;
                        float height = photoH;
                        if (photoW > DeviceUtil.getWidth(activity) * 0.8) {
                            width = (float) (DeviceUtil.getWidth(activity) * 0.8);
                            height = (width * photoH) / photoW;
                        }
                        if (height > DeviceUtil.getHeight(activity) * 0.5) {
                            height = (float) (DeviceUtil.getHeight(activity) * 0.5);
                            width = (height * photoW) / photoH;
                        }
                        int newWidth = Math.round(width);
                        int newHeight = Math.round(height);
                        LogUtils.i("interviewguide===","====width1="+width+"==height1="+height);
                        LogUtils.i("interviewguide===","====width2="+newWidth+"==height2="+newHeight);
                        levelListDrawable.setBounds(0, 0, newWidth, newHeight);
                    }
                    levelListDrawable.setLevel(1);
                    textView.invalidate();
                    // Setting the same text again makes the TextView lay out again, so the span
                    // reads the new bounds.
                    textView.setText(textView.getText());
                }
            }
        });
        return levelListDrawable;
    }
}
