/*
 * Switches a password field between masked and plain text. shown records the current mode,
 * setShown applies the matching input type and end icon together, and a finger lifted over the
 * icon strip flips the mode. The field starts masked.
 */
package com.soltavex.router.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.soltavex.router.app.R;

/**
 * Password EditText with an eye icon at its end that shows or hides the text.
 */
public class DisplayPasswordEditText extends AppCompatEditText {
    private final Drawable showIcon;
    private final Drawable hideIcon;
    private boolean shown;

    public DisplayPasswordEditText(Context context) {
        this(context, null);
    }

    public DisplayPasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DisplayPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showIcon = ContextCompat.getDrawable(context, R.drawable.appview_ic_pwd_show);
        hideIcon = ContextCompat.getDrawable(context, R.drawable.appview_ic_pwd_hide);
        // Bounds are required by setCompoundDrawables, and the show icon's width also sets the
        // touch strip.
        showIcon.setBounds(0, 0, showIcon.getIntrinsicWidth(), showIcon.getIntrinsicHeight());
        hideIcon.setBounds(0, 0, hideIcon.getIntrinsicWidth(), hideIcon.getIntrinsicHeight());
        setShown(false);
    }

    private void setShown(boolean show) {
        shown = show;
        // Changing the input type can move the cursor, so setSelection below puts it back at the
        // end of the text.
        setInputType(InputType.TYPE_CLASS_TEXT | (show ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        Drawable[] d = getCompoundDrawables();
        // Only the end drawable is swapped; the other three are kept.
        setCompoundDrawables(d[0], d[1], show ? showIcon : hideIcon, d[3]);
        setSelection(length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An end icon is always set here, so only the x position is tested, against a strip one
        // show-icon wide inside the right padding.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - showIcon.getBounds().width()) {
            setShown(!shown);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
