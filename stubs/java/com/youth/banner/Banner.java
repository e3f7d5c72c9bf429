// Stand-in for the youth banner library 1.x (not the real one): shows images one at a time, switching every 3 s.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY_MS = 3000;
    private final List<View> pages = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface loader;
    private List<?> images = new ArrayList<>();
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % pages.size());
            postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("rawtypes")
    public Banner setImageLoader(ImageLoaderInterface loader) {
        this.loader = loader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : images;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner start() {
        removeCallbacks(next);
        removeAllViews();
        pages.clear();
        for (Object image : images) {
            View page = loader.createImageView(getContext());
            loader.displayImage(getContext(), image, page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
        }
        show(0);
        schedule();
        return this;
    }

    public int getCurrentItem() {
        return current;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void schedule() {
        removeCallbacks(next);
        if (pages.size() >= 2 && isAttachedToWindow()) {
            postDelayed(next, DELAY_MS);
        }
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }
}
