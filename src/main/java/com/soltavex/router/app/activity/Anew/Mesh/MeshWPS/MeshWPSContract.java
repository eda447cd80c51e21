/*
 * Pairs the WPS screen's presenter with its view. Each presenter request answers through its
 * matching view callbacks: GetWanDiag through cloudOnline or cloudOffline, getWPSList through
 * getWPSListSuccess or getWPSListFailed, and setWPS through setWPSListSuccess or setWPSListFailed.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshWPS;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

import java.util.List;

public class MeshWPSContract {
  interface Presenter extends BasePresenter {

    /** 获取wan口状态 */
    void GetWanDiag();

    /** 请求所有节点 */
    void getAllNode();

    /** 请求wps */
    void getWPSList();

    /** 设置wps */
    void setWPS(Wlan.NodeWpsInfo nodeWpsInfo);
  }

  /**
   * getAllNode has no callback here; its result is kept inside the presenter.
   */
  interface View extends BaseView<Presenter> {

    /** 云端在线 */
    void cloudOnline();

    /** 离线操作 */
    void cloudOffline();

    /** 获取到的wps列表失败 */
    void getWPSListFailed(int errorCode);

    /** 获取到的wps列表成功 */
    void getWPSListSuccess(List<Wlan.NodeWpsInfo> nodeWpsInfos);

    /** 设置wps列表失败 */
    void setWPSListFailed(int errorCode);

    /** 设置wps列表成功 */
    void setWPSListSuccess();
  }

}
