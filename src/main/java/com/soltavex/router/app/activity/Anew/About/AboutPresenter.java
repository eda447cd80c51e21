/*
 * Backs the about screen: finds a launcher activity for a given package and runs the cloud version
 * check, reporting each outcome to the view. The launcher list is queried once and kept for later
 * calls. A successful version result is stored on the application before the view reads it back.
 */
package com.soltavex.router.app.activity.Anew.About;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.AuthAssignServerManager;
import com.soltavex.router.network.net.cloud.CmdAppNewVerAResult;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;

import java.util.Collections;
import java.util.List;

public class AboutPresenter extends BaseModel implements AboutContract.Presenter {

    private final AboutContract.View mView;
    private List<ResolveInfo> mAllApps;

    public AboutPresenter(AboutContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void start() {

    }

    @Override
    public void checkApp(int position,String pkgName) {

        // The first call queries every launcher activity and sorts them by display label. Later
        // calls reuse this list, so apps installed afterwards are not seen.
        if (mAllApps == null) {
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            PackageManager pm = mContext.getPackageManager();
            mAllApps = pm.queryIntentActivities(mainIntent, 0);

            Collections.sort(mAllApps, new ResolveInfo.DisplayNameComparator(pm));
        }
        // This stays empty when no activity of pkgName is found. If the package has several
        // launcher activities, the last one in sorted order wins.
        String cls = "";
        for (ResolveInfo info : mAllApps) {
            ActivityInfo activityInfo = info.activityInfo;
            LogUtil.i(activityInfo.packageName, activityInfo.name);
            if(info.activityInfo.packageName.equals(pkgName)) {
                cls = info.activityInfo.name;
                LogUtil.e("cls",cls);

            }
        }

        mView.showOpenAppDialog(position,cls);
    }

    @Override
    public void pause() {

    }

    @Override
    public void requestUpdate() {
        mRequestService.cloudAppNewVerQ(AuthAssignServerManager.AuthMode.VERSION_AUTH, new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                // Only codes 9016, 4097 and 4098 restore the version text and show a toast. Any
                // other failure code leaves the spinner visible.
                if(errorCode==9016){
                    mView.showAppNewVersion();

                    CustomToast.ShowCustomToast(R.string.about_tip_update);
                }
                if((4098 == errorCode)||(4097 == errorCode)){

                    mView.showAppNewVersion();
                    CustomToast.ShowCustomToast(R.string.cloud_account_login_tip_loading_failure);
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                CmdAppNewVerAResult newVersionResult = (CmdAppNewVerAResult) result;
                // This is stored before showAppNewVersion, which reads the result back from the
                // application.
                mApp.setCmdAppNewVerAResult(newVersionResult);

                mView.showUpdateDialog(newVersionResult);
                mView.showAppNewVersion();
            }
        });
    }


}
