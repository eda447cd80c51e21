package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.ControlDevice;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

/**
 * Contract of the family-rule screen: each get and set of the family, user and time groups has
 * its own success and failure callback on the view.
 */
public class ControlContract {
    interface controlPresenter extends BasePresenter {
        void getFamilyGroup();

        void getUserGroup();

        void getTimeGroup();

        void setFamilyGroup(Family.familyGroup familyGroup);

        void setUserGroup(Family.UserGroup userGroup);

        void setTimeGroup(Family.TimeGroup timeGroup);
    }

    interface controlView extends BaseView<controlPresenter> {
        void getFamilySuccess(List<Family.familyRule> familyRules);

        void setFamilySuccess();

        void setFamilyFailed(int errorCode);

        void getUserSuccess(List<Family.DeviceInfo> deviceInfos);

        void getUserFailed(int errorCode);

        void setUserSuccess();

        void setUserFailed(int errorCode);

        void getTimeSuccess(List<Family.TimeRule> timeRules);

        void getTimeFailed(int errorCode);

        void setTimeSuccess();

        void setTimeFailed(int errorCode);
    }
}
