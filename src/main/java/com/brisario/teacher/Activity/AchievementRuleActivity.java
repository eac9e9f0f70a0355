/*
 * Fetches the rules of one course and shows them as a list of rule groups, one row per group.
 * onCreate reads the course id from the intent, styles the title bar and starts the request. On a
 * 200 response with data, the three sections of NewRuleBean are converted into RuleBean groups in
 * a fixed order: RankingRule, InsistLearing, then AddUpLearning. Those groups carry the numbers 3,
 * 1 and 2. setupList then adds a header with the rule description and attaches RuleAdapter.
 * RuleAdapter picks one of three row layouts by group number and gives each group's items to a
 * nested list adapter.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Myview.MyListView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewRuleBean;
import com.brisario.teacher.modle.RuleBean;
import com.brisario.teacher.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.adapter.AchieveRuleAdapter;
import app.adapter.RedRuleAdapter;
import com.lzy.okgo.model.Response;

public class AchievementRuleActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.lv_list)
    public ListView lvList;


    /**
     * Course whose rules are requested; 0 when the launching intent carries no "courseId" extra.
     */
    private long courseId;

    /**
     * Data section of the last successful response; setupList reads its description for the list
     * header.
     */
    private NewRuleBean.DataBean rule;
    /**
     * Groups shown by RuleAdapter, in the order loadRules builds them. The list is null until a
     * response with data arrives, and the adapter's getCount turns that into an empty list.
     */
    private List<RuleBean.DataBean.AchievementRuleBean> achievementRules;


    /**
     * 请求规则
     */
    private void loadRules() {
        // The only request parameter is the course id. The request is tagged with this activity,
        // so OkGo can find it by that tag.
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);

        HttpRequests.get(ApiUrls.redFlowerRuleUrl(),params)
                .tag(this)
                .execute(new JsonCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("红花规则--", response.body());
                        // The body is parsed straight into NewRuleBean with a fresh Gson instance.
                        NewRuleBean bean = new Gson().fromJson(response.body(), NewRuleBean.class);

                        // Only code 200 goes on to build the list. Any other code shows the
                        // server's msg as a toast and leaves the screen unchanged.
                        if (bean.getCode() == 200) {
                            // A 200 response without data does nothing, so no header or adapter is
                            // set.
                            if (bean.getData() != null) {
                                rule = bean.getData();
                                // A new list is built on every response, so groups from an earlier
                                // response are not kept.
                                achievementRules = new ArrayList<>();

                                if (rule.getRankingRule() != null) {
                                    NewRuleBean.DataBean.RankingRuleBean rankingRuleBean = rule.getRankingRule();

                                    String labelName = rankingRuleBean.getLabelName();//对应 groupName

                                    //创建成RuleBean 的组
                                    RuleBean.DataBean.AchievementRuleBean ruleBean = new RuleBean.DataBean.AchievementRuleBean();
                                    // The group number is what RuleAdapter.getItemViewType
                                    // switches on to choose the row layout.
                                    ruleBean.setGroup(3);//设置这个组的id
                                    ruleBean.setGroupName(labelName);//组名

                                    // Ranking rules only supply names. The achievement flag,
                                    // counts and reward fields get fixed placeholder values, and
                                    // the ranking row shows only the names.
                                    if (rankingRuleBean.getItem() != null) {

                                        List<NewRuleBean.DataBean.RankingRuleBean.ItemBean> item = rankingRuleBean.getItem();
                                        ArrayList<RuleBean.DataBean.AchievementRuleBean.ItemsBean> itemsBeans = new ArrayList<>();
                                        for (NewRuleBean.DataBean.RankingRuleBean.ItemBean itemBean :
                                                item) {
                                            RuleBean.DataBean.AchievementRuleBean.ItemsBean items = new RuleBean.DataBean.AchievementRuleBean.ItemsBean();

                                            items.setIsAchieved(false);//是否达成
                                            items.setMyNum("");//我的次数
                                            items.setRewardDesc("");//额外奖励
                                            items.setRewardNum("");//奖励数量
                                            items.setRuleName(itemBean.getRuleName());//规则名称
                                            items.setTargetNum(0);//目标达成次数

                                            //规则列表
                                            itemsBeans.add(items);
                                            // setItems passes the same list on every pass, so the
                                            // group ends up holding all items. When the source
                                            // list is empty the loop never runs and items stay
                                            // unset; the ranking row checks for null before
                                            // reading them.
                                            ruleBean.setItems(itemsBeans);
                                        }
                                    }
                                    //规则添加到 总规则列表
                                    achievementRules.add(ruleBean);
                                }

                                if (rule.getInsistLearing() != null) {
                                    NewRuleBean.DataBean.InsistLearingBean insistLearingBean = rule.getInsistLearing();

                                    String labelName = insistLearingBean.getLabelName();//对应 groupName

                                    //创建成RuleBean 的组
                                    RuleBean.DataBean.AchievementRuleBean ruleBean = new RuleBean.DataBean.AchievementRuleBean();
                                    ruleBean.setGroup(1);
                                    ruleBean.setGroupName(labelName);//组名

                                    List<NewRuleBean.DataBean.InsistLearingBean.InsistLearingInfoiListBean> infoiListBeans = insistLearingBean.getInsistLearingInfoiList();
                                    ArrayList<RuleBean.DataBean.AchievementRuleBean.ItemsBean> itemsBeans = new ArrayList<>();

                                    // A null info list is treated as empty, so the group is still
                                    // added, but with no items set.
                                    for (NewRuleBean.DataBean.InsistLearingBean.InsistLearingInfoiListBean info :
                                            infoiListBeans != null ? infoiListBeans : new ArrayList<NewRuleBean.DataBean.InsistLearingBean.InsistLearingInfoiListBean>()) {
                                        RuleBean.DataBean.AchievementRuleBean.ItemsBean items = new RuleBean.DataBean.AchievementRuleBean.ItemsBean();

                                        items.setIsAchieved(false);//是否达成
                                        items.setMyNum("");//我的次数
                                        // The rule description fills the reward text, and the
                                        // reward number becomes text through string concatenation.
                                        // The progress fields stay blank or 0, because this group
                                        // reports no counts.
                                        items.setRewardDesc(info.getRuleDesc());//额外奖励
                                        items.setRewardNum(info.getRewardNum() + "");//奖励数量
                                        items.setRuleName(info.getRuleName());//规则名称
                                        items.setTargetNum(0);//目标达成次数

                                        //规则列表
                                        itemsBeans.add(items);
                                        ruleBean.setItems(itemsBeans);
                                    }

                                    //规则添加到 总规则列表
                                    achievementRules.add(ruleBean);
                                }

                                if (rule.getAddUpLearning() != null) {
                                    NewRuleBean.DataBean.AddUpLearningBean addUpLearningBean = rule.getAddUpLearning();

                                    String ruleName = addUpLearningBean.getRuleName();//对应 groupName

                                    //创建成RuleBean 的组
                                    RuleBean.DataBean.AchievementRuleBean ruleBean = new RuleBean.DataBean.AchievementRuleBean();
                                    ruleBean.setGroup(2);
                                    ruleBean.setGroupName(ruleName);//组名

                                    List<NewRuleBean.DataBean.AddUpLearningBean.AddUpLearningInfoListBean> insistLearingInfoiList = addUpLearningBean.getAddUpLearningInfoList();
                                    ArrayList<RuleBean.DataBean.AchievementRuleBean.ItemsBean> itemsBeans = new ArrayList<>();

                                    for (NewRuleBean.DataBean.AddUpLearningBean.AddUpLearningInfoListBean info :
                                            insistLearingInfoiList != null ? insistLearingInfoiList : new ArrayList<NewRuleBean.DataBean.AddUpLearningBean.AddUpLearningInfoListBean>()) {
                                        RuleBean.DataBean.AchievementRuleBean.ItemsBean items = new RuleBean.DataBean.AchievementRuleBean.ItemsBean();

                                        // Reaching the target counts as achieved: 5 of 5 and 6
                                        // of 5 are achieved, while 4 of 5 is not.
                                        if (info.getActionTimes() <= info.getTimes()){
                                            items.setIsAchieved(true);//是否达成
                                        }else {
                                            items.setIsAchieved(false);//是否达成
                                        }

                                        // times is the count reached so far and actionTimes is the
                                        // target. For example, times 3 and actionTimes 5 give
                                        // myNum "3", targetNum 5 and not achieved.
                                        items.setMyNum(info.getTimes() + "");//我的次数
                                        items.setRewardDesc("");//额外奖励
                                        items.setRewardNum(info.getRewardNum() + "");//奖励数量
                                        items.setRuleName(info.getRuleName());//规则名称
                                        items.setTargetNum(info.getActionTimes());//目标达成次数

                                        //规则列表
                                        itemsBeans.add(items);
                                        ruleBean.setItems(itemsBeans);
                                    }

                                    //规则添加到 总规则列表
                                    achievementRules.add(ruleBean);
                                }

                                // setupList runs only once data exists, because it reads rule's
                                // description and the adapter reads achievementRules.
                                setupList();
                            }

                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Styles the title bar with a white background and a light grey divider, and makes the back
     * arrow and the title visible.
     */
    private void setupTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));

        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("红花规则");
    }

    /**
     * The header is inflated without a parent and added before setAdapter, showing rule's
     * description above the groups. With a header present, ListView wraps RuleAdapter, so the
     * positions passed to the adapter already exclude the header row.
     */
    private void setupList() {
        View header = LayoutInflater.from(this).inflate(R.layout.header_rule_item, null);
        TextView tvIntro = (TextView) header.findViewById(R.id.tv_intro);
        tvIntro.setText(rule.getDescription());
        lvList.addHeaderView(header);
        lvList.setAdapter(new RuleAdapter());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement_rule);
        // Binding must come before setupTitleBar, which uses the bound fields. loadRules runs
        // last, so the views exist when the response arrives.
        ButterKnife.bind(this);

        courseId = getIntent().getLongExtra("courseId", 0);

        setupTitleBar();
        loadRules();
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Adapter over achievementRules: each row is one group, drawn with the layout chosen by the
     * group number.
     */
    public class RuleAdapter extends BaseAdapter {

        /**
         * These values must stay in the range 0 to getViewTypeCount() - 1, because ListView keeps
         * its recycled rows in bins indexed by view type.
         */
        public final int typeInsist = 0;
        public final int typeAddUp = 1;
        public final int typeRanking = 2;

        @Override
        public int getCount() {
            // achievementRules is null before the first load; returning 0 then shows an empty list
            // instead of failing.
            return achievementRules == null ? 0 : achievementRules.size();
        }

        @Override
        public RuleBean.DataBean.AchievementRuleBean getItem(int position) {
            return achievementRules.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {

            // Group 1 maps to typeInsist (0), group 2 to typeAddUp (1), and group 3 or any other
            // value to typeRanking (2).
            RuleBean.DataBean.AchievementRuleBean ruleBean = achievementRules.get(position);
            int group = ruleBean.getGroup();
            if (group == 1){
                return typeInsist;
            }else if (group == 2){
                return typeAddUp;
            }else {
                return typeRanking;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int itemViewType = getItemViewType(position);
            InsistViewHolder insistViewHolder = null;
            AddUpViewHolder addUpViewHolder = null;
            RankingViewHolder rankingViewHolder = null;

            // For a new row, the layout for its type is inflated and the looked-up child views are
            // kept in a holder stored as the view's tag.
            if (convertView == null) {
                if (itemViewType == typeInsist) {
                    convertView = LayoutInflater.from(AchievementRuleActivity.this).inflate(R.layout.rule_item, null);
                    insistViewHolder = new InsistViewHolder();
                    insistViewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
                    insistViewHolder.list = (MyListView) convertView.findViewById(R.id.lv_redList);
                    convertView.setTag(insistViewHolder);
                } else if (itemViewType == typeAddUp) {
                    convertView = LayoutInflater.from(AchievementRuleActivity.this).inflate(R.layout.rule1_item, null);
                    addUpViewHolder = new AddUpViewHolder();
                    addUpViewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
                    addUpViewHolder.list = (MyListView) convertView.findViewById(R.id.lv_redList);
                    convertView.setTag(addUpViewHolder);
                } else if (itemViewType == typeRanking) {
                    convertView = LayoutInflater.from(AchievementRuleActivity.this).inflate(R.layout.rule2_item, null);
                    rankingViewHolder = new RankingViewHolder();
                    rankingViewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
                    rankingViewHolder.description = (TextView) convertView.findViewById(R.id.tv_des);
                    convertView.setTag(rankingViewHolder);
                }

            } else {
                // ListView only hands back a recycled view of the same type, so the tag can be
                // cast to that type's holder.
                if (itemViewType == typeInsist) {
                    insistViewHolder = (InsistViewHolder) convertView.getTag();
                } else if (itemViewType == typeAddUp) {
                    addUpViewHolder = (AddUpViewHolder) convertView.getTag();
                } else if (itemViewType == typeRanking) {
                    rankingViewHolder = (RankingViewHolder) convertView.getTag();
                }
            }

            // Only the holder that matches itemViewType is non-null, and it is the one the
            // matching case below uses.
            RuleBean.DataBean.AchievementRuleBean ruleBean = getItem(position);
            switch (itemViewType) {
                case typeInsist:
                    String title = ruleBean.getGroupName();
                    insistViewHolder.title.setText(title);
                    List<RuleBean.DataBean.AchievementRuleBean.ItemsBean> insistItems = ruleBean.getItems();
                    // A new nested adapter is set each time the row is bound, so a recycled row
                    // shows the current group's items. Insist groups use RedRuleAdapter and add-up
                    // groups use AchieveRuleAdapter.
                    insistViewHolder.list.setAdapter(new RedRuleAdapter(AchievementRuleActivity.this, insistItems));
                    break;

                case typeAddUp:
                    String title1 = ruleBean.getGroupName();
                    addUpViewHolder.title.setText(title1);
                    List<RuleBean.DataBean.AchievementRuleBean.ItemsBean> addUpItems = ruleBean.getItems();
                    addUpViewHolder.list.setAdapter(new AchieveRuleAdapter(AchievementRuleActivity.this, addUpItems));
                    break;

                case typeRanking:
                    rankingViewHolder.title.setText(ruleBean.getGroupName());
                    List<RuleBean.DataBean.AchievementRuleBean.ItemsBean> items = ruleBean.getItems();
                    // Each name is followed by a newline. For example, "A", "B" gives "A\nB\n",
                    // and "A", null, "B" gives "A\nB\n".
                    String str = "";
                    if (items != null && !items.isEmpty()) {
                        for (RuleBean.DataBean.AchievementRuleBean.ItemsBean bean : items) {
                            // a rule without a name is skipped
                            if (bean.getRuleName() == null) {
                                continue;
                            }
                            str += bean.getRuleName() + "\n";
                        }
                    }
                    // A null or empty item list leaves the description as an empty string.
                    rankingViewHolder.description.setText(str);

                    break;
            }

            return convertView;
        }

    }

    /**
     * Views of a row using the insist layout: the group title and the nested list of its rules.
     */
    public static class InsistViewHolder {
        public TextView title;
        public MyListView list;
    }

    /**
     * Views of a row using the add-up layout, with the same title and nested list fields as the
     * insist holder.
     */
    public static class AddUpViewHolder {
        public TextView title;
        public MyListView list;
    }

    /**
     * A ranking row shows its rule names as one block of text, so this holder keeps a description
     * view instead of a nested list.
     */
    public static class RankingViewHolder {
        public TextView title;
        public TextView description;
    }
}
