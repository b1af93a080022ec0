package in.evrolor.viewpagerindicatorlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Shows the title of the current page in the middle with the previous and next titles at the
 * sides, and a line under the current one. Tapping the left or right third moves one page.
 */
public class TitlePageIndicator extends View implements PageIndicator {

    private ViewPager mViewPager;
    private int mCurrentPage;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mPadding;
    private final float mLineHeight;

    public TitlePageIndicator(Context context) {
        this(context, null);
    }

    public TitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.rgb(0x33, 0xb5, 0xe5));
        mPadding = 10 * density;
        mLineHeight = 3 * density;
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = mViewPager.getCurrentItem();
        invalidate();
    }

    private CharSequence title(PagerAdapter adapter, int position) {
        CharSequence t = adapter.getPageTitle(position);
        return t == null ? "" : t;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int wanted = (int) Math.ceil(fm.descent - fm.ascent + 2 * mPadding + mLineHeight);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        if (count == 0) {
            return;
        }
        if (mCurrentPage >= count) {
            mCurrentPage = count - 1;
        }
        float width = getWidth();
        float baseline = mPadding - mTextPaint.getFontMetrics().ascent;

        mTextPaint.setFakeBoldText(true);
        mTextPaint.setColor(Color.BLACK);
        CharSequence current = title(adapter, mCurrentPage);
        canvas.drawText(current, 0, current.length(), width / 2, baseline, mTextPaint);

        mTextPaint.setFakeBoldText(false);
        mTextPaint.setColor(Color.GRAY);
        if (mCurrentPage > 0) {
            CharSequence prev = title(adapter, mCurrentPage - 1);
            canvas.drawText(prev, 0, prev.length(), width / 6, baseline, mTextPaint);
        }
        if (mCurrentPage < count - 1) {
            CharSequence next = title(adapter, mCurrentPage + 1);
            canvas.drawText(next, 0, next.length(), width * 5 / 6, baseline, mTextPaint);
        }

        float textWidth = mTextPaint.measureText(current, 0, current.length());
        float bottom = getHeight();
        canvas.drawRect(width / 2 - textWidth / 2 - mPadding, bottom - mLineHeight,
                width / 2 + textWidth / 2 + mPadding, bottom, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float third = getWidth() / 3f;
            int count = mViewPager.getAdapter().getCount();
            if (ev.getX() < third && mCurrentPage > 0) {
                mViewPager.setCurrentItem(mCurrentPage - 1);
            } else if (ev.getX() > 2 * third && mCurrentPage < count - 1) {
                mViewPager.setCurrentItem(mCurrentPage + 1);
            }
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
