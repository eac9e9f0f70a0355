/*
 * Supplies drawables for HTML images in one TextView: each source loads through Glide into a
 * LevelListDrawable that is returned empty at once. When the bitmap arrives it becomes level 1,
 * the bounds are set, and the text is reset to lay it out again. Images under 100 px on both sides
 * grow 1.6 times; others are fit within 80% of screen width and 50% of screen height.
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
 * @Description: px转化获取器
 */
public class PlainImageGetter implements Html.ImageGetter {
	public Activity activity;
	public TextView textView;
	public PlainImageGetter(TextView textView,Activity activity) {
		this.activity = activity;
		this.textView = textView;
	}

	@Override
	public Drawable getDrawable(String source) {
		final LevelListDrawable  levelListDrawable = new LevelListDrawable ();
		GlideApp.with(activity).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {


			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				if (resource!=null){
					int photoW = resource.getWidth();
					int photoH = resource.getHeight();
					int pp=photoW/photoH;
					int hwRatio=photoH/photoW;
					BitmapDrawable bse=new BitmapDrawable(resource);
					// Shown only once the level is set to 1 after sizing.
					levelListDrawable .addLevel(1,1,bse);

					LogUtils.i("=======","====width="+photoW+"==height="+photoH+"==DeviceUtil.getWidth(c)=="+DeviceUtil.getWidth(activity)+"=DeviceUtil.getHeight(c)="+DeviceUtil.getHeight(activity));
					// E.g. 60x40 gives 96x64; 100x40 fails the test and goes to the fit branch.
					if (photoW<100&&photoH<100){
						//放大倍数1.6
						levelListDrawable .setBounds(0, 0, (int)(photoW *1.6), (int)(photoH *1.6));
					}else {
						// Each cap rescales the other side by the photo's ratio, so proportions
						// hold. E.g. 1600x800 on a 1080-wide screen becomes 864x432.
						float width=photoW;
						float height=photoH;
						if (photoW>DeviceUtil.getWidth(activity)* 0.8){
							width= (float) (DeviceUtil.getWidth(activity)* 0.8);
							height=(width*photoH)/photoW;
						}
						if (height>DeviceUtil.getHeight(activity)* 0.5){
							height= (float) (DeviceUtil.getHeight(activity)* 0.5);
							width=(height*photoW)/photoH;
						}
						int newWidth = Math.round(width);
						int newHeight = Math.round(height);
						LogUtils.i("=======","====width1="+width+"==height1="+height);
						LogUtils.i("=======","====width2="+newWidth+"==height2="+newHeight);
						levelListDrawable .setBounds(0, 0, newWidth, newHeight );
					}
					levelListDrawable .setLevel(1);
					textView.invalidate();
					textView.setText(textView.getText());
				}
			}
		});
		return levelListDrawable ;
	}

}
