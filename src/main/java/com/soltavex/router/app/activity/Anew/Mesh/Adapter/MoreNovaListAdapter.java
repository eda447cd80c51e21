/*
 * Shows a list of Node.MxpInfo entries in a RecyclerView, one row each, with an icon, a location
 * label and the serial number. The list arrives through updata, which replaces it and redraws
 * every row; until then getItemCount reports zero rows, so nothing is bound. onBindViewHolder asks
 * Utils.getProductType for a type from the entry's mode and serial, then picks the icon from that
 * type and the entry's status. Row taps are passed to the listener given to setmItemClick, along
 * with the row's current adapter position.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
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
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

import java.util.List;

public class MoreNovaListAdapter extends RecyclerView.Adapter<MoreNovaListAdapter.MoreNovaListHolder> {
    private List<Node.MxpInfo> datas;
    private Context context;
    private String mDefaultName = "NOVA_";
    /**
     * Must be set before any row can be tapped, because the click handler calls it without a null
     * check.
     */
    private RecyclerItemClick mItemClick;

    @Override
    public MoreNovaListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ms_more_nova_item, viewGroup, false);
        return new MoreNovaListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MoreNovaListHolder holder, int i) {
        final Node.MxpInfo mxpInfo = datas.get(i);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Reads the position when the tap happens rather than using the bound index i,
               // which can be out of date after the data changes. It can be
               // RecyclerView.NO_POSITION (-1) while an update is still pending.
               mItemClick.onClick(v,holder.getAdapterPosition());
            }
        });
        String mode = mxpInfo.getMode();
        String serialNum = mxpInfo.getSerialNum();
        String devAlias = mxpInfo.getLocation();
        String productType = Utils.getProductType(mode,serialNum);
        int iconRes;
        // Each known type has a normal icon for status 1 and a trouble icon for any other status.
        // For example, "mw5" with status 1 gives ic_upgrade_mw5, and with status 0 gives
        // ic_upgrade_trouble_mw5. A type not listed here falls to the unknown pair of icons.
        switch (productType){
            case "mw3":
                iconRes = mxpInfo.getStatus()==1?R.mipmap.ic_upgrade_mw3:R.mipmap.ic_upgrade_trouble_mw3;
                break;
            case "mw5":
                iconRes = mxpInfo.getStatus()==1?R.mipmap.ic_upgrade_mw5:R.mipmap.ic_upgrade_trouble_mw5;
                break;
            case "mw5s":
                iconRes = mxpInfo.getStatus()==1?R.mipmap.ic_upgrade_mw5s:R.mipmap.ic_upgrade_trouble_mw5s;
                break;
            case "nova":
                iconRes = mxpInfo.getStatus()==1?R.mipmap.ic_nova_more_item:R.mipmap.ic_nova_more_item2;
                break;
            default:
                iconRes= mxpInfo.getStatus()==1?R.mipmap.ic_nova_upgrade_unknow:R.mipmap.ic_nova_upgrade_trouble_unknow;
                break;
        }
        holder.ivNovaMoreIcon.setImageResource(iconRes);
        // A null or empty alias becomes "NOVA_" plus the last four characters of the serial, e.g.
        // "AB12345678" gives "NOVA_5678". A serial shorter than four characters is taken whole.
        String local = TextUtils.isEmpty(devAlias) ? mDefaultName + serialNum.substring(Math.max(serialNum.length() - 4, 0), serialNum.length()):devAlias;
        holder.tvNovaMoreLocation.setText(local);
        holder.tvNovaMoreSn.setText(serialNum);
    }

    public class MoreNovaListHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_nova_more_icon)
        ImageView ivNovaMoreIcon;
        @BindView(R.id.tv_nova_more_location)
        TextView tvNovaMoreLocation;
        @BindView(R.id.tv_nova_more_sn)
        TextView tvNovaMoreSn;
        public MoreNovaListHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below from itemView through the matching view-binding
            // class. The row's views are ready only after this call.
            ButterKnife.bind(this,itemView);
        }
    }
    public MoreNovaListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so rows are never bound before updata supplies data.
        return datas==null?0:datas.size();
    }

    public void setmItemClick(RecyclerItemClick mItemClick) {
        this.mItemClick = mItemClick;
    }

    /**
     * pos is the adapter position taken when the row is tapped.
     */
    public interface  RecyclerItemClick{
        void onClick(View view, int pos);
    }
    /**
     * Stores the caller's list as given and redraws all rows. Later changes to that list show up
     * only on the next bind.
     */
    public void  updata(List<Node.MxpInfo> list){
        this.datas = list;
        notifyDataSetChanged();
    }
}
