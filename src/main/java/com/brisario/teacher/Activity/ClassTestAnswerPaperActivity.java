/*
 * Shows an answer card for a class test and submits the answers. Questions arrive through the
 * intent and are numbered in their original order. They are grouped by question type and listed as
 * one titled grid per type, with each numbered cell coloured by whether the question has an
 * answer. Tapping a number returns that question's zero-based index to the caller and closes the
 * screen. Confirming submission posts the answer string from the intent; a successful reply clears
 * cached data for the exercise, and confirming the result dialog opens the result screen.
 */
package com.brisario.teacher.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.ClassMessage;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.MyGridView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MyClassItemBean;
import com.brisario.teacher.modle.MyclassItemGroupBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.ACache;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.brisario.teacher.utils.DialogClickListener;

public class ClassTestAnswerPaperActivity extends BaseActivity {


    /**
     * One group per distinct question type, in ascending type order. It is filled in onCreate
     * before the adapter is attached, which is why getCount finds it set.
     */
    private ArrayList<MyclassItemGroupBean> groups;
    public List<MyClassItemBean.DataBean> items;
    /**
     * Request body for submission, taken from the intent and sent unchanged.
     */
    private String answer;
    private ACache cache;
    /**
     * Read from the intent with a default of 0. It prefixes the cache keys and is forwarded to the
     * result screen.
     */
    private long exerciseId;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.lv_list)
    public ListView lvList;
    @BindView(R.id.rl_confirm)
    public RelativeLayout rlConfirm;

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // Returns a skin-aware delegate in place of the default AppCompat one, so the skin
        // controls set up below can restyle the views.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_test_answer_paper);
        ButterKnife.bind(this);
        cache = ACache.get(this);
        // The "items" extra is required: if it is missing, items is null and the numbering loop
        // throws a NullPointerException.
        items = (List<MyClassItemBean.DataBean>) getIntent().getSerializableExtra("items");

        answer = getIntent().getStringExtra("answer");
        exerciseId = getIntent().getLongExtra("exerciseId",0);

        // Numbers are assigned before grouping, so each question keeps its position in the
        // original list. For types [2,1,2], the numbers are 1,2,3: the type-1 grid shows 2 and the
        // type-2 grid shows 1 and 3.
        for (int i = 0; i < items.size(); i++) {
            MyClassItemBean.DataBean item = items.get(i);
            item.setQuestionNumber(i + 1);
        }
        //将list根据后台返回的题型属性进行分类
        Map<Integer, MyclassItemGroupBean> map = new TreeMap<>();
        // The TreeMap keeps groups sorted by type number rather than by first appearance. Items
        // inside a group keep their original relative order.
        for (MyClassItemBean.DataBean item : items) {

            MyclassItemGroupBean group = map.get(item.getQuestionType());
            if (group == null) {
                group = new MyclassItemGroupBean();
                group.setQuestionType(item.getQuestionType());
                group.setItems(new ArrayList<>());
                map.put(item.getQuestionType(), group);
            }
            group.getItems().add(item);
        }

        Collection<MyclassItemGroupBean> values = map.values();

        LogUtils.i(new Gson().toJson(new ArrayList<>(values)));
        // Copied into a list so the adapter can index groups by row position.
        groups = new ArrayList<>(values);
        LogUtils.i("===444" + new Gson().toJson(groups));
        AnswerCardListAdapter adapter = new AnswerCardListAdapter();
        lvList.setAdapter(adapter);

        // The confirm button is wired here by method reference, while the back button goes through
        // the ButterKnife @OnClick binding.
        rlConfirm.setOnClickListener(this::onConfirmClicked);
        initTitleBar();
        setupSkinControls(false,false);

    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("答题卡");
    }

    /**
     * Submission only happens after the user confirms. Cancelling leaves the screen as it is.
     */
    private void onConfirmClicked(View v) {
        Utils.showDialog(ClassTestAnswerPaperActivity.this, "确定要交卷吗？", new DialogClickListener() {
            @Override
            public void onConfirm(DialogInterface dialog) {
                //交卷
                postAnswers();
            }

            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    //需要将答案上传到服务器
    private void postAnswers(){

        // Tagging the request with this activity lets OkGo cancel it by that tag.
        PostRequest request = HttpRequests.postJson(ApiUrls.submitExerciseUrl(), answer);
        request.tag(this).execute(new JsonCallback(this) {

            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.i("交卷结果===" ,response.body());
                // Success needs both code 200 and the raw body containing the text "true"
                // somewhere. A 200 reply without "true" shows the failure toast; any other code
                // shows the server's message.
                SimpleBean simpleBean = new Gson().fromJson(response.body(),SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    if (response.body().contains("true")) {

                        Utils.showDialog(ClassTestAnswerPaperActivity.this, "交卷成功，查看成绩", new DialogClickListener() {
                            @Override
                            public void onConfirm(DialogInterface dialog) {
                                // Sticky events are also delivered to subscribers that register
                                // after this point, such as screens opened later.
                                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ClassMessage("1"));
                                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MainMessage("课时作业"));
                                // The result screen is started before this activity finishes, so
                                // it receives the exerciseId extra.
                                Intent intent = new Intent(ClassTestAnswerPaperActivity.this, ClassResultActivity.class);
                                intent.putExtra("exerciseId", exerciseId);
                                startActivity(intent);
                                dialog.dismiss();
                                SharedPreferences.getInstance().putBoolean("isClass", true);
                                AppManager.getAppManager().exitTst();
                                finish();
                            }

                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }
                        });

                        // These removals run as soon as the dialog is shown, not on confirm, so
                        // the entries are gone even if the user cancels. Keys are the id followed
                        // by a suffix; for example, id 42 gives "42myClassResult" and "42class".
                        cache.remove(exerciseId + "myClassResult");
                        cache.remove(exerciseId + "class");

                    } else {
                        showToast("交卷失败");
                    }
                }else{
                    Toast.makeText(ClassTestAnswerPaperActivity.this.getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }


            }
        });



    }

    /**
     * Each row shows one question-type group: a title plus a nested grid of that group's question
     * numbers.
     */
    public class AnswerCardListAdapter extends BaseAdapter {

        @Override
        public MyclassItemGroupBean getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return groups == null ? 0 : groups.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {

                convertView = View.inflate(ClassTestAnswerPaperActivity.this, R.layout.real_test_answer_card_listview, null);
                holder = new ViewHolder();
                holder.tvTitle = convertView.findViewById(R.id.tv_title);
                holder.gridView = convertView.findViewById(R.id.lv_list);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            MyclassItemGroupBean group = getItem(position);

            String title = "";
            // A type outside 1 to 15 leaves the title empty.
            switch (group.getQuestionType()) {
                case 1:
                    title = "单选题";
                    break;
                case 2:
                    title = "填空题";
                    break;
                case 3:
                    title = "多选题";
                    break;
                case 4:
                    title = "判断题";
                    break;
                case 5:
                    title = "材料分析";
                    break;
                case 6:
                    title = "简答题";
                    break;
                case 7:
                    title = "作文题";
                    break;
                case 8:
                    title = "名词解释";
                    break;
                case 9:
                    title = "案例分析";
                    break;
                case 10:
                    title = "论述题";
                    break;
                case 11:
                    title = "公文改错";
                    break;
                case 12:
                    title = "活动设计";
                    break;
                case 13:
                    title = "教学设计";
                    break;
                case 14:
                    title = "写作题";
                    break;
                case 15:
                    title = "辨析题";
                    break;
            }

            holder.tvTitle.setText(title);

            // A new grid adapter is built on every call, including for recycled rows, so a reused
            // row always shows the group at its current position.
            AnswerCardGridAdapter adapter = new AnswerCardGridAdapter(group.getItems());
            holder.gridView.setAdapter(adapter);
            return convertView;
        }
    }

    /**
     * Holds a raw list whose elements getView casts to MyClassItemBean.DataBean.
     */
    public class AnswerCardGridAdapter extends BaseAdapter {

        private List items;

        public AnswerCardGridAdapter(List items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {

                convertView = View.inflate(getApplicationContext(), R.layout.real_test_answer_card_gridview, null);
                holder = new ViewHolder();
                holder.tvNum = convertView.findViewById(R.id.tv_num);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final MyClassItemBean.DataBean item = (MyClassItemBean.DataBean) getItem(position);

            // A question counts as unanswered when myResult is "" or "[]", giving a gray,
            // unselected circle; anything else gives a yellow, selected one. A null myResult
            // throws here.
            if (item.getMyResult().equals("") || item.getMyResult().equals("[]")) {
                holder.tvNum.setBackgroundResource(R.drawable.circular_gray);
                holder.tvNum.setSelected(false);
            }else {

                holder.tvNum.setBackgroundResource(R.drawable.circular_yellow);
                holder.tvNum.setSelected(true);
            }
            final int questionNumber = item.getQuestionNumber();
            holder.tvNum.setText(questionNumber + "");
            holder.tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();

                    // The caller receives the index in the original items list. For example,
                    // number 5 becomes 4, and the result code is 1.
                    intent.putExtra("gotoNo", (questionNumber - 1));
                    setResult(1, intent);

                    finish();
                }
            });


            return convertView;
        }
    }

    /**
     * Shared by both adapters: list rows fill tvTitle and gridView, and grid cells fill tvNum.
     */
    public static class ViewHolder {

        public TextView tvTitle;
        public MyGridView gridView;
        public TextView tvNum;
        public TextView tvSpare;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
