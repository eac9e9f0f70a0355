/*
 * Carries a tapped span result and the TextView it came from; SpanTapMovement sends it as a
 * Handler message object.
 */
package html;

import android.widget.TextView;

public class ClickPayload {
    private Object tag;
    private TextView textView;

    public Object getTag() {
        return tag;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
