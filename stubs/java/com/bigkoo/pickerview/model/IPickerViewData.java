/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, 3.2.x API; not served by any registry here).
 * An item that gives the text shown for it on a picker wheel.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
