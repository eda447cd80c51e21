/*
 * Builds centred DialogPlus dialogs from one shared message layout. messageView fills the title,
 * the message and the positive-button label, and each show method wires up the buttons. The
 * sign-in notice hides the negative button and only dismisses. The update dialog dismisses before
 * passing each button press to the caller's listener.
 */
package com.soltavex.router.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.soltavex.router.app.R;
import com.soltavex.router.network.net.cloud.CmdAppNewVerAResult;

/**
 * The app's centred message dialogs (title, message, one or two buttons) built on DialogPlus.
 */
public class CustomDialogPlus {

    public interface OnClickListener {
        void onPositiveClick();

        void onNegativeClick();

        void onCancel();
    }

    /** Tells the user that the cloud account was signed in elsewhere. */
    public static void showOtherLoginDialog(Context context) {
        View view = messageView(context, R.string.other_login_dialog_title,
                context.getString(R.string.other_login_dialog_message), R.string.dialog_button_ok);
        // Removing the second button leaves this notice with a single action.
        view.findViewById(R.id.dialog_btn_negative).setVisibility(View.GONE);
        DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.CENTER)
                .setOnClickListener((dialog, v) -> {
                    if (v.getId() == R.id.dialog_btn_positive) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /** Offers the newer app version; the buttons and a cancel are reported to the listener. */
    public static void showAppUpdateDialog(Context context, CmdAppNewVerAResult result, final OnClickListener listener) {
        View view = messageView(context, R.string.app_update_dialog_title,
                context.getString(R.string.app_update_dialog_message, result.newest_ver), R.string.app_update_dialog_update);
        DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.CENTER)
                .setOnCancelListener(dialog -> listener.onCancel())
                .setOnClickListener((dialog, v) -> {
                    // Only the two button ids are acted on; clicks on any other view in the
                    // content are ignored.
                    if (v.getId() == R.id.dialog_btn_positive) {
                        dialog.dismiss();
                        listener.onPositiveClick();
                    } else if (v.getId() == R.id.dialog_btn_negative) {
                        dialog.dismiss();
                        listener.onNegativeClick();
                    }
                })
                .create().show();
    }

    /**
     * Inflated with no parent, so DialogPlus supplies the placement. Title and button label are
     * string resource ids, while the message is an already formatted string.
     */
    private static View messageView(Context context, int title, String message, int positive) {
        View view = LayoutInflater.from(context).inflate(R.layout.appview_dialog_message, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(message);
        ((TextView) view.findViewById(R.id.dialog_btn_positive)).setText(positive);
        return view;
    }
}
