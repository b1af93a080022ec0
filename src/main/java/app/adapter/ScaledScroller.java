/*
 * A Scroller whose startScroll multiplies each requested duration by a settable factor, so with a
 * factor of 2 a 250 ms scroll takes 500 ms.
 */
package app.adapter;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {

	private double scaleFactor = 1;

	public ScaledScroller(Context context) {
		super(context);
	}

	public ScaledScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setScaleFactor(double f) {
		this.scaleFactor = f;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
	}

}
