/*
 * Caches one evaluation row: the name, time and content texts, an icon, a SimpleRatingBar from a
 * third-party rating library, and a divider kept as a plain View. Generic findViewById infers each
 * type, so the rating bar needs no cast, but the layout must use that same rating bar class.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.brisario.teacher.R;

public class StudentEvaluateViewHolder extends BaseViewHolder {
    public TextView name;
    public TextView time;
    public TextView content;
    public ImageView icon;
    public SimpleRatingBar ratingBar;
    public View line;

    public StudentEvaluateViewHolder(View view) {
        super(view);
        name = view.findViewById(R.id.tv_name);
        time = view.findViewById(R.id.tv_time);
        content = view.findViewById(R.id.tv_evaluate_content);
        icon = view.findViewById(R.id.iv_icon);
        ratingBar = view.findViewById(R.id.rating_bar);
        line = view.findViewById(R.id.v_line);
    }
}
