/*
 * Draws each tag as an image chip in front of the text content. setContentAndTag joins the tags
 * and the content into one string. For each tag it inflates the tag layout, renders it to a bitmap
 * through viewToBitmap and sets a DrawableSpan over that tag's characters. sumTagLength locates
 * those characters.
 */
package com.brisario.teacher.Myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.brisario.teacher.R;

import java.util.List;

import app.dialog.DrawableSpan;

public class TagTextView extends AppCompatTextView {

    private Context context;
    private View anchorView;
    private TextView tagView;
    private StringBuffer textBuffer;

    public TagTextView(Context context) {
        super(context);
        this.context = context;
    }

    public TagTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    public TagTextView(Context context, AttributeSet attributeSet, int styleID) {
        super(context, attributeSet, styleID);
        this.context = context;
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its natural size, lays it out at that
     * size, and returns its drawing cache as the image.
     */
    private static Bitmap viewToBitmap(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    // 计算前N个标签的长度和
    private int sumTagLength(List<String> tags, int n) {
        int sum = 0;
        for (int i = 0; i < n; i++) {
            sum += tags.get(i).length();
        }
        return sum;
    }

    public void setContentAndTag(String content, List<String> tags) {
        //init the TextBuffer
        textBuffer = new StringBuffer();
        for (String tag : tags) {
            textBuffer.append(tag);
        }
        textBuffer.append(content);

        SpannableString spanString = new SpannableString(textBuffer);
        //为每个标签生成图片span
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            View anchorView = LayoutInflater.from(context).inflate(R.layout.tag, null);
            this.tagView = (TextView) anchorView.findViewById(R.id.tv_tag);
            this.tagView.setText(tag);

            Bitmap tagBitmap = viewToBitmap(anchorView);
            Drawable tagDrawable = new BitmapDrawable(tagBitmap);
            // The bounds use the size the tag view received from the layout pass in viewToBitmap.
            tagDrawable.setBounds(0, 0, tagView.getWidth(), tagView.getHeight());

            DrawableSpan drawableSpan = new DrawableSpan(tagDrawable);

            //构造用于placeholder的span
            int start = 0;
            int end = start + 1;
            spanString.setSpan(drawableSpan, start, end, 1);

            //标签所在位置的span
            start = sumTagLength(tags, i);
            end = start + tag.length();
            spanString.setSpan(drawableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //set the content
        this.setText(spanString);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }
}
