// Stand-in for the AutoImageSlider library's SliderView: a FrameLayout that shows one page of its
// SliderViewAdapter at a time and, once startAutoCycle() is called, moves to the next page every
// scroll time while it is attached to a window.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 0) {
                current = (current + 1) % adapter.getCount();
                render();
            }
            schedule();
        }
    };
    private SliderViewAdapter<?> adapter;
    private int current;
    private long scrollTimeMs = 2000;
    private boolean autoCycle;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.setHost(null);
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.setHost(this);
        }
        render();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeMs = seconds * 1000L;
        if (autoCycle) {
            schedule();
        }
    }

    public void startAutoCycle() {
        autoCycle = true;
        schedule();
    }

    /**
     * Each render builds a fresh page through createPage and drops the old one, with no swipe and
     * no transition. The library's slider lets users swipe between pages.
     */
    void render() {
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        if (current >= adapter.getCount()) {
            current = 0;
        }
        addView(adapter.createPage(this, current), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void schedule() {
        handler.removeCallbacks(nextPage);
        if (autoCycle && isAttachedToWindow()) {
            handler.postDelayed(nextPage, scrollTimeMs);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
