package com.soltavex.router.app.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog type the application keeps for its update prompt.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }
}
