/*
 * Lists MAC-filter rules as rows in a RecyclerView. Each row shows the device logo or type name,
 * the MAC, a display name and a remove button. The rule list comes from the constructor or upData,
 * and remarks come from setMarks. onBindViewHolder looks up a remark by MAC to pick the display
 * name. Remove taps are passed, with the row's current position, to the listener set through
 * setmButtonClick, which has to be set before a tap.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

public class DevBlackNameAdapter extends RecyclerView.Adapter<DevBlackNameAdapter.BlackNameHolder> {
    private Context context;
    private List<Macfilter.mf_rule> data;
    private RecyclerButtonClick mButtonClick;
    private List<Onhosts.DevicMarks> devicMarkses;

    /**
     * The list may be null; getItemCount then reports no rows until upData supplies one.
     */
    public DevBlackNameAdapter(Context context, List<Macfilter.mf_rule> data) {
        this.context = context;
        this.data = data;
    }

    public class BlackNameHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dev_black_item_icon)
        ImageView devBlackItemIcon;
        @BindView(R.id.dev_black_item_name)
        TextView devBlackItemName;
        @BindView(R.id.dev_black_item_mac)
        TextView devBlackItemMac;
        @BindView(R.id.dev_black_item_remove)
        Button devBlackItemRemove;

        @BindView(R.id.black_list_item_long)
        View blackListItemLong;
        @BindView(R.id.black_list_item_short)
        View blackListItemShort;

        @BindView(R.id.dev_other_name)
        TextView mOtherName;

        public BlackNameHolder(View viewGroup) {
            super(viewGroup);
            ButterKnife.bind(this, viewGroup);
        }
    }

    @Override
    public BlackNameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.ms_dev_black_names_item, parent, false);
        BlackNameHolder holder = new BlackNameHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BlackNameHolder holder, int position) {
        // data is read without a null check; binding happens only while getItemCount is positive,
        // which needs a non-null list.
        Macfilter.mf_rule mf_rule = data.get(position);
        String mac = mf_rule.getEthaddr();
        String name = mf_rule.getName();
        int log = Utils.getDeviceLogId(mac);
        String typeName = Utils.getDevTypeNmae(mac);
        // When getDeviceLogId returns 0, the generic logo and the formatted type name show.
        // Otherwise the returned resource shows and the text hides. Both branches set visibility
        // so recycled rows don't keep the previous state.
        if (log == 0) {
            holder.devBlackItemIcon.setImageResource(R.mipmap.device_logo_other_no_shadow);
            holder.mOtherName.setVisibility(View.VISIBLE);
            holder.mOtherName.setText(Utils.getSixFormatName(typeName));
        } else {
            holder.devBlackItemIcon.setImageResource(log);
            holder.mOtherName.setVisibility(View.GONE);
        }
        String marks = getMarks(mac);
        holder.devBlackItemMac.setText(mac);
        // getMarks returns "Unknow" when no remark matches, and the rule's own name is used then;
        // unlike the connected-device list, an empty name is shown as is.
        holder.devBlackItemName.setText(marks.equals("Unknow") ? name : marks);
        holder.devBlackItemRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time so it reflects inserts or removals since
                // binding; it can be RecyclerView.NO_POSITION while a change is pending.
                mButtonClick.itemBtnClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface RecyclerButtonClick {
        public void itemBtnClick(View v, int position);
    }

    public void setmButtonClick(RecyclerButtonClick mButtonClick) {
        this.mButtonClick = mButtonClick;
    }

    /**
     * Replaces the rule list and redraws every row.
     */
    public void upData(List<Macfilter.mf_rule> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, since any row's display name can change with the new remarks.
     */
    public void setMarks(List<Onhosts.DevicMarks> marks) {
        devicMarkses = marks;
        notifyDataSetChanged();
    }

    /**
     * Searches linearly for an exact, case-sensitive MAC match, and the first hit wins. "Unknow"
     * is returned when the list is null or nothing matches.
     */
    private String getMarks(String MAC) {
        String mark = "Unknow";
        if (devicMarkses != null) {
            for (Onhosts.DevicMarks markies : devicMarkses) {
                if (MAC.equals(markies.getEthaddr())) {
                    mark = markies.getRemark();
                    break;
                }
            }
        }
        return mark;
    }
}
