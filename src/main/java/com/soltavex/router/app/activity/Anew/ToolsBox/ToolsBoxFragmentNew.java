/*
 * Drives a toolbox screen whose three plugin grids are filled from a ToolsBoxContract presenter
 * and whose clickability the host toggles through setRouterCanAction. It also shows the dialogs
 * for the router-management flows the presenter asks for: firmware update, reboot, reset, download
 * and post-update progress. The "more" row slides a second settings grid in and out by animating
 * the view below it and resizing the outer container. Timed flows use RxJava timers on the main
 * thread and share the mProgress counter and the subscription field, so only one countdown can be
 * tracked at a time.
 */
package com.soltavex.router.app.activity.Anew.ToolsBox;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Main.MainActivity;
import com.soltavex.router.app.activity.Anew.base.BaseFragment;
import com.soltavex.router.app.util.ErrorHandle;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.util.WiFiUtil;
import com.soltavex.router.app.view.CustomDialogPlus;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.protocal.body.Protocal0324Parser;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Passive view side of the toolbox screen. It holds no router data of its own; it asks the
 * presenter for grid contents and forwards user confirmations back to it.
 */
public class ToolsBoxFragmentNew extends BaseFragment implements ToolsBoxContract.ToolsBoxView{
    @BindView(R.id.header_title)
    TextView headerTitle;
    /**
     * Filled in through setPresenter; the grid setup in onActivityCreated reads it right after the
     * ToolsBoxPresent constructor runs.
     */
    ToolsBoxContract.ToolsBoxPresenter presenter;
    @BindView(R.id.id_toolbox_intelligent_application)
    com.soltavex.router.app.view.MyGridView mToolboxIntelligentApplication;
    @BindView(R.id.id_toolbox_router_setting_more_item)
    com.soltavex.router.app.view.MyGridView mToolboxRouterSettingMoreItem;
    @BindView(R.id.id_toolbox_router_setting_one_item)
    com.soltavex.router.app.view.MyGridView mToolboxRouterSettingOneItem;
    @BindView(R.id.id_tool_box_more_text)
     TextView mMoreText;
    @BindView(R.id.id_toolbox_more_icon)
     ImageView mMoreIcon;
    /**
     * Mirrors the last value passed to setUserVisibleHint and is reported through
     * fragmentIsVisible.
     */
    boolean userVisible;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.id_tools_box_more_action)
    LinearLayout moreAction;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.id_toolbox_move_view)
    LinearLayout mToolboxMoveView;
    @BindView(R.id.id_toolbox_all)
    LinearLayout mToolboxAll;
    @BindView(R.id.id_tollbox_srco)
    ScrollView mScrowView;
    /**
     * Tracks whether the second settings grid is shown. pull and push flip it as soon as their
     * animations start, so the click handler reads the new state when it picks the icon rotation
     * and label.
     */
    boolean moreExpanded = false;
    private WiFiUtil wiFiUtil;
    /**
     * Network id captured when the fragment is created, used to rejoin that network after a local
     * reboot countdown ends.
     */
    private int networkId;

    @Override
    public void ErrorHandle(int code) {
        // Codes the shared handler does not claim are checked here: 9018 and 9004 both open the
        // other-login dialog and the rest are ignored. When the shared handler does claim the
        // code, it is also passed to handleErrorCode.
        if(!ErrorHandle.handleRespCode(getActivity(),code)){
            switch (code){
                case 9018:
                case 9004:
                    CustomDialogPlus.showOtherLoginDialog(activity);
                    break;
                default:
                    break;
            }
        }else{
            ErrorHandle.handleErrorCode(code);
        }
    }

    /**
     * Expands the second settings grid. The view below the grid slides down from the grid's top
     * edge to its bottom edge while the grid fades in from alpha 0 to 1, with both animations
     * running for the same duration.
     */
    private void pull(int duration){
        // The start and end values come from the grid's current layout position, so this only
        // animates correctly after the grid has been laid out.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mToolboxMoveView, "translationY", mToolboxRouterSettingMoreItem.getTop(), mToolboxRouterSettingMoreItem.getBottom());
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The container must grow before anything moves, or the sliding view would be
                // clipped. TimerTask is used here only as a Runnable for runOnUiThread.
                getActivity().runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mToolboxAll.getLayoutParams();
                        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        // Adds the grid's height to the current container height. For example, a
                        // 900 px container with a 300 px grid becomes 1200 px; push later
                        // subtracts the same 300.
                        lp.height = mToolboxAll.getHeight() + mToolboxRouterSettingMoreItem.getHeight();
                        mToolboxAll.setLayoutParams(lp);
                        mToolboxRouterSettingMoreItem.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        ObjectAnimator alpha = ObjectAnimator.ofFloat(mToolboxRouterSettingMoreItem, "alpha", 0.0f, 1.0f);
        alpha.setDuration(duration);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        moreExpanded = true;
        alpha.start();
    }

    /**
     * Collapses the second settings grid, mirroring pull. The view slides back up from the grid's
     * bottom edge to its top edge while the grid fades out.
     */
    private void push(int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mToolboxMoveView, "translationY", mToolboxRouterSettingMoreItem.getBottom(), mToolboxRouterSettingMoreItem.getTop());
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // The container shrinks only after the slide finishes, so the moving view stays
            // visible during the animation.
            @Override
            public void onAnimationEnd(Animator animation) {
                getActivity().runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mToolboxAll.getLayoutParams();
                        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        // The grid is not set to GONE after the collapse, so its height is still
                        // measured and can be subtracted here. It stays invisible only because its
                        // alpha has reached 0.
                        lp.height = mToolboxAll.getHeight() - mToolboxRouterSettingMoreItem.getHeight();
                        mToolboxAll.setLayoutParams(lp);
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        ObjectAnimator alpha = ObjectAnimator.ofFloat(mToolboxRouterSettingMoreItem, "alpha", 1.0f, 0.0f);
        alpha.setDuration(duration);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        moreExpanded = false;
        alpha.start();
    }

    /**
     * Uses the first settings grid's clickable flag as the state for all three grids, since
     * setRouterCanAction always sets the three together.
     */
    public boolean isRouterCanAction(){
        return mToolboxRouterSettingOneItem.isCanClick();
    }

    @Override
    public void setPresenter(ToolsBoxContract.ToolsBoxPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Enables or disables every grid and gives each one the tip to show when it is tapped while
     * disabled. Enabling also asks the presenter for router update info. Disabling hides the
     * update badge and drops any cached update info.
     */
    public void setRouterCanAction(boolean canClick,String tip){
        // Returns when the bound views are not there yet, for example when this is called before
        // onActivityCreated has run.
        if(mToolboxRouterSettingOneItem == null)
            return;

        mToolboxRouterSettingOneItem.setCanClick(canClick);
        mToolboxRouterSettingMoreItem.setCanClick(canClick);
        mToolboxIntelligentApplication.setCanClick(canClick);

        mToolboxRouterSettingOneItem.setForbidTip(tip);
        mToolboxRouterSettingMoreItem.setForbidTip(tip);
        mToolboxIntelligentApplication.setForbidTip(tip);
        if(canClick){
            presenter.requestRouterUpdateInfo();
        }else{
            showUpdateState(View.GONE);
            if(presenter!= null)
                presenter.clearUpdateInfo();
        }
    }

    /**
     * Pulls fresh plugin lists from the presenter and rebuilds each grid in place. It does nothing
     * until the views are bound.
     */
    public void reFreshRouterAction(){
        if(mToolboxRouterSettingMoreItem != null){
            mToolboxRouterSettingOneItem.setDatas(presenter.getrouterSettingOneItemData()).rebuild();
            mToolboxRouterSettingMoreItem.setDatas(presenter.getrouterSettingMoreItemData()).rebuild();
            mToolboxIntelligentApplication.setDatas(presenter.getIntelligenteApplicationData()).rebuild();
        }
    }

    public void clearUpdateData() {
        if(presenter!= null)
            presenter.clearUpdateInfo();
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it to the update indicator in
     * the second settings grid.
     */
    @Override
    public void showUpdateState(int visible){
        if(mToolboxRouterSettingMoreItem != null)
            mToolboxRouterSettingMoreItem.setUpdateStaueVisible(visible);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_tools_boxs_new;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every later line in this method calls presenter, so it relies on this constructor having
        // passed itself to setPresenter.
        new ToolsBoxPresent(this);
        // When collapsing, the scroll view is first moved to the top, so the shrinking container
        // does not leave the user scrolled past the end of the content.
        moreAction.setOnClickListener(view -> {
            if(moreExpanded){
                mScrowView.fullScroll(ScrollView.FOCUS_UP);
                push(250);
            }else
                pull(250);
            // Runs after pull or push has already flipped moreExpanded: the icon ends at 180
            // degrees and shows the raise label while the grid is expanded, and returns to 0 with
            // the more label when it is collapsed.
            mMoreIcon.setRotation(moreExpanded?180:0);
            mMoreText.setText(moreExpanded ? R.string.toolbox_btn_raise : R.string.toolbox_btn_more);
        });

        tvSave.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
        headerTitle.setText(R.string.toolbox_headertitle_toolbox);

        // The screen width divided by 3 gives each plugin cell its length, so three columns fill
        // the width. On a 1080 px display each cell is 360 px.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The first settings grid is a single row of three. The other two grids are two rows of
        // three.
        mToolboxRouterSettingOneItem.setHorizontalCount(3)
                .setVerticalCount(1)
                .setDatas(presenter.getrouterSettingOneItemData())
                .setPluginLength(wm.getDefaultDisplay().getWidth()/3).Create();
        ArrayList<com.soltavex.router.app.view.MyGridView.MyGridPlugin> listPlugin = presenter.getrouterSettingMoreItemData();
        // The more toggle is hidden only when the list exists and is empty. A null list keeps the
        // toggle visible.
        if (listPlugin != null && listPlugin.isEmpty()) {
            moreAction.setVisibility(View.GONE);
        } else {
            moreAction.setVisibility(View.VISIBLE);
        }
        mToolboxRouterSettingMoreItem.setHorizontalCount(3)
                .setVerticalCount(2)
                .setDatas(listPlugin)
                .setPluginLength(wm.getDefaultDisplay().getWidth()/3)
                .setHeaderDividerLine(false)
                .Create();

        mToolboxIntelligentApplication.setHorizontalCount(3)
                .setVerticalCount(2)
                .setDatas(presenter.getIntelligenteApplicationData())
                .setPluginLength(wm.getDefaultDisplay().getWidth()/3).Create();

        // Rotates the icon from -180 to 0 degrees around its centre over 200 ms. Because of
        // setFillAfter it keeps the final angle once the animation ends.
        Animation animation = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(200);
        animation.setFillAfter(true);
        mMoreIcon.setAnimation(animation);


        // Starts a Wi-Fi scan and records the current network id. The reboot countdown uses this
        // id later to reconnect over a local link.
        wiFiUtil = new WiFiUtil(activity);
        wiFiUtil.startScan();
        networkId = wiFiUtil.getNetworkId();
        LogUtil.e("wifiUtilId", "" + wiFiUtil.getNetworkId());

    }

    @Override
    public void toNextActivity(Class Activity) {
        startActivity(new Intent(getActivity(),Activity));
    }
    @Override
    public void onDestroy() {
        // Open dialogs are dismissed and a running countdown is stopped before the fragment goes
        // away, so no dialog window or tick outlives its activity.
        if(subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        if(restartTipDialog != null && restartTipDialog.isShowing())
            restartTipDialog.dismiss();
        if(resetTipDialog!= null && resetTipDialog.isShowing())
            resetTipDialog.dismiss();
        if(mRebootOrResetCenterDialog != null&&mRebootOrResetCenterDialog.isShowing())
            mRebootOrResetCenterDialog.dismiss();
        if(routerUpdateDialog!=null&&routerUpdateDialog.isShowing())
            routerUpdateDialog.dismiss();
        if(mDownLoadDialog!=null&&mDownLoadDialog.isShowing())
            mDownLoadDialog.dismiss();
        super.onDestroy();
    }
    /**
     * Reports the visibility hint stored by setUserVisibleHint. It is false until the first hint
     * arrives.
     */
    @Override
    public boolean fragmentIsVisible() {
        return userVisible;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
    }
    TextView updateDialogContent;
    DialogPlus routerUpdateDialog;
    /**
     * Builds the update dialog once and reuses it, changing only the text on later calls. Tapping
     * OK dismisses the dialog and starts the download through the presenter; Cancel only dismisses
     * it.
     */
    @Override
    public void showRouterUpdateDialog(Protocal0324Parser protocal0324Parser) {
        if (getActivity() == null) return;

        if (routerUpdateDialog == null) {
            final View view = getActivity().getLayoutInflater().inflate(R.layout.layout_dialogplus_update, null);
            updateDialogContent = view
                    .findViewById(R.id.dialog_plus_content);
            routerUpdateDialog= DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(view))
                    .setCancelable(true)
                    .setMargin(Utils.dip2px(getActivity(), 38), 0, Utils.dip2px(getActivity(), 38), 0)
                    .setGravity(Gravity.CENTER)
                    .setContentBackgroundResource(R.drawable.new_bg_modify_alias_hand_header)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_plus_cancel:
                                    routerUpdateDialog.dismiss();
                                    break;
                                case R.id.dialog_plus_ok:
                                    routerUpdateDialog.dismiss();
                                    presenter.download();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        // The current version comes from the application's stored basic info, and the new version
        // comes from the parsed response.
        String curVersion = getString(R.string.firmware_update_now_ver, application.getBasicInfo().soft_ver);
        String newVersion = getString(R.string.firmware_update_new_ver, protocal0324Parser.new_fw_ver);
        LogUtil.v("verbose", "new_ver:" + protocal0324Parser.new_fw_ver);
        // The text is the current version, the new version, then the description entries, each on
        // its own line. For example, two description entries give four lines in all.
        String content = curVersion + "\n" + newVersion + "\n" + Utils.convertStringArrayToString(protocal0324Parser.description, '\n');
        updateDialogContent.setText(content);
        routerUpdateDialog.show();
    }

    private DialogPlus restartTipDialog;
    /**
     * Builds the reboot confirmation once and reuses it. Only the confirm button asks the
     * presenter to reboot; cancel just dismisses.
     */
    @Override
    public void showRestartDownTip() {
        if(restartTipDialog == null)
            restartTipDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(R.layout.layout_reboot_router_dialog))
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.reboot_router_tv_cancel:
                                    dialog.dismiss();
                                    LogUtil.e("onclick", "cancel");
                                    break;
                                case R.id.reboot_router_tv_confirm:
                                    LogUtil.e("onclick", "confirm");
                                    dialog.dismiss();
                                    presenter.rebootRouter();
                                    break;
                            }
                        }
                    }).create();
        restartTipDialog.show();
    }

    private DialogPlus resetTipDialog;
    /**
     * Builds the reset confirmation once and reuses it. Confirm dismisses the dialog and then asks
     * the presenter to reset the router.
     */
    @Override
    public void showResetDownTip() {
        if(resetTipDialog == null)
            resetTipDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(R.layout.layout_reset_router_dialog))
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(DialogPlus dialog, View view) {
                    switch (view.getId()) {
                        case R.id.reset_router_tv_cancel:
                            resetTipDialog.dismiss();
                            break;
                        case R.id.reset_router_tv_confirm:
                            resetTipDialog.dismiss();
                            presenter.resetRouter();
                            break;
                    }
                }
            }).create();
        resetTipDialog.show();
    }
    TextView rebootTipView;
    ProgressBar rebootProgressBar;
    TextView autoConnectText;
    /**
     * Progress dialog shared by the reboot and reset countdowns. It is not cancelable, so it stays
     * up until its countdown closes it.
     */
    public DialogPlus mRebootOrResetCenterDialog;
    /**
     * Tick counter shared by the reboot/reset countdown and the post-update countdown. A countdown
     * sets it back to 0 once it has run past its limit.
     */
    private int mProgress = 0;
    /**
     * Seconds in the reboot countdown, since showRebootAndResetDialog ticks once per second. The
     * same value also serves as the action code for a reboot.
     */
    public final int rebootTime = 60;
    private final int resetTime = 120;
    /**
     * The bar always has a maximum of 120, the reset length. A shorter reboot countdown is scaled
     * up to fill it.
     */
    private final int progressMax = resetTime;
    /**
     * Holds whichever interval subscription is running, so onDestroy and the finishing tick can
     * stop it.
     */
    private Subscription subscription;
    /**
     * The action argument is both the countdown length in seconds and the selector: equal to
     * resetTime means reset text, anything else uses the restart text. The dialog is built once,
     * then each call resets the bar and schedules the countdown.
     */
    @Override
    public void showRebootAndResetDialog(int action) {
        if (mRebootOrResetCenterDialog == null) {
            final View view = LayoutInflater.from(activity).inflate(R.layout.layout_reboot_and_reset_dialog, null);
            rebootTipView = view
                    .findViewById(R.id.reboot_reset_tv_tip);
            autoConnectText = view.findViewById(R.id.reboot_rest_tv_auto_connect);

            rebootProgressBar = view
                    .findViewById(R.id.reboot_reset_progressbar);
            rebootProgressBar.setMax(progressMax);

            mRebootOrResetCenterDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view))
                    .setContentBackgroundResource(R.drawable.reboot_reset_bg)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .create();

            LogUtil.e("reboot_reset", "reboot_reset");
        }

        // The countdown is scheduled only when all three inner views were found in the inflated
        // layout.
        if (rebootProgressBar != null && rebootTipView != null && autoConnectText != null) {
            rebootProgressBar.setProgress(0);
            rebootTipView.setText(action == resetTime ? R.string.toolbox_tip_reset : R.string.toolbox_tip_restart);
            autoConnectText.setText(action == resetTime ? R.string.toolbox_content_reset : R.string.toolbox_content_restart);
            // The dialog appears 500 ms after the call, and only then does the one-second interval
            // start.
            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
                mRebootOrResetCenterDialog.show();
                subscription = Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l1 -> {

                    // Each tick advances the counter until it passes action. For a reboot (action
                    // 60) at tick 30: progress = 30 * 120 / 60 = 60, and the label shows 60 * 100
                    // / 120 = 50 percent.
                    if (++mProgress <= action) {
                        int progress = mProgress * progressMax / action;
                        rebootTipView.setText(action == resetTime ?
                                getString(R.string.toolbox_text_reset_progress, (progress * 100 / progressMax)) : getString(R.string.toolbox_text_restart_progress, (progress * 100 / progressMax)));
                        rebootProgressBar.setProgress(progress);
                        LogUtil.e("mProgress", mProgress + "");
                    } else {
                        // On tick action + 1 (tick 61 for a reboot), the counter is cleared, the
                        // dialog closed and the interval stopped before any reconnect starts.
                        mProgress = 0;
                        mRebootOrResetCenterDialog.dismiss();
                        subscription.unsubscribe();
                        // Only a reboot over a local link tries to rejoin the saved network. The
                        // reconnect runs on a new thread so the main thread is not blocked.
                        if(action == rebootTime && NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    wiFiUtil.connectConfiguration(networkId);
                                }
                            }).start();
                        }
                    }
                }, e -> {
                    if (mRebootOrResetCenterDialog != null && mRebootOrResetCenterDialog.isShowing()) {
                        mRebootOrResetCenterDialog.dismiss();
                    }
                });

            }, e -> {
                if (mRebootOrResetCenterDialog != null && mRebootOrResetCenterDialog.isShowing()) {
                    mRebootOrResetCenterDialog.dismiss();
                }
            });

        }
    }



    TextView downloadProgressText;
    ProgressBar downloadProgressBar;
    public DialogPlus mDownLoadDialog;
    /**
     * Builds the download dialog on first use and sets its tip text immediately, but shows it only
     * 500 ms later. A failure of that timer is ignored.
     */
    @Override
    public void showDownLoadDialog(String tip) {
        if (mDownLoadDialog == null) {
            final View view = LayoutInflater.from(activity).inflate(
                    R.layout.layout_dialog_plus_router_download, null);
            downloadProgressText = view
                    .findViewById(R.id.router_update_tv_progress);
            downloadProgressBar = view
                    .findViewById(R.id.router_update_progressbar);

            downloadProgressBar.setMax(100);

            mDownLoadDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view))
                    .setContentBackgroundResource(R.drawable.reboot_reset_bg)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setGravity(Gravity.CENTER).setCancelable(false)
                    .create();
            LogUtil.e("reboot_reset", "reboot_reset");

        }

        if (this.downloadProgressText == null) {
            return;
        }
        this.downloadProgressText.setText(tip);
        // The delayed show is not tied to the subscription field, so onDestroy cannot cancel it.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            mDownLoadDialog.show();
        }, e -> {
        });
    }

    /**
     * Builds the same download dialog as showDownLoadDialog if neither has run yet, so progress
     * can arrive first. The percent goes straight to a bar whose maximum is 100.
     */
    @Override
    public void showDownLoadDialogProgress(int percent) {
        if (mDownLoadDialog == null) {
            final View view = LayoutInflater.from(activity).inflate(
                    R.layout.layout_dialog_plus_router_download, null);
            downloadProgressText = view
                    .findViewById(R.id.router_update_tv_progress);
            downloadProgressBar = view
                    .findViewById(R.id.router_update_progressbar);

            downloadProgressBar.setMax(100);

            mDownLoadDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view))
                    .setContentBackgroundResource(R.drawable.reboot_reset_bg)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setGravity(Gravity.CENTER).setCancelable(false)
                    .create();
            LogUtil.e("reboot_reset", "reboot_reset");
        }

        // Shows the dialog before updating it, so a progress update also reopens a dialog that was
        // dismissed.
        mDownLoadDialog.show();
        if (mDownLoadDialog.isShowing()) {
            if (this.downloadProgressText == null) {
                return;
            }

            downloadProgressText.setText(getString(R.string.toolbox_text_download_progress, percent));
            downloadProgressBar.setProgress(percent);
        }
    }

    /**
     * Skips the dismiss while the activity is finishing, and also when the dialog was never built
     * or is already hidden.
     */
    @Override
    public void dismissDownLoadDialog() {
        if (mDownLoadDialog != null && mDownLoadDialog.isShowing() && !getActivity().isFinishing()) {
            mDownLoadDialog.dismiss();
        }
    }

    /**
     * Reuses the open download dialog as an update countdown with one tick every 1.8 s. Ticks 1 to
     * 100 show the step number, tick 101 shows the success text, and tick 102 closes the dialog
     * and switches MainActivity to its devices fragment, about 184 s in all. Nothing happens if
     * the dialog is not showing.
     */
    @Override
    public void showStartUpdateDialog() {
        mProgress = 0;
        if (mDownLoadDialog.isShowing()) {
            if (downloadProgressText == null) {
                return;
            }
            // The maximum is raised to 101 so the success tick fills the whole bar.
            downloadProgressBar.setMax(100 + 1);
            subscription = Observable.interval(1800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
                // Steps below 20 use the update wording and steps 20 to 100 use the restart
                // wording, each formatted with the step number.
                if (++mProgress <= 100 && downloadProgressText != null && downloadProgressBar != null) {
                    downloadProgressText.setText(getString(mProgress < 20 ? R.string.toolbox_text_update_progress : R.string.toolbox_text_restart_progress, mProgress));
                } else {
                    // Tick 101 only changes the text and then falls through to set the bar to 101.
                    // Any later tick takes the finishing branch.
                    if (mProgress == 101) {
                        downloadProgressText.setText(getString(R.string.system_update_success));
                    } else {
                        mProgress = 0;
                        mDownLoadDialog.dismiss();
                        subscription.unsubscribe();
                        ((MainActivity) getActivity()).showDevicesFragment();
                        return;
                    }
                }
                downloadProgressBar.setProgress(mProgress);
            }, e -> {
                if (mDownLoadDialog != null && mDownLoadDialog.isShowing()) {
                    mDownLoadDialog.dismiss();
                }
            });
        }
    }
}
