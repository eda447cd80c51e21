/*
 * Screen that loads the router's first WAN port configuration, lets the user pick automatic or
 * manual DNS for it, and saves the choice back. onCreate asks the presenter for the WAN config.
 * showResult picks the DHCP, static or PPPoE sub-config by port mode, stores it, and checks the
 * matching radio button; onCheckedChanged and changeItem then set isAuto and the visible panel. In
 * automatic mode it also requests live port status to fill the read-only DNS labels. On save,
 * submitData rebuilds only the current mode's sub-config with a new DNS block, keeping the other
 * values loaded earlier, and sends it through the presenter.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshDNS;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.DetectedDataValidation;
import com.soltavex.router.app.view.CleanableEditText;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.data.protocal.body.Protocal1800Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1802Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.List;

public class DnsActivity extends BaseActivity<DnsContract.dnsPresenter> implements DnsContract.dnsView {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.mesh_dns_auto_icon)
    RadioButton autoRadio;
    @BindView(R.id.mesh_dns_manual_icon)
    RadioButton manualRadio;
    @BindView(R.id.mesh_dns_child_auto)
    LinearLayout autoWrap;
    @BindView(R.id.mesh_dns_child_manual)
    LinearLayout manualWrap;
    @BindView(R.id.mesh_auto_dns1)
    TextView autoDns1;
    @BindView(R.id.mesh_auto_dns2)
    TextView autoDns2;
    @BindView(R.id.mesh_manual_dns1)
    CleanableEditText manualDns1;
    @BindView(R.id.mesh_manual_dns2)
    CleanableEditText manualDns2;
    @BindView(R.id.manual_layout)
    RelativeLayout manualLayout;
    @BindView(R.id.auto_layout)
    RelativeLayout autoLayout;
    /**
     * isAuto is compared against these two constants. AUTO, that is true, becomes the protobuf
     * automic flag when saving.
     */
    private static final boolean AUTO = true;
    private static final boolean MANUAL = false;
    /**
     * showResult first sets this from the loaded DNS block. After that, changeItem sets it
     * whenever a radio becomes checked, and submitData writes it out as the automic flag.
     */
    private boolean isAuto;
    /**
     * In each pair below, the m-prefixed field holds the object submitData builds for sending, and
     * the plain field holds what showResult read from the router.
     */
    private Wan.DynamicCfg mDhcp;  // dhcp
    private Wan.DynamicCfg dhcp;
    private Wan.AdslCfg mAdsl;  // pppoe
    private Wan.AdslCfg adsl;
    private Wan.StaticCfg staticInfo;  // 静态ip
    private Wan.StaticCfg mStaticInfo;
    private Wan.WanDnsCfg mDns;
    private Wan.WanDnsCfg dns;
    private Wan.WanPortCfg mWanPortCfg;
    private Wan.WanPortCfg wanPortCfg;
    private Wan.WanCfg mWanCfg;
    private Wan.WanCfg wanCfg;
    private Protocal1800Parser.WanPortStatus mPortStatus;
    private List<Wan.WanPortCfg> wanList;
    /**
     * Stays -1 until showResult runs. After that it holds the port mode, where 0, 1 and 2 select
     * the DHCP, static and PPPoE branches.
     */
    private int currentMode = -1;
    /**
     * Captured on save from whichever panel is active. submitData sends them only in manual mode.
     */
    private String dns1;
    private String dns2;
    /**
     * Last DNS pair from the WAN status, kept so showWanStatusError can restore the labels. Both
     * stay empty until a status arrives.
     */
    private String portDns1 = "";
    private String portDns2 = "";

    @Override
    public void setPresenter(DnsContract.dnsPresenter presenter) {

    }

    @Override
    protected void initViews() {
         // onCreate calls presenter.getDnsCfg, so the presenter must be assigned before that call.
         presenter = new DnsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_dnssetting);

        // The bound view fields stay null until this runs, so it has to come before initView and
        // before any callback touches a view.
        ButterKnife.bind(this);
        presenter.getDnsCfg();
        // showResult or showError hides this dialog again.
        showLoadingDialog();
        initView();
    }

    /**
     * Receives the id of the radio that just became checked. It clears the other radio by hand,
     * swaps the visible panel and sets isAuto. Any other id returns before isBtnEnable runs.
     */
    private void changeItem(int id) {
        switch (id) {
            case R.id.mesh_dns_auto_icon:
                manualWrap.setVisibility(View.GONE);
                autoWrap.setVisibility(View.VISIBLE);
                // Clearing the other radio fires onCheckedChanged with false, which returns at
                // once, so changeItem does not run again.
                manualRadio.setChecked(false);
                isAuto = AUTO;
                // isBtnEnable below overrides this and disables save again while no port config
                // has loaded.
                tvSave.setEnabled(true);
                break;
            case R.id.mesh_dns_manual_icon:
                autoWrap.setVisibility(View.GONE);
                manualWrap.setVisibility(View.VISIBLE);
                autoRadio.setChecked(false);
                isAuto = MANUAL;
                break;
            default:
                return;
        }
        isBtnEnable();
    }

    private boolean checkDNS(String dns1, String dns2) {
      int msg;
        if (dns1.equals("") || !DetectedDataValidation.VerifyIP(dns1)) {
            msg = R.string.dns1_invalid;
        } else if (!dns2.equals("") && !DetectedDataValidation.VerifyIP(dns2)) {
            msg = R.string.dns2_invalid;
        } else if (dns2.equals("") || !dns2.equals(dns1)) {
            return true;
        } else {
            msg = R.string.dns_not_same;
        }
        CustomToast.ShowCustomToast(msg);
        return false;
    }

    private void initView(){
        btnBack.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.mesh_dns_title);
    }

    // Static IP mode (1) cannot use automatic DNS
    public void isAutoDisable(int mode) {
        // Checking the manual radio here goes through changeItem, which shows the manual panel and
        // sets isAuto to MANUAL.
        if (mode == 1) {
            autoLayout.setEnabled(false);
            manualRadio.setChecked(true);
        } else {
            autoLayout.setEnabled(true);
        }
    }

    /**
     * Save is enabled only after showResult has stored a port config. In manual mode it also needs
     * the first manual DNS field to be non-empty; the second is optional, matching checkDNS. The
     * text colour follows the enabled state.
     */
    private void isBtnEnable() {
        boolean saveEnable = false;
        if (wanPortCfg != null) {
            if (isAuto == AUTO) {
                saveEnable = true;
            } else {
                saveEnable = !TextUtils.isEmpty(manualDns1.getText().toString());
            }
        }
        if (saveEnable) {
            tvSave.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
            tvSave.setEnabled(true);
        } else {
            tvSave.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
            tvSave.setEnabled(false);
        }
    }

    private void submitData(){
        Wan.WanDnsCfg.Builder builder = Wan.WanDnsCfg.newBuilder();
       // In automatic mode the DNS block carries only the flag. In manual mode it also carries the
       // dns1 and dns2 captured in onClick.
       if(isAuto == AUTO){
           mDns = builder
                   .setAutomic(isAuto)
                   .build();
        }else{
           mDns = builder.
                   setDns1(dns1).
                   setDns2(dns2)
                   .setAutomic(isAuto)
                   .build();
        }
        // Only the current mode's sub-config is rebuilt. Gateway, address and mask, or PPPoE mode,
        // user name and password, are copied from what showResult loaded, so they depend on that
        // load.
        switch (currentMode){
            case 0:
                mDhcp = Wan.DynamicCfg.newBuilder().setDns(mDns).build();
                // Index and mode are copied from the loaded port, or fall back to 0 when none was
                // loaded.
                mWanPortCfg = Wan.WanPortCfg
                        .newBuilder()
                        .setDhcp(mDhcp)
                        .setIdx(wanPortCfg!=null?wanPortCfg.getIdx():0)
                        .setMode(wanPortCfg!=null?wanPortCfg.getMode():0)
                        .build();
                break;
            case 1:
                mStaticInfo = Wan.StaticCfg.newBuilder()
                        .setDns(mDns)
                        .setGateway(staticInfo.getGateway())
                        .setIpaddr(staticInfo.getIpaddr())
                        .setMask(staticInfo.getMask())
                        .build();
                mWanPortCfg = Wan.WanPortCfg
                        .newBuilder()
                        .setStaticInfo(mStaticInfo)
                        .setIdx(wanPortCfg!=null?wanPortCfg.getIdx():0)
                        .setMode(wanPortCfg!=null?wanPortCfg.getMode():0)
                        .build();
                break;
            case 2:
                mAdsl = Wan.AdslCfg.newBuilder()
                        .setDns(mDns)
                        .setMode(adsl.getMode())
                        .setUname(adsl.getUname())
                        .setPasswd(adsl.getPasswd())
                        .build();
                mWanPortCfg = Wan.WanPortCfg
                        .newBuilder()
                        .setAdsl(mAdsl)
                        .setIdx(wanPortCfg!=null?wanPortCfg.getIdx():0)
                        .setMode(wanPortCfg!=null?wanPortCfg.getMode():0)
                        .build();
                break;

        }
        // The request carries the single rebuilt port and the current time in milliseconds as its
        // timestamp.
        mWanCfg = Wan.WanCfg
                .newBuilder()
                .addWan(mWanPortCfg)
                .setTimestamp(System.currentTimeMillis())
                .build();
        presenter.setDnsCfg(mWanCfg);
    }

    @OnClick({R.id.btn_back, R.id.tv_save, R.id.auto_layout, R.id.manual_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auto_layout:
                // Clicking a row checks its radio, which reaches changeItem through
                // onCheckedChanged. A radio that is already checked is left alone.
                if (autoRadio.isChecked()) return;
                autoRadio.setChecked(true);
                break;
            case R.id.manual_layout:
                if (manualRadio.isChecked()) return;
                manualRadio.setChecked(true);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_save:
                // autoRadio and isAuto agree because changeItem sets isAuto on every check.
                if (autoRadio.isChecked()) {
                    dns1 = autoDns1.getText().toString();
                    dns2 = autoDns2.getText().toString();
                } else {
                    dns1 = manualDns1.getText().toString();
                    dns2 = manualDns2.getText().toString();
                }
                // Automatic mode skips validation because submitData does not send the label
                // values. Manual values must pass checkDNS before the saving popup opens and the
                // request goes out.
                if (isAuto == AUTO || checkDNS(dns1, dns2)){
                    PopUtil.showSavePop(context, R.string.normal_pop_saving);
                    submitData();
                }
                break;
        }
    }

    @OnCheckedChanged({R.id.mesh_dns_auto_icon, R.id.mesh_dns_manual_icon})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        // Ignores the unchecked event fired for the radio being cleared, so each switch runs
        // changeItem once.
        if(!isChecked) return;
        changeItem(buttonView.getId());
    }

    @OnTextChanged(value = R.id.mesh_manual_dns1, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // Only the first manual field is watched, because only it affects whether save is enabled.
        isBtnEnable();
    }

    @Override
    public void showError(int errorCode) {
        // The screen keeps whatever it showed before; only the dialog is closed.
        hideLoadingDialog();
    }

    @Override
    public void showResult(Protocal1802Parser result) {
        // Drops the result if the activity is already finishing.
        if(isFinishing()) return;
        hideLoadingDialog();
        wanCfg = result.getWanCfg();
        if(wanCfg == null) return;
        wanList = wanCfg.getWanList();
        // Only the first WAN port is read and edited.
        wanPortCfg = wanList.get(0);
        currentMode = wanPortCfg.getMode();
        // The mode picks which sub-config holds the DNS block. For any other mode, dns and isAuto
        // keep their earlier values.
        switch (currentMode){
            case 0:
                dhcp = wanPortCfg.getDhcp();
                dns = dhcp.getDns();
                isAuto = dns.getAutomic();
                break;
            case 1:
                staticInfo = wanPortCfg.getStaticInfo();
                dns = staticInfo.getDns();
                isAuto = dns.getAutomic();
                break;
            case 2:
                adsl = wanPortCfg.getAdsl();
                dns = adsl.getDns();
                isAuto = dns.getAutomic();
                break;
            default:
                break;
        }
        // Checking a radio here triggers changeItem, so the panel and the save state follow the
        // loaded flag. Automatic mode then fetches live port status for the read-only labels.
        if(isAuto==AUTO){
            autoRadio.setChecked(true);
            presenter.getWanStatus();
        }else{
            manualRadio.setChecked(true);
            if(dns == null){
                manualDns1.setText("");
                manualDns2.setText("");
            }else{
            manualDns1.setText(dns.getDns1());
            manualDns2.setText(dns.getDns2());
            }
        }
        // Runs last so that static mode can override the radio just chosen.
        isAutoDisable(currentMode);
    }


    @Override
    public void showWanStatus(Protocal1800Parser.WanPortStatus result) {
        if(isFinishing()) return;
        mPortStatus = result;
        // Kept so a later status error can show these same values again.
        portDns1 = result.getDns1();
        portDns2 = result.getDns2();
        autoDns1.setText(portDns1);
        autoDns2.setText(portDns2);
    }

    @Override
    public void showWanStatusError(int errorCode) {
        if(isFinishing()) return;
        // Shows the last values received, or empty strings if none has arrived.
        autoDns1.setText(portDns1);
        autoDns2.setText(portDns2);
    }

    @Override
    public void showSaveFailed() {
        // Closes the saving popup opened in onClick; false marks the outcome as failed.
        PopUtil.hideSavePop(false, R.string.normal_pop_save_success);
    }

    @Override
    public void showSaveSucc() {
        // Closes the saving popup with true for success. The presenter has already asked for a
        // config reload.
        PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
    }

    @Override
    public void toNextActivity(Class activity) {

    }

    @Override
    public void ErrorHandle(int errorCode) {

    }
}
