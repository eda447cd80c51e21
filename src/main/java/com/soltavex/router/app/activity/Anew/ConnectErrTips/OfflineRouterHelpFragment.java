package com.soltavex.router.app.activity.Anew.ConnectErrTips;

import com.soltavex.router.app.R;

/**
 * Help for a router that is offline.
 */
public class OfflineRouterHelpFragment extends BaseTipsFragment {
    @Override
    protected void initTips() {
        tipsTitle.setText(R.string.main_tips_offline_help);
        setAction(R.string.main_retry, v -> reConnect());
    }
}
