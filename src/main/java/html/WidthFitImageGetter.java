/*
 * Supplies drawables for HTML images in one TextView: a LevelListDrawable is returned empty, Glide
 * loads the source, and on arrival the bitmap becomes level 1 and the text is reset to lay it out
 * again. Images wider than the screen shrink to 90% of screen width; others keep their pixel size.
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

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * @Description:宽度自适应TextView 图片获取器
 */
public class WidthFitImageGetter implements Html.ImageGetter {
	public Activity activity;
	public TextView textView;

	public WidthFitImageGetter(TextView textView, Activity activity) {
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
					levelListDrawable.addLevel(1, 1, bse);
					// Ratio of screen width to photo width, so photoH * size * 0.9 keeps the
					// aspect ratio. E.g. a 2160x1000 photo on a 1080-wide screen gives size 0.5
					// and bounds 972x450.
					float size = (float) DeviceUtil.getWidth(activity) / photoW;
					if (photoW > DeviceUtil.getWidth(activity)) {
						levelListDrawable.setBounds(0, 0, (int) (DeviceUtil.getWidth(activity) * 0.9), (int) (photoH*size*0.9));
					} else {
						levelListDrawable.setBounds(0, 0, photoW, photoH);
					}
					levelListDrawable.setLevel(1);
					textView.invalidate();
					textView.setText(textView.getText());
				}
			}
		});
		return levelListDrawable;
	}

}
