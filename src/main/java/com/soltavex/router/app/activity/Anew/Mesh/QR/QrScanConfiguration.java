/*
 * Holds the scanner screen's appearance as immutable public fields, which can only be filled
 * through Builder. Each setter stores one value and returns the builder for chaining, and build
 * copies all twelve values into a new configuration. A value that is never set keeps Java's
 * default, 0 or null. CaptureActivity reads titleHeight, titleText, titleTextSize and
 * titleTextColor from the instance QrScan holds, so those four must be set before the scanner
 * opens.
 */
package com.soltavex.router.app.activity.Anew.Mesh.QR;

import android.content.Context;

/**
 * The scanner screen's look: title bar (height in dp, text size in sp), tip under the frame, colour
 * resources, scan line icon and the frame's share of the screen width.
 */
public class QrScanConfiguration {
    /**
     * CaptureActivity converts this from dp to pixels; 48 on a screen of density 2.0 gives a 96 px
     * title bar.
     */
    public final int titleHeight;
    public final String titleText;
    public final int titleTextSize;
    /**
     * A colour resource id, not a colour value. CaptureActivity resolves it with
     * ContextCompat.getColor, which throws for an id that does not exist, such as the default 0.
     */
    public final int titleTextColor;
    public final String tipText;
    public final int tipTextSize;
    public final int tipMarginTop;
    public final int tipTextColor;
    public final int slideIcon;
    public final int angleColor;
    public final int maskColor;
    public final float scanFrameRectRate;

    /**
     * Private, so Builder.build is the only way to get an instance, and its fields always match
     * one builder's state.
     */
    private QrScanConfiguration(Builder b) {
        titleHeight = b.titleHeight;
        titleText = b.titleText;
        titleTextSize = b.titleTextSize;
        titleTextColor = b.titleTextColor;
        tipText = b.tipText;
        tipTextSize = b.tipTextSize;
        tipMarginTop = b.tipMarginTop;
        tipTextColor = b.tipTextColor;
        slideIcon = b.slideIcon;
        angleColor = b.angleColor;
        maskColor = b.maskColor;
        scanFrameRectRate = b.scanFrameRectRate;
    }

    public static class Builder {
        private int titleHeight;
        private String titleText;
        private int titleTextSize;
        private int titleTextColor;
        private String tipText;
        private int tipTextSize;
        private int tipMarginTop;
        private int tipTextColor;
        private int slideIcon;
        private int angleColor;
        private int maskColor;
        private float scanFrameRectRate;

        /**
         * The context is accepted but neither stored nor used; a new builder has every field at
         * its default.
         */
        public Builder(Context context) {
        }

        public Builder setTitleHeight(int titleHeight) {
            this.titleHeight = titleHeight;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setTipText(String tipText) {
            this.tipText = tipText;
            return this;
        }

        public Builder setTipTextSize(int tipTextSize) {
            this.tipTextSize = tipTextSize;
            return this;
        }

        public Builder setTipMarginTop(int tipMarginTop) {
            this.tipMarginTop = tipMarginTop;
            return this;
        }

        public Builder setTipTextColor(int tipTextColor) {
            this.tipTextColor = tipTextColor;
            return this;
        }

        public Builder setSlideIcon(int slideIcon) {
            this.slideIcon = slideIcon;
            return this;
        }

        public Builder setAngleColor(int angleColor) {
            this.angleColor = angleColor;
            return this;
        }

        public Builder setMaskColor(int maskColor) {
            this.maskColor = maskColor;
            return this;
        }

        public Builder setScanFrameRectRate(float scanFrameRectRate) {
            this.scanFrameRectRate = scanFrameRectRate;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values. One builder can
         * therefore produce several configurations, and later setter calls leave the ones already
         * built unchanged.
         */
        public QrScanConfiguration build() {
            return new QrScanConfiguration(this);
        }
    }
}
