/*
 * Loads the data for one device screen through mRequestService, which comes from BaseModel, and
 * hands each parsed result to the view given to the constructor. start and pause drive a polling
 * loop. start sets isContiune and fetches the host list, each successful fetch schedules the next
 * one through delayInfo, and pause stops the chain by clearing the flag. Every other public method
 * sends one request and casts the response to the parser class for that request before reading it.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MSOneDeviceInfo;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal1802Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2000Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2002Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2100Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2202Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2204Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class OneDevicePresenter extends BaseModel implements OneDeviceContract.oneDevicePresent {
    /**
     * Receives every result and error; it is set once in the constructor and never replaced.
     */
    OneDeviceContract.oneDeviceView deviceView;
    /**
     * Polling switch, read only in getHostList's success callback; it is true between start and
     * pause.
     */
    private boolean isContiune;
    public OneDevicePresenter(OneDeviceContract.oneDeviceView deviceView){
        this.deviceView = deviceView;
    }

    @Override
    public void start() {
        // The flag is set before the first fetch so that its success callback schedules the next
        // one.
        isContiune = true;
        getHostList();
    }

    @Override
    public void pause() {
        // Only stops future scheduling. A request or timer already pending still completes, so one
        // more getHostList can run, and that one schedules nothing.
        isContiune = false;
    }


    // Re-fetch the host list every 5 seconds while polling is active
    private void delayInfo() {
        // Observable.timer emits once after 5 s on an RxJava background scheduler, and observeOn
        // moves the callback to the Android main thread before getHostList is called.
        Observable.timer(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        getHostList();
                    }
                });
    }

    /**
     * One poll step: it shows the hosts when the parser holds a list, then schedules the next step
     * only if isContiune is still true. A failure neither reaches the view nor schedules again, so
     * one failed request ends polling until start is called.
     */
    private void getHostList(){
        mRequestService.GetHostList(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult response) {
                // A null response passes the cast and is caught by the check below.
                Protocal2000Parser mProtocal2000Parser = (Protocal2000Parser) response;
                if (mProtocal2000Parser != null && mProtocal2000Parser.getHostLists() != null) {
                    List<Onhosts.hostInfo> hostsList = mProtocal2000Parser.getHostLists().getHostsList();
                    deviceView.showSuccess(hostsList);

                }
                // Checked after the view is updated, so a pause during the request ends the chain
                // here.
                if (isContiune)
                    delayInfo();
            }
            @Override
            public void onFailure(int errId) {

            }
        });
    }
    /**
     * Fetches the WAN configuration once and passes the parser object as it is to
     * showSuccessResult; nothing reaches the view on failure.
     */
    @Override
    public void getWanCfg() {
        mRequestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult response) {
                Protocal1802Parser msParser = (Protocal1802Parser) response;
                deviceView.showSuccessResult(msParser);
            }

            @Override
            public void onFailure(int errId) {

            }
        });
    }
    /**
     * Without a mark list, showGetError(-1) runs first and showRemarks still runs. On that path
     * marksList is null, because it is a field of this per-call listener and has not been set.
     * Request failures go to showGetError with their own error id.
     */
    @Override
    public void getRemarkList() {
        mRequestService.GetRemarklist(new ICompletionListener() {
            private List<Onhosts.DevicMarks> marksList;

            @Override
            public void onSuccess(BaseResult response) {
                Protocal2002Parser mParser = (Protocal2002Parser) response;
                Onhosts.DeviceMarkList deviceMarkList = mParser.getDeviceMarkList();
                if (deviceMarkList != null) {
                    marksList = deviceMarkList.getMarksList();
                } else {
                    deviceView.showGetError(-1);
                }
                deviceView.showRemarks(marksList);
            }

            @Override
            public void onFailure(int errId) {
                deviceView.showGetError(errId);
            }
        });
    }
             /**
              * Sends the whole given MAC filter list in one SetMacfilter request and reports only
              * success or failure; the error id is not passed to showAddError.
              */
             @Override
         public void addBlackList(Macfilter.mf_lists mflist) {
        mRequestService.SetMacfilter(mflist, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult response) {
                deviceView.showAddSuccess();
            }

            @Override
            public void onFailure(int errId) {
                deviceView.showAddError();
            }

         });
     }

    /**
     * A missing mf_lists or rule list is reported as showBlackError(2100), the same view call that
     * request failures use with their own error id.
     */
    @Override
    public void getBlackList() {
    mRequestService.GetMacfilter(new ICompletionListener() {
            private List<Macfilter.mf_rule> rulesList;

            @Override
            public void onSuccess(BaseResult response) {
                Protocal2100Parser blackListParser = (Protocal2100Parser) response;
                Macfilter.mf_lists lists = blackListParser.getMf_lists();
                // mf_lists may be absent from the parsed response, so it is read null-safely
                // before its rules.
                rulesList = lists == null ? null : lists.getRulesList();
                if (rulesList != null) {
                    deviceView.showBlackList(rulesList);
                } else {
                    deviceView.showBlackError(2100);
                }
            }

            @Override
            public void onFailure(int errId) {
                deviceView.showBlackError(errId);
            }

         });
     }
    /**
     * Shows the family rules when both the parser and its group are present, and otherwise calls
     * showGetError(546); a request failure shows nothing.
     */
    @Override
    public void getFamilyGroup() {
        mRequestService.GetFmlyGrp(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult response) {
                Protocal2204Parser familyGroup = (Protocal2204Parser) response;
                if (familyGroup != null && familyGroup.getFamilyGroup() != null) {
                    List<Family.familyRule> group = familyGroup.getFamilyGroup().getFamilyRuleList();
                    deviceView.showFamily(group);
                } else {
                    deviceView.showGetError(546);
                }
            }

            @Override
            public void onFailure(int errId) {
            }
        });
    }

    /**
     * Passes the device list of the user group to showUser; request failures are not reported.
     */
    @Override
    public void getUserGroup() {
        mRequestService.GetUsrGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult response) {
                Protocal2202Parser userparser = (Protocal2202Parser)response;
                List<Family.DeviceInfo> devList = userparser.getUserGroup().getDevList();
                deviceView.showUser(devList);
            }

            @Override
            public void onFailure(int errId) {

            }
        });
    }

}
