/*
 * Shows one slide image and keeps the last path it was asked to load. Every page-callback method
 * (initial URI, slide change, PPT change, play finish and player init) stores the path and hands
 * it to ImageLoader's local load. loadFromInternet uses the loader's other load call instead.
 * onMeasure then sizes the view from the drawable's intrinsic aspect ratio, so tall slides get a
 * height matched to the available width.
 */
package com.lanberio.widget.PPTDraw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lanberio.callback.DuobeiNativeViewCallback;
import com.lanberio.util.ImageLoader;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class PPTPageView extends ImageView implements DuobeiNativeViewCallback.PPTPageCallback {

    private int width;
    private int height;
    private String pptPath;

    public PPTPageView(Context context) {
        this(context, null);
    }

    public PPTPageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPTPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public PPTPageView getPPTView() {
        return this;
    }

    @Override
    public PPTDrawView getmPPTDrawView() {
        // Returns null, so callers get no separate draw view from this page view.
        return null;
    }
    public String getPptPath(){return pptPath;}
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() == null) { //避免报空指针异常。
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            width = getMeasuredWidth();
            height = getMeasuredHeight();
        }else{
            int imageHeight = getDrawable().getIntrinsicHeight();
            int imageWidth = getDrawable().getIntrinsicWidth();

            // Images wider than 4:3 keep the default ImageView measurement. For example, a
            // 1600x900 image gives 1600*3/4 = 1200 > 900, so this branch is taken.
            if ((imageWidth * 3 / 4) > imageHeight) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                width = getMeasuredWidth();
                height = getMeasuredHeight();
            } else {
                // Images at 4:3 or taller take the full spec width and derive height from the
                // aspect ratio. A 1200x1600 image at width 600 gives 600*1600/1200 = 800.
                // Multiplying before dividing keeps integer precision.
                width = View.MeasureSpec.getSize(widthMeasureSpec);
                // A zero intrinsic width would divide by zero, so it falls back to the default
                // measurement.
                if (imageWidth != 0)
                    height = (width * imageHeight) / imageWidth;
                else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                    width = getMeasuredWidth();
                    height = getMeasuredHeight();
                }
                // Required because the ratio branch skips super.onMeasure, and a View must record
                // a measured size before onMeasure returns.
                setMeasuredDimension(width, height);
            }
        }


    }

    @Override
    public void setInitImageURI(String path) {
        this.pptPath = path;
        loadImage(path);
    }
    private void loadImage(String path){
        this.pptPath = path;
        ImageLoader.getinstance().setImageAndUrl(this,path).loadLocalImage();
    }



    public void loadFromInternet(String path) {
        this.pptPath = path;
        ImageLoader.getinstance().setImageAndUrl(this,path).load();
    }

    @Override
    public void slideChange(int index, String path) {
        this.pptPath = path;
        loadImage(path);

    }

    @Override
    public void pptChanged(int index, String path) {
        this.pptPath = path;
        loadImage(path);
    }

    @Override
    public void playFinish(String path) {
        this.pptPath = path;
        loadImage(path);
    }

    @Override
    public void initPlayer(String videoUrl, String roomChatParticipant, String initImageUri,String ppturl) {
        // Only ppturl is stored and loaded; the video URL, participant and initImageUri arguments
        // are not used here.
        this.pptPath = ppturl;
        loadImage(ppturl);
    }
}
