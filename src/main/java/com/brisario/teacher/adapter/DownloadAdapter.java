/*
 * Lists download tasks, both single files and groups, each with a progress bar, a size, a status
 * or speed line and course names parsed from the task's JSON string. keyIndexMap maps each task's
 * key (URL or group name) to its position, so download callbacks can find and refresh a row
 * through refreshEntity or refreshEntityPayload. In multi-select mode (selectionMode 1),
 * selectedMap holds a checked flag per position; it must stay aligned with items, which is why
 * removals rebuild or shift it. Full binds go through bindItem, while payload updates touch only
 * the progress views. Row clicks reach the listener through the position stored as the item view's
 * tag.
 */
package com.brisario.teacher.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.AbsEntity;
import com.arialyy.aria.util.CommonUtil;
import com.google.gson.Gson;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CourseCardingDownloadBean;
import com.brisario.teacher.modle.MyCourseBean;
import com.brisario.teacher.utils.DownloadConstants;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.adapter.BaseRecyclerAdapter;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import app.adapter.BaseViewHolder2;

public class DownloadAdapter extends BaseRecyclerAdapter<AbsEntity, DownloadAdapter.SimpleHolder> implements View.OnClickListener {

    private static final String TAG = "DownloadAdapter";
    /**
     * Key-to-position index; keys that repeat keep the last position, and entities of any other
     * type all share the empty key.
     */
    private Map<String, Integer> keyIndexMap = new ConcurrentHashMap<>();

    private OnItemClickListener itemClickListener = null;
    //多选或单选
    private int selectionMode;
    //保存CheckBox的选择结果,key为position,value为是否选择
    private HashMap<Integer, Boolean> selectedMap;
    private Context context2;

    /**
     * Leaves selectionMode at 0 and selectedMap null, so the selection methods need setSelectedMap
     * first in this mode.
     */
    public DownloadAdapter(Context context, List<AbsEntity> data) {
        super(context, data);
        int i = 0;
        for (AbsEntity entity : data) {
            keyIndexMap.put(getEntityKey(entity), i);
            i++;
        }
    }

    public DownloadAdapter(Context context, List<AbsEntity> data, int selectionMode) {
        super(context, data);
        this.selectionMode = selectionMode;
        this.context2 = context;
        int i = 0;
        for (AbsEntity entity : data) {
            keyIndexMap.put(getEntityKey(entity), i);
            i++;
        }

        // Seeds one false entry per position so that toggleSelection and binding can unbox each
        // flag.
        if (selectionMode == 1) {
            selectedMap = new HashMap<>();

            for (int k = 0; k < data.size(); k++) {
                getSelectedMap().put(k, false);
            }
        }
    }

    /**
     * Negative sizes are shown as "0" rather than passed to the formatter.
     */
    private String formatSize(long size) {
        if (size < 0) {
            return "0";
        }
        return CommonUtil.formatFileSize(size);
    }

    /**
     * 获取任务唯一标识
     */
    private String getEntityKey(AbsEntity entity) {

        // Single tasks are keyed by URL and groups by group name; the same rule must be used for
        // every insert into keyIndexMap or lookups will miss.
        if (entity instanceof DownloadEntity) {
            return ((DownloadEntity) entity).getUrl();
        }

        if (entity instanceof DownloadGroupEntity) {
            return ((DownloadGroupEntity) entity).getGroupName();
        }

        return "";
    }

    @Override
    public int getLayoutId(int viewType) {
        // Both task kinds share one row layout; only unknown types get the platform two-line
        // layout.
        if (viewType == 1) {
            return R.layout.layout_item_progress;
        } else if (viewType == 2) {
            return R.layout.layout_item_progress;
        }
        return android.R.layout.simple_list_item_2;
    }

    @Override
    public int getItemViewType(int position) {

        // Returns -1 for entities that are neither kind; createViewHolder builds holders only for
        // types 1 and 2.
        final AbsEntity data = items.get(position);

        if (data instanceof DownloadEntity) {
            return 1;
        } else if (data instanceof DownloadGroupEntity) {
            return 2;
        }

        return -1;

    }

