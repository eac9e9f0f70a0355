/*
 * Movement method that fires a ClickableSpan on a single tap: touch down selects the span under
 * the finger, and touch up calls its onClick. getInstance lazily creates one shared instance.
 */
package html;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只需要单击就能实现链接点击
 */
public class SingleTapLinkMovement extends LinkMovementMethod {

	public static MovementMethod getInstance() {
		if (instance == null) {
			instance = new SingleTapLinkMovement();
		}
		return instance;
	}
	
	private static LinkMovementMethod instance;

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getAction();

		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();

			// Converts the touch point to layout coordinates: subtract the padding, then add the
			// scroll.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			// Looks one character past the offset when the touch is right of that character's left
			// edge, else one before.
			if (layout.getPrimaryHorizontal(off) < x) {
				off = off + 1;
			} else {
				off = off - 1;
			}

			ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
			if (link.length != 0) {
				if (action == MotionEvent.ACTION_UP) {// 单击放开
					// Only taps inside the line's drawn width fire the click; others show the
					// cursor.
					if (x < layout.getLineWidth(line) && x > 0) {
						link[0].onClick(widget);
					} else {
						widget.setCursorVisible(true);
					}
				} else if (action == MotionEvent.ACTION_DOWN) {// 单击按下
					Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
				}
				return true;
			} else {
				// Without a span the selection is cleared, and false lets the view handle the
				// event.
				Selection.removeSelection(buffer);
			}
		}

		return false;
	}

}
