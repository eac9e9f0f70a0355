/*
 * Generic RecyclerView adapter base that holds a list of items and leaves layout choice, holder
 * creation and binding to subclasses. onCreateViewHolder inflates the layout that getLayoutId
 * returns for the view type, passes the view to createViewHolder and keeps the result in
 * currentHolder. Each bind looks up the item by position and passes it to bindItem, or to
 * bindPayload when partial-update payloads are present.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseViewHolder2;

public abstract class BaseRecyclerAdapter<T, Holder extends BaseViewHolder2> extends RecyclerView.Adapter<Holder> {
    /**
     * The constructor replaces this with the caller's list reference, so the adapter works on that
     * list directly and changes to it need a notify call before the RecyclerView shows them.
     */
    public List<T> items = new ArrayList<>();
    /**
     * Holds only the most recently created holder and is overwritten on every onCreateViewHolder
     * call.
     */
    public Holder currentHolder;
    public Context context;
    public String className;

    public Context getContext() {
        return context;
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        super();
        this.items = data;
        this.context = context;
        // Keeps the text after the last dot of the runtime class name, e.g. a.b.MyAdapter gives
        // MyAdapter.
        String[] s = this.getClass().getName().split("\\.");
        className = s[s.length - 1];
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindItem(holder, position, items.get(position));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, List<Object> payloads) {
        // With no payloads the whole row is rebound; otherwise only the payload path runs.
        if (payloads == null || payloads.isEmpty()) {
            bindItem(holder, position, items.get(position));
        } else {
            bindPayload(holder, position, items.get(position), payloads);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView attaches
        // the view itself.
        return currentHolder = createViewHolder(LayoutInflater.from(parent
                .getContext()).inflate(getLayoutId(viewType), parent, false), viewType);
    }

    /**
     * 获取Item布局ID
     */
    public abstract int getLayoutId(int viewType);

    /**
     * 创建ViewHolder
     */
    public abstract Holder createViewHolder(View itemView, int viewType);

    /**
     * 绑定数据
     */
    public abstract void bindItem(Holder holder, int position, T item);


    /**
     * Does nothing by default, so a payload-only update leaves the row unchanged unless a subclass
     * overrides this.
     */
    public void bindPayload(Holder holder, int position, T item, List<Object> payloads) {

    }
}
