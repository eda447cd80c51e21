/*
 * Help page with a back button and a header title. It hosts the frequently-asked-questions
 * fragment in its container.
 */
package com.soltavex.router.app.activity.Anew.HelpFeedBack;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.CommonQuestion.CommonQuestionFragment;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

/** Help: the frequently asked questions (CommonQuestionFragment). */
public class HelpFeedBackActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.header_title)
    TextView headerTitle;

    /**
     * Left empty; this activity does all its setup in onCreate.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_feedback);
        ButterKnife.bind(this);
        btnBack.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.account_help_title);
        // The fragment is added only on first creation. After recreation the FragmentManager
        // restores it, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_help_feedback, new CommonQuestionFragment())
                    .commit();
        }
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        // The back button is the only bound click, so any click here finishes the activity.
        finish();
    }
}
