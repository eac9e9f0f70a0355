/*
 * Shows a screen with a back arrow, a fixed title, the installed version and a text link that
 * opens a web page. onCreate sets the layout, binds the views through ButterKnife and then fills
 * them. onDestroy releases the binding, and one click handler serves both tappable views.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.Utils;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_our_net)
    public TextView tvOurNet;
    private Unbinder unbinder;

    /**
     * Builds the label plus "v" and the version name; any exception from the lookup is printed and
     * becomes an empty string, so the version view is left blank.
     */
    private String buildVersionText() {
        try {
            return "当老师: v" + Utils.getVersionName(AboutActivity.this);
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("当老师");
        tvVersion.setText(buildVersionText());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come before initViews, because the annotated fields stay null until then;
        // the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields and detaches the click listeners.
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick({R.id.iv_back, R.id.tv_our_net})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_our_net) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.about-page.example")));
        }
    }
}
