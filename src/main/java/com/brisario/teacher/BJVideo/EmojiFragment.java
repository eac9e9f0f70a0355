/*
 * Shows a grid of emoji images and reports a tapped emoji to a listener. newInstance stores the
 * list in the fragment's arguments. onCreateView reads the list back into emojiList, logs each URL
 * and attaches an EmojiAdapter, which reads that same field for its count and items. Each cell
 * loads its image from the bean's URL with Picasso and, on tap, passes the bean to the listener
 * set through setListener, if one is set. The lifecycle overrides call super first and then
 * forward the event to the Sensors Data fragment tracker.
 */
package com.brisario.teacher.BJVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.BjEmojiBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EmojiFragment extends Fragment {

  private GridView gridView;

  private ArrayList<BjEmojiBean> emojiList;

  private EmojiAdapter adapter;

  private OnEmojiClickListener listener;

  /**
   * The list travels in the arguments bundle under "emojiList", so it is restored along with the
   * fragment; onCreateView must read it with the same key.
   */
  public static EmojiFragment newInstance(ArrayList<BjEmojiBean> emojiList) {
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("emojiList", emojiList);
    EmojiFragment fragment = new EmojiFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * The listener is read when a cell is tapped, not when it is bound, so setting or replacing it
   * after the grid is shown still applies to cells already on screen.
   */
  public void setListener(OnEmojiClickListener listener) {
    this.listener = listener;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_emoji_bj, container, false);
    gridView = view.findViewById(R.id.gv_emoji);
    // onCreateView calls emojiList.size() right after this block, so the fragment must be created
    // through newInstance with a non-null list.
    Bundle bundle = getArguments();
    if (bundle != null) {
      emojiList = bundle.getParcelableArrayList("emojiList");
    }

    LogUtils.i("===EmojiFragment表情=","size="+emojiList.size());
    for (int i = 0; i < emojiList.size(); i++) {
      LogUtils.i("===EmojiFragment表情=",emojiList.get(i).getUrl());
    }

    adapter = new EmojiAdapter();
    gridView.setAdapter(adapter);
    return view;
  }

  @Override
  @SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override
  @SensorsDataInstrumented
  public void onPause() {
    super.onPause();
    FragmentTrackHelper.trackFragmentPause(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onResume() {
    super.onResume();
    FragmentTrackHelper.trackFragmentResume(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  @Override
  @SensorsDataInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }

  /**
   * Backs the grid directly with the fragment's emojiList field, and each item's id is just its
   * position.
   */
  private class EmojiAdapter extends BaseAdapter {

    @Override
    public int getCount() {
      return emojiList.size();
    }

    @Override
    public Object getItem(int position) {
      return emojiList.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      EmojiViewHolder holder;
      // Cells are recycled: a new one is inflated only when no view is offered, and the holder
      // kept in its tag saves repeating findViewById on each bind.
      if (convertView == null) {
        convertView = getActivity().getLayoutInflater().inflate(R.layout.item_emoji_bj, parent, false);
        holder = new EmojiViewHolder();
        holder.image = convertView.findViewById(R.id.item_emoji_iv);
        convertView.setTag(holder);
      } else {
        holder = (EmojiViewHolder) convertView.getTag();
      }

      BjEmojiBean bean = (BjEmojiBean) getItem(position);
      Picasso.with(getContext()).load(bean.getUrl()).into(holder.image);
      // A new click listener is set on every bind, so a recycled cell reports the bean for its
      // current position rather than the one it first showed.
      holder.image.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          if (listener != null) {
            listener.onEmojiClick(bean);
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });

      return convertView;
    }
  }

  public interface OnEmojiClickListener {

    void onEmojiClick(BjEmojiBean emojiBean);

  }

  private class EmojiViewHolder {

    public ImageView image;

  }

}
