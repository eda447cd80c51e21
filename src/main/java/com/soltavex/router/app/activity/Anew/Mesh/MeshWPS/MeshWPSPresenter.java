/*
 * Talks to the router for the WPS screen. GetWanDiag decides online or offline from the last WAN
 * diag entry. getAllNode, run from start, remembers the serial of the node whose role is 1.
 * getWPSList keeps only the WPS entries carrying that serial, falling back to the first entry
 * while no serial is known. setWPS forwards one entry and reports the outcome to the view.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshWPS;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal1700Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1804Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1906Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

import java.util.ArrayList;
import java.util.List;

public class MeshWPSPresenter extends BaseModel implements MeshWPSContract.Presenter {

  private static final String TAG = "MeshWPSPresenter";
  MeshWPSContract.View view;
  /**
   * "0" means no node serial is known yet; getWPSList reads it to choose the fallback, and a
   * failed node request resets it.
   */
  private String serialNumber = "0";

  public MeshWPSPresenter(MeshWPSContract.View view) {
    this.view = view;
  }

  @Override public void GetWanDiag() {
    mRequestService.GetWanDiag(new ICompletionListener() {
      @Override public void onFailure(int errorCode) {
        // A failed WAN request is treated the same as an offline cloud.
        view.cloudOffline();
      }

      @Override public void onSuccess(BaseResult result) {
        Protocal1804Parser protocal1804Parser = (Protocal1804Parser) result;
        Wan.nWanDiag nWanDiag = protocal1804Parser.getnWanDiag();
        if (nWanDiag != null) {
          for (int i = 0; i < nWanDiag.getDiagsCount(); i++) {
            // Only the last pass acts, and it reads the last diag entry. With no entries, neither
            // view callback fires.
            if (nWanDiag.getDiagsCount() - 1 == i) {
              if (nWanDiag.getDiags(i).getErrcode() == Wan.MESH_CONN_ERR.CLOUD_OFFLINE) {
                view.cloudOffline();
              } else {
                view.cloudOnline();
              }
            }
          }
        }
      }
    });
  }

  @Override public void getAllNode() {
    mRequestService.GetNodeStatus(new ICompletionListener() {
      @Override public void onFailure(int errorCode) {
        serialNumber = "0";
      }

      @Override public void onSuccess(BaseResult result) {
        Protocal1700Parser protocal1700Parser = (Protocal1700Parser) result;
        if (protocal1700Parser != null) {
          Node.MeshNodeList meshNodeList = protocal1700Parser.getMeshNodeList();
          if (meshNodeList != null) {
            List<Node.MxpInfo> nodeList = meshNodeList.getNodeList();
            // An empty or missing node list leaves the previous serial in place.
            if (nodeList == null || nodeList.isEmpty()) return;
            for (Node.MxpInfo mxpInfo : nodeList) {
              // When several nodes have role 1, the last one in the list wins.
              if (mxpInfo.getRole() == 1) {
                serialNumber = mxpInfo.getSerialNum();
              }
            }
          }
        }
      }
    });
  }

  @Override public void getWPSList() {
    mRequestService.GetWpsInfo(new ICompletionListener() {
      @Override public void onFailure(int errorCode) {
        view.getWPSListFailed(errorCode);
      }

      @Override public void onSuccess(BaseResult result) {
        Protocal1906Parser protocal1906Parser = (Protocal1906Parser) result;
        // Example: with serial "A1" and entries for "B2" and "A1", only the "A1" entry is sent;
        // with serial "0", the entries are normally unmatched and the list holds only the first
        // one.
        List<Wlan.NodeWpsInfo> nodeWpsInfos = new ArrayList<>();
        for (Wlan.NodeWpsInfo info : protocal1906Parser.getWPSCfg().getWpsinfoList()) {
          if (info.getSn().equals(serialNumber)) {
            nodeWpsInfos.add(info);
          }
        }

        // With no serial known, the first entry, if any, is added after any matches.
        if (serialNumber.equals("0") && protocal1906Parser.getWPSCfg().getWpsinfoCount() > 0) {
          nodeWpsInfos.add(protocal1906Parser.getWPSCfg().getWpsinfoList().get(0));
        }

        view.getWPSListSuccess(nodeWpsInfos);
      }
    });
  }

  /**
   * Nothing to stop here; polling is stopped by the activity.
   */
  @Override public void pause() {

  }

  @Override public void setWPS(Wlan.NodeWpsInfo nodeWpsInfo) {
    mRequestService.SetWpsInfo(nodeWpsInfo, new ICompletionListener() {
      @Override public void onFailure(int errorCode) {
        view.setWPSListFailed(errorCode);
      }

      @Override public void onSuccess(BaseResult result) {
        view.setWPSListSuccess();
      }
    });
  }

  @Override public void start() {
    // Until GetNodeStatus answers, serialNumber stays "0" and list requests use the first-entry
    // fallback.
    getAllNode();
  }
}
