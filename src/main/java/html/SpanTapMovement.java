/*
 * Movement method that turns a tap on a span of a chosen class into a Handler message. Touch down
 * records the point. On touch up, if the finger moved under 10 px on both axes, the span at that
 * point is selected and a message with what 200 and a ClickPayload is sent. Every other event goes
 * to LinkMovementMethod.
 */
package html;

import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

/**
* @Description: 使span可单击 响应事件交给Handler
 */
public class SpanTapMovement extends LinkMovementMethod {

    private static LinkMovementMethod instance;
    private Handler handler = null;
    private Class spanClass = null;

    /**
     * The first call creates the shared instance with its handler and class; later calls return it
     * and ignore their arguments.
     */
    public static MovementMethod create(Handler handler, Class cls) {
        if (instance == null) {
            instance = new SpanTapMovement();
            ((SpanTapMovement) instance).handler = handler;
            ((SpanTapMovement) instance).spanClass = cls;
        }
        return instance;
    }

    public int downX;
    public int upX;
    public int downY;
    public int upY;

    @Override
    public boolean onKeyUp(TextView widget, Spannable buffer, int keyCode, KeyEvent event) {
        return false;
    }


    @Override
    public boolean canSelectArbitrarily() {
        return true;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {//点击开始，记录点击坐标
            downX = (int) event.getX();
            downY = (int) event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {//点击结束，
            upX = (int) event.getX();
            upY = (int) event.getY();

            // Under 10 px of travel counts as a tap; larger moves fall through as drags.
            if (Math.abs(downX - upX) < 10 && Math.abs(downY - upY) < 10) {
                upX -= widget.getTotalPaddingLeft();
                upY -= widget.getTotalPaddingTop();

                upX += widget.getScrollX();
                upY += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(upY);
                int off = layout.getOffsetForHorizontal(line, upX);

                // Spans covering the tapped offset, of the class given to create.
                Object[] tag = buffer.getSpans(off, off, spanClass);
                if (tag.length != 0) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(tag[0]),
                            buffer.getSpanEnd(tag[0]));

                    ClickPayload payload = new ClickPayload();
                    // The tag is the whole array of matched spans, not only the first.
                    payload.setTag(tag);
                    payload.setTextView(widget);

                    // Delivered on the handler's thread; receivers look for what 200.
                    Message msg = handler.obtainMessage();
                    msg.obj = payload;
                    msg.what = 200;
                    msg.sendToTarget();
                    return true;
                }
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

}
