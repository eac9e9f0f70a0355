/*
 * Stand-in for JVerification one-tap login (cn.jiguang.verifysdk.api; not served by any registry here).
 * Written from the app's Builder chains. The auth page it describes is never shown here (there is
 * no operator gateway, see JVerificationInterface), so the config only keeps what was set: the
 * plain values by setter name, and the custom views with their click callbacks.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {

    private final Map<String, Object> values;
    private final List<View> customViews;
    private final List<JVerifyUIClickCallback> customViewCallbacks;

    private JVerifyUIConfig(Builder builder) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(builder.values));
        this.customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
        this.customViewCallbacks = Collections.unmodifiableList(new ArrayList<>(builder.customViewCallbacks));
    }

    public static class Builder {

        private final Map<String, Object> values = new LinkedHashMap<>();
        private final List<View> customViews = new ArrayList<>();
        private final List<JVerifyUIClickCallback> customViewCallbacks = new ArrayList<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setNavColor(int color) {
            return put("navColor", color);
        }

        public Builder setNavText(String text) {
            return put("navText", text);
        }

        public Builder setNavTextColor(int color) {
            return put("navTextColor", color);
        }

        public Builder setNavReturnImgPath(String name) {
            return put("navReturnImgPath", name);
        }

        public Builder setNavTransparent(boolean transparent) {
            return put("navTransparent", transparent);
        }

        public Builder setStatusBarColorWithNav(boolean withNav) {
            return put("statusBarColorWithNav", withNav);
        }

        public Builder setStatusBarDarkMode(boolean dark) {
            return put("statusBarDarkMode", dark);
        }

        public Builder setLogoWidth(int width) {
            return put("logoWidth", width);
        }

        public Builder setLogoHeight(int height) {
            return put("logoHeight", height);
        }

        public Builder setLogoHidden(boolean hidden) {
            return put("logoHidden", hidden);
        }

        public Builder setLogoOffsetY(int offsetY) {
            return put("logoOffsetY", offsetY);
        }

        public Builder setLogoImgPath(String name) {
            return put("logoImgPath", name);
        }

        public Builder setNumberColor(int color) {
            return put("numberColor", color);
        }

        public Builder setNumberSize(int size) {
            return put("numberSize", size);
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return put("numFieldOffsetY", offsetY);
        }

        public Builder setNumberTextBold(boolean bold) {
            return put("numberTextBold", bold);
        }

        public Builder setSloganHidden(boolean hidden) {
            return put("sloganHidden", hidden);
        }

        public Builder setLogBtnText(String text) {
            return put("logBtnText", text);
        }

        public Builder setLogBtnTextColor(int color) {
            return put("logBtnTextColor", color);
        }

        public Builder setLogBtnTextSize(int size) {
            return put("logBtnTextSize", size);
        }

        public Builder setLogBtnTextBold(boolean bold) {
            return put("logBtnTextBold", bold);
        }

        public Builder setLogBtnImgPath(String name) {
            return put("logBtnImgPath", name);
        }

        public Builder setLogBtnWidth(int width) {
            return put("logBtnWidth", width);
        }

        public Builder setLogBtnHeight(int height) {
            return put("logBtnHeight", height);
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return put("logBtnOffsetY", offsetY);
        }

        public Builder setPrivacyOffsetX(int offsetX) {
            return put("privacyOffsetX", offsetX);
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            return put("privacyOffsetY", offsetY);
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) {
            return put("privacyNameAndUrlBeanList", list != null ? new ArrayList<>(list) : null);
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            put("hintToastEnabled", enable);
            return put("hintToast", toast);
        }

        public Builder setPrivacyTextSize(int size) {
            return put("privacyTextSize", size);
        }

        public Builder setPrivacyCheckboxSize(int size) {
            return put("privacyCheckboxSize", size);
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            put("appPrivacyBaseColor", baseColor);
            return put("appPrivacyLinkColor", linkColor);
        }

        public Builder setUncheckedImgPath(String name) {
            return put("uncheckedImgPath", name);
        }

        public Builder setCheckedImgPath(String name) {
            return put("checkedImgPath", name);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("privacyState", checked);
        }

        public Builder setNeedStartAnim(boolean need) {
            return put("needStartAnim", need);
        }

        public Builder setNeedCloseAnim(boolean need) {
            return put("needCloseAnim", need);
        }

        /**
         * In this stub finishFlag is ignored and the view is only kept in a list, as nothing is
         * ever shown; in JVerification the view is placed on the auth page, finishFlag decides
         * whether a click on it closes that page, and a click calls the callback.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(view);
            customViewCallbacks.add(callback);
            return this;
        }

        /**
         * In this stub the nav bar view goes into the same list as addCustomView's views and is
         * never placed; in JVerification it is added to the auth page's title bar.
         */
        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            customViews.add(view);
            customViewCallbacks.add(callback);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
