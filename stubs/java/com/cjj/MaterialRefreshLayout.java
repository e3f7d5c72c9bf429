// Stand-in for the cjj MaterialRefreshLayout library (not the real one): pull down to refresh, pull up at the end to load more.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The cjj library draws its own animated header and footer while refreshing. This stub shows only
 * a small ProgressBar at the top or bottom.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final int threshold;
    private MaterialRefreshListener listener;
    private ProgressBar topIndicator;
    private ProgressBar bottomIndicator;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = Math.max(2 * touchSlop, (int) (40 * getResources().getDisplayMetrics().density));
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void finishRefresh() {
        refreshing = false;
        hide(topIndicator);
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
        hide(bottomIndicator);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return content != null && !refreshing && !loadingMore
                        && ((dy > touchSlop && !content.canScrollVertically(-1))
                        || (dy < -touchSlop && !content.canScrollVertically(1)));
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                View content = content();
                if (dy > threshold && (content == null || !content.canScrollVertically(-1))) {
                    startRefresh();
                } else if (dy < -threshold && (content == null || !content.canScrollVertically(1))) {
                    startLoadMore();
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        topIndicator = show(topIndicator, Gravity.TOP);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        bottomIndicator = show(bottomIndicator, Gravity.BOTTOM);
        if (listener != null) {
            listener.onRefreshLoadMore(this);
        }
    }

    // Indicators are added lazily, after the content, so the XML child stays child 0.
    private ProgressBar show(ProgressBar indicator, int gravity) {
        if (indicator == null) {
            indicator = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
            addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    gravity | Gravity.CENTER_HORIZONTAL));
        }
        indicator.setVisibility(VISIBLE);
        return indicator;
    }

    private static void hide(ProgressBar indicator) {
        if (indicator != null) {
            indicator.setVisibility(GONE);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != topIndicator && child != bottomIndicator) {
                return child;
            }
        }
        return null;
    }
}
