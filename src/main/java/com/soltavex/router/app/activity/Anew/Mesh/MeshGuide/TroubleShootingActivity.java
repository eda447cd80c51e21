/*
 * Chooses a title and advice string from the "help" extra and shows them along with two numeric
 * codes. The cloud-offline value is tested first; any other value is turned into a TROUBLETYPE by
 * ordinal. The only interaction is the back arrow.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

/**
 * Advice for the Internet fault shown on the home page's trouble bar. "help" is a TROUBLETYPE
 * ordinal, or 6 for a mesh that the cloud sees offline; "ERROR_CODE" and "CONN_CODE" are the WAN
 * error and mesh connection state, shown for support.
 */
public class TroubleShootingActivity extends BaseActivity {
    /**
     * Sits outside the enum's ordinals 0 to 2, so it can travel in the same int extra without
     * clashing.
     */
    public static final int HELP_CLOUD_OFFLINE = 6;

    public enum TROUBLETYPE {
        NO_WAN,
        VALIDATION_FAILS,
        NO_REMOTE_RESPONSE
    }

    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.tv_trouble_title)
    TextView tvTroubleTitle;
    @BindView(R.id.tv_trouble_advice)
    TextView tvTroubleAdvice;
    @BindView(R.id.tv_trouble_code)
    TextView tvTroubleCode;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_trouble_shooting);
        ButterKnife.bind(this);
        tvBarMenu.setVisibility(View.GONE);
        tvTitleName.setText(R.string.trouble_shooting_title);
        // Without the extra, the ordinal of NO_REMOTE_RESPONSE, 2, is used, and the generic title
        // shows.
        int help = getIntent().getIntExtra("help", TROUBLETYPE.NO_REMOTE_RESPONSE.ordinal());
        int title;
        int advice;
        if (help == HELP_CLOUD_OFFLINE) {
            title = R.string.mesh_trouble_offline_title;
            advice = R.string.trouble_advice_cloud_offline;
        } else {
            // Values other than 6 index the enum, so they must be 0 to 2: 0 gives the no-WAN
            // texts, 1 the authentication-failure texts and 2 the default branch.
            switch (TROUBLETYPE.values()[help]) {
                case NO_WAN:
                    title = R.string.mesh_trouble_nowan_title;
                    advice = R.string.trouble_advice_no_wan;
                    break;
                case VALIDATION_FAILS:
                    title = R.string.mesh_trouble_pppoe_auth_failed;
                    advice = R.string.trouble_advice_validation_fails;
                    break;
                // Reached only by NO_REMOTE_RESPONSE, the last enum constant.
                default:
                    title = R.string.mesh_trouble_title;
                    advice = R.string.trouble_advice_no_remote_response;
                    break;
            }
        }
        tvTroubleTitle.setText(title);
        tvTroubleAdvice.setText(advice);
        // Both codes default to 0 when absent, so the format string always gets two ints.
        tvTroubleCode.setText(getString(R.string.trouble_shooting_code,
                getIntent().getIntExtra("ERROR_CODE", 0), getIntent().getIntExtra("CONN_CODE", 0)));
    }

    @OnClick(R.id.iv_gray_back)
    public void onClick(View view) {
        onBackPressed();
    }
}
