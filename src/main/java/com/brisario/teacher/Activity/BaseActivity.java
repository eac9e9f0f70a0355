/*
 * Base for the app's pages. onCreate registers the page with AppManager, captures the analytics
 * last-screen URL and sets a white status bar with dark text. onDestroy undoes the registration,
 * closes the loading dialog and cancels requests tagged with the page. Night skin and font size
 * are user settings kept in SharedPreferences: setupSkinControls, called once the layout is set,
 * wires the optional controls and restores both, and font size is broadcast as a sticky EventBus
 * FontSizeMessage. On every resume the clipboard text is checked for a ∽-wrapped code, a
 * #-prefixed JSON payload or a ^-prefixed command, which can start network lookups or cache
 * tracking fields.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.Myview.LoadingProgress;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.JsBean;
import com.brisario.teacher.modle.NewByCodeBean;
import com.brisario.teacher.modle.TaoBoCommandBean;
import com.brisario.teacher.utils.ACache;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.ClipboardUtils;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

import app.util.ToastUtil;

import com.lzy.okgo.callback.StringCallback;

import android.widget.PopupWindow;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 夜间模式
     */
    public boolean nightMode;

    /**
     * 标记页面销毁时是否取消设置夜间模式
     */
    public boolean cancelNightModeWhenDestroy;

    /**
     * 控制皮肤字体的布局
     */
    public LinearLayout skinAndFontLayout;

    /**
     * 皮肤控制
     */
    public ImageView skinIcon;

    /**
     * 字体大小控制
     */
    public ImageView fontSizeIcon;

    /**
     * 字体大小的弹窗
     */
    private PopupWindow fontSizePopup;

    /**
     * 防止点击事件冲突，可以使控件值只触发一次点击事件
     */
    public AntiShake antiShake;

    /**
     * Filled in onCreate with the value SensorsDataAPI reports as its last screen URL at that
     * moment; stays empty until onCreate runs.
     */
    public String lastScreenUrl = "";

    /**
     * A new dialog is created by each showLoadingDialog call that finds none showing;
     * dismissLoadingDialog and onDestroy close it.
     */
    private LoadingProgress loadingDialog;

    /**
     * 关闭字体大小Popup
     *
     * @param v 点击的View
     */
    @SensorsDataInstrumented
    private void onFontSizePopupClick(View v) {
        // This listener is attached only inside showFontSizePopup after fontSizePopup is built, so
        // the field is non-null whenever this runs.
        fontSizePopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 皮肤的点击事件
     *
     * @param v 点击的View
     */
    @SensorsDataInstrumented
    private void onSkinIconClick(View v) {
        // The icon is flipped first and its new state becomes the night flag, so selected means
        // night mode; setNightMode then persists the choice.
        skinIcon.setSelected(!skinIcon.isSelected());
        setNightMode(skinIcon.isSelected());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 字体的点击事件
     *
     * @param v 点击的View
     */
    @SensorsDataInstrumented
    private void onFontSizeIconClick(View v) {
        // The popup is anchored under the whole skin-and-font strip, not under the tapped icon.
        showFontSizePopup(skinAndFontLayout);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Applies skin and status bar together and saves the choice under nightSkin, which
     * setupSkinControls reads back on later pages. Night loads the skin named night with strategy
     * 1 and light status-bar text; day restores the default theme with dark text.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        if (nightMode) {
            skin.support.SkinCompatManager.getInstance().loadSkin("night", 1);
            setStatusBarColorAndFont(R.color.white_night_mode, false);
        } else {
            skin.support.SkinCompatManager.getInstance().restoreDefaultTheme();
            setStatusBarColorAndFont(R.color.white, true);
        }
        SharedPreferences.getInstance().putBoolean("nightSkin", nightMode);
    }

    public void setStatusBarColor(int color) {
        ImmersionBar.with(this).statusBarColor(color).init();
    }

    /**
     * dark true asks for dark status-bar text, used with the white day color; setNightMode passes
     * false together with the night color.
     */
    public void setStatusBarColorAndFont(int color, boolean dark) {
        ImmersionBar.with(this).statusBarColor(color)
                .statusBarDarkFont(dark, 0.2f).init();
    }

    /**
     * The popup is built lazily on the first call and reused afterwards; each call drops it down
     * below the given view.
     */
    public void showFontSizePopup(View view) {
        RadioGroup rgFontSize = null;
        if (fontSizePopup == null) {
            LinearLayout layout = new LinearLayout(this);
            // With a non-null root, inflate returns the root itself, so popupView is the wrapper
            // layout and the click listener on layout makes a tap on the popup body close it.
            View popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_font_size, layout);
            fontSizePopup = new PopupWindow();
            fontSizePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            fontSizePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            fontSizePopup.setContentView(popupView);
            layout.setOnClickListener(this::onFontSizePopupClick);

            rgFontSize = popupView.findViewById(R.id.rg_font_size);
            // Each choice both posts a sticky FontSizeMessage, so subscribers that register later
            // still receive it, and saves the size: 18 for large, 16 for normal, 14 for small.
            rgFontSize.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rb_font_size_large:
                        EventBus.getDefault().postSticky(new FontSizeMessage(18));
                        SharedPreferences.getInstance().putInt("fontSize", 18);
                        break;
                    case R.id.rb_font_size_normal:
                        EventBus.getDefault().postSticky(new FontSizeMessage(16));
                        SharedPreferences.getInstance().putInt("fontSize", 16);
                        break;
                    case R.id.rb_font_size_small:
                        EventBus.getDefault().postSticky(new FontSizeMessage(14));
                        SharedPreferences.getInstance().putInt("fontSize", 14);
                        break;
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            });

            // Outside-touchable and focusable with a non-null transparent background let a tap
            // outside or Back dismiss the popup.
            fontSizePopup.setOutsideTouchable(true);
            fontSizePopup.setFocusable(true);
            fontSizePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // rgFontSize is assigned only on the call that builds the popup, so the saved size (16
        // when none is stored) is checked into the group just that once; check() also fires the
        // listener above, re-posting and re-saving the same size.
        if (rgFontSize != null) {
            switch (SharedPreferences.getInstance().getInt("fontSize", 16)) {
                case 14:
                    rgFontSize.check(R.id.rb_font_size_small);
                    break;
                case 16:
                    rgFontSize.check(R.id.rb_font_size_normal);
                    break;
                case 18:
                    rgFontSize.check(R.id.rb_font_size_large);
                    break;
            }
        }

        fontSizePopup.showAsDropDown(view);
    }

    /**
     * Returns early while a dialog is showing, so repeated calls share one dialog; nothing is
     * created once the activity is finishing.
     */
    public void showLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (!isFinishing()) {
            loadingDialog = new LoadingProgress(this,R.style.LoadingProgressDialog);
            // The no-title feature is requested before show(), which is when the dialog builds its
            // window content.
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.show();
        }
    }

    public void showToast(String message) {
        // Null or empty messages are ignored.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastScreenUrl = SensorsDataAPI.sharedInstance().getLastScreenUrl();
        // Registered here and removed again in onDestroy through finishActivity.
        AppManager.getAppManager().addActivity(this);

        // Day look by default; setupSkinControls switches to the night color when the saved
        // preference asks for it.
        setStatusBarColorAndFont(R.color.white, true);
        antiShake = new AntiShake();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        dismissLoadingDialog();
        // Cancels every OkGo request tagged with this activity, including the clipboard lookups
        // started in onResume, so their callbacks do not start pages after this one is gone.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        // Only pages that passed true to setupSkinControls reset the skin on close; the nightSkin
        // preference is left as is, so the next setupSkinControls call loads night mode again.
        if (nightMode && cancelNightModeWhenDestroy) {
            skin.support.SkinCompatManager.getInstance().restoreDefaultTheme();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The three clipboard formats below are checked independently, not as alternatives, so one
        // text can trigger more than one block.
        if (!ClipboardUtils.getText(this).equals("")) {
            CharSequence cs = ClipboardUtils.getText(this);
            // Matches exactly ten ASCII letters or digits between two ∽ marks, e.g. ∽AB12CD34EF∽
            // sends AB12CD34EF as certificateCode; only the first match is used.
            Pattern p = Pattern.compile("∽([a-zA-Z0-9]{10})∽");
            Matcher m = p.matcher(cs.toString());
            if (m.find()) {
                HttpParams params = new HttpParams();
                params.put("certificateCode", m.group(1));
                HttpRequests.get(ApiUrls.couponBagDetailUrl(), params).tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<String> restBean) {
                                // A code other than 200 or null data leaves the clipboard
                                // untouched, so the same lookup runs again on the next resume;
                                // data without coupons clears the clipboard instead.
                                NewByCodeBean newByCodeBean = new Gson().fromJson(restBean.body(), NewByCodeBean.class);
                                if (newByCodeBean.getCode() == 200) {
                                    if (newByCodeBean.getData() != null) {
                                        if (newByCodeBean.getData().getCoupons() != null) {
                                            Intent intent = new Intent(BaseActivity.this, MidFestivalActivity.class);
                                            intent.putExtra("byCodeBean", newByCodeBean);
                                            startActivity(intent);
                                        } else {
                                            ClipboardUtils.copyText(BaseActivity.this, "");
                                        }
                                    }
                                }
                            }
                        });
            }
            String trim = cs.toString().trim();
            LogUtils.i("====111" + trim);
            // Text starting with # is a JSON payload; replace strips every # in the string, not
            // only the leading one, before parsing.
            if (trim.startsWith("#")) {
                LogUtils.i("====222" + trim);
                trim = trim.replace("#", "");
                try {
                    LogUtils.i("====333" + trim);
                    JsBean jsBean = new Gson().fromJson(trim, JsBean.class);
                    ACache aCache = ACache.get(this);
                    // Only non-empty fields overwrite cached values, so a field missing from the
                    // payload keeps whatever was cached before.
                    if (!TextUtils.isEmpty(jsBean.getUbtOwnerId())) {
                        aCache.put("ubtOwnerId", jsBean.getUbtOwnerId());
                    }
                    if (!TextUtils.isEmpty(jsBean.getUbtChannelId())) {
                        aCache.put("ubtChannelId", jsBean.getUbtChannelId());
                    }
                    if (!TextUtils.isEmpty(jsBean.getUbtFlowrateId())) {
                        aCache.put("ubtFlowrateId", jsBean.getUbtFlowrateId());
                    }
                    if (!TextUtils.isEmpty(jsBean.getUbtActionId())) {
                        aCache.put("ubtActionId", jsBean.getUbtActionId());
                    }
                    if (!TextUtils.isEmpty(jsBean.getSellerId())) {
                        // sellerId alone is stored with an expiry argument, 60 * 60 = 3600; the
                        // other keys get none.
                        aCache.put("sellerId", jsBean.getSellerId(), 60 * 60);
                    }
                } catch (Exception e) {
                    LogUtils.i("数据错误");
                }
                ClipboardUtils.copyText(this, "");
            }
            // All spaces are removed, so "^ ab c" becomes "^abc", and the whole compacted text,
            // caret included, is sent as the command.
            String targeCode = cs.toString().replaceAll(" ", "").trim();
            if (targeCode.startsWith("^")) {
                Map<String, Object> map = new HashMap<>();
                map.put("command", targeCode);
                HttpRequests.postJson(ApiUrls.commandParseUrl(), new JSONObject(map).toString())
                        .tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<String> restBean) {
                                LogUtils.i("口令--" + restBean.body());
                                TaoBoCommandBean taoBoCommandBean = new Gson().fromJson(restBean.body(), TaoBoCommandBean.class);
                                // On 200 with data, the command is saved under targetId_ plus the
                                // id, type 0 opens the course dialog and any other type the
                                // material dialog, and the clipboard is cleared. A non-200 code
                                // clears it without opening anything, while 200 with null data
                                // leaves it.
                                if (taoBoCommandBean.getCode() == 200) {
                                    if (taoBoCommandBean.getData() != null) {
                                        SharedPreferences.getInstance().putString("targetId_" + taoBoCommandBean.getData().getTargetId(), targeCode);
                                        if (taoBoCommandBean.getData().getType() == 0) {
                                            GrowingIOUtil.beiKaoZiLiaoTrack("课程");
                                            Intent intent = new Intent(BaseActivity.this, GiveCourseMaterialDialogActivity.class);
                                            intent.putExtra("targetId", taoBoCommandBean.getData().getTargetId());
                                            startActivity(intent);
                                        } else {
                                            GrowingIOUtil.beiKaoZiLiaoTrack("干货");
                                            Intent intent = new Intent(BaseActivity.this, GiveMaterialDialogActivity.class);
                                            intent.putExtra("targetId", taoBoCommandBean.getData().getTargetId());
                                            startActivity(intent);
                                        }
                                        ClipboardUtils.copyText(BaseActivity.this, "");
                                    }
                                } else {
                                    ClipboardUtils.copyText(BaseActivity.this, "");
                                }
                            }
                        });
            }
        }
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 发送当前保存的字体大小
     */
    public void postFontSizeMessage() {
        // Posts the stored size, 16 when none is saved, as a sticky event so font-size subscribers
        // pick up the current setting.
        int fontSize = SharedPreferences.getInstance().getInt("fontSize", 16);
        EventBus.getDefault().postSticky(new FontSizeMessage(fontSize));
    }

    /**
     * 设置页面是否可以设置皮肤和字体大小
     * @param hasFontAndSkin                是否显示字体和皮肤的控制布局，true则显示
     * @param cancelNightModeWhenDestroy    页面被销毁时是否取消夜间模式
     */
    public void setupSkinControls(boolean hasFontAndSkin, boolean cancelNightModeWhenDestroy) {
        // Must run after setContentView because the controls are looked up by id; with
        // hasFontAndSkin true the layout must contain ll_skin_and_font, iv_skin and iv_font_size.
        this.cancelNightModeWhenDestroy = cancelNightModeWhenDestroy;

        if (hasFontAndSkin) {
            skinAndFontLayout = findViewById(R.id.ll_skin_and_font);
            skinIcon = findViewById(R.id.iv_skin);
            fontSizeIcon = findViewById(R.id.iv_font_size);
            skinIcon.setOnClickListener(this::onSkinIconClick);
            fontSizeIcon.setOnClickListener(this::onFontSizeIconClick);
            skinAndFontLayout.setVisibility(View.VISIBLE);
        }

        // Restores the saved preference without writing it back; the day branch leaves the skin
        // and status bar as onCreate set them.
        if (SharedPreferences.getInstance().getBoolean("nightSkin",false)) {
            nightMode = true;
            if (hasFontAndSkin) {
                skinIcon.setSelected(true);
            }
            skin.support.SkinCompatManager.getInstance().loadSkin("night", 1);
            setStatusBarColorAndFont(R.color.white_night_mode, false);

        } else {
            nightMode = false;
            if (hasFontAndSkin) {
                skinIcon.setSelected(false);
            }
        }

        // The saved font size is posted even when the controls stay hidden.
        postFontSizeMessage();
    }

    public void setToolbarTitle(Toolbar toolbar, int titleRes) {
        setToolbar(toolbar, false, getString(titleRes));
    }

    public void setToolbarWithHomeUp(Toolbar toolbar, boolean withHomeUp, int titleRes) {
        setToolbar(toolbar, withHomeUp, getString(titleRes));
    }

    /**
     * The title is set before setSupportActionBar so the installed bar shows it, and
     * getSupportActionBar then returns that same toolbar's bar.
     */
    public void setToolbar(Toolbar toolbar, boolean withHomeUp, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(withHomeUp);
    }
}
