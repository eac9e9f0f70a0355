/*
 * Shows a notice text and a list of promotional goods taken from a serialized bean in the intent,
 * with confirm and close buttons. On every resume it also checks the clipboard for a code.
 * onCreate binds the views through ButterKnife, reads the bean, and fills the views once. The
 * adapter uses the bean's goods list as given. Confirming sends a JSON POST and finishes without
 * waiting for the reply. The resume check sends any code it finds to a detail endpoint. On a 200
 * reply with data, it either opens MidFestivalActivity with the parsed result or empties the
 * clipboard.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiUrls;
import app.api.HttpRequests;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.GiveCourseBean;
import com.brisario.teacher.modle.NewByCodeBean;
import com.brisario.teacher.utils.ClipboardUtils;
import com.brisario.teacher.utils.LogUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.lzy.okgo.model.Response;

/**
 * A dialog-style screen that lists the promotional goods passed in the "data" extra. The confirm
 * button takes them and closes it, the close button only closes it, and each resume checks the
 * clipboard for a code.
 */
public class GiveCourseDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.lv_list)
    public ListView lvList;
    @BindView(R.id.iv_btn)
    public ImageView ivBtn;
    @BindView(R.id.iv_close)
    public ImageView iv_close;

    /**
     * Null when the intent has no "data" extra. bindData then leaves the views as the layout
     * defines them.
     */
    private GiveCourseBean.DataBean dataBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_course_dialog);
        // Must run before bindData, which writes to tvDes and lvList through the bound fields.
        ButterKnife.bind(this);
        dataBean = (GiveCourseBean.DataBean) getIntent().getSerializableExtra("data");
        bindData();
    }

    private void bindData() {
        if (dataBean != null) {
            String noticeMsg = dataBean.getNoticeMsg();
            // A null notice message is shown as empty text.
            if (noticeMsg != null) {
                tvDes.setText(noticeMsg);
            } else {
                tvDes.setText("");
            }
            List<GiveCourseBean.DataBean.PromGoodsBean> promGoods = dataBean.getPromGoods();
            // A null goods list is accepted. The adapter then reports a count of zero, so the list
            // shows no rows.
            lvList.setAdapter(new GoodsAdapter(promGoods));
        }
    }

    public class GoodsAdapter extends BaseAdapter {
        private List<GiveCourseBean.DataBean.PromGoodsBean> goodsList;

        public GoodsAdapter(List<GiveCourseBean.DataBean.PromGoodsBean> promGoods) {
            goodsList = promGoods;
        }

        @Override
        public int getCount() {
            return goodsList == null ? 0 : goodsList.size();
        }

        @Override
        public GiveCourseBean.DataBean.PromGoodsBean getItem(int position) {
            // Has no bounds or null check of its own. It relies on the list calling it only for
            // positions below getCount.
            return goodsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GiveCourseDialogActivity.ViewHolder holder;
            if (convertView == null) {
                // Inflated with the application context and no parent. The holder stores the three
                // child views in the tag, so recycled rows skip findViewById.
                convertView = View.inflate(getApplication(), R.layout.item_gift, null);
                holder = new GiveCourseDialogActivity.ViewHolder();
                // 找到控件
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
                holder.lineView = convertView.findViewById(R.id.v_line);
                convertView.setTag(holder);
            } else {
                holder = (GiveCourseDialogActivity.ViewHolder) convertView.getTag();
            }

            GiveCourseBean.DataBean.PromGoodsBean item = getItem(position);

            //绑定数据
            String goodsName = item.getGoodsName();
            holder.titleView.setText(goodsName);
            String money = item.getMoney();
            holder.priceView.setText(money);

            // Only the last row shows its line. With three goods, position 2 is VISIBLE while 0
            // and 1 are GONE. Both branches are needed because a recycled row keeps its old
            // visibility.
            if (position == goodsList.size() - 1) {
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.lineView.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    public static class ViewHolder {
        public TextView titleView;
        public TextView priceView;
        public View lineView;
    }

    /**
     * The close image just finishes the activity.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }

    /**
     * The confirm image takes the promotional goods for the user, then finishes the activity.
     */
    @OnClick(R.id.iv_btn)
    public void onTakeClicked() {
        // The request runs asynchronously, so finish() runs right away and the activity never sees
        // the outcome.
        postEmptyRequest();
        finish();
    }

    private void postEmptyRequest() {
        // The body is the literal empty JSON object, and the request is tagged with this activity.
        // The success handler ignores the response.
        PostRequest request = HttpRequests.postJson(ApiUrls.userTakePromGoodsUrl(), "{}")
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ClipboardUtils.getText(this).equals("")) {

            CharSequence content = ClipboardUtils.getText(this);
            // Captures exactly ten ASCII letters or digits between two ∽ characters. For example,
            // "xx∽AbC1234567∽yy" yields AbC1234567, while nine characters or a missing ∽ gives no
            // match.
            String regEx = "∽([a-zA-Z0-9]{10})∽";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(content.toString());
            // Logs this activity's toString, not the clipboard content.
            LogUtils.i(GiveCourseDialogActivity.this.toString());
            // find runs once, so only the first match in the clipboard text is used.
            if (m.find()) {
                String group = m.group(1);

                HttpParams httpParams = new HttpParams();
                // The captured code is sent as the certificateCode query parameter.
                httpParams.put("certificateCode", group);
                GetRequest request = HttpRequests.get(ApiUrls.couponBagDetailUrl(), httpParams)
                        .tag(this);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        NewByCodeBean newByCodeBean = gson.fromJson(response.body(), NewByCodeBean.class);
                        // Any other code, or null data, does nothing and leaves the clipboard as
                        // it is.
                        if (newByCodeBean.getCode() == 200 && newByCodeBean.getData() != null) {
                            if (newByCodeBean.getData().getCoupons() != null) {
                                // Opens MidFestivalActivity with the whole parsed bean. The
                                // clipboard is not cleared on this path, so a later resume with
                                // the same text queries the code again.
                                Intent intent = new Intent(GiveCourseDialogActivity.this, MidFestivalActivity.class);
                                intent.putExtra("byCodeBean", newByCodeBean);
                                startActivity(intent);
                            } else {
                                // Emptying the clipboard means the next resume fails the empty
                                // check and sends no request.
                                ClipboardUtils.copyText(GiveCourseDialogActivity.this, "");
                            }
                        }
                    }
                });
            }

        }
    }
}
