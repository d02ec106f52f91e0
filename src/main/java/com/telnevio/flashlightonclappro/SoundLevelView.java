/*
 * A custom view that stores the level and threshold in setLevel and then invalidates, so each new
 * level is redrawn.
 */
package com.telnevio.flashlightonclappro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

//Draws the sound level as a bar, red once it passes the threshold.
public class SoundLevelView extends View {
	private int mLevel, mThreshold;
	private Paint mPaint = new Paint();

	public SoundLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLevel(int level, int threshold) {
		mLevel = level;
		mThreshold = threshold;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mPaint.setColor(mLevel > mThreshold ? Color.RED : Color.GREEN);
		// The bar's width grows with the level out of 12 and stops growing past 12; a level of 6
		// fills half the view. The bar turns red only when the level is strictly above the
		// threshold.
		canvas.drawRect(0, 0, getWidth() * Math.min(mLevel, 12) / 12f, getHeight(), mPaint);
	}
}
