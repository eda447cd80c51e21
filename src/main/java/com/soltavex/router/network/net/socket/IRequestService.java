/*
 * Declares the requests a caller can make to a router, its mesh nodes and the cloud servers. Each
 * request takes its parameters plus a completion listener, and the outcome comes back through that
 * listener. Parameters are mostly generated protocol message types from the localprotobuf package,
 * or plain fields that an implementation has to pack itself. Several requests are overloaded only
 * by listener type (ICompletionListener, CloudICompletionListener, DevicesICompletionListener,
 * LocalICompletionListener), so the same request can be used from different connection paths.
 * SocketManagerDevicesServer calls cloudBindMeshRouteQ through this interface when a request is
 * redirected to another server.
 */
package com.soltavex.router.network.net.socket;

import com.soltavex.router.network.net.AuthAssignServerManager;
import com.soltavex.router.network.net.cloud.CmdRouterListAResult;
import com.soltavex.router.network.net.data.CloudICompletionListener;
import com.soltavex.router.network.net.data.DevicesICompletionListener;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.LocalICompletionListener;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;
import com.soltavex.router.network.net.data.protocal.localprotobuf.BasicInfo;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMLoveControl;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMSafeCheck;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMSystem;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMWan;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMWifi;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Every method returns void, so a caller learns the result only through the listener's callbacks,
 * which in this code are onSuccess(BaseResult) and onFailure(int state).
 */
public interface IRequestService {

    void getRouterAuthKey(ICompletionListener listener);

    void requestLoginRouter(String userName, String password, ICompletionListener listener);

    void SetGuideDone(ICompletionListener listener);

    void requestSysReBoot(ICompletionListener listener);

    void requestSysReset(ICompletionListener listener);

    /**
     * The user name, the current password and the new password all go in one call; the listener
     * reports whether the change was accepted.
     */
    void requestUpdatePwd(String userName, String oldPwd, String newPwd, ICompletionListener listener);

    void getInstallPlugins(ICompletionListener listener);

    void SetDevAssistantCfg(Advance.DeviceAssistant config, ICompletionListener listener);

    /**
     * Unlike most getters here, which take only a listener, this one also takes an
     * Advance.DeviceAssistant message.
     */
    void GetDevAssistantCfg(Advance.DeviceAssistant config,ICompletionListener listener);

    /**
     * A generic plugin toggle that addresses the plugin by name; the enable flag is an int rather
     * than a boolean.
     */
    void setPluginsCommon(String pluginsName, int pluginsEnable, ICompletionListener listener);

    void GetIsSuilt(ICompletionListener listener);

    /**
     * Two ways to set the time zone: this one passes a string index, and the next one passes a
     * BasicInfo.MeshTimeZone message.
     */
    void setSysTimeZome(String index, ICompletionListener listener);

    void SetSysTimeZone(BasicInfo.MeshTimeZone timeZone, ICompletionListener listener);

    void setEnergyMode(int enable, ICompletionListener listener);

    void getEnergyMode(ICompletionListener listener);

    /**
     * Querying versions takes fw_upgrade_info_t, while starting the upgrade in the next method
     * takes the separate fw_multi_upgrade_info_t message.
     */
    void getMultiVersionInfo(UcMOlUpgrade.fw_upgrade_info_t param, ICompletionListener listener);

    void MultiUpgrade(UcMOlUpgrade.fw_multi_upgrade_info_t param, ICompletionListener listener);

    /**
     * The cloud switch takes an int flag, in the same form as the pluginsEnable parameter of
     * setPluginsCommon.
     */
    void setCloudEnable(int pluginsEnable, ICompletionListener listener);


    void getCloudEnable(ICompletionListener listener);

    /**
     * The Q and K requests for encryption and cloud auth each come in two overloads, one with a
     * cloud listener and one with a devices listener. The K variants also carry a raw byte
     * payload. SocketManagerDevicesServer hands replies of these types straight to the listener
     * registered for the request id.
     */
    void cloudAppEncryptQ(CloudICompletionListener listener);
    void cloudAppEncryptQ(DevicesICompletionListener listener);


    void cloudAppEncryptK(byte[] bytes, CloudICompletionListener listener);
    void cloudAppEncryptK(byte[] bytes, DevicesICompletionListener listener);


