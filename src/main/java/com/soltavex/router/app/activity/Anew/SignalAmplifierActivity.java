/*
 * Shows a fixed page with a title and a back button that closes it. onCreate sets the layout,
 * binds the views, shows the back button and sets the title.
 */
package com.soltavex.router.app.activity.Anew;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

/** Signal amplifier: how adding a node extends the network's Wi-Fi coverage. */
public class SignalAmplifierActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.header_title)
    TextView headerTitle;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signal_amplifier);
        ButterKnife.bind(this);
        // The shared header's back button is made visible here. Its only action is finish, in
        // onClick.
        btnBack.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.account_signal_title);
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        finish();
    }
}
