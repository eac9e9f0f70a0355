/*
 * Shows a lottery result that the host hands in through the two setters, which must be called
 * before the view is created because both are read only once, in onViewCreated. It walks the
 * winner list, joining the names one per line, and counts the current user as a winner when their
 * number equals a winner's number. The close button only posts the dismiss message and leaves
 * removing the fragment to whoever receives it.
 */
package com.brisario.teacher.BJVideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPLotteryResultModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * The result of a live-room lottery: whether the current user won and who the winners are. Closing
 * it posts MainMessage "dismissLottery", on which BJNewLivingActivity removes the fragment.
 */
public class LotteryFragment extends Fragment {

    /**
     * Supplies the current user; when it is null, or has no current user, selfNumber stays null
     * and the result always reads as lost.
     */
    private LiveRoom liveRoom;
    private LPLotteryResultModel lotteryResult;

    public void setLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    public void setLotteryResult(LPLotteryResultModel lotteryResult) {
        this.lotteryResult = lotteryResult;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lottery, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView resultView = view.findViewById(R.id.tv_lottery_result);
        TextView winnersView = view.findViewById(R.id.tv_lottery_winners);
        StringBuilder winners = new StringBuilder();
        boolean won = false;
        String selfNumber = null;
        if (liveRoom != null) {
            IUserModel self = liveRoom.getCurrentUser();
            selfNumber = self == null ? null : self.getNumber();
        }
        // A null result or a null user list leaves winners empty, so the lost text and the
        // no-winner text are shown.
        if (lotteryResult != null && lotteryResult.userList != null) {
            for (LPUserModel user : lotteryResult.userList) {
                // The separator goes before every name but the first, so three winners give three
                // lines with no trailing line break.
                if (winners.length() > 0) {
                    winners.append('\n');
                }
                winners.append(user.getName());
                // Winners are matched by number, not by name, so another user with the same name
                // is not taken for the current user; the loop keeps going after a match so every
                // winner is still listed.
                if (selfNumber != null && TextUtils.equals(selfNumber, user.getNumber())) {
                    won = true;
                }
            }
        }
        resultView.setText(won ? R.string.live_lottery_won : R.string.live_lottery_lost);
        // An empty builder, from a null or empty list, falls back to the no-winner string.
        winnersView.setText(winners.length() > 0 ? winners.toString() : getString(R.string.live_lottery_no_winner));
        view.findViewById(R.id.tv_lottery_close).setOnClickListener(this::onCloseClick);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        EventBus.getDefault().post(new MainMessage("dismissLottery"));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
