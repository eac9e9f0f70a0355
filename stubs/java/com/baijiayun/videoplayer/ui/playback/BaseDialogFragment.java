// Stand-in for BaseDialogFragment of Baijiayun's video player UI (com.baijiayun.videoplayer.ui.playback): the
// base of the playback page's dialogs. Subclasses give the content view; it sits on a white panel.
package com.baijiayun.videoplayer.ui.playback;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout panel = new FrameLayout(inflater.getContext());
        panel.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        panel.setPadding(padding, padding, padding, padding);
        panel.addView(createContentView(inflater, panel));
        return panel;
    }

    protected static android.widget.TextView textView(LayoutInflater inflater, CharSequence text) {
        android.widget.TextView view = new android.widget.TextView(inflater.getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setTextSize(15);
        return view;
    }
}