    void cloudAppCloudAuthQ(CloudICompletionListener listener);
    void cloudAppCloudAuthQ(DevicesICompletionListener listener);

    void cloudAppCloudAuthK(byte[] bytes, CloudICompletionListener listener);
    void cloudAppCloudAuthK(byte[] bytes, DevicesICompletionListener listener);

    void requestCloudAccount(ICompletionListener mgrListener);

    void requestUpdateCloudAccount(String account, ICompletionListener mgrListener);

    void GetMeshIdInfo(ICompletionListener mgrListener);


    /**
     * SetLang takes the language as a message; setAppLangugeToRouter takes no language argument,
     * so its implementation must choose the value on its own.
     */
    void SetLang(BasicInfo.APPLang appLang, ICompletionListener listener);

    void setAppLangugeToRouter(ICompletionListener listener);

    void SetSysTime(BasicInfo.TimeInfo time, ICompletionListener listener);

    void SetNodeLocation(Node.NodeLocation location, ICompletionListener listener);

    void GetNodeStatus(ICompletionListener listener);

    void AddNote(Node.ManualNodeInfo manualNodeInfo, ICompletionListener iCom);

    /**
     * SetLedStatus takes a Node.NodeLedStatus message; the lower-case overload below takes only a
     * boolean. The two differ only by the case of their first letter.
     */
    void SetLedStatus(Node.NodeLedStatus nodeLedStatus, ICompletionListener iCom);

    void setLedStatus(boolean enable, ICompletionListener iCom);

    void getLedStatus( ICompletionListener iCom);

    void GetWanDiag(ICompletionListener iCom);

    void SetMacfilter(Macfilter.mf_lists mfLists, ICompletionListener iCom);

    /**
     * DNS settings are sent as a Wan.WanCfg, the same message type that SetWanCfg uses for the
     * full WAN configuration.
     */
    void SetDnsCfg(Wan.WanCfg wanCfg, ICompletionListener mgrListener);

    void getUpdateInfo(ICompletionListener mgrListener);

    void getUpdateStatus(ICompletionListener mgrListener);

    void SetWpsInfo(Wlan.NodeWpsInfo nodeWpsInfo, ICompletionListener iCom);

    /**
     * Adding and removing nodes both take a Node.MxpManageList; QuerryNodeRslt then asks about a
     * single node by its Node.MxpInfo.
     */
    void GrantNodeAdd(Node.MxpManageList  manageList, ICompletionListener iCom);

    void GrantNodeDel(Node.MxpManageList  manageList, ICompletionListener iCom);

    void QuerryNodeRslt(Node.MxpInfo node, ICompletionListener listener);

    void setSpeedControlGlobal(int global, ICompletionListener listener);

    void getSpeedControlGlobal(ICompletionListener listener);

    /**
     * Guest network settings can be sent three ways: as a Wlan.WlanCfgAll here, or through either
     * setWifiGuestNet overload further down.
     */
    void SetGuestCfg(Wlan.WlanCfgAll wlanCfgAll, ICompletionListener listener);

    void GetGuestCfg(ICompletionListener listener);

    void GetDhcpsCfg(ICompletionListener listener);

    void SetUPnPCfg(Advance.UPnPCfg upnpCfg, ICompletionListener listener);

    void GetUPnPCfg(ICompletionListener listener);

    void SetPortFwdCfg(Advance.PortFwdList portFwdCfg, ICompletionListener listener);

    void GetPortFwdCfg(ICompletionListener listener);

    void GetElink(ICompletionListener listener);

    void SetElink(Advance.ElinkConfig elinkConfig, ICompletionListener listener);

    void GetAutoMaintainCfg(ICompletionListener listener);

    void SetAutoMaintainCfg(Advance.AutoMaint autoMaint, ICompletionListener listener);

    void GetDaylightConfig(ICompletionListener listener);

    void SetDaylightConfig(Advance.DaylightSaving daylightSaving, ICompletionListener listener);

    void GetTrafficInfo(ICompletionListener listener);

    void SetFmlyGrp(Family.familyGroup familyGroup, ICompletionListener listener);



    void GetFmlyGrp(ICompletionListener listener);

    void SetTimeGrp(Family.TimeGroup timeGroup, ICompletionListener listener);

    void GetTimeGrp(ICompletionListener listener);

    void SetUsrGrp(Family.UserGroup userGroup, ICompletionListener listener);

