/*
 * Turns each screen request into one router call and hands the parsed result or the error code to
 * the view. Each get casts the reply to the parser for its group: family, user or time. Each set
 * reports success and then starts the matching get, so the view sees the set callback first and
 * the fresh data later. A failed set reports its code and fetches nothing.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.ControlDevice;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2200Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2202Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2204Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;

/**
 * Presenter of the family-rule screen. After a successful set it fetches the same group again,
 * so the view always shows what the router holds.
 */
public class ControlPresenter extends BaseModel implements ControlContract.controlPresenter {
    /**
     * Set once in the constructor; every result and error goes to it.
     */
    private ControlContract.controlView view;

    public ControlPresenter(ControlContract.controlView view) {
        this.view = view;
    }

    /**
     * No lifecycle work is done; requests start only when the view calls a get or a set.
     */
    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void getFamilyGroup() {
        mRequestService.GetFmlyGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.getFamilySuccess(((Protocal2204Parser) result).getFamilyGroup().getFamilyRuleList());
            }

            // A failed family fetch is dropped because the contract has no family-get failure
            // callback, so the view just keeps the data it had.
            @Override
            public void onFailure(int code) {
            }
        });
    }

    @Override
    public void getUserGroup() {
        mRequestService.GetUsrGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The view receives only the user group's device list, not the whole group.
                view.getUserSuccess(((Protocal2202Parser) result).getUserGroup().getDevList());
            }

            @Override
            public void onFailure(int code) {
                view.getUserFailed(code);
            }
        });
    }

    @Override
    public void getTimeGroup() {
        mRequestService.GetTimeGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.getTimeSuccess(((Protocal2200Parser) result).getTimeGroup().getTmRuleList());
            }

            @Override
            public void onFailure(int code) {
                view.getTimeFailed(code);
            }
        });
    }

    @Override
    public void setFamilyGroup(Family.familyGroup familyGroup) {
        mRequestService.SetFmlyGrp(familyGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.setFamilySuccess();
                // The re-fetch follows the success callback, so the view may show success before
                // the fresh list arrives.
                getFamilyGroup();
            }

            @Override
            public void onFailure(int code) {
                view.setFamilyFailed(code);
            }
        });
    }

    @Override
    public void setUserGroup(Family.UserGroup userGroup) {
        mRequestService.SetUsrGrp(userGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.setUserSuccess();
                getUserGroup();
            }

            @Override
            public void onFailure(int code) {
                view.setUserFailed(code);
            }
        });
    }

    @Override
    public void setTimeGroup(Family.TimeGroup timeGroup) {
        mRequestService.SetTimeGrp(timeGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.setTimeSuccess();
                getTimeGroup();
            }

            @Override
            public void onFailure(int code) {
                view.setTimeFailed(code);
            }
        });
    }
}
