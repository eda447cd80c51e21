/*
 * Supplies the toolbox grid items and carries out their actions against the router through the
 * request service inherited from BaseModel, reporting back only through the view. A firmware check
 * keeps a result in updateInfo only when it names a new version. download starts a status loop in
 * which each successful reply schedules the next query a second later, until the router reports
 * that the upgrade started or a query fails. Reboot and reset answer success with a progress
 * dialog sized in seconds.
 */
package com.soltavex.router.app.activity.Anew.ToolsBox;

import android.text.TextUtils;
import android.view.View;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.app.view.MyGridView;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0001Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal0324Parser;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter of ToolsBoxFragmentNew. Reboot and reset are sent once confirmed; the firmware
 * download polls the update status every second until the router starts upgrading.
 */
public class ToolsBoxPresent extends BaseModel implements ToolsBoxContract.ToolsBoxPresenter {
    private static final int REBOOT_SECONDS = 60;
    private static final int RESET_SECONDS = 120;
    private final ToolsBoxContract.ToolsBoxView view;
    private Protocal0324Parser updateInfo;

    public ToolsBoxPresent(ToolsBoxContract.ToolsBoxView view) {
        this.view = view;
        // The presenter registers itself with the view, so constructing it is enough to connect
        // the pair.
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public ArrayList<MyGridView.MyGridPlugin> getrouterSettingOneItemData() {
        ArrayList<MyGridView.MyGridPlugin> plugins = new ArrayList<>();
        // The reboot and reset entries only open the view's confirmation tip; they send no
        // request. The update entry runs a check that shows its result.
        plugins.add(new MyGridView.MyGridPlugin(R.string.main_toolbox_reboot, R.mipmap.ic_big_stop, view::showRestartDownTip));
        plugins.add(new MyGridView.MyGridPlugin(R.string.main_toolbox_reset, R.mipmap.ic_big_play, view::showResetDownTip));
        plugins.add(new MyGridView.MyGridPlugin(R.string.main_toolbox_update, R.mipmap.ic_up_grade, this::showUpdate, true));
        return plugins;
    }

    /**
     * Both extra grids get new empty lists, so they have no items.
     */
    @Override
    public ArrayList<MyGridView.MyGridPlugin> getrouterSettingMoreItemData() {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<MyGridView.MyGridPlugin> getIntelligenteApplicationData() {
        return new ArrayList<>();
    }

    private void showUpdate() {
        checkUpdate(true);
    }

    @Override
    public void requestRouterUpdateInfo() {
        // Runs a silent check: only the badge changes, and no dialog or toast is shown.
        checkUpdate(false);
    }

    /**
     * Asks the router for new firmware; with showResult the dialog or an up-to-date toast follows.
     */
    private void checkUpdate(boolean showResult) {
        mRequestService.getUpdateInfo(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                // Errors go to the view for both silent and visible checks.
                view.ErrorHandle(responseCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal0324Parser parser = (Protocal0324Parser) result;
                // An empty or missing new_fw_ver counts as no update. Such a reply clears any
                // earlier result and hides the badge.
                updateInfo = parser != null && !TextUtils.isEmpty(parser.new_fw_ver) ? parser : null;
                view.showUpdateState(updateInfo != null ? View.VISIBLE : View.GONE);
                if (!showResult) return;
                if (updateInfo != null) {
                    view.showRouterUpdateDialog(updateInfo);
                } else {
                    CustomToast.ShowCustomToast(R.string.firmware_up_to_date);
                }
            }
        });
    }

    @Override
    public void clearUpdateInfo() {
        updateInfo = null;
    }

    @Override
    public void rebootRouter() {
        mRequestService.requestSysReBoot(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.ErrorHandle(responseCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.showRebootAndResetDialog(REBOOT_SECONDS);
            }
        });
    }

    @Override
    public void resetRouter() {
        mRequestService.requestSysReset(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.ErrorHandle(responseCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.showRebootAndResetDialog(RESET_SECONDS);
            }
        });
    }

    @Override
    public void download() {
        // The dialog opens with a preparing message before the first status reply arrives.
        view.showDownLoadDialog(mContext.getString(R.string.firmware_update_prepare_download));
        pollUpdateStatus();
    }

    private void pollUpdateStatus() {
        mRequestService.getUpdateStatus(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                // A failed query closes the dialog and ends the loop, since no next poll is
                // scheduled.
                view.dismissDownLoadDialog();
                view.ErrorHandle(responseCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal0001Parser parser = (Protocal0001Parser) result;
                // The numeric status indexes the FirmwareUpdateStatus constants in declaration
                // order, so that order must match the router's codes.
                Constants.FirmwareUpdateStatus status = Constants.FirmwareUpdateStatus.values()[parser.status];
                if (status == Constants.FirmwareUpdateStatus.UPGRADE_STARTED) {
                    // The loop ends here: no further poll is scheduled once the router reports
                    // that the upgrade started.
                    view.showStartUpdateDialog();
                    return;
                }
                // Progress is drawn only while downloading with a nonzero size, which also keeps
                // the division from running with zero. Multiplying before dividing keeps whole
                // percents: 512 received of 2048 gives 51200 / 2048 = 25. The long constant 100L
                // keeps large byte counts from overflowing int in the product.
                if (status == Constants.FirmwareUpdateStatus.DOWNLOADING && parser.update_status.fw_size != 0) {
                    view.showDownLoadDialogProgress((int) (parser.update_status.recved * 100L / parser.update_status.fw_size));
                }
                // Every other status, including downloading, schedules the next query one second
                // later on the main thread. The loop has no attempt limit.
                Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(t -> pollUpdateStatus(), Throwable::printStackTrace);
            }
        });
    }
}
