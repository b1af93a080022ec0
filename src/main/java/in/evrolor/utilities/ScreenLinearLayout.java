package in.evrolor.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that swallows every touch meant for its children while isConsumeTouch is set,
 * so a screen cannot be used while a request runs.
 */
public class ScreenLinearLayout extends LinearLayout
{

    public boolean isConsumeTouch = false;

    public ScreenLinearLayout(Context context)
    {
        super(context);
    }

    public ScreenLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ScreenLinearLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (isConsumeTouch) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
