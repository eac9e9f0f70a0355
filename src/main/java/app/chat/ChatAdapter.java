/*
 * Supplies a RecyclerView with chat rows built from the caller's message list, choosing one of
 * three layouts (text, emoji or image) from each message's type. Every bind colours the sender's
 * name by role (teacher, assistant or other), shows or hides a role badge, and fills in the
 * content: text directly, emoji and image pictures through Glide. Long-pressing a text row opens a
 * chat dialog showing the name and message. A nested Picasso target can instead resize an image
 * view to the loaded bitmap, keeping it between 50dp and 100dp through ImageSizeCalculator.
 */
package app.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.utils.DisplayUtils;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 聊天消息列表适配器: 文本、表情和图片消息
 */

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for colour lookups, Glide requests and the long-press dialog.
     */
    private Context context;
    /**
     * Emoji edge in pixels, 32dp scaled by screen density; at density 2.0 this is 64px, and Glide
     * resizes emoji to that square.
     */
    private int imageSize;
    /**
     * The caller's list itself, not a copy; count and bind read it each time, so changes show once
     * the adapter is notified.
     */
    private List<IMessageModel> messages;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder to pick the
     * row layout.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_EMOJI = 1;
    private static final int TYPE_IMAGE = 2;

    public ChatAdapter(Context context, List<IMessageModel> mChatMessageModels) {
        messages = mChatMessageModels;
        this.context = context;
        imageSize = (int) (32 * DisplayUtils.getScreenDensity(context));
    }

    /**
     * Shows the dialog only when the message has content, prefixing the name (which already ends
     * in a colon); returns false so the long press is not marked as consumed.
     */
    private boolean onMessageLongClick(final IMessageModel message, final String name, View view) {

        if (message != null && message.getContent() != null) {
            Utils.showChatDialog(context, name + message.getContent());
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both emoji kinds share the emoji layout; Text and any type not listed fall through to
        // the text layout.
        switch (messages.get(position).getMessageType()) {
            case Emoji:
            case EmojiWithName:
                return TYPE_EMOJI;
            case Image:
                return TYPE_IMAGE;
            case Text:
            default:
                return TYPE_TEXT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_TEXT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_chat_text, parent, false);
            return new TextViewHolder(view);
        } else if (viewType == TYPE_EMOJI) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_chat_emoji, parent, false);
            return new EmojiViewHolder(view);
        } else if (viewType == TYPE_IMAGE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_chat_image, parent, false);
            return new ImageViewHolder(view);
        }
        // Reached only for a view type outside the three codes, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final IMessageModel model = messages.get(position);
        // Teacher, assistant and everyone else each get their own nickname colour.
        int color = model.getFrom().getType() == LPConstants.LPUserType.Teacher ?
                ContextCompat.getColor(context, R.color.chat_teach_nick) :
                (model.getFrom().getType() == LPConstants.LPUserType.Assistant ?
                        ContextCompat.getColor(context, R.color.chat_assistant_nick) :
                        ContextCompat.getColor(context, R.color.chat_nick));
        // The separator is a full-width colon.
        final String nameText = model.getFrom().getName() + "：";
        SpannableString name = new SpannableString(nameText);
        // The span stops one character short so the colon keeps the default colour; for "Li："
        // (length 3) only indices 0 to 2, the "Li", are coloured.
        name.setSpan(new ForegroundColorSpan(color), 0, nameText.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        if (holder instanceof TextViewHolder) {
            TextViewHolder viewHolder = (TextViewHolder) holder;
            // setText replaces whatever a recycled row showed, then the content is appended after
            // the coloured name without a colour span.
            viewHolder.textView.setText(name);
            viewHolder.textView.append(model.getContent());

            // Only teacher and assistant messages get clickable web and email links; other senders
            // have their auto-link mask cleared.
            if (model.getFrom().getType() == LPConstants.LPUserType.Teacher || model.getFrom().getType() == LPConstants.LPUserType.Assistant) {
                Linkify.addLinks(viewHolder.textView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
            } else {
                viewHolder.textView.setAutoLinkMask(0);
            }
            // Each branch sets visibility because holders are recycled; without the GONE case a
            // badge from an earlier teacher or assistant row would remain.
            if (model.getFrom().getType() == LPConstants.LPUserType.Teacher) {
                ((TextViewHolder) holder).tagView.setVisibility(View.VISIBLE);
                ((TextViewHolder) holder).tagView.setBackgroundResource(R.drawable.chat_teacher);
            }else if(model.getFrom().getType() == LPConstants.LPUserType.Assistant) {
                ((TextViewHolder) holder).tagView.setVisibility(View.VISIBLE);
                ((TextViewHolder) holder).tagView.setBackgroundResource(R.drawable.chat_assistant);
            }else {
                ((TextViewHolder) holder).tagView.setVisibility(View.GONE);
            }
            // Set again on every bind so the listener captures this row's message, not the one the
            // recycled view held before.
            viewHolder.chatLayout.setOnLongClickListener(view -> onMessageLongClick(model, nameText, view));
        } else if (holder instanceof EmojiViewHolder) {
            EmojiViewHolder emojiView = (EmojiViewHolder) holder;
            emojiView.nameView.setText(name);
            // The same placeholder covers both loading and failure, and the override keeps every
            // emoji at imageSize by imageSize.
            GlideApp.with(context)
                    .load(model.getUrl())
                    .placeholder(R.drawable.live_ic_emoji_holder)
                    .error(R.drawable.live_ic_emoji_holder)
                    .override(imageSize, imageSize)
                    .into(emojiView.emojiView);
            if (model.getFrom().getType() == LPConstants.LPUserType.Teacher) {
                ((EmojiViewHolder) holder).tagView.setVisibility(View.VISIBLE);
                ((EmojiViewHolder) holder).tagView.setBackgroundResource(R.drawable.chat_teacher);
            }else if(model.getFrom().getType() == LPConstants.LPUserType.Assistant) {
                ((EmojiViewHolder) holder).tagView.setVisibility(View.VISIBLE);
                ((EmojiViewHolder) holder).tagView.setBackgroundResource(R.drawable.chat_assistant);
            }else {
                ((EmojiViewHolder) holder).tagView.setVisibility(View.GONE);
            }
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageView = (ImageViewHolder) holder;
            // Drops any click listener left on a recycled view; nothing in this method sets a new
            // one.
            imageView.imageView.setOnClickListener(null);
            imageView.nameView.setText(name);
            // The stored value is used unchanged as the load URL.
            String urlAndSize = model.getUrl();
            String url = urlAndSize;
            GlideApp.with(context)
                    .load(url)
                    .centerCrop()
                    .into(imageView.imageView);

            if (model.getFrom().getType() == LPConstants.LPUserType.Teacher) {
                ((ImageViewHolder) holder).tagView.setVisibility(View.VISIBLE);
                ((ImageViewHolder) holder).tagView.setBackgroundResource(R.drawable.chat_teacher);
            }else if(model.getFrom().getType() == LPConstants.LPUserType.Assistant) {
                ((ImageViewHolder) holder).tagView.setVisibility(View.VISIBLE);
                ((ImageViewHolder) holder).tagView.setBackgroundResource(R.drawable.chat_assistant);
            }else {
                ((ImageViewHolder) holder).tagView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Looks up the row's views once per inflation; ll_chat is the view that receives the long
     * press.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout chatLayout;
        public TextView textView;
        public ImageView tagView;

        public TextViewHolder(View itemView) {
            super(itemView);
            chatLayout = (LinearLayout) itemView.findViewById(R.id.ll_chat);
            textView = (TextView) itemView.findViewById(R.id.item_chat_text);
            tagView = (ImageView) itemView.findViewById(R.id.iv_tag);
        }
    }

    /**
     * Holds the name, emoji picture and badge views of an emoji row.
     */
    public static class EmojiViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView emojiView;
        public ImageView tagView;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_chat_emoji_name);
            emojiView = (ImageView) itemView.findViewById(R.id.item_chat_emoji);
            tagView = (ImageView) itemView.findViewById(R.id.iv_tag);
        }
    }

    /**
     * Holds the name, picture and badge views of an image row.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;
        public ImageView tagView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_chat_image_name);
            imageView = (ImageView) itemView.findViewById(R.id.item_chat_image);
            tagView = (ImageView) itemView.findViewById(R.id.iv_tag);
        }
    }


    /**
     * Picasso target that shows the placeholder or error drawable directly and, on success,
     * resizes the image view to the bitmap's clamped size before showing it.
     */
    public static class BitmapSizingTarget implements Target {

        private ImageView imageView;
        /**
         * Held weakly so a pending load does not keep the context alive; if it has been collected,
         * the loaded bitmap is dropped.
         */
        private WeakReference<Context> contextRef;

        public BitmapSizingTarget(Context context, ImageView imageView) {
            this.imageView = imageView;
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            imageView.setImageDrawable(errorDrawable);
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            final Context context = contextRef.get();
            if (null == context) {
                return;
            }
            // The cast requires the image view's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            int[] imageSizeArray = new int[]{bitmap.getWidth(), bitmap.getHeight()};
            // Clamps the array in place to at most 100dp and at least 50dp on the shorter side,
            // both converted to pixels.
            ImageSizeCalculator.clampSize(imageSizeArray, DisplayUtils.dip2px(context, 100), DisplayUtils.dip2px(context, 50));
            layout.width = imageSizeArray[0];
            layout.height = imageSizeArray[1];

            imageView.setLayoutParams(layout);
            imageView.setImageBitmap(bitmap);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            imageView.setImageDrawable(placeHolderDrawable);
        }
    }
}