    @Override
    public void bindItem(SimpleHolder holder, int position, final AbsEntity item) {

        bindHolder(holder, item, position);
        // onClick reads this tag, so the listener gets the position as of the last full bind.
        holder.itemView.setTag(position);

    }

    @Override
    public void bindPayload(SimpleHolder holder, int position, AbsEntity item, List<Object> payloads) {
        // Only the first payload is read; refreshEntityPayload passes the updated entity itself,
        // so this cast matches what it sends.
        updateProgressView(holder, (AbsEntity) payloads.get(0));
    }

    /**
     * 更新下载进度
     */
    private void updateProgressView(SimpleHolder holder, final AbsEntity data) {
        long fileSize = data.getFileSize();
        long current = data.getCurrentProgress();
        // The product is taken in long before dividing, so large files don't overflow; e.g. 512 of
        // 2048 bytes gives 25, and a zero size gives 0.
        int p = fileSize == 0 ? 0 : (int) (current * 100 / fileSize);
        String speed = data.getConvertSpeed();

        holder.fileSize.setText(CommonUtil.formatFileSize(data.getFileSize()));
        holder.progress.setProgress(p);

        int state = data.getState();
        // isKill and the "allStop" preference override the task state: while isKill is false every
        // row reads as paused whatever its state.
        if (!DownloadConstants.isKill) {
            //如果没被杀就显示“已暂停”
            if (SharedPreferences.getInstance().getBoolean("allStop",false)) {   //如果是点击了全部暂停按钮
                holder.speed.setText("已暂停");
                holder.speed.setTextColor(Color.parseColor("#f99e00"));
            } else {   //说明是移动网络下
                holder.speed.setText("运营商网络下，已暂停");
                holder.speed.setTextColor(Color.parseColor("#f99e00"));
            }

        } else if (SharedPreferences.getInstance().getBoolean("allStop", false)) {   //如果是点击了全部暂停按钮
            holder.speed.setText("已暂停");
            holder.speed.setTextColor(Color.parseColor("#f99e00"));
        } else {
            // States not listed here leave the previous text in place.
            if (state == 4) //下载中
            {
                holder.speed.setText(speed);
                holder.speed.setTextColor(Color.parseColor("#999999"));
            } else if (state == 3 || state == 6
                    || state == 5) //等待中
            {
                holder.speed.setText("等待中...");
                holder.speed.setTextColor(Color.parseColor("#999999"));
            } else if (state == 2) //暂停
            {
                holder.speed.setText("已暂停");
                holder.speed.setTextColor(Color.parseColor("#f99e00"));
            } else if (state == 0) //失败
            {
                // For a failed task the JSON string is also read as a card download bean, and a
                // nonzero refId is appended to the message.
                StringBuilder stringBuilder = new StringBuilder("下载失败,请删除后重新下载");
                if (!TextUtils.isEmpty(data.getStr())) {
                    CourseCardingDownloadBean.DataBean downloadBean = new Gson().fromJson(data.getStr(), CourseCardingDownloadBean.DataBean.class);
                    if (downloadBean.getRefId() != 0) {
                        stringBuilder.append(" refId = ").append(downloadBean.getRefId());
                    }
                }
                holder.speed.setText(stringBuilder.toString());
                holder.speed.setTextColor(Color.parseColor("#ff0000"));
            }
        }

        // The bar is highlighted only when isKill is true and the task is downloading.
        if (!DownloadConstants.isKill) {
            holder.progress.setProgressColor(Color.parseColor("#c0c0c0"));
        } else {
            if (state == 4) //下载中
            {
                holder.progress.setProgressColor(Color.parseColor("#f99e00"));
            } else {
                holder.progress.setProgressColor(Color.parseColor("#c0c0c0"));
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindHolder(SimpleHolder holder, final AbsEntity data, int position) {

        long fileSize = data.getFileSize();
        long current = data.getCurrentProgress();
        String speed = data.getConvertSpeed();
        int p = fileSize == 0 ? 0 : (int) (current * 100 / fileSize);

        int state = data.getState();
        // This status logic mirrors updateProgressView so full and payload binds show the same
        // text and colours.
        if (!DownloadConstants.isKill) {
            //如果没被杀就显示“已暂停”
            if (SharedPreferences.getInstance().getBoolean("allStop",false)) {   //如果是点击了全部暂停按钮
                holder.speed.setText("已暂停");
                holder.speed.setTextColor(Color.parseColor("#f99e00"));
            } else {   //说明是移动网络下
                holder.speed.setText("运营商网络下，已暂停");
                holder.speed.setTextColor(Color.parseColor("#f99e00"));
            }
        } else if (SharedPreferences.getInstance().getBoolean("allStop", false)) {   //如果是点击了全部暂停按钮
            holder.speed.setText("已暂停");
            holder.speed.setTextColor(Color.parseColor("#f99e00"));
        } else {
            if (state == 4) //下载中
            {
                holder.speed.setText(speed);
                holder.speed.setTextColor(Color.parseColor("#999999"));
            } else if (state == 3 || state == 6
                    || state == 5) //等待中
            {
                holder.speed.setText("等待中...");
                holder.speed.setTextColor(Color.parseColor("#999999"));
            } else if (state == 2) //暂停
            {
                holder.speed.setText("已暂停");
                holder.speed.setTextColor(Color.parseColor("#f99e00"));
            } else if (state == 0) //失败
            {
                StringBuilder stringBuilder = new StringBuilder("下载失败,请删除后重新下载");
                if (!TextUtils.isEmpty(data.getStr())) {
                    CourseCardingDownloadBean.DataBean downloadBean = new Gson().fromJson(data.getStr(), CourseCardingDownloadBean.DataBean.class);
                    if (downloadBean.getRefId() != 0) {
                        stringBuilder.append(" refId = ").append(downloadBean.getRefId());
                    }
                }
                holder.speed.setText(stringBuilder.toString());
                holder.speed.setTextColor(Color.parseColor("#ff0000"));
            }
        }

        holder.progress.setProgress(p);

        if (!DownloadConstants.isKill) {
            holder.progress.setProgressColor(Color.parseColor("#c0c0c0"));
        } else {
            if (state == 4) //下载中
            {
                holder.progress.setProgressColor(Color.parseColor("#f99e00"));
            } else {
                holder.progress.setProgressColor(Color.parseColor("#c0c0c0"));
            }
        }
        // The file size text is set only after a successful parse here, unlike updateProgressView,
        // which always sets it.
        String str = data.getStr();
        if (str != null && !str.equals("")) {

            LogUtils.i("---", str);
            try {
                Gson gson = new Gson();
                MyCourseBean.DataBean.CourseScheduleDetailBean courseArrangeCourse = gson.fromJson(str, MyCourseBean.DataBean.CourseScheduleDetailBean.class);
                holder.name.setText(courseArrangeCourse.getName());
                holder.subname.setText(courseArrangeCourse.getCourseName());
                holder.fileSize.setText(CommonUtil.formatFileSize(fileSize));
            } catch (Exception e) {
                // A parse failure is only logged, so the names keep whatever the reused holder
                // last showed.
                LogUtils.i("错误", e.toString());
            }

            // The checkbox block sits inside the non-empty string check; rows without JSON leave
            // the checkbox area as last bound.
            if (selectionMode == 1) {
                //若是多选模式，设置CheckBox
                holder.ll.setVisibility(View.VISIBLE);
                holder.mCheckBox.setChecked(getSelectedMap().get(position));
            } else {
                holder.ll.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns the live map, not a copy; it is null unless multi-select mode or setSelectedMap
     * supplied one.
     */
    public HashMap<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    @Override
    public SimpleHolder createViewHolder(View convertView, int viewType) {
        // One shared click handler serves every row and reads the position from the view tag.
        convertView.setOnClickListener(this);
        if (viewType == 1) {
            return new SimpleHolder(convertView);
        } else if (viewType == 2) {
            return new SimpleHolder(convertView);
        }
        return null;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is set in bindItem; the listener receives it as the item position.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 全选
     */
    public void selectAll(List<AbsEntity> data) {
        // Fills keys 0 to data.size() - 1 and redraws every row; selectedMap must already exist.
        for (int i = 0; i < data.size(); i++) {
            getSelectedMap().put(i, true);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the map used for binding; the caller keeps the reference and its keys must match
     * positions.
     */
    public void setSelectedMap(HashMap<Integer, Boolean> isSelected) {
        this.selectedMap = isSelected;

    }

    /**
     * 全不选
     */
    public void deselectAll(List<AbsEntity> data) {
        // Same key range as selectAll, with every flag cleared.
        for (int i = 0; i < data.size(); i++) {
            getSelectedMap().put(i, false);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * item点击接口，rv没有该接口
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int p);
    }

    /**
     * 根据entity刷新界面
     *
     * @param entity 需要刷新的对象
     */
    public synchronized void refreshEntity(AbsEntity entity) {
        // States 7 and 1 remove the row; any other state replaces it in place.
        if (entity.getState() == 7 || entity.getState() == 1) {
            // The index is taken before removal because the selection shift below starts there; -1
            // means the entity was not listed.
            int removed = items.indexOf(entity);
            items.remove(entity);
            // Every later position moves up by one, so the whole index is rebuilt rather than
            // patched.
            keyIndexMap.clear();
            int index = 0;
            for (AbsEntity e : items) {
                keyIndexMap.put(getEntityKey(e), index);
                index++;
            }
            if (entity.getState() == 1) {
                // Only state 1 resets all selections to false. State 7 shifts the later
                // position-keyed selections up by one.
                selectedMap = new HashMap<>();
                for (int k = 0; k < items.size(); k++) {
                    selectedMap.put(k, false);
                    setSelectedMap(selectedMap);
                }
            } else if (selectedMap != null && removed >= 0) {
                for (int k = removed; k < items.size(); k++) {
                    selectedMap.put(k, Boolean.TRUE.equals(selectedMap.get(k + 1)));
                }
                // Example: items A, B, C with selections {0:false, 1:false, 2:true}; removing B
                // shifts to {0:false, 1:true} and drops key 2.
                selectedMap.remove(items.size());
            }
            notifyDataSetChanged();
        } else {
            // Found by the same key rule used to build the index; unknown keys and stale indices
            // are ignored.
            int index = indexOfKey(getEntityKey(entity));
            if (index == -1) {
                return;
            }
            if (index >= items.size()) {
                return;
            }
            // Replaces the entity and asks for a full rebind without payload, so bindItem runs
            // again.
            items.set(index, entity);
            notifyItemChanged(index);

        }
    }

    private synchronized int indexOfKey(String key) {
        // Linear scan over keys with equals; returns -1 when absent.
        for (String k : keyIndexMap.keySet()) {
            if (k.equals(key)) {
                return keyIndexMap.get(k);
            }
        }
        return -1;
    }

    /**
     * 局部更新
     *
     * @param entity 需要刷新的对象
     */
    public synchronized void refreshEntityPayload(AbsEntity entity) {
        // Looks up by entity.getKey(), so a row is found only when that value equals the key
        // stored for the row (URL or group name).
        int index = indexOfKey(entity.getKey());
        if (index == -1) {
            return;
        }
        if (index >= items.size()) {
            return;
        }
        items.set(index, entity);
        // Passing the entity as payload routes the update to bindPayload, which redraws only the
        // progress views.
        notifyItemChanged(index, entity);
    }

    /**
     * 传入选择项位置，切换其选择状态
     */
    public void toggleSelection(int pos) {
        // Position pos must already have an entry, since the stored Boolean is unboxed here.
        if (getSelectedMap().get(pos)) {
            //若已选中改为未选中 更新UI
            selectedMap.put(pos, false);
        } else {
            //若未选中改为选中 更新UI
            selectedMap.put(pos, true);
        }
        notifyItemChanged(pos);
    }

    /**
     * Fields are public and non-final because the generated binder assigns and clears them
     * directly.
     */
    public class SimpleHolder extends BaseViewHolder2 {
        @BindView(R.id.progressBar)
        public ZzHorizontalProgressBar progress;
        @BindView(R.id.fileSize)
        public TextView fileSize;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.subname)
        public TextView subname;
        @BindView(R.id.speed)
        public TextView speed;
        @BindView(R.id.ll)
        public LinearLayout ll;
        @BindView(R.id.rb)
        public CheckBox mCheckBox;
        @BindView(R.id.rl_check)
        public RelativeLayout rl_check;

        public SimpleHolder(View itemView) {
            super(itemView);

        }
    }
}
