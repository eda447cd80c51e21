package com.soltavex.router.app.activity.Anew.ConnectErrTips;

import com.soltavex.router.app.R;

/**
 * Shown when the router works in bridge mode.
 */
public class ConnectErrorBridgeFragment extends BaseTipsFragment {
    @Override
    protected void initTips() {
        tipsTitle.setText(R.string.main_tips_bridge);
        setAction(R.string.main_retry, v -> reConnect());
    }
}
