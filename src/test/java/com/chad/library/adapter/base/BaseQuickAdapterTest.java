package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list screens rest on the adapter stand-in: rows are bound through convert with the subclass's own holder,
 * a tap on a row reaches OnItemClickListener with its data position, and binding the last row asks for the next
 * page until loadMoreEnd.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseQuickAdapterTest {

    /** A holder class of its own, as most of the app's adapters use. */
    public static class RowHolder extends BaseViewHolder {
        final TextView title;

        public RowHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
        }
    }

    /** Like UserFragmentItemAdapter: the holder is an inner (non-static) class of the adapter. */
    private static class InnerHolderAdapter extends BaseQuickAdapter<String, InnerHolderAdapter.Holder> {
        InnerHolderAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(Holder helper, String item) {
            helper.title.setText(item);
        }

        class Holder extends BaseViewHolder {
            final TextView title;

            Holder(View view) {
                super(view);
                title = view.findViewById(android.R.id.text1);
            }
        }
    }

    private static class RowAdapter extends BaseQuickAdapter<String, RowHolder> {
        RowAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(RowHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
        }
    }

    private RecyclerView show(BaseQuickAdapter<?, ?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView;
    }

    @Test
    public void bindsRowsWithTheSubclassHolderAndDispatchesItemClicks() {
        InnerHolderAdapter adapter = new InnerHolderAdapter(new ArrayList<>(Arrays.asList("a", "b", "c")));
        final List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((a, view, position) -> clicked.add(position));
        RecyclerView recyclerView = show(adapter);

        assertEquals(3, recyclerView.getChildCount());
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(1));
        assertTrue(holder instanceof InnerHolderAdapter.Holder);
        assertEquals("b", ((InnerHolderAdapter.Holder) holder).title.getText().toString());

        recyclerView.getChildAt(2).performClick();
        assertEquals(Arrays.asList(2), clicked);
    }

    @Test
    public void bindingTheLastRowRequestsTheNextPageUntilLoadMoreEnd() {
        final RowAdapter adapter = new RowAdapter(new ArrayList<>(Arrays.asList("a", "b")));
        final int[] requests = {0};
        adapter.setOnLoadMoreListener(() -> {
            requests[0]++;
            adapter.getData().add("page" + requests[0]);
            adapter.notifyDataSetChanged();
            if (requests[0] < 2) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        });
        RecyclerView recyclerView = show(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, requests[0]);
        // two pages appended, then the load-more row showing its "no more" view
        assertEquals(5, adapter.getItemCount());
        View last = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        assertEquals(View.VISIBLE,
                last.findViewById(com.chad.library.R.id.load_more_load_end_view).getVisibility());
    }
}
