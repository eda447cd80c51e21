/*
 * Builds a centered, cancelable DialogPlus around the Wi-Fi instruction layout, fills in the
 * network name and the optional password, wires its two buttons, shows it and returns it so the
 * caller can dismiss it later.
 */
package com.soltavex.router.app.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.soltavex.router.app.R;

/**
 * Dialogs shared by several screens.
 */
public class DialogUtils {

    /**
     * Tells the user to join the Wi-Fi network ssid (with its password when showPassword) by hand;
     * its button opens the phone's Wi-Fi settings, or calls onSettings when one is given.
     */
    public static DialogPlus showWiFiDialog(final Activity activity, final View.OnClickListener onSettings,
                                            boolean showPassword, String ssid, String password) {
        View view = activity.getLayoutInflater().inflate(R.layout.util_dialog_wifi, null);
        ((TextView) view.findViewById(R.id.util_wifi_dialog_ssid)).setText(activity.getString(R.string.util_wifi_dialog_ssid, ssid));
        TextView passwordView = view.findViewById(R.id.util_wifi_dialog_password);
        passwordView.setVisibility(showPassword ? View.VISIBLE : View.GONE);
        // The password text is set even when the view is hidden; a null password is shown as an
        // empty string instead of the word null.
        passwordView.setText(activity.getString(R.string.util_wifi_dialog_password, password == null ? "" : password));
        final DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                .setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0)
                .create();
        // The dialog is built before these listeners are set, so both click handlers can dismiss
        // it.
        view.findViewById(R.id.util_wifi_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.util_wifi_dialog_settings).setOnClickListener(v -> {
            // The dialog is dismissed first, so it is gone whether the caller's onSettings runs or
            // the Wi-Fi settings screen opens.
            dialog.dismiss();
            if (onSettings != null) {
                onSettings.onClick(v);
            } else {
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        dialog.show();
        return dialog;
    }
}
