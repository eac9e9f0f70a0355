/*
 * Feeds a calendar header grid seven fixed weekday cells labelled with single Chinese characters
 * from Sunday (日) to Saturday (六). Each cell is inflated from item_gv_calendar_week and reused
 * through a holder kept in the view's tag.
 */
package calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brisario.teacher.R;

public class WeekHeaderAdapter extends BaseAdapter {

    private Context context;
    /**
     * Array order is column order, with position 0 as Sunday, and the length of 7 is the cell
     * count.
     */
    private String[] weekNames = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekHeaderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return weekNames.length;
    }

    @Override
    public Object getItem(int position) {
        return weekNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeekViewHolder h;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_gv_calendar_week, null);
            h = new WeekViewHolder();
            convertView.setTag(h);
        } else {
            h = (WeekViewHolder) convertView.getTag();
        }
        // The label view is looked up on every bind, so the holder only carries it within this
        // call.
        h.tvWeek = convertView.findViewById(R.id.tv_week);
        h.tvWeek.setText(weekNames[position]);
        return convertView;
    }

    public class WeekViewHolder {
        public TextView tvWeek;
    }

}
