package com.soltavex.router.network.net;

/**
 * Callbacks of the router login dialog. The network layer of this app shows no such dialog itself,
 * so the listeners are only held and dismissing has nothing to close.
 */
public class CustomDialogPlus {
    public interface ShowLoginDialogListener {
        void onShowLoginDialog(String ssid);
    }

    public interface ReDissmissLoginDialogListener {
        void onReDissmissLoginDialog(String sn);
    }

    private static ShowLoginDialogListener showLoginDialogListener;
    private static ReDissmissLoginDialogListener reDissmissLoginDialogListener;

    public static void setShowLoginDialogListener(ShowLoginDialogListener listener) {
        showLoginDialogListener = listener;
    }

    public static void setReDissmissLoginDialogListener(ReDissmissLoginDialogListener listener) {
        reDissmissLoginDialogListener = listener;
    }

    public static void dissmissLoginDialog() {
    }
}
