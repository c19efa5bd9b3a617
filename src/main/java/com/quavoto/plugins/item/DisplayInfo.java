/*
 * Plain holder; NativeUtil turns x and y into left and top margins, and width and height into
 * layout params.
 */
package com.quavoto.plugins.item;

/**
 * The place on screen, in pixels, that the game keeps for a native ad.
 */
public class DisplayInfo {
    public int mX;
    public int mY;
    public int mWidth;
    public int mHeight;

    public DisplayInfo(int x, int y, int width, int height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }
}
