package com.brisario.teacher.BJVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisario.teacher.R;

/**
 * The short drawing animation played when a live-room lottery has been drawn. When it ends the
 * listener is told, and BJNewLivingActivity then shows the result in LotteryFragment. The listener
 * is read at the end of the animation, so it may be set after the fragment was added.
 */
public class LotteryAnimFragment extends Fragment {

    private static final long ANIM_DURATION = 1500;

    private OnAnimEndListener onAnimEndListener;

    public void setOnAnimEndListener(OnAnimEndListener listener) {
        this.onAnimEndListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lottery_anim, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView animView = view.findViewById(R.id.iv_lottery_anim);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0.3f, 1f, 0.3f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new RotateAnimation(0f, 720f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(ANIM_DURATION);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (onAnimEndListener != null && isAdded()) {
                    onAnimEndListener.onAnimEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animView.startAnimation(set);
    }

    public interface OnAnimEndListener {
        void onAnimEnd();
    }
}
