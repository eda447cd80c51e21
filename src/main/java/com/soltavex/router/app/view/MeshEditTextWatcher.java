/*
 * The constructor sets the starting size. After each edit, the size switches between hint size and
 * text size depending on whether the field is empty, and then the callback runs.
 */
package com.soltavex.router.app.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * Shows the hint in a smaller size (sp) than typed text, and tells the callback after each change.
 */
public class MeshEditTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int hintSize;
    private final int textSize;
    private final Callback callback;

    public interface Callback {
        void isLogin();
    }

    public MeshEditTextWatcher(EditText editText, int hintSize, int textSize, Callback callback) {
        this.editText = editText;
        this.hintSize = hintSize;
        this.textSize = textSize;
        this.callback = callback;
        // The watcher does not register itself; the caller must add it to the field for later
        // edits to be handled.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, editText.length() == 0 ? hintSize : textSize);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, s.length() == 0 ? hintSize : textSize);
        // Runs after every change, including one that empties the field; callback must be
        // non-null.
        callback.isLogin();
    }
}
