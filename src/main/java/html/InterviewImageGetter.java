/*
 * Supplies drawables for HTML images in one TextView, loading each source with Glide into a
 * LevelListDrawable that is returned empty and filled once the bitmap arrives. Sizing has three
 * tiers against the screen: photos under 60% of width and 80% of height grow 1.5 times, those
 * under 80% of width grow 1.6 times, and larger ones are scaled down keeping the aspect ratio. The
 * TextView's text is then reset so the new bounds take effect.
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

public class InterviewImageGetter implements Html.ImageGetter {
    public Activity activity;
    public TextView textView;

    public InterviewImageGetter(TextView textView, Activity activity) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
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
                    // The bitmap sits on level 1 only, so it stays hidden until setLevel(1) after
                    // the bounds are set.
                    levelListDrawable.addLevel(1, 1, bse);
                    LogUtils.i("interview==", "====width=" + photoW + "==height=" + photoH + "==DeviceUtil.getWidth(c)==" + DeviceUtil.getWidth(activity) + "=DeviceUtil.getHeight(c)=" + DeviceUtil.getHeight(activity));
                    // E.g. on 1080x1920, a 600x400 photo is under 648 and 1536, giving 900x600.
                    if (photoW < 0.6 * DeviceUtil.getWidth(activity) && photoH < DeviceUtil.getHeight(activity) * 0.8) {
                        //放大倍数1.5
                        levelListDrawable.setBounds(0, 0, (int) (photoW * 1.5), (int) (photoH * 1.5));
                    } else if (photoW < 0.8 * DeviceUtil.getWidth(activity) && photoH < DeviceUtil.getHeight(activity) * 0.8) {
                        //方案是控制宽度
                        double aa = (double) DeviceUtil.getWidth(activity);//手机屏幕宽度
                        double with = photoW * 1.6;
                        // When 1.6 times the width plus 30 dp passes 80% of screen width, half of
                        // the overflow is taken off the width and the height stays 1.6 times. E.g.
                        // for 700x500 with 30 dp as 90 px: with is 1120, padded is 1210, shrink is
                        // (1210 - 864) / 2 = 173, and the bounds are 947x800.
                        if (with + DeviceUtil.dp2px(activity, 30f) > aa * 0.8) {
                            int paddedWidth = (int) with + DeviceUtil.dp2px(activity, 30f);
                            int shrink = (int) (paddedWidth - DeviceUtil.getWidth(activity) * 0.8) / 2;
                            levelListDrawable.setBounds(0, 0, (int) (with - shrink), (int) (photoH * 1.6));

                        } else {
                            levelListDrawable.setBounds(0, 0, (int) (photoW * 1.6), (int) (photoH * 1.6));

                        }
                    } else {
                        // Fits 80% of screen width, then 70% of screen height, each step keeping
                        // the aspect ratio.
                        float width = photoW;
                        float height = photoH;
                        if (photoW > DeviceUtil.getWidth(activity) * 0.8) {
                            width = (float) (DeviceUtil.getWidth(activity) * 0.8);
                            height = (width * photoH) / photoW;
                        }
                        if (height > DeviceUtil.getHeight(activity) * 0.7) {
                            height = (float) (DeviceUtil.getHeight(activity) * 0.7);
                            width = (height * photoW) / photoH;
                        }
                        int newWidth = Math.round(width);
                        int newHeight = Math.round(height);
                        LogUtils.i("interview===", "====width1=" + width + "==height1=" + height);
                        LogUtils.i("interview===", "====width2=" + newWidth + "==height2=" + newHeight);
                        levelListDrawable.setBounds(0, 0, newWidth, newHeight);
                    }
                    levelListDrawable.setLevel(1);
                    textView.invalidate();
                    // Reassigning the text forces a new layout so the span uses the filled
                    // drawable's bounds.
                    textView.setText(textView.getText());
                }
            }
        });
        return levelListDrawable;
    }
}
