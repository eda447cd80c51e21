package com.soltavex.router.app.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.soltavex.router.app.cons.TenApplication;

/**
 * Short toasts on the application context; calls from other threads are posted to the main thread.
 */
public class CustomToast {

    public static void ShowCustomToast(int resId) {
        ShowCustomToast(TenApplication.getApplication().getString(resId));
    }

    public static void ShowCustomToast(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(TenApplication.getApplication(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> ShowCustomToast(text));
        }
    }
}
