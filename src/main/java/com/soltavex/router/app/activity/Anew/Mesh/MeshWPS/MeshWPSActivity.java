/*
 * Screen that lists WPS entries for mesh nodes and lets the user turn WPS on for one. On each
 * resume it shows a loading dialog and asks the presenter for the WAN state; the presenter answers
 * with cloudOnline, which starts a poll that requests the list once a second, or with
 * cloudOffline, which only hides the loading dialog. List replies refresh the adapter and close
 * the loading dialog; polling stops in onPause and starts again through the next resume's WAN
 * check. The presenter is created in initViews and reports back through the MeshWPSContract.View
 * callbacks.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshWPS;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.network.net.LogUtil;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MeshWPSActivity extends BaseActivity<MeshWPSContract.Presenter>
    implements MeshWPSContract.View {

  @BindView(R.id.header_title) TextView headerTitle;
  @BindView(R.id.btn_back) ImageButton btnBack;
  @BindView(R.id.wps_rv) RecyclerView rvList;
  private WPSAdapter mAdapter;
  private Subscription subscription;

  @Override protected void initViews() {
    // setPresenter below ignores its argument; this assignment is the only place the presenter is
    // set.
    presenter = new MeshWPSPresenter(this);
  }

  @Override public void setPresenter(MeshWPSContract.Presenter presenter) {

  }

  private void circleRequest() {
    // The guard keeps a second poll from starting if cloudOnline arrives again while one is
    // running; interval(0, 1 s) fires a request immediately and then every second.
    if (subscription == null || subscription.isUnsubscribed()) {
      subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
          .subscribeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<Long>() {
            @Override public void call(Long aLong) {
              //请求wps列表
              presenter.getWPSList();
            }
          });
    }
  }

  private void init() {
    headerTitle.setText(R.string.mesh_wps_title);
    btnBack.setVisibility(View.VISIBLE);

    mAdapter = new WPSAdapter(context);
    rvList.setLayoutManager(new LinearLayoutManager(context));
    rvList.setAdapter(mAdapter);
    ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);

    mAdapter.setItemImgClick(new WPSAdapter.ItemImgClick() {
      @Override public void clickMore() {
        toNextActivity(MeshWPSMoreActivity.class);
      }

      // The tips dialog is built here but not shown; only the tips click shows it.
      @Override public void clickOpenWps(int position, Wlan.NodeWpsInfo nodeWpsInfo) {
        initDialogPlus();
        presenter.setWPS(nodeWpsInfo);
      }

      @Override public void showTips() {
        showDialogTips();
      }
    });
  }

  /**
   * Built lazily on first need and reused for later shows.
   */
  private DialogPlus dialogPlusTips;

  private void initDialogPlus() {
    if (dialogPlusTips == null) {
      @SuppressLint("InflateParams") View view =
          LayoutInflater.from(context).inflate(R.layout.dialog_open_wps_tips, null);
      dialogPlusTips = DialogPlus.newDialog(context)
                         .setContentHolder(new ViewHolder(view))
                         .setCancelable(true)
                         .setMargin(Utils.dip2px(context, 30), 0, Utils.dip2px(context, 30), 0)
                         .setGravity(Gravity.CENTER)
                         .setContentBackgroundResource(
                             R.drawable.new_bg_modify_alias_hand_header)
                         .setOnClickListener(new OnClickListener() {
                           @Override public void onClick(DialogPlus dialog, View view) {
                             // Only the OK button closes the dialog from a click;
                             // setCancelable(true) also lets it close by back press or an outside
                             // touch.
                             if (view.getId() == R.id.dialog_plus_ok) {
                               dialog.dismiss();
                             }
                           }
                         }).create();
    }
  }

  /** 展示打开wps提示dialog */
  private void showDialogTips() {
    if (!isFinishing()) {
      initDialogPlus();
      dialogPlusTips.show();
    }
  }

  @Override public void ErrorHandle(int code) {

  }

  /**
   * No poll is started in this case, so the list stays as it was until a later resume finds the
   * cloud online.
   */
  @Override public void cloudOffline() {
    hideLoadingDialog();
  }

  @Override public void cloudOnline() {
    circleRequest();
  }

  @Override public void getWPSListFailed(int code) {
    LogUtil.e("devlog", "getWPSListFailed errorCode=" + code);
  }

  @Override public void getWPSListSuccess(List<Wlan.NodeWpsInfo> nodeWpsInfos) {
    LogUtil.i("devlog", "getWPSListSuccess nodeWpsInfos=" + nodeWpsInfos);
    // Replies can arrive while the activity is finishing; the adapter is left untouched then.
    if (!isFinishing()) {
      hideLoadingDialog();
      mAdapter.upData(nodeWpsInfos);
    }
  }

  @Override public void setWPSListFailed(int code) {
    LogUtil.e("devlog", "setWPSListFailed errorCode=" + code);
  }

  @Override public void setWPSListSuccess() {
    LogUtil.i("devlog", "setWPSListSuccess set");
  }

  @Override public void toNextActivity(Class c) {
    startActivity(new Intent(context, c));
  }

  @OnClick(R.id.btn_back) public void onClick(View view) {
    if (view.getId() == R.id.btn_back) {
      onBackPressed();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wps_list);
    ButterKnife.bind(this);
    init();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (mAdapter != null) {
      // The adapter is released and the poll is stopped so no further list replies reach this
      // activity after it is destroyed.
      mAdapter.freed();
    }
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
      subscription = null;
    }
  }

  @Override protected void onPause() {
    super.onPause();
    // Polling runs only while the screen is in front; the field is set to null so circleRequest
    // can start a fresh poll later.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
      subscription = null;
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // The loading dialog is hidden by the first list reply or by cloudOffline; if the WAN request
    // returns no diag entries, neither happens.
    showLoadingDialog();
    presenter.GetWanDiag();
  }
}
