/*
 * Keeps numeric input grouped as a mobile number: the first three digits, then groups of four,
 * separated by spaces. The digits-only text is available from getRealNumber. Both constructors
 * install one TextWatcher. beforeTextChanged records whether the edit was a single-character
 * insert or delete and where the cursor should land. afterTextChanged strips non-digits, reformats
 * the text through formatPhoneNumber and, when the shown text differs, replaces it and places the
 * cursor.
 */
package com.brisario.teacher.Myview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class NumberFormatEditText extends AppCompatEditText {

    /**
     * Digits-only copy of the current text, refreshed in afterTextChanged on every edit; it stays
     * null until the first edit.
     */
    private String realNumber;

    public NumberFormatEditText(Context context) {
        super(context);
        setupTextWatcher();
    }

    public NumberFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTextWatcher();
    }

    public String getRealNumber() {
        return realNumber;
    }

    private void setRealNumber(String realNumber) {
        this.realNumber = realNumber;
    }

    /**
     * Cuts the input to 11 characters and groups them as 3 then fours: "1234567" becomes "123
     * 4567" and "13812345678" becomes "138 1234 5678". Three or fewer characters pass through
     * unchanged. It counts characters, not digits, so it expects a digits-only string.
     */
    private String formatPhoneNumber(String number) {
        if (number == null) {
            return null;
        }

        // 限制输入长度为11位
        if (number.length() > 11) {
            number = number.substring(0, 11);
        }

        if (number.length() > 3) {
            if (number.length() <= 7) {
                // 3位数字后加空格
                number = number.substring(0, 3) + " " + number.substring(3);
            } else {
                // 3位数字后加空格，然后每4位加空格
                StringBuilder formatted = new StringBuilder(number.substring(0, 3));
                int index = 3;
                // Each pass appends a space and up to four characters; Math.min lets the last
                // group be short, so "12345678" gives "123 4567 8".
                while (index < number.length()) {
                    formatted.append(" ").append(number.substring(index, Math.min(index + 4, number.length())));
                    index += 4;
                }
                number = formatted.toString();
            }
        }

        return number;
    }

    private void setupTextWatcher() {
        // 设置输入类型为数字
        setInputType(InputType.TYPE_CLASS_NUMBER);

        // 设置监听器来格式化输入
        addTextChangedListener(new TextWatcher() {
            // 插入或删除的类型
            private static final int INSERT = 1;
            private static final int DELETE = 2;
            // 当前的输入状态
            private int editType = 0;
            // 当前的光标位置
            private int cursorPos = 0;

            // Only a single-character insert (count 0, after 1) or delete (count 1, after 0) is
            // tracked. Pastes and multi-character replacements reset editType to 0, so
            // afterTextChanged then puts the cursor at the end.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 每次文本变化前记录变化的位置
                if (count == 0 && after == 1) {
                    // 插入操作
                    editType = INSERT;
                    // 光标应向后移动一位
                    cursorPos = start + 1;
                } else if (count == 1 && after == 0) {
                    // 删除操作
                    editType = DELETE;
                    // 光标保持当前位置
                    cursorPos = start;
                } else {
                    // 其他情况
                    editType = 0;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 在文本变化时不需要特别处理
            }

            // Also runs for the edit caused by its own setText below; that nested pass finds the
            // text already formatted and skips setText, so the recursion ends.
            @Override
            public void afterTextChanged(Editable s) {
                // 获取当前文本
                String input = s.toString();
                // 去除非数字字符
                setRealNumber(input.replaceAll("\\D", ""));
                // 格式化手机号码
                String formattedNumber = formatPhoneNumber(getRealNumber());

                // 如果当前文本与原始文本不相同，则需要更新文本
                if (!input.equals(formattedNumber)) {
                    if (formattedNumber == null) {
                        setText("");
                    } else {
                        // 默认新的光标位置为文本末尾
                        int newCursorPos = formattedNumber.length();

                        // 如果这是一个插入或删除操作，根据需要调整光标位置
                        if (editType == INSERT || editType == DELETE) {
                            // 新的光标位置应基于插入或删除的位置
                            newCursorPos = cursorPos;
                            // 如果在空格前插入，需要跳过空格
                            if ((cursorPos == 4) || (cursorPos > 4 && (cursorPos - 4) % 5 == 0)) {
                                newCursorPos = editType == INSERT ? newCursorPos + 1 : newCursorPos - 1;
                            }
                            // 确保光标不会超出新文本的范围
                            if (newCursorPos > formattedNumber.length()) {
                                newCursorPos = formattedNumber.length();
                            }
                        }

                        // 设置格式化后的文本
                        setText(formattedNumber);
                        // 设置新的光标位置
                        setSelection(newCursorPos);
                    }
                } else if (editType == DELETE) {
                    // 如果是删除操作，即使文本没变也需要处理光标位置
                    int adjustedCursorPos = cursorPos;
                    // 如果退格之前光标在一个空格的位置，则向前再退一格
                    if ((cursorPos == 4) || (cursorPos > 4 && (cursorPos - 4) % 5 == 0)) {
                        adjustedCursorPos--;
                    }
                    // 确保光标位置不会超出文本范围
                    if (adjustedCursorPos > formattedNumber.length()) {
                        adjustedCursorPos = formattedNumber.length();
                    }
                    // 设置新的光标位置
                    setSelection(adjustedCursorPos);
                }
            }
        });

    }
}