    void GetUsrGrp(ICompletionListener listener);

    void SetDhcpsCfg(Advance.DhcpCfg dhcpCfg, ICompletionListener listener);

    void GetWanStatus(ICompletionListener mgrListener);

    void GetWanDetect(ICompletionListener mgrListener);

    void IsWanLineUp(ICompletionListener mgrListener);

    void GetWanCfg(ICompletionListener listener);

    void SetWanCfg(Wan.WanCfg wanCfg, ICompletionListener listener);

    void GetWlanCfg(ICompletionListener listener);

    void SetWlanCfg(Wlan.WlanCfgAll all, ICompletionListener listener);

    void GetWlRoaming(ICompletionListener listener);

    void SetWlRoaming(Wlan.WlanRoaming roaming, ICompletionListener listener);

    void GetMacfilter(ICompletionListener mgrListener);

    void GetDnsCfg(ICompletionListener listener);

    void GetWpsInfo(ICompletionListener mgrListener);

    void GetHostList(ICompletionListener listener);

    void GetRemarklist(ICompletionListener listener);

    void GetDiagLogUpload(ICompletionListener listener);

    void SetHighDeviceConfig(Advance.HighDeviceConfig highDeviceConfig, ICompletionListener listener);

    void GetHighDeviceConfig(ICompletionListener listener);

    void SetQOS(Advance.QosRule qosRule, ICompletionListener listener);

    void GetQOS(ICompletionListener listener);

    void SetStaticIp(Onhosts.StaticIpInfo staticIp, ICompletionListener listener);

    void SetHostMarks(Onhosts.DeviceMarkList deviceMarkList, ICompletionListener listener);

    void getAllHosts(ICompletionListener listener);

    void getOlHosts(ICompletionListener listener);

    void getSingleHost(String mac, ICompletionListener listener);

    void delOffDev(Onhosts.DelOffDevice delOffdevice, ICompletionListener mgrListener);

    void getAutoSafeStates(ICompletionListener listener);

    void setAutoSafeStates(UcMSafeCheck.guard_info guard_info, ICompletionListener listener);

    void getConflictIPInfo(ICompletionListener listener);


    void getWanConnectType(ICompletionListener listener);

    /**
     * The WAN type is set from an int together with an array of UcMWan.proto_wan_basic_detail, so
     * several WAN entries can go in one request.
     */
    void setWanConnectType(int dnsMas, UcMWan.proto_wan_basic_detail[] wanBasicDetails, ICompletionListener listener);

    void getWanSpeedRate(ICompletionListener listener);

    void getWhiteOrBlackListType(ICompletionListener listener);

    void getQosGlobleInfo(ICompletionListener listener);

    void setQosGlobleInfo(UcMHandQos.globle_qos_info qosGlobleInfo, ICompletionListener listener);

    void getHandQos(String mac, ICompletionListener listener);

    /**
     * Per-device QoS has three setters: one with a full qos_rules message, one with the enable
     * flag, MAC and up/down rates as separate values, and setHandQosEnable, which toggles a single
     * MAC.
     */
    void setHandQos(UcMHandQos.hand_qos_set_param_opt command, UcMHandQos.qos_rules qosRulesParam, ICompletionListener listener);

    void setHandQos(UcMHandQos.hand_qos_set_param_opt command, int enable, String mac, float up, float down, ICompletionListener listener);

    void setHandQosEnable(int enable, String mac, ICompletionListener listener);

    void getQosSpeedMax(ICompletionListener listener);

    void getScheduleReboot(ICompletionListener listener);

    void setScheduleReboot(UcMSystem.proto_schedule_reboot_info proto_schedule_reboot_info, ICompletionListener listener);

    void getWifiBasic(ICompletionListener listener);


    void setWifiBasic(UcMWifi.proto_wifi_basic proto_wifi_basic, ICompletionListener listener);

    void getWifiChannelStatus(ICompletionListener listener);

    void getWifiPower(ICompletionListener listener);

    void setWifiPower(int power, ICompletionListener listener);

    void requestWifiChannelOpti(ICompletionListener listener);

    void getWifiGuestNet(ICompletionListener listener);

    /**
     * This overload takes the guest switch, SSID, password and security mode as separate values;
     * the next overload takes a prepared UcMWifi.proto_guest_info.
     */
    void setWifiGuestNet(int on_off_state, String ssid, String password, String Wireless_security, ICompletionListener listener);

