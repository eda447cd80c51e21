/*
 * Sends the new group screen's two save requests through the inherited request service and reports
 * each result to the view. setFamilyGroup answers with setSuccess or setFailed, and setUserGroup
 * with setUserSuccess or setUserFailed; pause and start do nothing.
 */
package com.soltavex.router.app.activity.Anew.Mesh.ConnectDevGroup;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;

public class AddNewPresenter extends BaseModel implements AddNewContract.addNewPresenter {

    AddNewContract.addNewView view;

    public AddNewPresenter(AddNewContract.addNewView view) {
        this.view = view;
    }

    @Override
    public void pause() {

    }

    @Override
    public void setFamilyGroup(Family.familyGroup familyGroup) {
        // The view kept from the constructor gets the result; the error id from a failure is
        // passed on unchanged.
        mRequestService.SetFmlyGrp(familyGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                view.setSuccess();
            }

            @Override
            public void onFailure(int errorID) {
                view.setFailed(errorID);
            }
        });

    }

    @Override
    public void setUserGroup(Family.UserGroup userGroup) {
        // No ordering is enforced here; the view itself waits for this success before sending the
        // family group.
        mRequestService.SetUsrGrp(userGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                view.setUserSuccess();
            }

            @Override
            public void onFailure(int errorID) {
                view.setUserFailed(errorID);
            }
        });
    }

    @Override
    public void start() {

    }
}
