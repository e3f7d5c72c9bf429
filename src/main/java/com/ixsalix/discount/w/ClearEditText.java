/*
 * An EditText that shows icon_clear as its right compound drawable while the text is non-empty,
 * toggled from onTextChanged. A touch released over the icon's horizontal strip clears the text.
 * setShakeAnimation slides the view sideways as a cue.
 */
package com.ixsalix.discount.w;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.ixsalix.discount.R;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标，点击清空；setShakeAnimation 抖动提示。
 */
public class ClearEditText extends EditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icon is sized to 1.2 times the text size, so 40 px text gives 48 by 48.
        // setCompoundDrawables uses these bounds, so they must be set first.
        clearDrawable = getResources().getDrawable(R.drawable.icon_clear);
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        // If the superclass constructor sets text, onTextChanged runs before clearDrawable is
        // assigned and passes null; this call corrects the icon afterwards.
        setClearIconVisible(length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, which is non-null only while the icon shows.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            Rect bounds = clearDrawable.getBounds();
            // Only x is tested: with width 600, right padding 20 and a 48 px icon, hits run from
            // 532 to 580 at any height.
            int left = getWidth() - getPaddingRight() - bounds.width();
            if (event.getX() >= left && event.getX() <= getWidth() - getPaddingRight()) {
                // Clearing fires onTextChanged, which hides the icon; returning true consumes the
                // touch.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 左右抖动，提示内容不能为空。
     */
    public void setShakeAnimation(Context context) {
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        // Five sine cycles over 1000 ms swing the view back and forth about 10 px five times.
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(1000);
        startAnimation(animation);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(text.length() > 0);
    }
}
