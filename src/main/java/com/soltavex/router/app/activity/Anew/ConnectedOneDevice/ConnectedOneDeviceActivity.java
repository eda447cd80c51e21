/*
 * Login page for one router. It picks the router from the "ROUTER" extra, or else the first router
 * NetWorkUtils knows, or else an empty RouterData, and shows its SSID or serial number. Tapping
 * login sends the typed password with the fixed user "admin". On success it saves the login and
 * the last router, sets the link type to local, and opens MainActivity or MeshMainActivity with
 * this router before finishing. On failure it shows a toast: connect failure and timeout get one
 * message, and every other code gets the login-failed message.
 */
package com.soltavex.router.app.activity.Anew.ConnectedOneDevice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Main.MainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.ErrorHandle;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.app.view.DisplayPasswordEditText;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.LocalICompletionListener;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.protocal.BaseResult;

/**
 * The phone is connected to one router (extra "ROUTER", else the one found on the Wi-Fi): sign in
 * to it with its admin password and open the main screen.
 */
public class ConnectedOneDeviceActivity extends BaseActivity {

    /**
     * These fields are filled by the view binding in onCreate and cleared by its unbind.
     */
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.tv_router_name)
    TextView tvRouterName;
    @BindView(R.id.et_password)
    DisplayPasswordEditText etPassword;

    private RouterData router;

    /**
     * Left empty; this activity does all its setup in onCreate.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected_one_device);
        // Binding must follow setContentView, because it looks up the views in the layout just
        // set.
        ButterKnife.bind(this);
        btnBack.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.account_connected_one_title);
        // The router is chosen in order: the extra, then the first known router, then an empty
        // RouterData. Later calls to getSn and getSsid therefore never run on null.
        router = (RouterData) getIntent().getSerializableExtra("ROUTER");
        if (router == null && !NetWorkUtils.getInstence().getRouterDatas().isEmpty())
            router = NetWorkUtils.getInstence().getRouterDatas().get(0);
        if (router == null)
            router = new RouterData();
        // Shows the SSID when it is set and falls back to the serial number; an empty SSID shows
        // the serial number.
        tvRouterName.setText(TextUtils.isEmpty(router.getSsid()) ? router.getSn() : router.getSsid());
    }

    @OnClick({R.id.btn_back, R.id.btn_login})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
            return;
        }
        // The password is read at click time and is final so the callback can save the exact value
        // that was sent.
        final String pwd = etPassword.getText().toString();
        showLoadingDialog();
        requestService.requestLoginRouter("admin", pwd, new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                hideLoadingDialog();
                // Stores the password under the "login" preference group together with the
                // router's serial number, then records this router as the last one used.
                SharedPreferencesUtils.saveSharedPrefrences("login", router.getSn(), pwd);
                SharedPreferencesUtils.saveLastRouter(router);
                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                // An empty mesh value opens MainActivity; any other value opens MeshMainActivity.
                Intent intent = new Intent(ConnectedOneDeviceActivity.this,
                        TextUtils.isEmpty(router.getMesh()) ? MainActivity.class : MeshMainActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing instance of the target is brought
                // forward and receives onNewIntent instead of a new copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("ROUTER", router);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int code) {
                hideLoadingDialog();
                // Connect failure and timeout show the connection message; every other code shows
                // the login-failed message.
                CustomToast.ShowCustomToast(code == ErrorHandle.CONNECT_FAILED || code == ErrorHandle.TIMEOUT
                        ? R.string.connect_local_device_failtrue : R.string.connectone_text_loginfail);
            }
        });
    }
}
