/*
 * Wraps NumberPicker as a list picker: setDataWithSelectedItemIndex turns each item into its
 * label, sets the range to the item indices and selects one. The change listener set up in init
 * passes the stored list and the new index to the registered OnWheelViewSelectedListener. The
 * picker's value is the selected index.
 */
package com.brisario.teacher.Myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮选择器：显示一组条目（各条目的 toString），滚动选中一项。滚轮本身由 NumberPicker 完成。
 */
public class MyWheelView extends NumberPicker {

    private List data;
    private OnWheelViewSelectedListener wheelViewSelectedListener;

    public MyWheelView(Context context) {
        super(context);
        init();
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Keeps the picker's inner text field from taking focus, so labels can't be edited by
        // typing.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (wheelViewSelectedListener != null) {
                    wheelViewSelectedListener.onWheelViewSelected(MyWheelView.this, data, newVal);
                }
            }
        });
    }

    /**
     * 设置数据并选中第 selectedItemIndex 项
     */
    public void setDataWithSelectedItemIndex(List data, int selectedItemIndex) {
        this.data = data;
        // A null or empty list still gets one blank label, so the range becomes 0..0.
        String[] texts = new String[data == null || data.isEmpty() ? 1 : data.size()];
        texts[0] = "";
        for (int i = 0; data != null && i < data.size(); i++) {
            texts[i] = String.valueOf(data.get(i));
        }
        // The old labels must go before the range shrinks, and the new ones come after it is set.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setWrapSelectorWheel(false);
        // Clamps the index to the labels, e.g. 7 with three items selects 2, and -1 selects 0.
        setValue(Math.max(0, Math.min(selectedItemIndex, texts.length - 1)));
    }

    public int getSelectedItemIndex() {
        return getValue();
    }

    public void setWheelViewSelectedListener(OnWheelViewSelectedListener listener) {
        this.wheelViewSelectedListener = listener;
    }

    public interface OnWheelViewSelectedListener {
        void onWheelViewSelected(MyWheelView wheelView, List data, int position);
    }
}
