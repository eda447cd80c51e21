/*
 * Fills a RecyclerView with one row per host. updata supplies the host list and resets the
 * reference time, and upMarks supplies user remarks keyed by MAC. onBindViewHolder combines both
 * to show the logo, name, access type, connection time and traffic rates. Connection times come
 * from timeFormate relative to creationTimeMillis, so they only move when updata is called again.
 * setmItemClick has to be called before any row is tapped, because the click handler calls the
 * listener directly.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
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
import com.soltavex.router.app.util.NewUtils;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.Calendar;
import java.util.List;

public class ConnectDeviceListAdapter extends RecyclerView.Adapter<ConnectDeviceListAdapter.DeviceListHolder> {
    private Context context;
    private List<Onhosts.hostInfo> datas;
    private RecyclerItemClick mItemClick;
    private List<Onhosts.DevicMarks> marksList;
    /**
     * Reference instant for connection times. Each row's time is this value minus the host's
     * seconds, so all rows share one base: the time the current data arrived through updata.
     */
    long creationTimeMillis;
    /**
     * Set once from the application mode; when true, upload and download rates stay hidden on
     * every row, online or not.
     */
    private boolean hideRates = false;

    public ConnectDeviceListAdapter(Context context) {
        this.context = context;
        creationTimeMillis = Calendar.getInstance().getTimeInMillis();
        // Only mode 16 hides the rates, and the mode is read only here, so a later mode change
        // takes effect only in a new adapter.
        hideRates = TenApplication.getApplication().getMode() == 16;
    }

    public class DeviceListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ms_dev_connect_item_line)
        View mTopLine;
        @BindView(R.id.ms_dev_connect_item_log)
        ImageView mLog;
        @BindView(R.id.ms_dev_connect_item_devices_alias)
        TextView mDevName;
        @BindView(R.id.ms_dev_connect_item_type)
        TextView mConnectType;
        @BindView(R.id.ms_dev_connect_item_time)
        TextView mConnectTime;
        @BindView(R.id.ms_dev_connect_item_download_rate)
        TextView mDownRate;
        @BindView(R.id.ms_dev_connect_item_upload_rate)
        TextView mUploadRate;

        @BindView(R.id.id_item_connect_devices_other_name)
        TextView mOtherName;

        @BindView(R.id.id_item_connect_devices_yourself_mac)
        ImageView macImg;

        public DeviceListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public DeviceListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ms_dev_connect_item, parent, false);
        DeviceListHolder holder = new DeviceListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DeviceListHolder holder, int position) {
        // datas is read without a null check; RecyclerView binds only while getItemCount is
        // positive, which needs a non-null list from updata.
        Onhosts.hostInfo data = datas.get(position);
        Utils.getMacAddr();
        String mac = data.getEthaddr();
        // Every row sets one of the two backgrounds, so a recycled view never keeps the previous
        // host's background.
        holder.itemView.setBackgroundResource(
                data.getOnline()? R.drawable.bg_item_commom : R.drawable.bg_offline_item);
        String typeName = Utils.getDevTypeNmae(mac);
        int log = Utils.getDeviceLogId(mac);
        // 标注是本机设备

        boolean show = Utils.isSelfPhone(data.getIpaddr(),data.getEthaddr());
        if(show){
            holder.macImg.setVisibility(View.VISIBLE);
        }else{
            holder.macImg.setVisibility(View.GONE);
        }

        // When getDeviceLogId returns 0, the generic logo is shown together with the formatted
        // type name. Otherwise the returned resource is shown and the name text is hidden. Both
        // branches set visibility, so recycled rows stay consistent.
        if (log == 0) {
            holder.mLog.setImageResource(R.mipmap.device_logo_other_no_shadow);
            holder.mOtherName.setVisibility(View.VISIBLE);
            holder.mOtherName.setText(Utils.getSixFormatName(typeName));
        } else {
            holder.mLog.setImageResource(log);
            holder.mOtherName.setVisibility(View.GONE);
        }
        String name = data.getName();
        String mark = getMarks(mac);
        // A remark from upMarks wins. getMarks returns the literal "Unknow" when nothing matches,
        // and then the host name is used. If that name is empty, the localized unknown string is
        // shown instead.
        holder.mDevName.setText(mark.equals("Unknow") ? name.equals("")
                ? context.getString(R.string.connect_dev_unknow) : name
                : mark);
        holder.mConnectTime.setText(timeFormate(data));
        holder.mUploadRate.setText(NewUtils.formatSpeedKB_To_Mb(data.getUprate()));
        // Rates are visible only for online hosts when hideRates is false; offline rows still get
        // the text set but keep it hidden.
        holder.mUploadRate.setVisibility((data.getOnline() && !hideRates)? View.VISIBLE : View.GONE);
        holder.mDownRate.setText(NewUtils.formatSpeedKB_To_Mb(data.getDownrate()));
        holder.mDownRate.setVisibility((data.getOnline() && !hideRates)? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured from the bind, so it
                // stays right after inserts or removals. While a change is pending it can be
                // RecyclerView.NO_POSITION.
                mItemClick.onClick(view, holder.getAdapterPosition());
            }
        });

        int access = data.getAccess();
        String accessStr = "";
        // Online access codes 0, 1 and 2 pick the wired, 24G and 5G strings, while 3 and 4 share
        // the custom string. Any other code leaves the label empty. Offline hosts always show the
        // offline label, whatever their code.
        if (data.getOnline()) {
            if (access == 0) {
                accessStr = TenApplication.getApplication().getString(R.string.connect_text_wiredaccess);
            } else if (access == 1) {
                accessStr = TenApplication.getApplication().getString(R.string.connect_dev_24G_access);
            } else if (access == 2) {
                accessStr = TenApplication.getApplication().getString(R.string.connect_dev_5G_access);
            } else if (access == 3||access ==4) {
                accessStr = TenApplication.getApplication().getString(R.string.connect_dev_custom_access);
            }
        } else {
            accessStr = TenApplication.getApplication().getString(R.string.connect_text_offlineaccess);
        }
        holder.mConnectType.setText(accessStr);
    }

    /**
     * Treats getCondtionTime as seconds before creationTimeMillis. It returns either a relative
     * phrase or an absolute MM/dd HH:mm stamp of that instant.
     */
    private String timeFormate(Onhosts.hostInfo data) {


        int time = data.getCondtionTime();
        Calendar connectTime = Calendar.getInstance();

        // The 1000L literal widens the multiply to long, so large second counts don't overflow
        // int.
        connectTime.setTimeInMillis(creationTimeMillis - (time * 1000L));

        // Offline hosts always get the absolute stamp, however small the count.
        if (!data.getOnline()) {
            return formatTimeNumber(connectTime.get(Calendar.MONTH) + 1) + "/" + formatTimeNumber(connectTime.get(Calendar.DAY_OF_MONTH))
                    + " "
                    + formatTimeNumber(connectTime.get(Calendar.HOUR_OF_DAY)) + ":" + formatTimeNumber(connectTime.get(Calendar.MINUTE));
        } else {
            // Thresholds are in seconds: under 360 shows the just-now string, under 3600 shows
            // whole minutes, and anything longer shows the stamp. For example, 1500 gives 1500/60
            // = 25 minutes ago. 7200 with the reference at 14:30 shows 12:30.
            if (time < 60 * 6) {
                return TenApplication.getApplication().getString(R.string.connect_dev_just);
            } else if (time < 60 * 60) {
                return TenApplication.getApplication().getString(R.string.connect_dev_minute_ago, time / 60);
            } else {
                return formatTimeNumber(connectTime.get(Calendar.MONTH) + 1) + "/" + formatTimeNumber(connectTime.get(Calendar.DAY_OF_MONTH))
                        + " "
                        + formatTimeNumber(connectTime.get(Calendar.HOUR_OF_DAY)) + ":" + formatTimeNumber(connectTime.get(Calendar.MINUTE));
            }
        }

    }

    /**
     * Zero-pads to two digits, so 5 becomes "05" and 12 stays "12".
     */
    private String formatTimeNumber(int n) {
        if (n < 10) {
            return "0" + n;
        } else {
            return n + "";
        }
    }


    @Override
    public int getItemCount() {
        // A null list, as before the first updata, reports zero rows.
        return datas == null ? 0 : datas.size();
    }

    public void setmItemClick(RecyclerItemClick mItemClick) {
        this.mItemClick = mItemClick;
    }

    public interface RecyclerItemClick {
        void onClick(View view, int position);
    }

    /**
     * Redraws all rows, since any row's displayed name can change with the new remarks.
     */
    public void upMarks(List<Onhosts.DevicMarks> marks) {
        marksList = marks;
        notifyDataSetChanged();
    }

    /**
     * Searches linearly for an exact, case-sensitive MAC match, and the first match wins. It
     * returns "Unknow" when the list is null or nothing matches, so a remark that is itself
     * "Unknow" looks like no match.
     */
    private String getMarks(String MAC) {
        String mark = "Unknow";
        if (marksList != null) {
            for (Onhosts.DevicMarks markies : marksList) {
                if (MAC.equals(markies.getEthaddr())) {
                    mark = markies.getRemark();
                    break;
                }
            }
        }
        return mark;
    }

    public void updata(List<Onhosts.hostInfo> list) {
        datas = list;
        // Resetting the reference with each new list keeps the hosts' second counts and the base
        // time from the same moment.
        creationTimeMillis = Calendar.getInstance().getTimeInMillis();
        notifyDataSetChanged();
    }

}
