/*
 * Draws a circular list from an adapter. currentItem is the centre row, and offset is the pixel
 * drag not yet turned into a row change. Moves add to offset, and onDraw shifts every row by it,
 * wrapping indexes around the item count. On release, settle rounds offset to whole rows, clears
 * it, moves currentItem and notifies the listener. Setting the adapter or the current item drops
 * any pending drag.
 */
package com.soltavex.router.app.view.LoopWheel.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.soltavex.router.app.view.LoopWheel.adapter.ArrayWheelAdapter;
import com.soltavex.router.app.view.LoopWheel.listener.OnItemSelectedListener;

/**
 * A looping vertical picker: five rows, the middle one selected. Dragging scrolls it; on release it
 * settles on the nearest row and tells the listener when the selection changed.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private ArrayWheelAdapter adapter;
    private OnItemSelectedListener listener;
    /**
     * Row height is the normal text size times this factor. For example, 16 sp at density 2 is 32
     * px, so rows are 64 px.
     */
    private float lineSpacingMultiplier = 2f;
    private int currentItem;
    private float offset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(size);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(size * 1.2f);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter always starts at its first item.
        currentItem = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        this.currentItem = index;
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height and four text sizes of width, which gives 128 by 320 px for
        // 64 px rows. resolveSize lets a parent's exact or smaller limit win.
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        int width = resolveSize((int) (textPaint.getTextSize() * 4), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, linePaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, linePaint);
        int n = count();
        if (n == 0) {
            return;
        }
        // Draws one extra row past each edge (i from -3 to 3), so a row sliding in during a drag
        // is already painted.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            float y = centerY + i * h - offset;
            // The selected style goes to whichever row lies within half a row of the centre, so it
            // follows the finger before release.
            Paint paint = Math.abs(y - centerY) < h / 2 ? centerPaint : textPaint;
            Object item = adapter.getItem(wrap(currentItem + i, n));
            // Shifting by half of descent plus ascent centres the text vertically on y.
            canvas.drawText(String.valueOf(item), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive offset, which brings later items toward
                // the centre.
                offset += lastY - event.getY();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static int wrap(int index, int n) {
        // Java's remainder keeps the index's sign. With 5 items, -1 % 5 is -1; adding 5 gives 4,
        // and % 5 leaves 4.
        return ((index % n) + n) % n;
    }

    private void settle() {
        int n = count();
        // Rounds to the nearest row. With 64 px rows, an offset of 100 gives 1.56, so the wheel
        // moves 2 rows; -20 gives 0, so it springs back.
        int steps = Math.round(offset / itemHeight());
        offset = 0;
        invalidate();
        // The listener is told only when the rounded step count is non-zero and there are items.
        if (n == 0 || steps == 0) {
            return;
        }
        currentItem = wrap(currentItem + steps, n);
        if (listener != null) {
            listener.onItemSelected(currentItem);
        }
    }
}
