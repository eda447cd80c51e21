package com.soltavex.router.app.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova;

import android.view.View;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.ConnectErrTips.BaseTipsFragment;
import com.soltavex.router.app.activity.Anew.ConnectErrTips.OfflineRouterHelpFragment;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.Fragment.MeshMainFragment;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.network.net.CommonKeyValue;

/**
 * Shown when the last managed router does not answer. Retry connects again; Help opens the
 * offline help page.
 */
public class OfflineNovaFragment extends BaseTipsFragment {
    /** Set when the cloud said an older app manages this mesh. */
    public static boolean isOldAccountManage;

    @Override
    protected void initTips() {
        tipsImage.setImageResource(R.mipmap.ic_mesh_cloud_unknown);
        tipsTitle.setText(getString(R.string.main_tips_offline,
                SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid)));
        setAction(R.string.main_retry, v -> reConnect());
        tipsSecond.setVisibility(View.VISIBLE);
        tipsSecond.setText(R.string.main_help);
        tipsSecond.setOnClickListener(v -> ((MeshMainFragment) getParentFragment()).replaceFragment(new OfflineRouterHelpFragment()));
        if (isOldAccountManage) setOldAccountManage();
    }

    public void setOldAccountManage() {
        if (tipsTitle != null) tipsTitle.setText(R.string.main_tips_old_manage);
    }
}
