/*
 * Lists the after-class exercises of one course, fetched from the server by the course id passed
 * in the intent. Each row shows the exercise's status, which comes from the server or from a local
 * cache entry. Tapping a finished exercise opens its result screen. Any other exercise opens the
 * answering screen, expecting a result back. The list reloads when that screen returns result 2,
 * or on resume when the shared "isClass" flag is set. The adapter reads the exercises field
 * directly, so rows show whatever the last successful response stored.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.UserCourseBean;
import com.brisario.teacher.utils.ACache;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.List;

public class HomeworkActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_titile)
    public TextView tvTitile;

    @BindView(R.id.lv_list)
    public ListView lvList;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    //作业集合
    private List<UserCourseBean.DataBean> exercises;
    //课程id
    private long courseId;
    //缓存数据
    private ACache cache;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework);
        ButterKnife.bind(this);
        //初始化数据
        courseId = getIntent().getLongExtra("courseId", 0);
        cache = ACache.get(this);
        //初始化标题栏
        initTitle();
        //请求作业数据
        initHttpData();
    }

    private void initTitle() {
        topLinearLayout.setBackgroundColor( Color.parseColor("#ffffff"));
        line.setBackgroundColor( Color.parseColor("#e4e4e4"));

        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);

        tvTitile.setText("课后练习");
    }

    private void initHttpData() {
            HttpParams httpParams = new HttpParams();
            httpParams.put("courseId",courseId);
            GetRequest<String> objectPostRequest = HttpRequests.get(ApiUrls.courseExerciseListUrl(), httpParams);


            objectPostRequest.tag(this)
                    .execute(new JsonCallback(this) {
                        private UserCourseBean userCourseBean;

                        @Override
                        public void onSuccess( com.lzy.okgo.model.Response<String> response) {
                            LogUtils.i("我的作业--", response.body());
                            Gson gson = new Gson();
                            userCourseBean = gson.fromJson(response.body(), UserCourseBean.class);
                            // Only code 200 counts as success. Any other code shows the server's
                            // message as a toast. With null data the previous exercises are kept,
                            // and the list is rebuilt either way.
                            if (userCourseBean.getCode() == 200) {
                                if (userCourseBean.getData() != null) {
                                    exercises = userCourseBean.getData();
                                }
                                // A fresh adapter is installed on every successful load, and the
                                // item click listener is attached again with it.
                                initListView();

                            } else {
                                showToast(userCourseBean.getMsg());
                            }
                        }
                    });
    }

    private void initListView() {
        lvList.setAdapter(new ExerciseAdapter());
        lvList.setOnItemClickListener((parent,  view, position,  id) -> {
            UserCourseBean.DataBean exercise = exercises.get(position);
            // Status 2 is the finished state, the same test the adapter uses. Any other status
            // opens the exercise with request code 100 so onActivityResult can trigger a reload.
            if (exercise.getStatus()==2){
                Intent intent = new Intent(HomeworkActivity.this, ClassResultActivity.class);
                intent.putExtra("exerciseId",exercise.getCourseExerciseId());
                startActivity(intent);
            }else {
                Intent intent = new Intent(HomeworkActivity.this, ClassItemsActivity.class);
                intent.putExtra("exerciseId",exercise.getCourseExerciseId());
                intent.putExtra("courseId",courseId);
                startActivityForResult(intent,100);
            }
            // Reports the tap to the analytics SDK's list tracking.
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        // Only request 100 that returns result code 2 reloads the list. Other results are ignored
        // here.
        if (requestCode ==100 && resultCode==2){
            initHttpData();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public class ExerciseViewHolder {
        public TextView titleText,stateText,countText
                ,rightCountText,rateText;
        public ImageView startIcon;
    }

    public class ExerciseAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // A null list, before the first successful load, shows zero rows.
            return exercises == null ? 0 : exercises.size();
        }

        @Override
        public UserCourseBean.DataBean getItem(int position) {
            return exercises.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ExerciseViewHolder holder;
            // A recycled row reuses the holder stored in its tag instead of repeating the
            // findViewById lookups.
            if(convertView == null) {
                convertView = View.inflate( HomeworkActivity.this, R.layout.item_homework, null);
                holder = new ExerciseViewHolder();
                holder.titleText = convertView.findViewById(R.id.tv_title);
                holder.startIcon = convertView.findViewById(R.id.iv_start);
                holder.stateText = convertView.findViewById(R.id.tv_state);
                holder.countText = convertView.findViewById(R.id.tv_num);
                holder.rightCountText = convertView.findViewById(R.id.tv_rightnum);
                holder.rateText = convertView.findViewById(R.id.tv_rate);
                convertView.setTag(holder);
            } else {
                holder = (ExerciseViewHolder)convertView.getTag();
            }

            UserCourseBean.DataBean examination = getItem(position);

            long id = examination.getCourseExerciseId();
            holder.titleText.setText(examination.getTitle());

            if (examination.getStatus() == 2){//已完成
                holder.stateText.setText("已完成");
                holder.stateText.setTextColor(Color.parseColor("#d0d0d0"));
                holder.stateText.setVisibility(View.VISIBLE);
                holder.startIcon.setVisibility(View.INVISIBLE);
            }else {

                // The cache key is the exercise id followed by "class", so id 57 reads the entry
                // "57class". A non-null, non-empty entry shows the orange continue text in place
                // of the start icon.
                Object object = cache.getAsObject(id+"class");

                if (object!=null&&!object.equals("")){
                    holder.stateText.setVisibility(View.VISIBLE);
                    holder.startIcon.setVisibility(View.INVISIBLE);
                    holder.stateText.setText("继续练习");
                    holder.stateText.setTextColor(Color.parseColor("#ff8901"));
                }else {
                    holder.stateText.setVisibility(View.INVISIBLE);
                    holder.startIcon.setVisibility(View.VISIBLE);
                }
            }


            // A null right count or right rate hides that text with GONE, so the row takes no
            // space for it.
            holder.countText.setText(examination.getItemCount() + "道题");
            String rightCount = examination.getRightCount();
            if (rightCount == null) {
                holder.rightCountText.setVisibility(View.GONE);
            } else {
                holder.rightCountText.setVisibility(View.VISIBLE);
                holder.rightCountText.setText("答对"+rightCount+"道");
            }
            String rightRate = examination.getRightRate();
            if (rightRate == null) {
                holder.rateText.setVisibility(View.GONE);
            } else {
                holder.rateText.setVisibility(View.VISIBLE);
                // The rate string is shown as sent, followed by %. For example, "85" is displayed
                // as 正确率85%.
                holder.rateText.setText("正确率"+rightRate+"%");
            }
            return convertView;
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        setResult(1002);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read and then always cleared, so one set flag triggers exactly one reload,
        // on the next resume.
        boolean isClass = SharedPreferences.getInstance().getBoolean("isClass", false);
        if (isClass){
            initHttpData();
        }
        SharedPreferences.getInstance().putBoolean("isClass", false);
    }
}
