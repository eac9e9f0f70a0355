/*
 * Binds ChatBean rows into a single TextView each, as one spannable line: the sender's name in a
 * role colour followed by the uncoloured message text. setData swaps the whole list and redraws
 * every row. A null list simply shows nothing.
 */
package com.brisario.teacher.duobei;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;
import com.lanberio.bean.ChatBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Duobei chat list adapter: one row per ChatBean, the sender's name coloured by role, then the content.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.ChatViewHolder> {

    private Context context;
    /**
     * This may be null after setData(null). getItemCount then returns 0, so onBindViewHolder is
     * never reached.
     */
    private List<ChatBean> messages;

    public ChatMessageAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public ChatMessageAdapter(Context context, List<ChatBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void setData(List<ChatBean> messages) {
        // The list is held as given rather than copied, and every row is rebound.
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_duobei_chat, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        ChatBean bean = messages.get(position);
        // Role 1 is the teacher, 4 an assistant, anything else a student.
        int color = bean.getRole() == 1 ?
                ContextCompat.getColor(context, R.color.chat_teach_nick) :
                (bean.getRole() == 4 ?
                        ContextCompat.getColor(context, R.color.chat_assistant_nick) :
                        ContextCompat.getColor(context, R.color.chat_nick));
        // A missing username still yields the separator alone.
        String nameText = (bean.getUsername() == null ? "" : bean.getUsername()) + "：";
        SpannableString name = new SpannableString(nameText);
        // The span stops one character short of the end, so the colon stays in the default colour.
        // With an empty name the span has zero length.
        name.setSpan(new ForegroundColorSpan(color), 0, nameText.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // setText replaces whatever the recycled holder showed before, and append then adds the
        // content after the name.
        holder.tvContent.setText(name);
        if (bean.getContent() != null) {
            holder.tvContent.append(bean.getContent());
        }
    }

    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;

        public ChatViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_chat_content);
        }
    }
}
