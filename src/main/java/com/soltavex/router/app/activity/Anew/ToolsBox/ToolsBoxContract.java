/*
 * Splits the toolbox tab in two. The view draws the update badge, the confirmation tips and the
 * progress dialogs. The presenter fetches update info, supplies the grid items and sends the
 * reboot, reset and download requests.
 */
package com.soltavex.router.app.activity.Anew.ToolsBox;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.app.view.MyGridView;
import com.soltavex.router.network.net.data.protocal.body.Protocal0324Parser;

import java.util.ArrayList;

/**
 * Toolbox tab of the main screen for a router without mesh: reboot, reset and firmware update.
 */
public interface ToolsBoxContract {
    interface ToolsBoxView extends BaseView<ToolsBoxPresenter> {
        /**
         * Receives View.VISIBLE or View.GONE from the presenter, depending on whether new firmware
         * was found.
         */
        void showUpdateState(int visible);

        boolean fragmentIsVisible();

        void showRouterUpdateDialog(Protocal0324Parser protocal0324Parser);

        void showRestartDownTip();

        void showResetDownTip();

        /**
         * @param action seconds of the progress: 60 = reboot, 120 = reset
         */
        void showRebootAndResetDialog(int action);

        void showDownLoadDialog(String tip);

        /**
         * Takes a whole percentage, 0 to 100, of the firmware received so far.
         */
        void showDownLoadDialogProgress(int percent);

        void dismissDownLoadDialog();

        void showStartUpdateDialog();
    }

    interface ToolsBoxPresenter extends BasePresenter {
        void requestRouterUpdateInfo();

        /**
         * Drops the stored update result; the next check fetches it again.
         */
        void clearUpdateInfo();

        ArrayList<MyGridView.MyGridPlugin> getrouterSettingOneItemData();

        ArrayList<MyGridView.MyGridPlugin> getrouterSettingMoreItemData();

        ArrayList<MyGridView.MyGridPlugin> getIntelligenteApplicationData();

        void download();

        void rebootRouter();

        void resetRouter();
    }
}