    void setWifiGuestNet(UcMWifi.proto_guest_info proto_guest_info, ICompletionListener listener);

    void getHideTotalAndRemainTime(ICompletionListener listener);

    void setHideTotalTime(UcMWifi.proto_ssid_hide_info proto_ssid_hide_info, ICompletionListener listener);

    void requestMeshLoginRouter(String userName, String password, ICompletionListener listener);

    void requestMeshPwdSta(ICompletionListener listener);

    void requestPwdSta(ICompletionListener listener);

    /**
     * Three overloads of the basic-info query. Two take a LocalICompletionListener, and one of
     * those adds an isReg flag; the third takes a general ICompletionListener.
     */
    void getSysBaisicInfo(LocalICompletionListener listener);

    void getSysBaisicInfo(LocalICompletionListener listener, boolean isReg);

    void getSysBaisicInfo(ICompletionListener listener);

    void getSysAdvanceInfo(ICompletionListener listener);

    void getLoveControlAllRull(ICompletionListener callBack);


    void setLoveControlMacSwitch(String macaddr, int control_app_switch_set_param_opt, ICompletionListener listener);

    void setLoveControlAppSwitch(String macaddr, int appid, int opt, ICompletionListener listener);

    /**
     * The two setLoveControlCustomUrl overloads differ in their parameters: this one carries a MAC
     * address and two int options, and the next one carries a status and a single option.
     */
    void setLoveControlCustomUrl(int control_app_switch_set_param_opt, String domain, String macaddr, int control_app_switch_set_param_opt1, ICompletionListener listener);

    void setLoveControlCustomUrl(int status, String domain, int control_app_switch_set_param_opt, ICompletionListener listener);

    void setLoveControlTimeList(UcMLoveControl.effect_time effect_time, ICompletionListener listener);

    void setLoveControlTime(String macaddr, String devName, ICompletionListener listener);

    void setLoveControlLibrarySwitch(int opt, int libraryId, int on_off_state, ICompletionListener listener);

    void getAppInfo(ArrayList<String> categoryId, ICompletionListener Icom);

    void getParentControl(UcMParentControl.parent_control_get_param_opt command, ICompletionListener callBack);

    void getParentControl(UcMParentControl.parent_control_get_param_opt command, String mac, ICompletionListener callBack);

    /**
     * The first two setParentControl overloads take the same values except for a trailing int
     * category. The third overload takes a ready-built parent_control_rule instead.
     */
    void setParentControl(UcMParentControl.parent_control_set_param_opt command, int time_type, String macaddr, String geviceMame, String domain, int control_app_switch_set_param_opt, String timestamp, int category, ICompletionListener callBack);

    void setParentControl(UcMParentControl.parent_control_set_param_opt command, int time_type, String macaddr, String geviceMame, String domain, int control_app_switch_set_param_opt, String timestamp, ICompletionListener callBack);

    void setParentControl(UcMParentControl.parent_control_rule rule, ICompletionListener callBack);

    void getRubNetStatus(ICompletionListener listener);

    void setRubNetStatus(int status, ICompletionListener listener);

    void getRubNetHistoryList(ICompletionListener listener);

    void requestRubNetHistoryListClear(ICompletionListener listener);

    void requestRubWitheList(ICompletionListener listener);

    void removeRubWitheList(String mac, ICompletionListener listener);

    void requestNotification(ICompletionListener listener);

    void setNotification(int type, int open, ICompletionListener listener);

    void getSafeCheckStatus(ICompletionListener listener);


    /**
     * 获取手机app 升级信息
     *
     * @param listener
     */
    void cloudAppNewVerQ(AuthAssignServerManager.AuthMode authMode, ICompletionListener listener);


    /**
     * The router list request is overloaded only by listener type. The server list is passed as an
     * untyped Object array.
     */
    void cloudRouterList(AuthAssignServerManager.AuthMode authMode, Object[] servers, CloudICompletionListener listener);

    void cloudRouterList(AuthAssignServerManager.AuthMode authMode, Object[] servers, ICompletionListener listener);

    /**
     * 验证第三方 登陆
     *
     * @param listener
     */
    void cloudPartyLogin(String authMode, JSONObject msg, CloudICompletionListener listener);

