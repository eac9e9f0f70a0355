/*
 * Shows a list of plain message strings in a ListView, one text row per string, reusing each row's
 * views through a ViewHolder stored in the tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisario.teacher.R;

import java.util.List;

public class IncentiveMessageAdapter extends BaseAdapter {
    private Context context;
    private List<String> messages;

    public IncentiveMessageAdapter(Context context, List<String> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never called with it.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false keeps the item layout's own
            // layout params and leaves attaching the row to the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.incentive_mes_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.avatar = convertView.findViewById(R.id.iv_myImageView);
            viewHolder.message = convertView.findViewById(R.id.tv_des);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every bind, which replaces whatever a recycled row showed before.
        viewHolder.message.setText(messages.get(position));
        return convertView;
    }

    public static class ViewHolder {
        public ImageView avatar;
        public TextView message;
    }

}
