/*
 * Draws the scanner overlay in each onDraw from the shared QrScan configuration. It works out a
 * square frame whose side is a fraction of the view's shorter edge, darkens the four bands around
 * it, paints L-shaped marks at its corners, stretches the line drawable across its middle and
 * writes the tip text centred below it. Nothing is kept between draws, so all geometry follows the
 * current width and height.
 */
package com.soltavex.router.app.activity.Anew.Mesh.QR.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.soltavex.router.app.activity.Anew.Mesh.QR.QrScan;
import com.soltavex.router.app.activity.Anew.Mesh.QR.QrScanConfiguration;

/**
 * The scan frame drawn from QrScan's configuration: a mask around a square frame, corner marks, the
 * scan line icon across the frame and the tip text below it.
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fetched once, when this view is constructed.
     */
    private final QrScanConfiguration config = QrScan.getInstance().getConfiguration();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Converts dp to pixels for this display; 16 dp at density 2.0 gives 32 px.
     */
    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Example: a 1080 x 1920 view with a rate of 0.7 gives side (int)(1080 * 0.7) = 756.
        int side = (int) (Math.min(w, h) * config.scanFrameRectRate);
        // Centred across, but the top sits one third of the spare height down, so the frame is
        // above the middle. With the numbers above: left 162, top (1920 - 756) / 3 = 388, right
        // 918, bottom 1144.
        Rect frame = new Rect((w - side) / 2, (h - side) / 3, (w + side) / 2, (h - side) / 3 + side);

        paint.setColor(ContextCompat.getColor(getContext(), config.maskColor));
        // The four bands (above, left, right, below) cover everything outside the frame without
        // overlapping it, so the frame itself stays uncovered.
        canvas.drawRect(0, 0, w, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, w, h, paint);

        paint.setColor(ContextCompat.getColor(getContext(), config.angleColor));
        // Each corner is two bars, len long and t thick, that meet at the frame corner to form an
        // L.
        float len = dp(16);
        float t = dp(4);
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + t, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + t, frame.top + len, paint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + t, paint);
        canvas.drawRect(frame.right - t, frame.top, frame.right, frame.top + len, paint);
        canvas.drawRect(frame.left, frame.bottom - t, frame.left + len, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + t, frame.bottom, paint);
        canvas.drawRect(frame.right - len, frame.bottom - t, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - t, frame.bottom - len, frame.right, frame.bottom, paint);

        Drawable line = ContextCompat.getDrawable(getContext(), config.slideIcon);
        // The line is as wide as the frame and 2t tall, centred on the frame's middle. Nothing
        // here changes its position between draws.
        line.setBounds(frame.left, frame.centerY() - (int) t, frame.right, frame.centerY() + (int) t);
        line.draw(canvas);

        paint.setColor(ContextCompat.getColor(getContext(), config.tipTextColor));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.tipTextSize,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        // The text's baseline, not its top, sits tipMarginTop dp below the frame. CENTER alignment
        // makes w / 2 the middle of the text.
        canvas.drawText(config.tipText, w / 2f, frame.bottom + dp(config.tipMarginTop), paint);
    }
}
