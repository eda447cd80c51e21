/*
 * Lets the user name a new group and saves it through the presenter as updated rule and device
 * lists. initValues reads those lists, two intent extras and the free ids; the save button then
 * takes one of two paths. With GROUP_FLAG set and a position, the current device moves from the
 * rule at that position into a new rule and the family group is sent at once. Otherwise a new
 * device entry is sent first, and the prepared family group goes out only once that request
 * succeeds. Family success opens the device info screen; each failure shows a toast.
 */
package com.soltavex.router.app.activity.Anew.Mesh.ConnectDevGroup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MSOneDeviceInfo.OneDeviceInfoActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//make new group
public class AddNewGroupActivity extends BaseActivity<AddNewContract.addNewPresenter> implements View.OnClickListener, TextWatcher, AddNewContract.addNewView {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.btn_save_new_group)
    Button btnSaveNewGroup;
    @BindView(R.id.et_set_group_name)
    EditText mSetName;

    private List<Family.familyRule> familyRules;
    private Onhosts.hostInfo mCurrDev;
    private List<Family.DeviceInfo> mAllDev;
    /**
     * Ids 0 to 9 that no rule uses, in ascending order; a new rule takes the first.
     */
    private List<Integer> mCanUseFamliyId = new ArrayList<>();
    /**
     * Ids 0 to 199 that no device uses, in ascending order; a new device entry takes the first.
     */
    private List<Integer> mCanUseUserId = new ArrayList<>();
    /**
     * count is the rule count read once in initValues, so rules added by a save here do not raise
     * it; onClick refuses to save at 10 or more.
     */
    private int maxId = 0, devMaxId = 0, count = 0, curDevId;
    private String name = "";
    private boolean isNoGroup;
    private int position;
    private Family.familyRule beforRule;
    /**
     * Family group built by saveNewGroup and sent only from setUserSuccess.
     */
    private Family.familyGroup newFamilyGroup;

    @Override
    protected void initViews() {
        presenter = new AddNewPresenter(this);
    }

    @Override
    public void setPresenter(AddNewContract.addNewPresenter presenter) {

    }


    private void initValues() {
        mAllDev = application.getAllDev();
        familyRules = application.getFamilyRules();
        count = familyRules.size();

        tvBarMenu.setVisibility(View.GONE);
        tvTitleName.setText(R.string.group_select_add_new);

        btnSaveNewGroup.setOnClickListener(this);
        mSetName.addTextChangedListener(this);
        mSetName.setFilters(new InputFilter[]{nameFilter});
        ivGrayBack.setOnClickListener(this);
        mCurrDev = application.getmCurrDev();
        // position falls back to -1 when the extra is absent, and onClick then takes the new
        // device path even if GROUP_FLAG is true.
        isNoGroup = getIntent().getBooleanExtra("GROUP_FLAG", false);
        position = getIntent().getIntExtra("POSITION", -1);
        getInfoId();

    }

    //Default is not empty
    private boolean hasNonSpace(String name) {

        // All whitespace is removed before the length check: "  " becomes empty and fails, while "
        // a " leaves "a" and passes.
        if (name.replaceAll("\\s", "").length() > 0)
            return true;
        return false;
    }

    //no group
    private void saveAndRemove() {
        // position must be a valid index into familyRules, or get throws.
        beforRule = familyRules.get(position);
        // The loop keeps the last device whose address matches mCurrDev; with no match curDevId
        // keeps its earlier value, 0 on the first save.
        for (Family.DeviceInfo dev : mAllDev) {
            if (mCurrDev.getEthaddr().equals(dev.getEthaddr())) {
                curDevId = dev.getId();
            }
        }

        List<Integer> childDevId = new ArrayList<>();
        childDevId.addAll(beforRule.getRefUsrIdList());

        Iterator<Integer> iterator = childDevId.iterator();
        if (childDevId.size() > 0) {
            while (iterator.hasNext()) {
                int devId = iterator.next();
                if (devId == curDevId) {
                    iterator.remove();
                }
            }
        }

        // Built protobuf messages are not changed in place, so the rule is rebuilt with the same
        // fields minus this device and put back at the same index.
        familyRules.remove(position);
        Family.familyRule removeDevBeforF = Family.familyRule.newBuilder()
                .setId(beforRule.getId())
                .setName(beforRule.getName())
                .setBlock(beforRule.getBlock())
                .setTmGrpEnable(beforRule.getTmGrpEnable())
                .addAllRefTmId(beforRule.getRefTmIdList())
                .addAllRefUsrId(childDevId)
                .build();
        familyRules.add(position, removeDevBeforF);

        // Lowest free rule id; the list is empty when ids 0 to 9 are all taken, and get(0) then
        // throws.
        maxId = mCanUseFamliyId.get(0);
        List<Integer> list = new ArrayList<>();
        Family.familyRule newFmlyR = Family.familyRule.newBuilder()
                .setBlock(false)
                .setId(maxId)
                .setName(name)
                .addAllRefTmId(list)
                .addRefUsrId(curDevId)
                .setTmGrpEnable(false)
                .build();
        // The new rule is appended last and holds only the current device.
        familyRules.add(newFmlyR);

        //send the updated family group
        Family.familyGroup.Builder familyGroup = Family.familyGroup.newBuilder();
        familyGroup.setTimestamp(System.currentTimeMillis())
                .addAllFamilyRule(familyRules).build();
        // This path sends only the family group; the device list is not sent.
        presenter.setFamilyGroup(familyGroup.build());

    }

    //Save the new group information
    private void saveNewGroup() {
        // Lowest free device id; get(0) throws if all 200 ids are used.
        devMaxId = mCanUseUserId.get(0);
        Family.DeviceInfo nDev = Family.DeviceInfo.newBuilder().setEthaddr(mCurrDev.getEthaddr())
                .setName(mCurrDev.getName())
                .setId(devMaxId)
                .build();
        mAllDev.add(nDev);
        Family.UserGroup.Builder nUser = Family.UserGroup.newBuilder();
        nUser.addAllDev(mAllDev)
                .setTimestamp(System.currentTimeMillis())
                .build();
        // The device list goes out first; the family rules follow once it is saved, and only the
        // family result moves on to the next screen.
        presenter.setUserGroup(nUser.build());

        List<Integer> list = new ArrayList<>();
        List<Integer> devId = new ArrayList<>();
        devId.add(devMaxId);

        maxId = mCanUseFamliyId.get(0);
        Family.familyRule newFmlyR = Family.familyRule.newBuilder()
                .setBlock(false)
                .setId(maxId)
                .setName(name)
                .addAllRefTmId(list)
                .addAllRefUsrId(devId)
                .setTmGrpEnable(false)
                .build();
        familyRules.add(newFmlyR);


        //add family group
        Family.familyGroup.Builder familyGroup = Family.familyGroup.newBuilder();
        familyGroup.addAllFamilyRule(familyRules)
                .setTimestamp(System.currentTimeMillis()).build();
        newFamilyGroup = familyGroup.build();
    }


    //shield   ;
    private String shieldChar(String inputStr) {
        String s = inputStr.replaceAll(";", "");
        return s;
    }

    @Override
    public void ErrorHandle(int errorCode) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any non-empty text enables the button, spaces too; onClick rejects blank names with
        // hasNonSpace.
        if (TextUtils.isEmpty(editable.toString())) {
            btnSaveNewGroup.setEnabled(false);
        } else {
            btnSaveNewGroup.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    //Get the available groups ID and the user IDs
    public void getInfoId() {
        List<Integer> userId = new ArrayList<>();
        if (mAllDev.size() > 0) {
            for (Family.DeviceInfo dev : mAllDev) {
                userId.add(dev.getId());
            }
        }
        // Example: device ids 0, 1 and 3 give free ids 2, 4, 5 and so on up to 199.
        for (int i = 0; i < 200; i++) {
            if (!userId.contains(i)) {
                mCanUseUserId.add(i);
            }
        }

        List<Integer> familyId = new ArrayList<>();
        if (familyRules.size() > 0) {
            for (Family.familyRule fmlyR : familyRules) {
                familyId.add(fmlyR.getId());
            }
        }
        for (int i = 0; i < 10; i++) {
            if (!familyId.contains(i)) {
                mCanUseFamliyId.add(i);
            }
        }

    }


    //strip ';' from the input, then apply the common edit text filter
    InputFilter nameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Input holding ';' has every ';' removed; then all input goes through the shared
            // filter with 32.
            if (source.toString().contains(";")) {
                source = shieldChar(source.toString());
                // The cleaned text is filtered from index 0 over its own length, since start and
                // end refer to the raw source; a null result is replaced by the cleaned text,
                // because returning null from an InputFilter keeps the raw input with its ';'.
                CharSequence cut = Utils.editTextFilter(32, source, 0, source.length(), dest);
                return cut == null ? source : cut;
            }
            return Utils.editTextFilter(32, source, start, end, dest);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.btn_save_new_group:
                name = mSetName.getText().toString();
                if (count >= 10) {
                    CustomToast.ShowCustomToast(R.string.family_acc_max_num);
                    return;
                } else {
                    if (hasNonSpace(name)) {
                        // The dialog opens here, before either path sends its request; the result
                        // callbacks hide it.
                        showSaveDialog();
                    } else {
                        CustomToast.ShowCustomToast(R.string.faimly_group_name_rule);
                        return;
                    }
                }
                // Both flag and position are needed for the move path; otherwise a new device
                // entry is made.
                if (isNoGroup && position != -1) {
                    saveAndRemove();
                } else {
                    saveNewGroup();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_add_new_group);
        ButterKnife.bind(this);
        initValues();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setSuccess() {
        hideSaveDialog();
        toNextActivity(OneDeviceInfoActivity.class);
    }

    @Override
    public void setFailed(int errorCode) {
        hideSaveDialog();
        CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
    }

    @Override
    public void setUserSuccess() {
        // The dialog stays open here; the family request's result hides it.
        presenter.setFamilyGroup(newFamilyGroup);
    }

    @Override
    public void setUserFailed(int errorCode) {
        hideSaveDialog();
        CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
    }

    @Override
    public void toNextActivity(Class activity) {
        Intent intent = new Intent(context, activity);
        startActivity(intent);
        // finish after startActivity removes this screen, so back from the next screen does not
        // return to it.
        finish();
    }
}
