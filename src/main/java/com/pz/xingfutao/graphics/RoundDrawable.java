/*
 * Draws a filled rounded rectangle with one anti-aliased Paint, which setAlpha and setColorFilter
 * change in place.
 */
package com.pz.xingfutao.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A rectangle of one colour whose ends are rounded to half its height. */
public class RoundDrawable extends Drawable {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundDrawable(int color) {
		paint.setColor(color);
	}

	@Override
	public void draw(Canvas canvas) {
		RectF bounds = new RectF(getBounds());
		// Half the height as both radii makes each end a half circle: bounds of 100 by 40 give
		// radius 20.
		float radius = bounds.height() / 2;
		canvas.drawRoundRect(bounds, radius, radius, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		// Anti-aliased round ends leave partly transparent pixels, so it always reports itself
		// translucent.
		return PixelFormat.TRANSLUCENT;
	}
}
