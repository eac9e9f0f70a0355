/*
 * A bottom-sheet style dialog that lists WeChat service accounts and opens the one the user taps.
 * The constructor keeps the list, makes the dialog cancelable, then builds a RecyclerView whose
 * adapter shows each entry's name. A tap opens the entry's URL through WxMiniUtil and dismisses
 * the dialog. The cancel text dismisses it as well.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.WechatServiceBean;
import com.brisario.teacher.utils.WxMiniUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 *    Des:微信服务号列表
 */
public class ServiceDialog extends Dialog {

    private LayoutInflater inflater;
    private Context context;

    /**
     * The same list is handed to the adapter and read on item clicks, so adapter positions index
     * straight into it.
     */
    private List<WechatServiceBean.Data.ServiceList> serviceList;

    public ServiceDialog(Context context, List<WechatServiceBean.Data.ServiceList> serviceList) {
        super(context, R.style.myprotocoalDialogTheme);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.serviceList = serviceList;
        // These are set before initViews. Unlike the other dialogs, the back key and outside
        // touches close this one.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_service, null,false);
        // Cancel dismisses the dialog and reports the click to Sensors Data.
        view.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);

        RecyclerView recyclerView = view.findViewById(R.id.rv_service);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // ServiceAdapter inflates item_service for each entry and binds its name.
        BaseQuickAdapter mAdapter = new ServiceAdapter(R.layout.item_service, serviceList);
        // Row taps go to onServiceItemClick with the tapped position.
        mAdapter.setOnItemClickListener(this::onServiceItemClick);
        recyclerView.setAdapter(mAdapter);


        // The window is anchored to the bottom edge and uses the bottom-dialog animation.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);    //添加动画
        // Clearing the decor view padding lets the content reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is set to MATCH_PARENT on the attributes object returned by getWindow().
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setContentView(view);

    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //跳转微信公众号
    private void onServiceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes serviceList, the list the adapter shows, so position 0 opens the
        // first entry's URL. The dialog is dismissed after the open call.
        WxMiniUtil.openWechatService(context, serviceList.get(position).getUrl());
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds one list entry to one row by putting its name in tv_name.
     */
    public static class ServiceAdapter extends BaseQuickAdapter<WechatServiceBean.Data.ServiceList, BaseViewHolder> {
        public ServiceAdapter(int layoutResId, @Nullable List<WechatServiceBean.Data.ServiceList> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, WechatServiceBean.Data.ServiceList item) {
            helper.setText(R.id.tv_name, item.getName());
        }
    }
}
