/*
 * Declares the two sides of the new group screen: the presenter sends a family group or a user
 * group, and the view hears success, or failure with an error code, for each.
 */
package com.soltavex.router.app.activity.Anew.Mesh.ConnectDevGroup;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;

public class AddNewContract {
    interface addNewView extends BaseView<addNewPresenter> {
        void setSuccess();

        void setFailed(int errorCode);

        void setUserSuccess();

        void setUserFailed(int errorCode);
    }

    interface addNewPresenter extends BasePresenter {
        void setFamilyGroup(Family.familyGroup familyGroup);

        void setUserGroup(Family.UserGroup userGroup);
    }
}
