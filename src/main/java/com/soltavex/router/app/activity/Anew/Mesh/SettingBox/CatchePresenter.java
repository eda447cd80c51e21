/*
 * Turns the settings tab's requests into router calls and their replies into view calls. Each
 * public method sends one request and handles its reply on its own, so they can be called in any
 * order. Only download keeps going: it rereads the update status one second after each successful
 * reply until the router reports the upgrade has started. A failed read closes the download dialog
 * and stops it. start and pause do nothing here.
 */
package com.soltavex.router.app.activity.Anew.Mesh.SettingBox;

import android.text.TextUtils;
import android.view.View;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0001Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal0324Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1802Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1901Parser;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter of SettingBoxFragment. The firmware download polls the update status every second
 * until the router starts upgrading.
 */
public class CatchePresenter extends BaseModel implements CatcheContract.catchePresenter {
    private final CatcheContract.catcheView view;

    public CatchePresenter(CatcheContract.catcheView view) {
        this.view = view;
        // Registering in the constructor means the view has its presenter as soon as one is built.
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void getConnectMode() {
        mRequestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1802Parser parser = (Protocal1802Parser) result;
                // Only the first WAN entry is used; a reply with none, or a failed request, leaves
                // the stored mode unchanged.
                if (parser.getWanCfg() != null && parser.getWanCfg().getWanCount() > 0) {
                    mApp.setMode(parser.getWanCfg().getWan(0).getMode());
                }
            }
        });
    }

    @Override
    public void getWlanCfg() {
        mRequestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.showWlanError();
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1901Parser parser = (Protocal1901Parser) result;
                // A missing or empty list is reported like a failed request, so showWlanCfg never
                // receives a null config; only the first WLAN entry is shown.
                if (parser.getWlanCfgAll() == null || parser.getWlanCfgAll().getWlanCount() == 0) {
                    view.showWlanError();
                    return;
                }
                view.showWlanCfg(parser.getWlanCfgAll().getWlan(0));
            }
        });
    }

    @Override
    public void requestRouterUpdateInfo() {
        mRequestService.getUpdateInfo(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.ErrorHandle(responseCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal0324Parser parser = (Protocal0324Parser) result;
                // A new version counts only when new_fw_ver is non-empty; a null parser hides the
                // badge.
                boolean hasNew = parser != null && !TextUtils.isEmpty(parser.new_fw_ver);
                view.showUpdateState(hasNew ? View.VISIBLE : View.GONE);
                // The dialog opens only together with the VISIBLE state, after the badge has been
                // updated.
                if (hasNew) view.showRouterUpdateDialog(parser);
            }
        });
    }

    @Override
    public void download() {
        // Shown before the first status read, so there is feedback while that request is pending.
        view.showDownLoadDialog(mContext.getString(R.string.firmware_update_prepare_download));
        pollUpdateStatus();
    }

    private void pollUpdateStatus() {
        mRequestService.getUpdateStatus(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.dismissDownLoadDialog();
                view.ErrorHandle(responseCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal0001Parser parser = (Protocal0001Parser) result;
                // The status number is used as an index into the enum's declaration order, so the
                // router's codes must follow that order.
                Constants.FirmwareUpdateStatus status = Constants.FirmwareUpdateStatus.values()[parser.status];
                if (status == Constants.FirmwareUpdateStatus.UPGRADE_STARTED) {
                    view.showStartUpdateDialog();
                    return;
                }
                // Progress is shown only while downloading with a known size; the zero check
                // prevents dividing by zero. Example: recved 3,000,000 of fw_size 12,000,000 gives
                // 3,000,000 * 100 / 12,000,000 = 25. The 100L keeps the product in long arithmetic
                // so large byte counts do not overflow.
                if (status == Constants.FirmwareUpdateStatus.DOWNLOADING && parser.update_status.fw_size != 0) {
                    view.showDownLoadDialogProgress((int) (parser.update_status.recved * 100L / parser.update_status.fw_size),
                            parser.update_status.sec_left);
                }
                // Every state except UPGRADE_STARTED, including a downloading reply of size 0,
                // waits one second and asks again. An error in the timer only prints its stack
                // trace.
                Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(t -> pollUpdateStatus(), Throwable::printStackTrace);
            }
        });
    }
}
