/*
 * Tip page for a Wi-Fi connection lost during setup. Its button opens the Wi-Fi settings.
 */
package com.soltavex.router.app.activity.Anew.ConnectErrTips;

import com.soltavex.router.app.R;

/**
 * Shown when the Wi-Fi connection broke during setup.
 */
public class SetGuideErrorFragment extends BaseTipsFragment {
    public enum ERRTYPE {
        WIFI_BREAK
    }

    private ERRTYPE type = ERRTYPE.WIFI_BREAK;

    /**
     * A public no-argument constructor is needed so Android can recreate the fragment; type then
     * keeps WIFI_BREAK.
     */
    public SetGuideErrorFragment() {
    }

    public SetGuideErrorFragment(ERRTYPE type) {
        this.type = type;
    }

    @Override
    protected void initTips() {
        tipsTitle.setText(R.string.main_tips_wifi_break);
        setAction(R.string.main_open_wifi_settings, v -> openWifiSettings());
    }
}
