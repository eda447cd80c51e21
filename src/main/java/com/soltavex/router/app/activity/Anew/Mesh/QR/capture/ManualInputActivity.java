/*
 * Lets the user type a node serial and asks the presenter to add it. The Next button trims the
 * text, refuses an empty value with a toast, shows the saving dialog and calls addNode. The
 * presenter answers through showAddResult, which hides that dialog, opens the result page with the
 * outcome and closes this screen. The back arrow only finishes.
 */
package com.soltavex.router.app.activity.Anew.Mesh.QR.capture;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.SetNewNova.ManualAddResultActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.view.CleanableEditText;
import com.soltavex.router.app.view.CustomToast;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Adds a node by the serial typed in; the "type" extra (2 = typed) is handed on to the result page.
 */
public class ManualInputActivity extends BaseActivity<AddNodeContract.Presenter> implements AddNodeContract.View,
        View.OnClickListener {

    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_manual_sn)
    CleanableEditText etManualSn;
    @BindView(R.id.btn_manual_next)
    Button btnManualNext;

    /**
     * Set only in onCreate, defaulting to 2 when the intent has no such extra, and read only when
     * the result page is opened.
     */
    private int type;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appview_activity_manual_input);
        // Binding must come before the title and listener calls below, which use the bound fields.
        ButterKnife.bind(this);
        presenter = new AddNodePresenter(this);
        type = getIntent().getIntExtra("type", 2);
        tvTitleName.setText(R.string.manual_input_title);
        ivGrayBack.setOnClickListener(this);
        btnManualNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.btn_manual_next:
                // Trimming means text made only of spaces counts as empty and is rejected; '  AB12
                // ' is sent as 'AB12'.
                String sn = etManualSn.getText().toString().trim();
                if (TextUtils.isEmpty(sn)) {
                    CustomToast.ShowCustomToast(R.string.manual_input_sn_empty);
                    return;
                }
                // Shown before the request goes out; showAddResult is the place it is hidden
                // again.
                showSaveDialog();
                presenter.addNode(sn);
                break;
            default:
                break;
        }
    }

    @Override
    public void showAddResult(boolean success) {
        hideSaveDialog();
        Intent intent = new Intent(this, ManualAddResultActivity.class);
        intent.putExtra("addSuccess", success);
        intent.putExtra("type", type);
        startActivity(intent);
        // Finishing lets the result page replace this one, so going back from there skips the
        // input screen.
        finish();
    }

    @Override
    public void setPresenter(AddNodeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void ErrorHandle(int code) {
    }

    @Override
    public void toNextActivity(Class activity) {
        // Opens the given screen with no extras and leaves this one open underneath.
        startActivity(new Intent(this, activity));
    }
}
