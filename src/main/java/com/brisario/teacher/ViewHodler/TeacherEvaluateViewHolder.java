/*
 * Holds one evaluation row's title, time and nickname texts, an image, a divider View and a
 * ScaleRatingBar from a third-party rating library. All are found once by the generic
 * findViewById, which infers each type from its field, so no casts are written.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.willy.ratingbar.ScaleRatingBar;

public class TeacherEvaluateViewHolder extends BaseViewHolder {
    public TextView title;
    public TextView time;
    public TextView nickname;
    public ScaleRatingBar ratingBar;
    public View line;
    public ImageView image;

    public TeacherEvaluateViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.tv_title);
        time = view.findViewById(R.id.tv_time);
        nickname = view.findViewById(R.id.tv_nickname);
        ratingBar = view.findViewById(R.id.ratingbar);
        line = view.findViewById(R.id.v_line);
        image = view.findViewById(R.id.iv_myImageView);
    }
}