    /**
     * Authenticates directly with an account and password, unlike the Q/K encryption and auth
     * exchange above.
     */
    void cloudAppDirectAuthQ(String account, String password, ICompletionListener listener);

    void addRubWitheList(String macitem, ICompletionListener iCom);

    void delectedSingleHostAllRules(String macitem, ICompletionListener iCom);

    void requestRubBlackList(ICompletionListener iCom);

    void cloudShareAccounts(String account, ICompletionListener mgrListener);

    /**
     * The email request carries a new and an old password along with an operation type. The SMS
     * request below carries only the account and the operation type.
     */
    void cloudVaEmailReq(String account, String newPassword, int opttype,
                         String oldpassword, ICompletionListener mgrListener);

    void cloudVaSmsReq(String account, int opttype, ICompletionListener mgrListener);

    /**
     * 通过短信验证码重设密码
     *
     * @param account
     * @param newPassword
     * @param oldpassword
     * @param opttype
     * @param mgrListener
     */
    void cloudVaSmsMatchReq(String account, String newPassword, String oldpassword, int opttype, ICompletionListener mgrListener);

    /**
     * 通过密码更改密码
     *
     * @param account
     * @param newPassword
     * @param oldpassword
     * @param mgrListener
     */
    void cloudVaUpdatePasswordReq(String account, String newPassword, String oldpassword, ICompletionListener mgrListener);

    /**
     * 删除共享账户
     *
     * @param newAccount
     * @param mgrListener
     */
    void delCloudShareAccount(String account, String newAccount, ICompletionListener mgrListener);

    /**
     * 添加共享账户
     *
     * @param newAccount
     * @param mgrListener
     */
    void addCloudShareAccount(String account, String newAccount, ICompletionListener mgrListener);

    void SetRubNetAccessUserOperate(String account, UcMRubNet.rub_net_opt code, ICompletionListener listener);

    /**
     * 清除所有rule
     *
     * @param getSlidMacAddr
     * @param iCom
     */
    void removeAllRubWitheList(String getSlidMacAddr, ICompletionListener iCom);

    void setNickname(String nickName, String nickName1, ICompletionListener iCom);

    void deleteAllRubBlackList(ICompletionListener iCom);

    void getTestSpeed(ICompletionListener listener);

    void getTestSpeedInfo(ICompletionListener listener);

    /**
     * Removes routers from the cloud list, given as two parallel string arrays.
     */
    void cloudSnListDelQ(String[] snList, String[] stringArray, ICompletionListener listener);

    void cloudBindRouteQ(String routerSn, ICompletionListener listener);

    /**
     * SocketManagerDevicesServer.connectCloudRouter calls this with the mesh value from a failure
     * reply as key and the failure's serial as routerSn. On success it re-sends the request that
     * failed.
     */
    void cloudBindMeshRouteQ(String key, String routerSn, ICompletionListener listener);

    /**
     * The router location can be looked up either by router id or by a
     * CmdRouterListAResult.DevInfo entry from a router list reply.
     */
    void cloudWhereRouterQ(AuthAssignServerManager.AuthMode type, String routerId, ICompletionListener listener);

    void cloudWhereRouterQ(AuthAssignServerManager.AuthMode type, CmdRouterListAResult.DevInfo devInfo, ICompletionListener listener);

    void getwanDetetctType(ICompletionListener listener);

    void getGlobleMacControl(ICompletionListener listener);

    void setGlobleMacControl(UcMRubNet.globel_mac_filter globel_mac_filter, ICompletionListener listener);

    void getWirelessTimer(ICompletionListener listener);

    /**
     * The wireless timer takes an enable flag and three int time values in a single call.
     */
    void setWirelessTimer(boolean enable, int onTime, int offTime,int second, ICompletionListener listener);

    /**
     * Unregistering takes id, type, target and token; registering adds a display name. The
     * overload below drops the auth mode and id but adds a language.
     */
    void pushUnRegister(AuthAssignServerManager.AuthMode authMode,
                        String id, String type, String target, String token,ICompletionListener listener);
    void pushRegister(AuthAssignServerManager.AuthMode authMode,
                        String id, String type, String target, String name, String token,ICompletionListener listener);

    void pushRegister(String type, String target, String name, String token, String language, ICompletionListener listener);

    void setDnsOptimize(ICompletionListener listener);
}
