package com.soltavex.router.app.activity.Anew.ConnectErrTips;

import android.view.View;

import com.soltavex.router.app.R;

/**
 * Shown while the main screen connects to the router.
 */
public class ConnectLoadingFragment extends BaseTipsFragment {
    @Override
    protected void initTips() {
        tipsImage.setImageResource(R.mipmap.ic_saving);
        tipsTitle.setText(R.string.main_tips_loading);
        tipsAction.setVisibility(View.GONE);
    }
}
