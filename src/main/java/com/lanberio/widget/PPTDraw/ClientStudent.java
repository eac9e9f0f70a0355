/*
 * Holds one remote drawer's stroke state. A blue, 4-pixel, anti-aliased stroke paint is paired
 * with a Path that drawPath renders onto a caller's canvas. A concurrent point set is emptied by
 * destory, and clear wipes the whole surface held by a SurfaceHolder.
 */
package com.lanberio.widget.PPTDraw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;

import com.lanberio.bean.DrawPointBean;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArraySet;

public class ClientStudent {
	//画笔
	public Paint clientPaint;
	public Path clientDrawPath;
	/**
	 * A copy-on-write set, so points can be added on one thread while another iterates. Points
	 * equal under equals are kept only once.
	 */
	public CopyOnWriteArraySet<DrawPointBean> pointList;

	public ClientStudent()
	{
		clientDrawPath = new Path();
		clientPaint = new Paint();
		clientPaint.setColor(Color.parseColor("#0F8CE8"));
		clientPaint.setStyle(Paint.Style.STROKE);
		clientPaint.setAntiAlias(true);
		clientPaint.setStrokeWidth(4);
		pointList = new CopyOnWriteArraySet<>();
	}

	public boolean canDraw = false;



	public void destory() {
		if(pointList != null)
			pointList.clear();

	}
	public void clear(@NonNull SurfaceHolder holder) {
		Canvas canvas = holder.lockCanvas();
		if(canvas != null) {
			// CLEAR mode zeroes every pixel, alpha included, so the surface becomes fully
			// transparent rather than painted over.
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			holder.unlockCanvasAndPost(canvas);
		}
	}

	public void drawPath(Canvas canvas){
		canvas.drawPath(clientDrawPath, clientPaint);
	}


}
