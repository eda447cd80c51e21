/*
 * Lists mesh devices in a RecyclerView for firmware upgrade, one row per device record, with an
 * icon, a display name and the current version. Each row is computed at bind time from three
 * independently set lists matched by serial number: device records (constructor or upData), node
 * status info (setNodes) and version records (setVersionInfos). Every setter redraws the whole
 * list. A click on a row looks up the version record for that row's serial number and passes it,
 * or null, to the MyRecyclerItem listener.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshUpdate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.cons.TenApplication;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;

import java.util.List;

public class UpdateVersionAdapter extends RecyclerView.Adapter<UpdateVersionAdapter.VersionHolder>{
    private List<UcMOlUpgrade.fw_mesh_device_info_t> devInfos;
    private List<UcMOlUpgrade.version_info_t> versionInfos;
    private List<Node.MxpInfo> nodes;
    private MyRecyclerItem mRecyclerItem;
    private String defaultName = "Mesh_";
    /**
     * Set through setIsNew. When true, every row shows the new-version badge without comparing
     * versions.
     */
    private boolean isOld = false;
    private boolean isUpgrade = false;
    public UpdateVersionAdapter(List<UcMOlUpgrade.fw_mesh_device_info_t> devInfos) {
        this.devInfos = devInfos;
    }

    @Override
    public VersionHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ms_item_updata_version, viewGroup, false);
        return new VersionHolder(view);
    }

    @Override
    public void onBindViewHolder(VersionHolder versionHolder, int i) {
        UcMOlUpgrade.fw_mesh_device_info_t info = devInfos.get(i);
        String product = info.getProduct();
        String sn = info.getSn();
        String version = info.getVersion();
        // Each known device type has an online and an offline icon. Any other type gets the
        // generic pair.
        String devType = Utils.getProductType(product,sn);
        LogUtil.i("UpgradeLog", "product=" + product + "sn=" + sn + "version=" + version);
        int type;
        boolean isOnline = isOnline(sn);
        switch(devType){
            case "nova":
                type = isOnline?R.mipmap.ic_nova_more_item:R.mipmap.ic_nova_more_item2;
                break;
            case "mw5":
                type = isOnline?R.mipmap.ic_upgrade_mw5:R.mipmap.ic_upgrade_trouble_mw5;
                break;
            case "mw3":
                type = isOnline?R.mipmap.ic_upgrade_mw3:R.mipmap.ic_upgrade_trouble_mw3;
                break;
            case "mw5s":
                type = isOnline?R.mipmap.ic_upgrade_mw5s:R.mipmap.ic_upgrade_trouble_mw5s;
                break;
            default:
                type = isOnline?R.mipmap.ic_nova_upgrade_unknow:R.mipmap.ic_nova_upgrade_trouble_unknow;
                break;

        }
        versionHolder.ivDevIcon.setImageResource(type);
        versionHolder.tvNovaLocation.setText(getLocation(sn));
        if(isOld){
            versionHolder.ivNewVersion.setVisibility(View.VISIBLE);
        }else {
            versionHolder.ivNewVersion.setVisibility(isNewVersion(version, sn)?View.VISIBLE:View.GONE);
        }
        // This runs after the branch above, so a true isUpgrade hides the badge whatever isOld or
        // the version comparison decided.
        if(isUpgrade){
            versionHolder.ivNewVersion.setVisibility(View.GONE);
        }
        // The current version is inserted into a localized string as its format argument.
        String verNow = TenApplication.getApplication().getString(R.string.firmware_update_now_ver,version);
        versionHolder.tvNovaVersion.setText(verNow);
    }

    /**
     * 获取设备的location，为空时返回默认名称
     */
    private String getLocation(String sn){
        String location = "";
        // Fallback name from the last four sn characters, e.g. "ABC12345" gives "Mesh_2345". Used
        // when nodes is unset, the sn is not found, or its location is empty. A shorter sn is taken whole.
        String name = defaultName+sn.substring(Math.max(sn.length() - 4, 0), sn.length());
        if(nodes == null){
            return name;
        }
        for(int i = 0;i < nodes.size();i++){
            Node.MxpInfo info = nodes.get(i);
            if(sn.equals(info.getSerialNum())){
                location = info.getLocation();
                break;
            }
        }
        return TextUtils.isEmpty(location)?name:location;
    }

    /**
     * Returns the first version record whose sn matches the device at this position. It returns
     * null when versionInfos is unset or nothing matches, so the click listener can receive null.
     */
    private UcMOlUpgrade.version_info_t getUpgradeInfo(int position){
        UcMOlUpgrade.version_info_t helpInfo = null;
        String sn = devInfos.get(position).getSn();
        if(versionInfos != null){
            for(int i = 0;i < versionInfos.size();i++){
                UcMOlUpgrade.version_info_t info = versionInfos.get(i);
                if(info.getSn().equals(sn)){
                    helpInfo = info;
                    break;
                }
            }
        }
        return helpInfo;
    }

    /**
     * 用于判断当前道的设备是否可以升级
     */
    private boolean isNewVersion(String version, String sn){
        boolean isUpgrade = false;
        if(versionInfos != null){
            for(int i = 0;i < versionInfos.size();i++){
                UcMOlUpgrade.version_info_t info = versionInfos.get(i);
                if(info.getSn().equals(sn)) {
                    String newsVersion = info.getNewestFwVer();
                    isUpgrade = !version.equals(newsVersion);
                    break;
                }
            }
        }
        return isUpgrade;
    }

    private boolean isOnline(String sn){
        boolean isOnline = true;
        // 未获取到节点信息时视为在线
        if(nodes == null){
            return isOnline;
        }
        for(int i = 0;i < nodes.size();i++){
            Node.MxpInfo info = nodes.get(i);
            if(sn.equals(info.getSerialNum())){
                // Only a status of 1 counts as online. A sn not found in nodes keeps the default
                // of online.
                isOnline = info.getStatus() == 1;
                break;
            }
        }
        return isOnline;
    }

    @Override
    public int getItemCount() {
        return devInfos == null?0:devInfos.size();
    }

    /**
     * Stores the flag in isOld and redraws, so every badge follows the new value.
     */
    public void setIsNew(boolean flag){
        this.isOld = flag;
        notifyDataSetChanged();
    }

    public void setIsUpgrade(boolean flag){
        this.isUpgrade = flag;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the previous nodes stay in use. setVersionInfos, by contrast,
     * accepts null, which clears all version matches.
     */
    public void setNodes(List<Node.MxpInfo> nodes) {
        if(nodes != null) {
            this.nodes = nodes;
            notifyDataSetChanged();
        }
    }

    public void setVersionInfos(List<UcMOlUpgrade.version_info_t> infos){
        this.versionInfos = infos;
        notifyDataSetChanged();
    }

    class VersionHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.iv_dev_icon)
        ImageView ivDevIcon;
        @BindView(R.id.tv_nova_location)
        TextView tvNovaLocation;
        @BindView(R.id.tv_nova_version)
        TextView tvNovaVersion;
        @BindView(R.id.iv_new_version)
        ImageView ivNewVersion;
        public VersionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // mRecyclerItem must be set before any row is clicked. The position is read at click
            // time, so it follows later list changes; a row without one (the list is being
            // refreshed or the row removed) ignores the click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        mRecyclerItem.onClick(getUpgradeInfo(getAdapterPosition()));
                }
            });
        }
    }

    public void setmRecyclerItem(MyRecyclerItem mRecyclerItem) {
        this.mRecyclerItem = mRecyclerItem;
    }

    /**
     * Replaces the device list. Passing null empties the list, because getItemCount then returns
     * zero.
     */
    public void upData(List<UcMOlUpgrade.fw_mesh_device_info_t> infos){
        this.devInfos = infos;
        notifyDataSetChanged();
    }
    public interface MyRecyclerItem {
        void onClick(UcMOlUpgrade.version_info_t info);
    }
}
