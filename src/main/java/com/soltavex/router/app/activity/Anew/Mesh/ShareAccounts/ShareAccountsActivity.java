/*
 * Manages the cloud share list for the account name saved in shared preferences. onCreate wires
 * the views, builds an adapter whose delete callback sends a delete request, and loads the list
 * behind a loading dialog. Each load replaces both the held list and the adapter's data with the
 * reply. Add and delete both report to saveListener, which clears the input and reloads on
 * success, so the shown list always comes from the server and is never edited locally.
 */
package com.soltavex.router.app.activity.Anew.Mesh.ShareAccounts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.TextDeleteAdapter;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.cloud.CmdShareAccountsAResult;
import com.soltavex.router.network.net.data.CloudICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloud accounts the signed-in account shares this router with: list, add and delete.
 */
public class ShareAccountsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The signed-in account, read once at creation; every request here is made on its behalf.
     */
    private String mAccount;
    /**
     * Replaced by each successful load. The delete callback indexes into it, so it must match the
     * rows the adapter shows.
     */
    private List<String> mAccounts = new ArrayList<>();
    private TextDeleteAdapter mAdapter;
    private EditText etAccount;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_share_accounts);
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.settings_mesh_share_accounts_title);
        findViewById(R.id.tv_bar_menu).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_gray_back).setOnClickListener(this);
        findViewById(R.id.share_add).setOnClickListener(this);
        etAccount = findViewById(R.id.share_account);
        mAccount = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount);
        // position is the tapped row; it is read from mAccounts at tap time, so it names an
        // account from the latest load.
        mAdapter = new TextDeleteAdapter(this, position -> {
            PopUtil.showSavePop(context, R.string.normal_pop_saving);
            requestService.delCloudShareAccount(mAccount, mAccounts.get(position), saveListener);
        });
        ((ListView) findViewById(R.id.share_list)).setAdapter(mAdapter);
        // load hides this dialog on both success and failure.
        showLoadingDialog();
        load();
    }

    private void load() {
        requestService.cloudShareAccounts(mAccount, new CloudICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                hideLoadingDialog();
                // mAccounts and the adapter get the same reply list, which keeps delete positions
                // in step with the rows.
                mAccounts = ((CmdShareAccountsAResult) result).accounts;
                mAdapter.setData(mAccounts);
            }

            @Override
            public void onFailure(int errorCode) {
                hideLoadingDialog();
                CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
            }
        });
    }

    /**
     * Shared by add and delete. On success it hides the pop with a success message, clears the
     * input (after a delete as well) and reloads. On failure it hides the pop and shows a toast,
     * leaving the list and input unchanged.
     */
    private final CloudICompletionListener saveListener = new CloudICompletionListener() {
        @Override
        public void onSuccess(BaseResult result) {
            PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
            etAccount.setText("");
            load();
        }

        @Override
        public void onFailure(int errorCode) {
            PopUtil.hideSavePop();
            CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
        }
    };

    @Override
    public void onClick(View v) {
        // Any click other than back is handled as the add button, the only other view given this
        // listener.
        if (v.getId() == R.id.iv_gray_back) {
            finish();
            return;
        }
        // Trimmed, so blank input is refused; '  x1  ' is sent as 'x1'.
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            CustomToast.ShowCustomToast(R.string.settings_mesh_share_account_empty);
            return;
        }
        PopUtil.showSavePop(context, R.string.normal_pop_saving);
        // Nothing here checks the name against the accounts already listed; the name goes to the
        // server as typed after trimming.
        requestService.addCloudShareAccount(mAccount, account, saveListener);
    }
}
