/*
 * Connects the app to a router automatically while the password page is shown. start begins a
 * 3-second poll. While the network is up, each tick reloads the saved cloud account and tries a
 * cloud login. That login leads to the account's router list, optional push registration and a
 * cloud bind of one router, and any failure on the way switches to a local link and a LAN scan.
 * The local path picks the router managed last time, or else the first one found, then reads its
 * basic info to choose between the mesh guide and the mesh main screen. Link type, sockets and
 * router lists live in shared NetWorkUtils and socket singletons that every step reads and writes,
 * and pause stops the poll.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.OmniNewPage;

import android.text.TextUtils;
import android.util.Log;

import com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.GuideWelcome.GuideWelcomeActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.network.net.AuthAssignServerManager;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.cloud.CmdRouterListAResult;
import com.soltavex.router.network.net.data.CloudICompletionListener;
import com.soltavex.router.network.net.data.DevicesICompletionListener;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.LocalICompletionListener;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.netutil.WifiClient;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.socket.SocketManagerAssignServer;
import com.soltavex.router.network.net.socket.SocketManagerDevicesServer;
import com.soltavex.router.network.net.socket.SocketManagerLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class OmniPasswordPresenter extends BaseModel implements OmniPasswordContract.omniPasswordPresenter {
     OmniPasswordContract.omniPasswordView view;
     /**
      * Set by start and cleared by pause. Each poll tick checks it before starting a login.
      */
     private boolean isContiune;
     private String cloudName;
     private String cloudPassword;
     /**
      * Starts at -1. selectDeviceToManage stores the index of the first eligible device that did
      * not match the last-managed record, and only while the value is still -1.
      */
     private int canManage = -1;
     /**
      * Holds the poll from reCheck so pause can cancel it.
      */
     private Subscription subscribe;


     public OmniPasswordPresenter(OmniPasswordContract.omniPasswordView view) {
          this.view = view;
     }


     /**
      * reCheck always passes true, so from there only an empty saved password skips the cloud
      * attempt and goes straight to the LAN.
      */
     private void autoLoginCloud(boolean isCloudHasLogin) {
          if (TextUtils.isEmpty(cloudPassword)||!isCloudHasLogin) {
               LogUtil.v("kami", "autoLoginCloud--no login");
               setmLinkType(Constants.LinkType.LOCAL_LINK);
               searchLocalRouters();
               return;
          }
          // The assign-server socket is reset before each auth, so every tick starts from a fresh
          // connection.
          SocketManagerAssignServer.getInstance().resetSocket();
          AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {
               @Override
               public void onAuthFailed(int code) {
                    // On a failed auth the username and password saved under cloud_login are
                    // blanked before falling back to the LAN.
                    SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "username", "");
                    SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "password", "");
                    setmLinkType(Constants.LinkType.LOCAL_LINK);
                    searchLocalRouters();
               }

               @Override
               public void onAuthSuccess() {
                    // An empty argument array is sent with the router-list request. Failure falls
                    // back to the local path, and success continues with push registration.
                    mRequestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH,
                            new ArrayList<>().toArray(), new CloudICompletionListener() {
                                 @Override
                                 public void onFailure(int responseCode) {
                                      Log.v("time1234", "listFail");
                                      setmLinkType(Constants.LinkType.LOCAL_LINK);
                                      searchLocalRouters();
                                 }

                                 @Override
                                 public void onSuccess(BaseResult response) {
                                      CmdRouterListAResult cmdRouterListAResult = (CmdRouterListAResult) response;
                                      String temptoken = NetWorkUtils.getInstence().getPushToken();
                                      LogUtil.e("token", temptoken);
                                      // With no push token, registration is skipped and device
                                      // selection runs at once.
                                      if (temptoken.isEmpty()) {
                                           selectDeviceToManage(cmdRouterListAResult);
                                           return;
                                      }
                                      Log.v("time1234", "listSuccess");
                                      // Both outcomes of push registration lead to
                                      // selectDeviceToManage, so a failed registration never
                                      // blocks choosing a device.
                                      mRequestService.pushRegister(AuthAssignServerManager.AuthMode.VERSION_AUTH,
                                              mApp.getUsername().toLowerCase(), temptoken, "Android", Utils.getLanguageAndLocation(), "1", new ICompletionListener() {
                                                   @Override
                                                   public void onFailure(int responseCode) {
                                                        Log.v("time1234", "pushFail");
                                                        selectDeviceToManage(cmdRouterListAResult);
                                                   }

                                                   @Override
                                                   public void onSuccess(BaseResult response) {
                                                        Log.v("time1234", "pushSuccess");
                                                        selectDeviceToManage(cmdRouterListAResult);
                                                   }
                                              });
                                 }
                            });
               }
          });
     }

     public void getAllLocalRouter(Subscriber subscriber) {

          // A caller-supplied subscriber replaces all of the selection logic below. Passing null
          // uses the default, which picks a router and connects to it.
          MainPresenterUtils.getInstence().getAllLocalRouter(subscriber == null ? new Subscriber<ArrayList<RouterData>>() {

               @Override
               public void onCompleted() {

               }

               @Override
               public void onError(Throwable e) {

               }

               @Override
               public void onNext(ArrayList<RouterData> routerDatas) {
                    NetWorkUtils.getInstence().setLocalRouters(routerDatas);
                    // 读取上一次管理的sn
                    String lastSn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                    String lastMeshId = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
                    LogUtil.v("kami", "((!TextUtils.isEmpty(lastSn)) || (!TextUtils.isEmpty(lastMeshId)))=" + ((!TextUtils.isEmpty(lastSn)) || (!TextUtils.isEmpty(lastMeshId))));
                    // Neither a last sn nor a last mesh id is stored, so no earlier management is
                    // recorded and the first scanned router is used. An empty scan ends here with
                    // nothing connected.
                    if (TextUtils.isEmpty(lastSn)&&TextUtils.isEmpty(lastMeshId)) {
                         //上一次管理为空
                         LogUtil.v("kami", "routerDatas.size = " + routerDatas.size());
                         if (routerDatas.isEmpty()) {
                              return;
                         }
                         RouterData routerData = routerDatas.get(0);
                         NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                         SocketManagerLocal.getInstance().resetSocket(routerData.getAddr().ip);
                         LogUtil.v("kami", "getLocalbaseInfo......");
                         //去查系统信息
                    } else {//上一次管理有值
                         // A remembered router that is found is connected locally. If its mesh
                         // field is empty the flow stops without reading basic info. Otherwise
                         // MeshMainActivity opens.
                         RouterData routerData = chooseRouterData(routerDatas, lastSn, lastMeshId);
                         if (routerData != null) {
                              NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                              SocketManagerLocal.getInstance().resetSocket(routerData.getAddr().ip);
                              //如果是mesh设备 进入MeshMainActivity
                              if(TextUtils.isEmpty(routerData.getMesh())){
                                   return;
                              }
                              view.toNextActivity(MeshMainActivity.class);
                              return;
                         }

                    }
                    // Reached in two cases: no earlier record and a non-empty scan, or an earlier
                    // record that matched no scanned router. In the second case the local socket
                    // keeps whatever address it had.
                    getLocalRouterBasicInfo();
               }


          } : subscriber);
     }

     /**
      * Returns the first router in list order whose sn equals lastSn, or whose mesh equals
      * lastMeshId when that id is non-empty. For example, with lastSn "X", lastMeshId "M" and the
      * list [{sn "Y", mesh "M"}, {sn "X"}], the first entry wins on its mesh before the exact sn
      * match is reached.
      */
     private RouterData chooseRouterData(ArrayList<RouterData> routerDatas, String lastSn, String lastMeshId) {
          if (routerDatas.isEmpty())
               return null;
          for (RouterData routerData : routerDatas) {
               if (lastSn.equals(routerData.getSn())) {
                    return routerData;
               }
               if (!TextUtils.isEmpty(lastMeshId)) {//非空的meshID
                    if (lastMeshId.equals(routerData.getMesh()))
                         return routerData;
               }
          }
          return null;
     }

     private void getLocalRouterBasicInfo() {
          mRequestService.getSysBaisicInfo(new ICompletionListener() {

               @Override
               public void onSuccess(BaseResult response) {
                    // The success result must be a Protocal0100Parser, and the view must be a
                    // BaseActivity, or these casts throw.
                    Protocal0100Parser protocal0100Parser = (Protocal0100Parser) response;
                    mApp.setBasicInfo(protocal0100Parser);
                    ((BaseActivity) view).setMainActivity(protocal0100Parser);
                    //根据是不是mesh设备
                    LogUtil.v("kami", "isMeshDevices = " + NetWorkUtils.getInstence().isMeshDevices());
                    // For a non-mesh device nothing further happens after the basic info is
                    // stored.
                    if (NetWorkUtils.getInstence().isMeshDevices()) {
                         //未配置mesh路由guide_done=0
                         //否则已经配置过了
                         if (protocal0100Parser.guide_done == 0) {
                              // For an unconfigured mesh device (guide_done 0), its sn is saved
                              // under a key equal to the sn, and under its mesh id when it has
                              // one. The mesh guide then starts.
                              SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, protocal0100Parser.sn, protocal0100Parser.sn);
                              if (!TextUtils.isEmpty(mApp.getBasicInfo().mesh_id)) {
                                   SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, protocal0100Parser.mesh_id, protocal0100Parser.sn);
                              }
                              view.toNextActivity(GuideWelcomeActivity.class);
                              return;
                         }
                         view.goToMeshMain();
                    }
               }

               @Override
               public void onFailure(int retcode) {
                    // A failure is only logged, so the flow stops here until the next poll tick.
                    LogUtil.v("kami", "goMain onFailure ， " + "type =" + NetWorkUtils.getmLinkType() + "responseCode=" + retcode);

               }
          });
     }


     private void searchLocalRouters() {
          LogUtil.v("kami", "LinkType = " + NetWorkUtils.getmLinkType());
          // The local link type triggers a LAN scan. Any other link type reads basic info over the
          // socket already set.
          if (NetWorkUtils.getmLinkType() == Constants.LinkType.LOCAL_LINK) {
               // With no known routers yet, the network observer is started and the scan begins
               // 500 ms later. Errors from the timer are only printed.
               if (NetWorkUtils.getInstence().getRouterDatas().isEmpty()) {
                    NetWorkUtils.getInstence().initNetWorkObserver();
                    Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
                         @Override
                         public void call(Long aLong) {
                              getAllLocalRouter(null);
                         }
                    }, e -> e.printStackTrace());
               } else {
                    getAllLocalRouter(null);

               }
          } else {
               getLocalRouterBasicInfo();
          }
     }

     /**
      * The router id is recorded first. A device without a mesh id is bound as a single router,
      * and one with a mesh id is bound through the mesh call. A failed bind in either branch falls
      * back to the LAN scan.
      */
     private void bindDevice(final CmdRouterListAResult.DevInfo devResult) {
          String sn = devResult.sn;
          mApp.setRouterId(sn);
          String mesh = devResult.mesh;
          if (TextUtils.isEmpty(mesh)) {
               mRequestService.cloudBindRouteQ(sn,
                       new DevicesICompletionListener() {
                            @Override
                            public void onFailure(int responseCode) {
                                 setmLinkType(Constants.LinkType.LOCAL_LINK);
                                 searchLocalRouters();
                            }

                            @Override
                            public void onSuccess(BaseResult response) {
                                 LogUtil.i("success bind", "router bind Success" + mApp.getRouterId());
                                 // After binding, the local socket is pointed at the address
                                 // WifiClient.getGayway returns, and that router is asked for its
                                 // basic info.
                                 String ipaddr = WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
                                 SocketManagerLocal.getInstance().resetSocket(ipaddr);
                                 mRequestService.getSysBaisicInfo(new LocalICompletionListener() {

                                      @Override
                                      public void onFailure(int errorCode) {
                                           // A router that cannot be reached locally is managed
                                           // over the cloud direct link instead.
                                           setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                                           Log.v("time1234","fail");
                                      }

                                      @Override
                                      public void onSuccess(BaseResult result) {
                                           Protocal0100Parser protocal0100Parser = (Protocal0100Parser) result;
                                           // Only a matching sn proves the local router is the
                                           // bound one. A different sn keeps the cloud direct
                                           // link.
                                           if (devResult.sn.equals(protocal0100Parser.sn)) {//到了相同的局域网有可能有别的mesh
                                                setmLinkType(Constants.LinkType.LOCAL_LINK);
                                                mApp.setBasicInfo(protocal0100Parser);
                                           } else {
                                                //是不同的局域网
                                                setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                                           }
                                      }
                                 });
                            }
                       });
          } else {
               mRequestService.cloudBindMeshRouteQ(mesh, sn, new DevicesICompletionListener() {
                    @Override
                    public void onFailure(int responseCode) {
                         setmLinkType(Constants.LinkType.LOCAL_LINK);
                         searchLocalRouters();
                    }

                    @Override
                    public void onSuccess(BaseResult response) {
                         LogUtil.i("success bind", "mesh bind Success" + mApp.getRouterId());
                         // A mesh bind always goes to cloud direct and opens the mesh main screen
                         // without a local check.
                         setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                         view.toNextActivity(MeshMainActivity.class);
                    }
               });
          }


     }

     /**
      * Walks the cloud list in order and binds the first usable device. If none qualifies it falls
      * back to the LAN scan.
      */
     private void selectDeviceToManage(CmdRouterListAResult cmdRouterListAResult) {
          String lastManageSn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
          String lastManageMeshSn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
          List<CmdRouterListAResult.DevInfo> routerList = cmdRouterListAResult.devs;
          for (int i = 0; i < routerList.size(); i++) {
               // A device is eligible when it is online or belongs to a mesh. One without an
               // address is skipped, because its ip and port are needed below.
               if (routerList.get(i).state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE || !TextUtils.isEmpty(routerList.get(i).mesh)) {
                    if (routerList.get(i).addr == null) {
                         continue;
                    }
                    //当前在线或者是mesh总线上的设备
                    if (routerList.get(i).sn.equals(lastManageSn) || (!TextUtils.isEmpty(routerList.get(i).mesh)&&routerList.get(i).mesh.equals(lastManageMeshSn)) || TextUtils.isEmpty(lastManageSn)) {
                         LogUtil.e("sn", routerList.get(i).sn);
                         LogUtil.e("state", String.valueOf(routerList.get(i).state));
                         // The device server is aimed at the chosen device's cloud address, and
                         // the assign socket is reset, before the bind request goes out.
                         SocketManagerDevicesServer.getInstance().setCloudHost(routerList.get(i).addr.ip);
                         SocketManagerDevicesServer.getInstance().setCloudPort(routerList.get(i).addr.port);
                         SocketManagerAssignServer.getInstance().resetSocket();
                         bindDevice(routerList.get(i));
                         return;
                    }
                    if (canManage == -1) {//初始值
                         canManage = i;
                    }
               }
          }

          // No device matched, so the LAN scan runs with the default subscriber.
          getAllLocalRouter(null);
     }


     @Override
     public void pause() {
          if (subscribe != null && !subscribe.isUnsubscribed()) {
               subscribe.unsubscribe();
          }
          isContiune = false;
     }

     @Override
     public void start() {
          isContiune = true;
          reCheck();
     }

     /**
      * Writes the shared link type only when it changes.
      */
     private void setmLinkType(Constants.LinkType linkType) {
          if (NetWorkUtils.getmLinkType() != linkType)
               NetWorkUtils.setmLinkType(linkType);
     }

     private void reCheck() {
          // The first tick comes after 3 s and then every 3 s, delivered on the main thread.
          // Errors end the poll silently.
          subscribe = Observable.interval(3000, TimeUnit.MILLISECONDS)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Subscriber<Long>() {
                       @Override
                       public void onCompleted() {

                       }

                       @Override
                       public void onError(Throwable e) {

                       }

                       @Override
                       public void onNext(Long aLong) {
                            if (Utils.isNetworkAvailable(mContext)) {
                                 // The saved account is lowercased, and both values are pushed
                                 // into NetWorkUtils before the login attempt reads them.
                                 cloudName = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount).toLowerCase();
                                 cloudPassword = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass);
                                 NetWorkUtils.getInstence().setUserName(cloudName).setPassWord(cloudPassword);
                                 if (isContiune)
                                      autoLoginCloud(true);
                            }
                       }
                  });


     }


}
