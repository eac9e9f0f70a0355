/*
 * Shows a three-page ViewPager of study-material fragments under a custom tab row, where the third
 * page stays locked until a server check reports it unlocked. onCreate binds the views, reads
 * lockType from the intent and calls loadCargoUnlock, whose response sets cargoUnlocked and builds
 * or rebuilds the pager through setupViewPager. Tab-row clicks and page swipes both go through
 * selectTab. For the third tab, selectTab either shows it or, while locked, fetches a group list
 * and opens a bottom dialog where the user picks a group key that is handed to an external app
 * through a URI. An EventBus message sets lockType to 1 and repeats the unlock check, so the
 * rebuilt pager jumps to the third tab once the server reports it unlocked.
 */
package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Fragment.PrepareCargoMaterialFragment;
import com.brisario.teacher.Fragment.PrepareMaterialFragment;
import com.brisario.teacher.Fragment.PrepareTestMaterialFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CargoUnlockBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.GroupQQListBean;
import com.brisario.teacher.utils.LogUtils;

import app.api.ApiUrls;
import app.api.HttpRequests;

import androidx.annotation.Nullable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.lzy.okgo.callback.StringCallback;

public class PrepareMaterialActivity extends BaseActivity implements com.flyco.tablayout.listener.OnTabSelectListener {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.vp)
    public ViewPager vp;

    @BindView(R.id.tv_consult_indicator)
    public TextView tvConsultIndicatior;
    @BindView(R.id.tv_material_indicator)
    public TextView tvMaterialIndicatior;
    @BindView(R.id.tv_cargo_indicator)
    public TextView tvCargoIndicatior;

    @BindView(R.id.iv_cargo)
    public ImageView ivCargo;
    @BindView(R.id.tv_consult)
    public TextView tvConsult;
    @BindView(R.id.tv_material)
    public TextView tvMaterial;
    @BindView(R.id.tv_cargo)
    public TextView tvCargo;

    private TabPagerAdapter pagerAdapter;
    /**
     * Filled only by setupViewPager, which clears it first, and read by TabPagerAdapter. It holds
     * one fragment per entry of titles: three after a build, and empty before the first successful
     * unlock response.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The order fixes the page indices: indices 0 and 1 are always open and index 2 is the
     * lockable page. setupViewPager picks each fragment class by comparing against these exact
     * strings, so changing the text at index 0 would give that page the index-2 fragment class.
     */
    private final String[] titles = {"报考资讯", "考试资料", "干 货"};
    /**
     * Holds the most recently opened group dialog; the confirm listener dismisses through this
     * field, so it acts on whichever dialog was opened last.
     */
    private Dialog dialog;
    private AntiShake antiShake;
    /**
     * Shared by every group dialog and reset when each one opens, so only a key picked in the
     * current dialog passes the confirm check.
     */
    private String selectedKey = "";
    /**
     * Set only from the unlock response in loadCargoUnlock; it stays false until then, so the
     * third tab behaves as locked before the first reply arrives.
     */
    private boolean cargoUnlocked = false;
    /**
     * Defaults to 0 when the intent has no extra. A value of 1 makes setupViewPager jump to the
     * third tab, but only when the unlock response reports it unlocked.
     */
    private int lockType;


    /**
     * Both tab-layout callbacks only log; the actual tab switching is done by selectTab, not by
     * these callbacks.
     */
    @Override
    public void onTabSelect(int position) {
        LogUtils.i("================onTabSelect=======", titles[position].length() + "");
    }

    @Override
    public void onTabReselect(int position) {
        LogUtils.i("=================onTabReselect======", position + "");
    }

    /**
     * ButterKnife.bind must run before initTopBar, which touches the bound views. The pager gets
     * no adapter here; it is built only after loadCargoUnlock's response arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perpare_material);
        ButterKnife.bind(this);

        antiShake = new AntiShake();

        // register() is called only when isRegistered() returns false, so it is never called twice
        // for this activity; onDestroy calls unregister() under the opposite check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        lockType = getIntent().getIntExtra("lockType", 0);
        initTopBar();
        loadCargoUnlock();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread with priority 100. Any other message text is ignored. For the
     * matching text, lockType becomes 1 and the unlock state is fetched again, so the rebuilt
     * pager lands on the third tab if the server now reports it unlocked.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage mainMessage) {
        if (mainMessage.msg.equals("干货解锁")) {
            lockType = 1;
            loadCargoUnlock();
        }
    }

    /**
     * Fixed styling and title for the shared top bar; called once from onCreate after the views
     * are bound.
     */
    private void initTopBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("备考资料");
    }

    /**
     * Called after every successful unlock response, so it clears the fragments and page listeners
     * before refilling them. Without both clears, a second call would leave six fragments and two
     * listeners reacting to each page change.
     */
    private void setupViewPager() {
        //這裏進行添加fragment
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            // Matching is by title text: indices 0 and 1 get their own fragment classes, and every
            // other title (here only index 2) gets PrepareCargoMaterialFragment.
            if (titles[i].equals("报考资讯")) {
                fragments.add(PrepareMaterialFragment.newInstance(titles[i]));
            } else if (titles[i].equals("考试资料")) {
                fragments.add(PrepareTestMaterialFragment.newInstance(titles[i]));
            } else {
                fragments.add(PrepareCargoMaterialFragment.newInstance(titles[i]));
            }
        }
        // A new adapter is created on each call and replaces the previous one on the pager.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        vp.clearOnPageChangeListeners();
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //這裏是相應的position的回掉值
                LogUtils.i("=======================" + position);

                // Swiping onto page 2 while locked sends the pager back to page 1 and requests the
                // group list. That request opens the picker dialog only when the server returns at
                // least one group.
                if (position == 2) {
                    if (cargoUnlocked) {
                        //已解锁
                        selectTab(2);
                    } else {
                        selectTab(1);
                        loadGroupList();
                    }
                } else {
                    selectTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ivCargo is visible only while locked. The jump to the third tab needs both an unlocked
        // reply and lockType 1; with lockType 0 the pager stays on its default first page, and the
        // indicators and label colors are not touched here.
        if (cargoUnlocked) {
            ivCargo.setVisibility(View.GONE);
            if (lockType == 1) {
                selectTab(2);
            }
        } else {
            ivCargo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Requests the unlock flag with empty params. On code 200 the data flag becomes cargoUnlocked
     * and the pager is rebuilt. Any other code only shows the server message and leaves the pager
     * as it was, which means no adapter at all if this is the first call.
     */
    private void loadCargoUnlock() {
        HttpParams params = new HttpParams();
        GetRequest<String> request = HttpRequests.get(ApiUrls.informationUnlockUrl(), params).tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("干活是否解锁--", response.body());
                CargoUnlockBean cargoUnlockBean = new Gson().fromJson(response.body(), CargoUnlockBean.class);
                if (cargoUnlockBean.getCode() == 200) {
                    cargoUnlocked = cargoUnlockBean.isData();
                    setupViewPager();
                } else {
                    showToast(cargoUnlockBean.getMsg());
                }
            }
        });
    }

    /**
     * The dialog opens only for code 200 with a non-null, non-empty list. An empty list on success
     * shows nothing, and a non-200 code shows the server message.
     */
    private void loadGroupList() {
        HttpParams params = new HttpParams();
        GetRequest<String> request = HttpRequests.get(ApiUrls.riceGroupListUrl(), params).tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("查询所有群信息--", response.body());
                GroupQQListBean groupQQListBean = new Gson().fromJson(response.body(), GroupQQListBean.class);
                if (groupQQListBean.getCode() == 200) {
                    if (groupQQListBean.getData() != null && groupQQListBean.getData().size() > 0) {
                        List<GroupQQListBean.DataBean> list = groupQQListBean.getData();
                        showGroupDialog(list);
                    }
                } else {
                    showToast(groupQQListBean.getMsg());
                }
            }
        });
    }

    /**
     * Keeps the pager page, indicator visibility and label colors in step for one tab. Positions 0
     * and 1 always switch. Any other position counts as the third tab and switches only when
     * unlocked; otherwise it leaves the pager where it is and starts the group-list request.
     */
    private void selectTab(int position) {
        if (position == 0) {
            vp.setCurrentItem(position);
            tvConsultIndicatior.setVisibility(View.VISIBLE);
            tvMaterialIndicatior.setVisibility(View.GONE);
            tvCargoIndicatior.setVisibility(View.GONE);

            // The selected label gets #222222 and the other two get #999999; each branch repeats
            // this pair with a different label selected.
            tvConsult.setTextColor(Color.parseColor("#222222"));
            tvMaterial.setTextColor(Color.parseColor("#999999"));
            tvCargo.setTextColor(Color.parseColor("#999999"));
        } else if (position == 1) {
            vp.setCurrentItem(position);
            tvConsultIndicatior.setVisibility(View.GONE);
            tvMaterialIndicatior.setVisibility(View.VISIBLE);
            tvCargoIndicatior.setVisibility(View.GONE);

            tvConsult.setTextColor(Color.parseColor("#999999"));
            tvMaterial.setTextColor(Color.parseColor("#222222"));
            tvCargo.setTextColor(Color.parseColor("#999999"));
        } else {
            if (cargoUnlocked) {
                vp.setCurrentItem(position);
                tvConsultIndicatior.setVisibility(View.GONE);
                tvMaterialIndicatior.setVisibility(View.GONE);
                tvCargoIndicatior.setVisibility(View.VISIBLE);

                tvConsult.setTextColor(Color.parseColor("#999999"));
                tvMaterial.setTextColor(Color.parseColor("#999999"));
                tvCargo.setTextColor(Color.parseColor("#222222"));
            } else {
                loadGroupList();
            }
        }
    }

    /**
     * An inner class, so it reads the activity's fragments and titles directly. getCount follows
     * fragments.size(), which is 0 before the first build and 3 after it.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            LogUtils.i("=================getItem======", position + "");
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Indexes titles, which lines up with fragments one to one because setupViewPager builds
         * exactly one fragment per title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Holds a title and selected and unselected icon resource ids, in the form the tab-layout
     * library's CustomTabEntity interface asks for.
     */
    public class TabEntity implements com.flyco.tablayout.listener.CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unselectedIcon;

        public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }

    /**
     * One handler serves the back button and the three tab rows. A click is dropped when
     * antiShake.check returns true for that view id, and this check comes after the
     * DebouncingOnClickListener set up in PrepareMaterialActivity_ViewBinding. The third row calls
     * selectTab(2), which opens the group picker instead of switching while locked.
     */
    @OnClick({R.id.iv_back, R.id.rl_consult, R.id.rl_material, R.id.rl_cargo})
    public void onViewClicked(View view) {
        if (antiShake.check(view.getId())) {//判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_consult:
                selectTab(0);
                break;
            case R.id.rl_material:
                selectTab(1);
                break;
            case R.id.rl_cargo:
                selectTab(2);
                break;
        }
    }

    /**
     * Builds and shows a full-width bottom dialog listing the groups in a grid. Each call creates
     * a new Dialog and adapter and replaces the dialog field. Confirm only prompts until a group
     * has been tapped.
     */
    private void showGroupDialog(List<GroupQQListBean.DataBean> list) {
        selectedKey = "";
        dialog = new Dialog(this, R.style.myBottomDialog);
        //获取dialog的布局
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_material_cargo_layout, null);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_list);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        tvTitle.setText(Html.fromHtml("进入当老师QQ群，拿到<a><font color=\"#FA6400\">干货口令码</a>"));

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty key means nothing was tapped since this dialog opened; then only a
                // prompt is shown and the dialog stays open. Otherwise the dialog is dismissed
                // whatever openQqGroup returns.
                if (selectedKey.equals("")) {
                    Toast.makeText(getApplicationContext(), "请选择", Toast.LENGTH_SHORT).show();
                } else {
                    openQqGroup(selectedKey);
                    dialog.dismiss();
                }

            }
        });

        // Three columns filled row by row: seven groups give rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        GroupNameAdapter groupAdapter = new GroupNameAdapter(R.layout.dialog_material_gridview, list);
        recyclerView.setAdapter(groupAdapter);
        // Records the tapped position and that group's key. notifyDataSetChanged rebinds every
        // row, so the previous highlight is cleared and only the new row is drawn as selected.
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                groupAdapter.setSelectedPosition(position);//点击的位置
                groupAdapter.notifyDataSetChanged();
                selectedKey = list.get(position).getAndroidKey();

            }
        });

        dialog.setContentView(dialogView);
        // The layout params exist only once setContentView has attached the view, so the width is
        // set afterwards, to the full screen width in pixels.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        dialog.show();
    }

    //发起添加群流程
    public boolean openQqGroup(String key) {
        // The key is appended as is to a fixed custom-scheme URI. startActivity throws when no
        // installed app handles the URI; that case is caught, a toast is shown and false is
        // returned, while a successful start returns true.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toast.makeText(getApplicationContext(), "未安装QQ或安装的版本不支持",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public class GroupNameAdapter extends BaseQuickAdapter<GroupQQListBean.DataBean, BaseViewHolder> {
        /**
         * -1 means no row is highlighted. The dialog's item click sets it, and convert compares it
         * against each row's layout position.
         */
        private int selectedPosition = -1;

        public GroupNameAdapter(int layoutResId, @Nullable List<GroupQQListBean.DataBean> data) {
            super(layoutResId, data);
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int clickPosition) {
            this.selectedPosition = clickPosition;
        }

        /**
         * Runs for each bound row. The row at selectedPosition gets the yes background and its
         * text color, and every other row gets the no variant, so the highlight follows
         * selectedPosition alone.
         */
        @Override
        public void convert(final BaseViewHolder holder, GroupQQListBean.DataBean item) {
            int layoutPosition = holder.getLayoutPosition();
            TextView tvContent = (TextView) holder.getView(R.id.tv_content);
            tvContent.setText(item.getGroupName());

            if (layoutPosition == getSelectedPosition()) {
                tvContent.setBackgroundResource(R.drawable.material_word_bg_shape_yes);
                tvContent.setTextColor(Color.parseColor("#886E00"));
            } else {
                tvContent.setBackgroundResource(R.drawable.material_word_bg_shape_no);
                tvContent.setTextColor(Color.parseColor("#666666"));
            }

        }

    }


}
