/*
 * Shows the release details of one firmware version: its version string, its update date and a
 * list of description lines. onCreate sets the layout, binds the views and then calls iniValues,
 * which has to come after binding because it writes into the bound views. The intent's "isOld"
 * extra chooses the data source. When it is true, the version and lines come from plain extras.
 * Otherwise a serialized version record supplies the version, the date and one description list
 * per language. The inner list adapter reads the shared mDesc field, so mDesc is filled before the
 * adapter is attached.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshUpdate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;

import java.util.List;

public class UpdateInfoActivity extends BaseActivity {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.tv_version_time)
    TextView tvVersionTime;
    @BindView(R.id.lv_description)
    ListView lvDescription;

    /**
     * Language code from Utils.getLanguageForPlugin, matched against the switch cases in iniValues
     * to pick a description list.
     */
    private String mLan = "";
    private final String  DATA = "upgrade_info";
    private String mLastVersion = "";
    private MyListAdapter mAdapter;
    private UcMOlUpgrade.version_info_t mVersionInfo;
    /**
     * Description lines shown one per row. While it is null, getCount reports zero and the list
     * stays empty.
     */
    private List<String> mDesc;
    private String date = "";
    private boolean isOld = false;

    @Override
    protected void initViews() {

    }

    private void iniValues() {
        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.ms_upgrade_version_info);
        mLan = Utils.getLanguageForPlugin();
        Intent  intent = getIntent();
        // A missing extra reads as false, so the serialized record path is taken by default.
        isOld = intent.getBooleanExtra("isOld", false);
        if(isOld){
            mLastVersion = intent.getStringExtra("new_ver");
            // On this path tvVersionTime is never set, so it keeps whatever text the layout gives
            // it.
            mDesc = intent.getStringArrayListExtra("desc");
        }else {
            mVersionInfo = (UcMOlUpgrade.version_info_t) intent.getSerializableExtra(DATA);
            // The description lists are picked by fixed position per language. For example, "de"
            // reads index 5, so that case needs at least six entries in the list.
            List< UcMOlUpgrade.description_info> mInfo = mVersionInfo.getDescInfoList();
            switch (mLan){
                case "zh":
                    mDesc = mInfo.get(0).getDescriptionList();
                    break;
                case "en":
                    mDesc = mInfo.get(1).getDescriptionList();
                    break;
                case "tw":
                    mDesc = mInfo.get(2).getDescriptionList();
                    break;
                case "uk":
                    mDesc = mInfo.get(3).getDescriptionList();
                    break;
                case "ru":
                    mDesc = mInfo.get(4).getDescriptionList();
                    break;
                case "de":
                    mDesc = mInfo.get(5).getDescriptionList();
                    break;
                // Any code not listed above, for example "fr", reads index 1, which is the same
                // entry used for "en".
                default:
                    mDesc = mInfo.get(1).getDescriptionList();
                    break;
            }
            mLastVersion = mVersionInfo.getNewestFwVer();
            tvVersionTime.setText(mVersionInfo.getUpdateDate());
        }
        tvNewVersion .setText(mLastVersion);
        // The adapter is created only after mDesc is assigned, and it reads the field each time a
        // row is drawn.
        mAdapter = new MyListAdapter();
        lvDescription.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_updata_info);
        ButterKnife.bind(this);
        iniValues();
    }

    @OnClick({R.id.iv_gray_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * One row per entry of mDesc, with the position serving as the item id.
     */
    class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDesc == null?0:mDesc.size();
        }

        @Override
        public Object getItem(int position) {
            // There is no null check here. This relies on callers asking only for positions below
            // getCount, which is zero while mDesc is null.
            return mDesc.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder holder = null;
            if(convertView == null){
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ms_item_upgrade_description,parent,false);
                holder = new MyViewHolder(convertView);
            }else {
                // A recycled row gets its holder back from the tag that the MyViewHolder
                // constructor stored. Without that tag this cast would yield null.
                holder = (MyViewHolder) convertView.getTag();
            }
            // Lines that are empty or only whitespace hide the bullet image and clear the text.
            if(TextUtils.isEmpty(mDesc.get(position).trim())){
                // Both branches set visibility and text because rows are recycled. If either were
                // skipped, a reused row could still show the previous line's bullet or text.
                holder.img.setVisibility(View.GONE);
                holder.tv.setText("");
            }else {
                holder.img.setVisibility(View.VISIBLE);
                holder.tv.setText(mDesc.get(position));
            }
            return convertView;
        }
        /**
         * Caches a row's text and bullet views and attaches itself to the row as its tag, so they
         * are looked up only once per inflated row.
         */
        class MyViewHolder{
            private TextView tv;
            private ImageView img;
            public MyViewHolder(View view){
                view.setTag(this);
                tv = view.findViewById(R.id.tv_descrip);
                img = view.findViewById(R.id.updata_info_point);
            }
        }
    }
}
