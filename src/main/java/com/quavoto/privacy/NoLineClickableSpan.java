/*
 * Subclasses still provide onClick from ClickableSpan; only the drawing is changed.
 */
package com.quavoto.privacy;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A link drawn in the given colour, without an underline.
 */
public abstract class NoLineClickableSpan extends ClickableSpan {
    private final int mColor;

    public NoLineClickableSpan(int color) {
        mColor = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Not calling super skips ClickableSpan's link colour and underline; both are set here
        // instead.
        ds.setColor(mColor);
        ds.setUnderlineText(false);
    }
}
