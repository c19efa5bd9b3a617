/* Stand-in for OPPO's ad SDK (not served by any registry): only what the project calls. */
package com.heytap.msp.mobad.api.params;

public class NativeAdSize {
    public final int widthInDp;
    public final int heightInDp;

    private NativeAdSize(int widthInDp, int heightInDp) {
        this.widthInDp = widthInDp;
        this.heightInDp = heightInDp;
    }

    public static class Builder {
        private int mWidth;
        private int mHeight;

        public Builder setWidthInDp(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeightInDp(int height) {
            mHeight = height;
            return this;
        }

        public NativeAdSize build() {
            return new NativeAdSize(mWidth, mHeight);
        }
    }
}
