/*
 * Returns a title-less, non-cancelable dialog that holds the loading layout and the given message;
 * the caller shows and dismisses it.
 */
package com.soltavex.router.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.soltavex.router.app.R;

/**
 * A small modal dialog with a spinner and a message.
 */
public class LoadingDialog {

    public static Dialog CreateLoadingDialog(Context context, String msg) {
        View view = View.inflate(context, R.layout.appview_loading_dialog, null);
        ((TextView) view.findViewById(R.id.loading_dialog_text)).setText(msg);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close it, so it stays until it is dismissed in
        // code.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        return dialog;
    }
}
