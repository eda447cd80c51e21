/*
 * Drives firmware checks and upgrades for selected mesh nodes, and pushes progress, prompts and
 * errors to the update view. Checks go through getMultiVersionInfo or the older getUpdateInfo.
 * Each retries a few times on failure, then falls back to an up-to-date tip. An upgrade starts in
 * getUpgradeInfo and is then polled every 500 ms through MultiUpgrade: the op in each reply picks
 * the next step, and ErrorRetry handles failures until op reaches UPGRADE. A separate path started
 * by download() polls getUpdateStatus on a Timer and sends each reply to a per-status handler. The
 * isContinue flag, set by pause() and start(), gates the Rx-delayed callbacks, while op, the retry
 * counters and the two subscriptions are shared across these paths.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshUpdate;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0001Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal0324Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal0328Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal0388Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1700Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1706Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.soltavex.router.network.net.socket.RequestService;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UpdateControlPresenter extends BaseModel
		implements UpdateContract.updatePresenter {

	/**
	 * These five values are matched against the op field of each multi-upgrade reply in
	 * requestDownloadInfo. DOWNLOAD is also the op sent in the request.
	 */
	private final int DOWNLOAD = 0;
	private final int CONNECTING = 1;
	private final int OOM = 2;
	private final int UPGRADE = 3;
	private final int DOWNLOAD_FAILED = 4;
	/**
	 * -1 matches none of the op values. Once a reply sets it to UPGRADE, every later download poll
	 * and error retry stops, until resetOp() sets it back to -1.
	 */
	private int op = -1;
	/**
	 * Counts getUpdateInfo retries for the older check. requestOldUpdateInfo resets it to 0, and
	 * RETRY_TIME caps it.
	 */
	private int time = 0;
	/**
	 * Counts code-19 failures of getUpdateStatus. At 10 it is reset and the update is reported as
	 * failed.
	 */
	private int Count = 0; // 更新状态超时重试次数
	/**
	 * A budget shared by enableUcloud and the default branch of parseUpdateError, each taking 5.
	 * Enabling takes 25 to 20, so the default branch can re-poll four more times (20, 15, 10, 5)
	 * before the count reaches 0 and it stops.
	 */
	private int ucloud_count = 25;
	/**
	 * Counts ErrorRetry attempts. It is reset when a reply has a valid download size or when the
	 * retries are used up.
	 */
	private int mRetry = 0;
	/**
	 * Counts failed getMultiVersionInfo attempts. Three retries are made before the check gives
	 * up.
	 */
	private int mReCheck = 0;
	private boolean ucloud_enable = false; //UCloud网络设置开关标志
	/**
	 * Task and timer for the older check's retry. The timer is created once and kept, and the task
	 * is replaced on each retry.
	 */
	private TimerTask updateTask;
	private Timer updateTimer;
	private static final long TIME = 4000;
    private static final int RETRY_TIME = 8;
    /**
     * The last result of the older check, cleared to null when that check ends in failure.
     */
    private  Protocal0324Parser updateInfo;
    /**
     * Created on first use and shared by every continueRequest. Each call queues one one-shot task
     * on it.
     */
    private Timer mContinueSendTimer;
    /**
     * mErrorSub holds the pending ErrorRetry and mDownloadSub the pending 500 ms poll.
     * closeObservable cancels both, so at most one of them is waiting at a time.
     */
    private Subscription mErrorSub;
    private Subscription mDownloadSub;
    private boolean isContinue = true;
    /**
     * While true, getUpdateStatus replies are ignored and code-19 failures are not retried.
     */
    private boolean mStopRequest =false;

    /**
     * The ordinal of Constants.FirmwareUpdateStatus from the last status reply. refreshStatus uses
     * it to pick a handler.
     */
    private int mStatus;
    /**
     * Filled in download(), so refreshStatus needs download() to have run first.
     */
    private HashMap<Constants.FirmwareUpdateStatus,Status> mOperatingByStatus = new HashMap<>();

    /**
     * A handler for one firmware status. Each one updates the view and decides whether to queue
     * the next status poll with the listener it is given.
     */
    private abstract class Status{
        public abstract void  refreshView(Protocal0001Parser parser,ICompletionListener l);
    }


    /**
     * Shows the prepare-download text and polls again after the default 1000 ms.
     */
    private class PreparingStatus extends Status{
        @Override
        public void refreshView(Protocal0001Parser parser, ICompletionListener l) {
            LogUtil.e("--------preparing","preparing");
            view.preparDownload(mContext.getResources().getString(R.string.firmware_update_prepare_download));
            continueRequest(l);
        }
    }

    /**
     * Puts the queue position and time from the reply into the waiting text, then polls again
     * after 2000 ms.
     */
    private class WaitingStatus extends Status{
        @Override
        public void refreshView(Protocal0001Parser parser, ICompletionListener l) {
            LogUtil.e("--------waiting","waiting");
            view.preparDownload(mContext.getResources().getString(R.string.firmware_update_wait_for_download,parser.update_status.pos,parser.update_status.time));
            continueRequest(l,2000);
        }
    }

    /**
     * Shows the percentage and seconds left, then polls again. A firmware size of 0 is handled as
     * code 4097, which shows the download-failure toast, closes the dialog and queues no further
     * poll.
     */
    private class DownloadingStatus extends Status{
        @Override
        public void refreshView(Protocal0001Parser parser, ICompletionListener l) {
            LogUtil.e("-------download","download"+parser);
            Protocal0328Parser refreshDownloadStatus = parser.update_status;
            int fwSize = refreshDownloadStatus.fw_size;
            if (fwSize!=0){
                int recved = refreshDownloadStatus.recved;
                // Multiplied as a long, so a large image cannot overflow. For example, recved 512
                // of fw_size 2048 gives 25.
                int progress = (int) (recved*100L/fwSize);
                int left = refreshDownloadStatus.sec_left;
                view.showDownloadInfo(progress,left);
                continueRequest(l);
                LogUtil.e("-------download","download=+progress"+progress);
            }else {
                parseUpdateError(4097,l);
            }

        }
    }

    /**
     * Shows the upgrade screen without queuing another poll, so status polling ends in this state.
     */
    private class UpgradeStartedStatus extends Status{
        @Override
        public void refreshView(Protocal0001Parser parser, ICompletionListener l) {
            LogUtil.e("--------upgrade","upgrade");
            view.showUpgrade();
        }
    }


    /**
     * Set in the constructor and used by every path to show results.
     */
    UpdateContract.updataView view;
    /**
     * Built in requestUpdateInfo and sent by every checkUpdataInfo attempt, retries included.
     */
    UcMOlUpgrade.fw_upgrade_info_t upgradeInfoRequest;
    /**
     * Built in getUpgradeInfo. It must be set before requestDownloadInfo runs.
     */
    UcMOlUpgrade.fw_multi_upgrade_info_t multiUpgradeRequest;

    /**
     * Uses the default delay of one second.
     */
    private void continueRequest(final ICompletionListener l){
        continueRequest(l,1000);
    }


    /**
     * The status is used as an index into values(), so mStatus must be a valid ordinal whose
     * status was registered in download().
     */
    protected void refreshStatus(Protocal0001Parser parser,ICompletionListener l) {

        mOperatingByStatus.get(Constants.FirmwareUpdateStatus.values()[mStatus]).refreshView(parser,l);
    }

    /**
     * A null listener queues nothing, so passing null ends polling. The request runs on the
     * Timer's own thread after delayInterval milliseconds.
     */
    private void continueRequest(final ICompletionListener l, int delayInterval){
        if (l == null){
            return;
        }
        if (mContinueSendTimer == null){
            mContinueSendTimer = new Timer();
        }
        mContinueSendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mRequestService.getUpdateStatus(l);
            }
        },delayInterval);
    }

    public UpdateControlPresenter(UpdateContract.updataView view) {
        this.view = view;
    }


    /**
     * Cancels whatever is pending, then after one second retries the download request while mRetry
     * is below 5. That gives five retries, skipped without counting when paused or upgrading. When
     * mRetry reaches 5, the count and op are reset and errorCode is reported with a null listener,
     * so the error path cannot start a new poll.
     */
    private void ErrorRetry(final int errorCode) {
        closeObservable();
        mErrorSub = Observable.timer(1000,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
               if (mRetry<5){
                    if (isContinue&&op!=UPGRADE){
                        requestDownloadInfo();
                        mRetry++;
                    }
                }else {
                    mRetry =0;
                    resetOp();
                    parseUpdateError(errorCode, null);
                }
            }
        });


    }

    /**
     * On failure it retries after one second while mReCheck is below 3, so up to four attempts in
     * all, then hides the checking popup and shows the up-to-date tip. A reply with no version
     * info leaves both the popup and the counter unchanged.
     */
    private void checkUpdataInfo() {
        mRequestService.getMultiVersionInfo(upgradeInfoRequest, new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                LogUtil.i("-------requestUpdateInfo","responseCode="+responseCode);
                if (mReCheck < 3) {
                    mReCheck++;
                    delayRequestUpdataInfo();

                } else {
                    mReCheck = 0;
                    view.hideCheckingPop();
                    delayShowTip(R.string.firmware_up_to_date);
                }


            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal0388Parser data = (Protocal0388Parser) result;
                UcMOlUpgrade.multi_version_info_t multi_version_info_t = data.getMulti_version_info_t();
                if (multi_version_info_t != null){
                    mReCheck = 0;
                    view.hideCheckingPop();
                    List<UcMOlUpgrade.version_info_t> newVerList = multi_version_info_t.getNewVerList();
                    // A null or empty list of new versions is shown as up to date.
                    if (newVerList != null&&!newVerList.isEmpty()){
                        view.showUpdateInfo(newVerList);
                    }else {
                        delayShowTip(R.string.firmware_up_to_date);
                    }
                }
            }
        });
    }

    /**
     * Clearing both subscriptions keeps an older timer from firing a second request alongside a
     * new one.
     */
    private void closeObservable() {
        if (mDownloadSub != null&&!mDownloadSub.isUnsubscribed()){
            mDownloadSub.unsubscribe();
        }
        if (mErrorSub != null&&!mErrorSub.isUnsubscribed()){
            mErrorSub.unsubscribe();
        }
    }

    /**
     * One step of the 500 ms polling loop. Each requestDownloadInfo reply that calls for more
     * progress calls this again. The subscription is stored so closeObservable can cancel it, and
     * the callback re-checks isContinue and op when it fires.
     */
    private void delayRequestDownload() {
        closeObservable();
        mDownloadSub = Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                if (isContinue&&op!=UPGRADE){
                    requestDownloadInfo();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });

    }

    /**
     * This timer is not stored, so closeObservable cannot cancel it. isContinue is checked only
     * when it fires.
     */
    private void delayRequestUpdataInfo() {
        Observable.timer(1000,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (isContinue){
                    checkUpdataInfo();
                }
            }
        });



    }

    /**
     * The toast is delayed 1200 ms and skipped if the presenter was paused in the meantime.
     */
    private void delayShowTip(final int str) {
        Observable.timer(1200,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (isContinue){
                    CustomToast.ShowCustomToast(str);
                }
            }
        });


    }

    /**
     * Reached from error code 15. On success it marks UCloud as enabled, takes 5 from the budget
     * and restarts status polling. On failure the code goes back through parseUpdateError with
     * this same listener.
     */
    private void enableUcloud() {
        mRequestService.setCloudEnable(1, new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                   parseUpdateError(responseCode, this);
            }

            @Override
            public void onSuccess(BaseResult result) {
                    ucloud_enable = true;
                    ucloud_count = ucloud_count -5;
                    queryUpdateStatus();
            }
        });

    }

    /**
     * Codes with a message show a toast and close the dialog. Code 15 tries to enable UCloud
     * instead. Any other code shows nothing and, while UCloud is enabled and budget remains, may
     * poll again after 5 s with l.
     */
    private void parseUpdateError(final int errorCode,final ICompletionListener l) {
        int  errorMessage;
        switch (errorCode){
             case 6:
             case 7:
             case 22:
                 errorMessage = R.string.system_update_failure;
                 break;
             case 9:
                 errorMessage = R.string.firmware_update_no_enough_mem_tips;
                 break;
             case 15:
                 enableUcloud();
                 return;
             case 2001:
                 errorMessage = R.string.firmware_update_ucloud_disable;
                 break;
            case 4097:
            case 4098:
                errorMessage = R.string.system_down_load_failure;
                break;

             default:
                 if (ucloud_count > 0&&ucloud_enable){
                     ucloud_count = ucloud_count -5;
                    // The poll is re-sent only while the router lacks command 388. A
                    // null listener (as from ErrorRetry) also stops it inside continueRequest.
                    if (!Utils.IsModleCmdAlive(RequestService.GET_MULTI_VERSION_INFO)){
                         continueRequest(l,5000);
                    }
                     return;
                 }
                 return;
         }
        CustomToast.ShowCustomToast(errorMessage);
        view.dismissDialog();
    }


    /**
     * Every failure code goes to view.ErrorHandle first. Only code 19 is retried here, each
     * second, and the tenth such failure closes the dialog with a failure toast. Success stores
     * the status and hands the reply to its handler with this listener, so the handler can
     * continue the poll.
     */
    private void queryUpdateStatus() {
        mRequestService.getUpdateStatus(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.ErrorHandle(responseCode);
                LogUtil.e("getUpdateStatus","onFailure");

                if (mStopRequest){
                 return;
                }

                    if (responseCode == 19) {
                        Count++;
                        if (Count >= 10) {
                            Count = 0;
                            view.dismissDialog();
                            CustomToast.ShowCustomToast(R.string.system_update_failure);
                        } else {
                            continueRequest(this, 1000);
                        }
                    }
            }

            @Override
            public void onSuccess(BaseResult result) {
                if (!mStopRequest){
                    Protocal0001Parser data = (Protocal0001Parser) result;
                    mStatus = data.status;
                    refreshStatus(data,this);
                }
                LogUtil.i("getUpdateStatus","onSuccess");
            }
        });
    }

    /**
     * Pending timers are cancelled before the state check, so even a call that returns early
     * leaves nothing queued. The op in the reply chooses the next step: poll again, retry with an
     * error code, or stop at UPGRADE.
     */
    private void requestDownloadInfo() {
        LogUtil.i("kamisama", "当前的状态 op = " + op);
        closeObservable();
        if (op == UPGRADE) {
            return;
        }
        mRequestService.MultiUpgrade(multiUpgradeRequest, new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                LogUtil.i("-------requestDownloadInfo","onFailure ="+responseCode);
                ErrorRetry(responseCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1706Parser downloadInfoData = (Protocal1706Parser) result;
                UcMOlUpgrade.fw_multi_upgrade_info_t multiUps = downloadInfoData.getFw_multi_upgrade_info_t();
                String message;
                if (multiUps != null) {
                    // Stored before the switch so that timers that fire later see the new op. An
                    // UPGRADE op blocks them.
                    op = multiUps.getOp();
                    switch (op) {
                        case DOWNLOAD:
                            if (multiUps.hasDownload()) {
                                UcMOlUpgrade.fw_download_info_t download = multiUps.getDownload();
                                int total_size = download.getFwSize();
                                // A size of 0 or less is retried as 4097 rather than divided by.
                                // For example, 300 received of 1200 gives 25.
                                if (total_size > 0) {
                                    // Only a reply with valid progress resets the retry count, so
                                    // five failures in a row are needed to give up.
                                    mRetry = 0;
                                    int recovery = download.getRecved(); // 已接收的文件大小
                                    int left = download.getSecLeft(); // 剩余下载时间 单位秒
                                    int progress = (int) (recovery * 100L / total_size);
                                    view.showDownloadInfo(progress, left);
                                    message = "total="+total_size+" recover="+recovery+" left="+left;
                                    LogUtil.i("---------requestDownloadInfo", message);
                                    delayRequestDownload();
                                    return;
                                } else {
                                    ErrorRetry(4097);
                                    LogUtil.e("kami", "固件大小异常 size=" + total_size);
                                    return;
                                }
                            } else {
                                ErrorRetry(4097);
                            }
                            return;
                        // The node is still connecting, so the loop keeps polling at 500 ms
                        // without updating progress.
                        case CONNECTING:
                            message = "CONNECTING="+op;
                            LogUtil.i("--------", message);
                            delayRequestDownload();
                            return;
                        // Out of memory is retried like any other failure. When the retries are
                        // used up, code 9 shows the not-enough-memory tip.
                        case OOM:
                            ErrorRetry(9);
                            return;
                        // Cancels both pending timers directly and shows the upgrade screen.
                        // Because op is now UPGRADE, any later call returns at once.
                        case UPGRADE:
                            LogUtil.i("--------", "UPGRADE="+op);
                            if (mDownloadSub != null&&!mDownloadSub.isUnsubscribed()){
                                mDownloadSub.unsubscribe();
                            }
                            if (mErrorSub != null&&!mErrorSub.isUnsubscribed()) {
                                mErrorSub.unsubscribe();
                            }
                            view.showUpgrade();
                            return;
                        // Unlike the cases above, these two break out of the switch so the message
                        // is logged after it.
                        case DOWNLOAD_FAILED:
                            ErrorRetry(4097);
                            message = "download_failed="+op;
                            break;
                        default:
                            ErrorRetry(4097);
                            message = "未知的状态="+op;
                            break;
                    }
                } else {
                    message = "数据返回异常";
                    ErrorRetry(4097);
                }
                LogUtil.i("--------", message);
            }


        });

    }

    /**
     * Handlers are registered again on each call, replacing the earlier ones, before the first
     * status poll.
     */
    @Override
    public void download() {

        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.PREPARING,new PreparingStatus());
        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.WAITING,new WaitingStatus());
        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.DOWNLOADING,new DownloadingStatus());
        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.UPGRADE_STARTED,new UpgradeStartedStatus());
        queryUpdateStatus( );
    }

    /**
     * The view gets null when the node list request fails.
     */
    @Override
    public void getAllNode() {
        mRequestService.GetNodeStatus(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1700Parser data = (Protocal1700Parser) result;
                view.showAllNode(data);
            }

            @Override
            public void onFailure(int responseCode) {
                view.showAllNode(null);
            }
        });
    }

    /**
     * op is not reset here, so if an earlier run left it at UPGRADE, resetOp must be called first
     * or requestDownloadInfo returns at once.
     */
    @Override
    public void getUpgradeInfo(List<UcMOlUpgrade.fw_mesh_device_info_t> selectedNodes) {

        // The same request object is re-sent on every poll and retry.
        multiUpgradeRequest = UcMOlUpgrade.fw_multi_upgrade_info_t.newBuilder().addAllOom(selectedNodes).setOp(DOWNLOAD).build();
        view.preparDownload(mContext.getResources().getString(R.string.firmware_update_prepare_download));

        requestDownloadInfo();
    }

    /**
     * Only clears the flag. Rx timers check it when they fire, but Timer tasks from
     * continueRequest and the older check still send their requests.
     */
    @Override
    public void pause() {
        isContinue = false;

    }

    /**
     * Each check starts its retry count at 0 and shows the checking popup until a final reply or
     * failure.
     */
    @Override
    public void requestOldUpdateInfo() {
        time = 0;
        view.showCheckingPop();
        mRequestService.getUpdateInfo(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                LogUtil.e("---------updateINfo",""+responseCode);
                // Codes 19 and 20 are retried every 4 s while time < 8, counted from 0 for each
                // check. Any pending task is cancelled first, so only one retry is queued. time is
                // incremented on the Timer thread after the request is sent.
                if ((responseCode == 19||responseCode == 20)&&time<RETRY_TIME){
                    // The Timer is created once and reused by every check.
                    if (updateTimer == null) {
                        updateTimer = new Timer();
                    }
                    if (updateTask != null){
                        updateTask.cancel();
                        updateTask = null;
                    }

                    final ICompletionListener self = this;
                    updateTask = new TimerTask() {
                        @Override
                        public void run() {
                            mRequestService.getUpdateInfo(self);
                            time++;
                        }
                    };
                    updateTimer.schedule(updateTask,TIME);
                }

                // These codes, and 19 or 20 once the retries are used up, end the check. Code 6
                // shows a server-busy tip, and the others are treated as already up to date.
                if (responseCode == 6 || responseCode == 8||responseCode == 4097||responseCode == 4098
                        ||(responseCode == 19||responseCode == 20)&&time>=RETRY_TIME) {
                    // A failed check leaves no stale info behind for later use.
                    updateInfo = null;
                    view.hideCheckingPop();
                    if (responseCode == 6){
                        delayShowTip(R.string.server_busy);
                    }else {
                        delayShowTip(R.string.firmware_up_to_date);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                // A null result is still shown to the view, together with the up-to-date tip.
                updateInfo = (Protocal0324Parser) result;
                view.hideCheckingPop();
                if (updateInfo != null) {
                    view.showOldUpdateInfo(updateInfo);
                }else {
                    view.showOldUpdateInfo(null);
                    delayShowTip(R.string.firmware_up_to_date);
                }
            }
        });
    }

    /**
     * The device list is built from the selected nodes. The request is sent only when not paused,
     * but the popup is shown either way.
     */
    @Override
    public void requestUpdateInfo(List<UcMOlUpgrade.fw_mesh_device_info_t> selectedNodes) {
        view.showCheckingPop( );
        upgradeInfoRequest = UcMOlUpgrade.fw_upgrade_info_t.newBuilder().addAllDevice(selectedNodes).build();
        if (isContinue){
            checkUpdataInfo();
        }
    }

    /**
     * -1 matches no op value, which lets requestDownloadInfo and the delayed callbacks poll again.
     */
    @Override
    public void resetOp() {
        op = -1;
    }

    /**
     * Lets delayed callbacks act again, but does not restart any poll that was skipped while
     * paused.
     */
    @Override
    public void start() {
     isContinue = true;

    }
}
