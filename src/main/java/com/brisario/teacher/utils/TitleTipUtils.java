/*
 * Builds a two-part label on a TextView. The tip text is drawn as a TagSpan tag using two colour
 * resources and a corner radius, followed by a space and the title text. Each part is given its
 * own pixel size converted from sp.
 */
package com.brisario.teacher.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.brisario.teacher.R;

import app.dialog.TagSpan;

public class TitleTipUtils {
    /**
     * scaledDensity includes the user's font-scale setting, so results grow with larger system
     * text.
     */
    public static float spToPixels(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
    
    public static void titleTipUtils(Context context, TextView titleTip, String tipString, String titleTipString, float tipTextSize, int titleTipTextSize,int radius) {
        SpannableStringBuilder spanString = new SpannableStringBuilder(tipString + " " + titleTipString);
        // The tag covers only the tip characters; its size argument comes from titleTipTextSize,
        // not tipTextSize.
        spanString.setSpan(new TagSpan(context.getResources().getColor(R.color.cl_moko_stage2), context.getResources().getColor(R.color.background_color),radius,
                (int) spToPixels(context, titleTipTextSize)), 0, tipString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan((int) spToPixels(context, tipTextSize)), 0, tipString.length(),
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        // Starts at the tip's end, so the separating space takes the title size.
        spanString.setSpan(new AbsoluteSizeSpan((int) spToPixels(context, titleTipTextSize)), tipString.length(), spanString.length(),
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        
        titleTip.setText(spanString);
    }
}
