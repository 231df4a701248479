// Stand-in for the CardSlider library's CardSliderViewPager: a horizontal RecyclerView that snaps
// one page at a time and keeps the first CardSliderIndicator of its view tree on the current page.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardSliderViewPager extends RecyclerView {

    private CardSliderIndicator indicator;

    public CardSliderViewPager(Context context) {
        this(context, null);
    }

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int page = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (newState == SCROLL_STATE_IDLE && page != NO_POSITION) {
                    showPage(page);
                }
            }
        });
    }

    public void setAdapter(CardSliderAdapter<?> adapter) {
        super.setAdapter(adapter);
        // This links the first CardSliderIndicator found under the root view at the moment the
        // adapter is set. The library links the indicator named by the pager's
        // cardSlider_indicator attribute, so with several indicators on screen this stub may pick
        // another one.
        indicator = findIndicator(getRootView());
        showPage(0);
    }

    private void showPage(int page) {
        if (indicator != null && getAdapter() != null) {
            indicator.setPages(getAdapter().getItemCount(), page);
        }
    }

    private static CardSliderIndicator findIndicator(View view) {
        if (view instanceof CardSliderIndicator) {
            return (CardSliderIndicator) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CardSliderIndicator found = findIndicator(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
