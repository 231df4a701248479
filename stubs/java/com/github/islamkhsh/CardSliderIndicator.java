// Stand-in for the CardSlider library's CardSliderIndicator: draws one dot per page of the
// CardSliderViewPager, the current page's dot darker.
package com.github.islamkhsh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CardSliderIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot = 8 * getResources().getDisplayMetrics().density;
    private int count;
    private int current;

    public CardSliderIndicator(Context context) {
        super(context);
    }

    public CardSliderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setPages(int count, int current) {
        if (count != this.count) {
            this.count = count;
            requestLayout();
        }
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (dot * 2 * Math.max(count, 1)), widthMeasureSpec),
                resolveSize((int) (dot * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = (getWidth() - dot * 2 * count) / 2f;
        for (int i = 0; i < count; i++) {
            // Dot colours are fixed here: dark grey for the current page and light grey for the
            // rest. The library's indicator draws drawables that the layout can set.
            paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(left + dot * (2 * i + 1), getHeight() / 2f, dot / 2, paint);
        }
    }
}
