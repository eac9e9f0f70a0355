/*
 * Handles list and image tags while Android's Html converts HTML to spanned text. ul, ol and dd
 * openings push onto a tag stack, with the enclosing ordered count saved beside them. A closing li
 * marks the text since the previous line break as an item, with a bullet or a number and an indent
 * set by the stack depth. For img it records the source and lays a click span over the image
 * character that posts all recorded sources and that image's index.
 */
package html;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.view.View;

import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

import org.xml.sax.XMLReader;

public class RichTagHandler implements Html.TagHandler {

    /**
     * Count of items so far in the innermost open list; only ol items use it.
     */
    private int orderedIndex = 0;
    /**
     * Stays parallel with orderedIndexStack: entry i there is the count to restore when entry i
     * here closes.
     */
    private Vector<String> tagStack = new Vector<String>();
    private Vector<Integer> orderedIndexStack = new Vector<Integer>();
    /**
     * Non-null image sources in the order their img tags were handled; every ImageClickSpan reads
     * this same list.
     */
    private List<String> imageSources = new ArrayList<>();

    public static List getImageSources(RichTagHandler tagHandler) {
        return tagHandler.imageSources;
    }

    /**
     * Adds nothing with an empty stack or a dd on top.
     */
    private void appendListItem(Editable output) {
        if (tagStack.isEmpty()) {
            return;
        }
        if (tagStack.lastElement().equals("ul")) {
            int start = endItemLine(output);
            // The gap width grows 15 per open level, e.g. 30 for a list inside a list.
            output.setSpan(new BulletSpan(tagStack.size() * 15), start, output.length(), 0);
        } else if (tagStack.lastElement().equals("ol")) {
            orderedIndex++;
            int start = endItemLine(output);
            // The number goes before the item's first character, e.g. "3. " for the third item,
            // and the span from start covers it.
            output.insert(start, orderedIndex + ". ");
            output.setSpan(new LeadingMarginSpan.Standard(tagStack.size() * 15), start, output.length(), 0);
        }
    }

    /**
     * Ends the item's line with a line break and returns the index of the item's first character,
     * the one after the line break before it (0 if none). E.g. "ab\nitem" becomes "ab\nitem\n"
     * and gives 3.
     */
    private static int endItemLine(Editable output) {
        output.append("\n");
        return TextUtils.lastIndexOf(output, '\n', output.length() - 2) + 1;
    }

    @Override
    public void handleTag(final boolean opening, final String tag,
                          Editable output, final XMLReader xmlReader) {
        if (tag.equals("ul") || tag.equals("ol") || tag.equals("dd")) {
            if (opening) {
                tagStack.add(tag);
                // Saves the outer list's count so numbering resumes after this list ends; each new
                // list starts at 0.
                orderedIndexStack.add(orderedIndex);
                orderedIndex = 0;
            } else {
                // Drops the innermost open entry with this tag and restores the enclosing list's
                // count.
                int index = tagStack.lastIndexOf(tag);
                if (index >= 0) {
                    tagStack.remove(index);
                    orderedIndex = orderedIndexStack.remove(index);
                } else {
                    // A close with no matching open resets numbering.
                    orderedIndex = 0;
                }
            }
        } else if (tag.equals("li") && !opening) {
            appendListItem(output);
        } else if (tag.equals("img")) {
            // Expects the last character to carry the image's ImageSpan.
            // An empty output is skipped; no ImageSpan there throws.
            int end = output.length();
            if (end > 0) {
                int start = end - 1;
                ImageSpan imageSpan = output.getSpans(start, end, ImageSpan.class)[0];
                String imgSource = imageSpan.getSource();
                if (imgSource != null) {
                    imageSources.add(imgSource);
                }
                // With a null source nothing is added, so the index is that of the previous image,
                // or -1 if there is none.
                int position = imageSources.size() - 1;//这就是图片的index
                ClickableSpan clickable = new ImageClickSpan(imgSource, position);
                int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
                output.setSpan(clickable, start, end, flag);
            }
        }
    }

    // img标签点击事件
    public class ImageClickSpan extends ClickableSpan {
        private String url;
        private int position;

        public ImageClickSpan(String url, int positon) {
            this.url = url;
            this.position = positon;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            // Posted sticky, so a subscriber registered later still receives the source list and
            // the tapped image's index.
            EventBus.getDefault().postSticky(new RealTestMessage((ArrayList<String>) imageSources, position));
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }
    }
}
