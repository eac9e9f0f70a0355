/*
 * Paints one month grid cell by cell for the calendar: a filled circle behind the selected day,
 * the day number or a today mark with an optional label under it, a small dot under days that have
 * a scheme, and horizontal row lines. Grid sizes, the selected and today dates, the scheme data,
 * the paint and the style come from the parent month view, which calls these hooks with column x
 * and row y; initStyle supplies the style object. The drawing methods share one paint, so each
 * sets the style and color it needs before drawing.
 */
package com.brisario.teacher.MyCalendarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;

import calendar.CalendarStyle;

import com.brisario.teacher.utils.DeviceUtil;

public class CircleMonthView extends MonthView {

    public CircleMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initStyle() {
        style = new CalendarStyle();
    }

    @Override
    public void drawSelected(Canvas canvas, int x, int y, int day) {
        // Cell bounds are inset by 1 px on each side, the circle sits at the cell centre, and its
        // radius is half the smaller cell side; for a 100 by 80 cell in column 2 the centre x is
        // (201 + 299) / 2 = 250 and the radius is 40.
        if (day == selectedDay) {
            float cx = x * itemWidth + 1;
            float cy = y * itemHeight + 1;
            float radius;
            float cRight = cx + itemWidth - 2;
            float cBottom = cy + itemHeight - 2;
            float centerX = (cx + cRight) / 2;
            float centerY = (cy + cBottom) / 2;
            if (itemWidth < itemHeight) {
                radius = itemWidth / 2;
            } else {
                radius = itemHeight / 2;
            }
            paint.setColor(style.getSelectedBackgroundColor());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }

    @Override
    public void drawScheme(Canvas canvas, int x, int y, int year, int month, int day) {
        // No schemes at all, or state 0 for this date, means no dot is drawn.
        if (schemes == null || schemes.size() <= 0) {
            return;
        }
        //有该日期的Scheme，绘制通知消点
        if (getSchemeState(year, month, day) == 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        float cx = (float) (x * itemWidth + itemWidth * 0.5); //中心x坐标
        // Starts from the same text baseline as drawDayText and moves 6 dp lower, plus another 5
        // px when drawn, so the dot sits below the number.
        float cy = y * itemHeight + itemHeight / 2f + (-paint.ascent() - paint.descent()) / 2f + DeviceUtil.dp2px(getContext(), 6);//中心y坐标


        //设置圆形数字背景颜色
        if (day == selectedDay) {
            //画选中后圆形背景的颜色或圆圈
            paint.setColor(Color.WHITE);
        }else if(getSchemeState(year, month, day)==2){
            //过去日期颜色
            paint.setColor(Color.parseColor("#E4E4E4"));
        } else {
            //画出没选中圆形背景的颜色
            paint.setColor(style.getSchemeColor());
        }
        // The selected day gets a white dot, scheme state 2 a light grey one, and any other state
        // the scheme color.
        canvas.drawCircle(cx, cy + 5f, style.getSchemeRadius(), paint);
    }

    @Override
    public void drawDayOverlay(Canvas canvas, int x, int y, int year, int month, int day) {
    }

    @Override
    public void drawRowLines(Canvas canvas, int rowsCount) {
        float dax = getWidth();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(android.R.color.transparent));
        // Draws one line at the bottom edge of each row, from x 0 to the full view width, in the
        // transparent color.
        for (int i = 1; i <= rowsCount; i++) {
            float fh = itemHeight * i;
            Path path = new Path();
            //移动到起始点
            path.moveTo(0, fh);
            //画直线到终点
            path.lineTo(dax, fh);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void drawDayText(Canvas canvas, int x, int y, int year, int month, int day) {
        // The text size is set on every call because the label branches leave the smaller label
        // size on the shared paint.
        paint.setTextSize(style.getDayTextSize());
        // cx centres the number across the cell; cy is the baseline that centres text vertically,
        // so with ascent -30 and descent 8 the baseline sits (30 - 8) / 2 = 11 px below the cell
        // middle.
        float cx = itemWidth * x + (itemWidth - paint.measureText("" + day)) / 2;
        float cy = y * itemHeight + itemHeight / 2f + (-paint.ascent() - paint.descent()) / 2f;
        paint.setStyle(Paint.Style.FILL);
        String lunar=getDayLabel(year, month, day);
        if (day == selectedDay) {
            // Today's cell in the month on show gets a one-character mark instead of the number;
            // cx was centred on the number, so the mark moves 8 px left for one-digit days and 5
            // px right for two-digit days.
            if(day==todayDay&&todayMonth==viewMonth&&todayYear==viewYear){
                paint.setColor(style.getSelectedTextColor());
                if(day<10){
                    canvas.drawText("今", cx-8, cy, paint);
                }else{
                    canvas.drawText("今", cx+5, cy, paint);
                }
            }else if(!TextUtils.isEmpty(lunar)){
                paint.setColor(style.getSelectedTextColor());
                //画日期
                canvas.drawText(day+"", cx, (int) (cy-10), paint);
                //画底部标示
                paint.setTextSize(style.getLabelTextSize());
                canvas.drawText(lunar, (int) (x * itemWidth + (itemWidth - paint.measureText(lunar))/2), (int) (cy+15), paint);
            }else{
                paint.setColor(style.getSelectedTextColor());
                canvas.drawText(day+"", cx, cy, paint);
            }
        } else {
            // An unselected today uses the today text color, and a two-digit day leaves cx
            // unchanged.
            if (day == todayDay && todayDay != selectedDay && todayMonth
                    == viewMonth && todayYear == viewYear) {
                paint.setColor(style.getTodayTextColor());
                if(day<10){
                    canvas.drawText("今", cx-8, cy, paint);
                }else{
                    canvas.drawText("今", cx, cy, paint);
                }
            } else {
                if(!TextUtils.isEmpty(lunar)){
                    paint.setColor(style.getDayTextColor());
                    //画日期
                    canvas.drawText(day+"", cx, (int) (cy-10), paint);

                    //画底部标示
                    paint.setTextSize(style.getLabelTextSize());
                    paint.setColor(style.getLabelTextColor());
                    // Math.abs keeps the label's left offset non-negative, so a label wider than
                    // the cell starts inside the cell rather than to the left of it.
                    canvas.drawText(lunar, (int)(x * itemWidth + Math.abs((itemWidth - paint.measureText(lunar))/2)), (int) (cy+15), paint);
                }else{
                    paint.setColor(style.getDayTextColor());
                    canvas.drawText(day+"", cx, cy, paint);
                }
            }
        }
    }

    @Override
    public void initDate(int year, int month, int day) {
        super.initDate(year, month, day);
    }
}
