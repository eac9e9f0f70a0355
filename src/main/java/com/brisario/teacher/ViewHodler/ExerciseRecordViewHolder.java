/*
 * Holds the title and collect text views of one exercise-record row, each found once by id in the
 * row view so binding code can set them without searching the layout again.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class ExerciseRecordViewHolder extends BaseViewHolder {
    /**
     * 标题
     */
    public TextView title;
    /**
     * 收藏
     */
    public TextView collect;

    /**
     * Both lookups search only inside itemView, so an id missing from the inflated row layout
     * leaves its field null.
     */
    public ExerciseRecordViewHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.tv_exercise_record_title);
        collect = itemView.findViewById(R.id.tv_exercise_record_collect);
    }
}
