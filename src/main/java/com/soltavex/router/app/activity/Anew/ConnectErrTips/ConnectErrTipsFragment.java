/*
 * Tip page that tells the user there is no Wi-Fi and offers a button to open the Wi-Fi settings.
 */
package com.soltavex.router.app.activity.Anew.ConnectErrTips;

import com.soltavex.router.app.R;

/**
 * Shown when the phone is not on the router's Wi-Fi.
 */
public class ConnectErrTipsFragment extends BaseTipsFragment {
    public enum ERRTYPE {
        NO_WIFI
    }

    private ERRTYPE type = ERRTYPE.NO_WIFI;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay;
     * type then keeps NO_WIFI.
     */
    public ConnectErrTipsFragment() {
    }

    public ConnectErrTipsFragment(ERRTYPE type) {
        this.type = type;
    }

    @Override
    protected void initTips() {
        tipsTitle.setText(R.string.main_tips_no_wifi);
        setAction(R.string.main_open_wifi_settings, v -> openWifiSettings());
    }
}
