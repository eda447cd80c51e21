/*
 * Asks for the router's admin password and, once the login request succeeds, stores the password
 * and the router and opens the main screen. The router comes from the "ROUTER" intent extra or, if
 * that is absent, is assembled from the application's basic info and SSID. Its model, serial and
 * SSID then drive the icon and name shown. The manage button is enabled only while the password
 * field holds text, and pressing it sends the login. The forget link opens a help popup, and back
 * closes that popup before it leaves the screen with a scale-out transition.
 */
package com.soltavex.router.app.activity.Anew.Mesh;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Main.MainActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.view.DisplayPasswordEditText;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.LocalICompletionListener;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.protocal.BaseResult;

public class RouterManageActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.iv_router_icon)
    ImageView ivRouterIcon;
    @BindView(R.id.tv_router_name)
    TextView tvRouterName;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.btn_manager)
    Button btnManager;
    @BindView(R.id.dpe_password)
    DisplayPasswordEditText dpePassword;

    private RouterData router;
    private String sn;
    private String ssid;
    /**
     * Icon resource chosen in showInfo; it stays 0 until that runs.
     */
    private int resId = 0;
    /**
     * Holds the latest help popup, which onKeyDown checks so that back closes it before leaving.
     */
    private PopupWindow window;
    @Override
    protected void initViews() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_router_manage);
        ButterKnife.bind(this);

        initValues();
    }

    private void goBack() {
        finish();
        // The transition is set right after finish so the closing screen scales out over the one
        // beneath.
        overridePendingTransition(R.anim.ms_activity_stay, R.anim.ms_pop_scale_out);
    }

    private void initValues() {
        tvTitleName.setText(R.string.mesh_input_password);
        tvBarMenu.setVisibility(View.GONE);
        dpePassword.addTextChangedListener(this);

        router = (RouterData) getIntent().getSerializableExtra("ROUTER");
        if(router == null){
            router = new RouterData();
            router.setSn(application.getBasicInfo().sn);
            router.setFirm(application.getBasicInfo().model);
            router.setSsid(application.getmSsid());
        }
        String firm = router.getFirm();
        sn = router.getSn();
        ssid = router.getSsid();

        showInfo(firm, ssid);
    }

    /**
     * 验证密码
     * @param pwd
     */
    private void loginRouter(final String pwd) {
        // Logs in with the fixed user name "admin" and the typed password; both callbacks update
        // this screen's views.
        requestService.requestLoginRouter("admin", pwd, new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult response) {
                // The password is stored under the router's serial number in the "login"
                // preferences, and then toMain persists the router and leaves.
                SharedPreferencesUtils.saveSharedPrefrences("login", router.getSn(), pwd);
                toMain(router);
            }

            @Override
            public void onFailure(int code) {
                // The first failure only reveals the tip; each later failure restarts the shake,
                // clearing any running one first so it plays from the start.
                if(tvErrorTip.getVisibility() == View.VISIBLE){
                    tvErrorTip.clearAnimation();
                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                    tvErrorTip.startAnimation(shake);
                } else {
                    tvErrorTip.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    private void showHelpPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.ms_pop_forget_password, null);
        ImageView mClose = (ImageView) view.findViewById(R.id.support_close);

        // -1 for both sizes is MATCH_PARENT, so the popup covers the whole window; the field is
        // replaced on each call.
        window = new PopupWindow(view, -1, -1);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(false);
        window.setAnimationStyle(R.style.mesh_pop_anime);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
    private void showInfo(final String firm, String ssid) {
        // Routers with a mesh value get an icon by the product type from Utils.getProductType, and
        // others get one looked up by model name.
        if(!TextUtils.isEmpty(router.getMesh())){
            String deviceType = Utils.getProductType(firm, sn);
            switch (deviceType){
                case "mw5":
                    resId = R.mipmap.ic_mesh_cloud_mw5;
                    break;
                case "mw5s":
                    resId = R.mipmap.ic_mesh_cloud_mw5s;
                    break;
                case "nova":
                    resId = R.mipmap.ic_icon_small_nova;
                    break;
                case "mw3":
                    resId = R.mipmap.ic_mesh_cloud_mw3;
                    break;
                default:
                    resId = R.mipmap.ic_mesh_cloud_unknown;
                    break;
            }
        } else {
            // Builds the resource name from the lowercased model, e.g. model "AC6" looks up mipmap
            // "ic_icon_small_ac6"; getIdentifier returns 0 when no such resource exists.
            resId = getResources().getIdentifier("ic_icon_small_" + firm.toLowerCase(), "mipmap", getPackageName());
            if (resId == 0) {
                resId = R.mipmap.ic_icon_small_unknow;
            }
        }
        ivRouterIcon.setImageResource(resId);

        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when
        // the SSID is empty.
        tvRouterName.setVisibility(TextUtils.isEmpty(ssid) ? View.INVISIBLE :
            View.VISIBLE);
        tvRouterName.setText(ssid);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean enable = false;
        // Any non-empty text enables the button and clearing the field disables it again, so the
        // button never sends an empty password.
        if(s.length() > 0){
            enable =true;
        }
        btnManager.setEnabled(enable);
    }


    @OnClick({R.id.iv_gray_back, R.id.tv_forget, R.id.btn_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                goBack();
                break;
            case R.id.tv_forget:
                showHelpPop();
                break;
            case R.id.btn_manager:
                // The password is sent exactly as typed, without trimming.
                loginRouter(dpePassword.getText().toString());
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same scale-out transition as goBack.
        overridePendingTransition(R.anim.ms_activity_stay, R.anim.ms_pop_scale_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here: it closes an open help popup first and only otherwise leaves
            // the screen.
            if (window != null && window.isShowing()) {
                window.dismiss();
            } else {
                goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存路由器信息,同时调整到本地主页
     * @param routerBean
     */
    public void toMain(RouterData routerBean) {
        SharedPreferencesUtils.saveLastRouter(routerBean);
        // Switches networking to the local link type before the main screen starts.
        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a main screen that is already in the task, removing the
        // screens above it and delivering this intent to it instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ROUTER",routerBean);
        startActivity(intent);
        overridePendingTransition(R.anim.ms_activity_stay, R.anim.ms_pop_scale_out);
        // Finishes this screen so that back from the main screen does not return to the password
        // prompt.
        finish();
    }
}
