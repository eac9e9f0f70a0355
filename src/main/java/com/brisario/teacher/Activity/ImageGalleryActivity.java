/*
 * Full-screen image pager opened with an intent that carries an "images" string list and a
 * starting "position". onCreate adds the activity to AppManager, then runs initTitle,
 * initBackButton and initViewPager in that order. The back button and the system back key both
 * finish with the same fade transition.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brisario.teacher.Myview.ViewPagerFixed;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.AppManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import gallery.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryActivity extends AppCompatActivity {
    private List<String> images;
    private int position;
    private ViewPagerFixed viewPager;
    private TextView titleView;
    private RelativeLayout backButton;

    private void initViewPager() {
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, images);
        adapter.setOnPageChangeListener(new ImagePagerAdapter.OnPageChangeListener() {
            public int count = images.size();

            @Override
            public void onPageSelected(int position) {
                // Every page change sets the same fixed title again, so the title never follows
                // the page number.
                titleView.setText("当老师");
            }

            ;
        });
        viewPager = (ViewPagerFixed) findViewById(R.id.viewer);
        // Keeps up to three pages on each side of the current one alive, so nearby images are not
        // rebuilt when swiping back.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // Starts at the index from the intent, or 0 when the extra is absent.
        viewPager.setCurrentItem(position);
    }

    /**
     * 初始化标题的控件
     */
    private void initTitle() {
        titleView = (TextView) findViewById(R.id.textHeadTitle);
        titleView.setText("当老师");
        // backButton is found here, so initTitle must run before initBackButton or the listener
        // would be set on null.
        backButton = (RelativeLayout) findViewById(R.id.rl_btnBack);
    }

    private void initBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
                // Fade animations replace the default closing transition.
                overridePendingTransition(R.anim.alpha_fade_in, R.anim.alpha_fade_out);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.alpha_fade_in, R.anim.alpha_fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_touch_gallery);
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        images = intent.getStringArrayListExtra("images");
        // A missing extra becomes an empty list, so the adapter and the listener's count always
        // get a non-null list.
        if (images == null) {
            images = new ArrayList<String>();
        }
        initTitle();
        initBackButton();
        initViewPager();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
