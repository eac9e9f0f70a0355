/*
 * Connects a SubjectThroughFragment to its inflated layout. The constructor finds each required
 * view by resource ID and assigns the typed views to the fragment's public fields. It attaches
 * debouncing listeners to five buttons, and each forwards to onViewClicked, which branches on the
 * clicked view's ID. unbind reverses this once: it clears the fragment fields that the network
 * callbacks test for null and detaches the five listeners.
 */
package com.brisario.teacher.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * target is cleared by unbind and guards against a second call.
 */
public class SubjectThroughFragment_ViewBinding implements Unbinder {
    private SubjectThroughFragment target;

    /**
     * These five view references exist only so unbind can remove their click listeners.
     */
    private View viewWrongTraining;

    private View viewIntelligenceTraining;

    private View viewTrainingRecord;

    private View viewTopicCollection;

    private View viewMyNote;

    /**
     * Runs from ButterKnife.bind in onCreateView on the main thread. A missing ID or a wrong view
     * type makes the lookup throw, with the quoted field description in the message.
     */
    @UiThread
    public SubjectThroughFragment_ViewBinding(final SubjectThroughFragment target, View source) {
        this.target = target;

        View view;
        target.tvCompletionDegree = Utils.findRequiredViewAsType(source, R.id.tv_completion_degree, "field 'tvCompletionDegree'", TextView.class);
        target.tvPassTimes = Utils.findRequiredViewAsType(source, R.id.tv_pass_times, "field 'tvPassTimes'", TextView.class);
        target.tvStarsPassNum = Utils.findRequiredViewAsType(source, R.id.tv_stars_pass_num, "field 'tvStarsPassNum'", TextView.class);
        // Here the list is bound under rv_list, matching the fragment's BindView annotation.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.double_one = Utils.findRequiredViewAsType(source, R.id.double_one, "field 'double_one'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_wrong_training, "method 'onViewClicked'");
        viewWrongTraining = view;
        // Each button gets its own debouncing listener, which drops a click arriving right after
        // another. All of them pass the clicked view, so onViewClicked can switch on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_intelligence_training, "method 'onViewClicked'");
        viewIntelligenceTraining = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_training_record, "method 'onViewClicked'");
        viewTrainingRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_topic_collection, "method 'onViewClicked'");
        viewTopicCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_note, "method 'onViewClicked'");
        viewMyNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Called from the fragment's onDestroyView. Nulling these fields is what makes the response
     * handlers skip their view updates.
     */
    @Override
    @CallSuper
    public void unbind() {
        SubjectThroughFragment subjectThroughFragment = this.target;
        if (subjectThroughFragment != null) {
            // Clearing target first means a repeated call reaches the exception at the end.
            this.target = null;
            subjectThroughFragment.tvCompletionDegree = null;
            subjectThroughFragment.tvPassTimes = null;
            subjectThroughFragment.tvStarsPassNum = null;
            subjectThroughFragment.rvList = null;
            subjectThroughFragment.double_one = null;
            // Each listener is detached while its stored view reference is still set, and the
            // reference is dropped right after.
            this.viewWrongTraining.setOnClickListener(null);
            this.viewWrongTraining = null;
            this.viewIntelligenceTraining.setOnClickListener(null);
            this.viewIntelligenceTraining = null;
            this.viewTrainingRecord.setOnClickListener(null);
            this.viewTrainingRecord = null;
            this.viewTopicCollection.setOnClickListener(null);
            this.viewTopicCollection = null;
            this.viewMyNote.setOnClickListener(null);
            this.viewMyNote = null;
            return;
        }
        // The second and any later calls end here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
