/*
 * Feeds a RecyclerView list of routers and picks one of two row kinds per entry. Routers flagged
 * local get an unmanaged row with a manage button; every other router gets a managed row with
 * online status and a menu icon. Binding reads the entry's name, model and flags, picks an icon
 * resource and fills the row. Taps on a managed row or on the manage button pass the entry and the
 * tapped view to the RecyclerItemClick given to setItemClick. The menu icon opens a popup and
 * records the row position, and the popup's unbind entry then reports that row's router to the
 * IMenuCallBack given to setmCallBack.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshRouters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.view.CycleWheelView;
import com.soltavex.router.network.net.data.RouterData;

import java.util.ArrayList;
import java.util.List;

public class RouterListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; their values
     * only need to differ.
     */
    private static final int NORMAL = 1000;
    private static final int UNMANAGE = 1001;
    private List<RouterData> routers;
    private RecyclerItemClick itemClick;
    private List<String> snList;
    /**
     * name, isOnline, resId and isShared are scratch values overwritten for every row in
     * onBindViewHolder, so they describe only the last row bound.
     */
    private String name = "";
    private boolean isOnline = false;
    private int resId = 0;
    private boolean isShared = false;
    private View popView;
    /**
     * Popup menu and its content view are rebuilt on every managed-row creation, so all managed
     * rows share whichever popup was made last.
     */
    private PopupWindow mMenuLayout;
    /**
     * Adapter position of the row whose menu icon was tapped last; the popup's unbind entry reads
     * it.
     */
    private int mMenuPos;
    private IMenuCallBack mCallBack;

    public RouterListAdapter(Context mContext, List<RouterData> routers) {
        this.mContext = mContext;
        this.routers = routers;
    }

    /**
     * Inserts the router at the top, creating the list if none was given, and refreshes every row
     * since all positions shift by one.
     */
    public void addRouters(RouterData data) {
        if (routers == null) {
            routers = new ArrayList<>();
        }
        routers.add(0, data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return routers == null ? 0 : routers.size();
    }

    /**
     * Entries whose isLocal is true get the UNMANAGE row, every other entry NORMAL.
     */
    @Override
    public int getItemViewType(int position) {
        if (routers != null && routers.get(position).isLocal()) {
            return UNMANAGE;
        }
        return NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RouterData routerData = routers.get(position);
        name = routerData.getSsid();
        String product = routerData.getFirm();
        String sn = routerData.getSn();
        isOnline = routerData.isOnline();
        isShared = routerData.isShared();
        LogUtil.i("jdoe  RouterListAdapter", "product= " + product + " sn=" + sn);
        if (holder instanceof RouterHolder) {
            RouterHolder myHolder = (RouterHolder) holder;
            // An empty SSID falls back to the firm string as the shown name.
            myHolder.itemTvName.setText(TextUtils.isEmpty(name) ? routerData.getFirm() : name);
            // Entries with a non-empty mesh value take their icon from the model name
            // Utils.getProductType derives from firm and serial number; an unlisted model gets the
            // generic mesh icon.
            if (!TextUtils.isEmpty(routerData.getMesh())) {
                String deviceModel = Utils.getProductType(product, sn);
                switch (deviceModel) {
                    case "mw3":
                        resId = R.mipmap.ic_mesh_cloud_mw3;
                        break;

                    case "mw5":
                        resId = R.mipmap.ic_mesh_cloud_mw5;
                        break;

                    case "mw5s":
                        resId = R.mipmap.ic_mesh_cloud_mw5s;
                        break;

                    case "nova":
                        resId = R.mipmap.ic_icon_small_nova;
                        break;

                    default:
                        resId = R.mipmap.ic_mesh_cloud_unknown;
                }
            } else {
                // Other entries look up a mipmap by name, e.g. firm "X1" gives ic_icon_small_x1;
                // getIdentifier returns 0 when no such resource exists, which selects the unknown
                // icon.
                resId = mContext.getResources().getIdentifier("ic_icon_small_" + product.toLowerCase(), "mipmap", mContext.getPackageName());
                if (resId == 0) resId = R.mipmap.ic_icon_small_unknow;
            }
            if (isOnline) {
                myHolder.itemTvStatus.setBackgroundResource(R.drawable.ms_text_green_solid_bg);
                myHolder.itemTvStatus.setText(R.string.master_device_status_online);
            } else {
                myHolder.itemTvStatus.setBackgroundResource(R.drawable.ms_text_gray_solid_bg);
                myHolder.itemTvStatus.setText(R.string.master_device_status_offline);
            }
            // Shared routers hide the menu, so they cannot be unbound from this list.
            myHolder.itemMenu.setVisibility(isShared ? View.GONE : View.VISIBLE);
            myHolder.itemIvIcon.setImageResource(resId);
            // The guide layout shows only when the list holds exactly one router.
            if (getItemCount() == 1) {
                myHolder.itemGuideLayout.setVisibility(View.VISIBLE);
            } else {
                myHolder.itemGuideLayout.setVisibility(View.GONE);
            }
        } else if (holder instanceof UnmanageRouterHolder) {
            UnmanageRouterHolder myHolder = (UnmanageRouterHolder) holder;
            myHolder.itemTvName.setText(TextUtils.isEmpty(name) ? routerData.getFirm() : name);
            // Icon choice repeats the managed row's rules.
            if (!TextUtils.isEmpty(routerData.getMesh())) {
                String deviceModel = Utils.getProductType(product, sn);
                switch (deviceModel) {
                    case "mw3":
                        resId = R.mipmap.ic_mesh_cloud_mw3;
                        break;

                    case "mw5":
                        resId = R.mipmap.ic_mesh_cloud_mw5;
                        break;

                    case "mw5s":
                        resId = R.mipmap.ic_mesh_cloud_mw5s;
                        break;

                    case "nova":
                        resId = R.mipmap.ic_icon_small_nova;
                        break;

                    default:
                        resId = R.mipmap.ic_mesh_cloud_unknown;
                }
            } else {
                resId = mContext.getResources().getIdentifier("ic_icon_small_" + product.toLowerCase(), "mipmap", mContext.getPackageName());
                if (resId == 0) resId = R.mipmap.ic_icon_small_unknow;
            }
            myHolder.itemIvIcon.setImageResource(resId);
            // The new marker is always shown for unmanaged rows.
            myHolder.itemIvNew.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_router_list_manage_layout, parent, false);
            //初始化popview
            popView = LayoutInflater.from(mContext).inflate(R.layout.mesh_popup_item_menu, null);
            // Each managed row created replaces the popup held by the adapter; WRAP_CONTENT sizes
            // it to the menu layout.
            mMenuLayout = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //点外面消失
            mMenuLayout.setOutsideTouchable(true);
            // PopupWindow needs a background for outside taps and back presses to dismiss it on
            // older Android versions.
            mMenuLayout.setBackgroundDrawable(new BitmapDrawable());
            //获取焦点
            mMenuLayout.setFocusable(true);
            TextView unbind = popView.findViewById(R.id.tv_menu_unbind);
            unbind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenuLayout.dismiss();
                    // mMenuPos is the position stored when a menu icon was last tapped; -1 or a row
                    // that a shorter list no longer has gives no router.
                    RouterData data = mMenuPos >= 0 && mMenuPos < getItemCount() ? routers.get(mMenuPos) : null;
                    if(data != null) {
                        mCallBack.onUnbindClick(data);
                    }
                }
            });
            return new RouterHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_router_list_unmanaged_layout, parent, false);
            return new UnmanageRouterHolder(view);
        }
    }

    public void setItemClick(RecyclerItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Keeps the given list reference itself, not a copy, and redraws every row; later changes to
     * the caller's list show only after another notify.
     */
    public void setRouters(List<RouterData> routers) {
        this.routers = routers;
        notifyDataSetChanged();
    }

    class RouterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_icon)
        ImageView itemIvIcon;
        @BindView(R.id.iv_item_menu)
        ImageView itemMenu;
        @BindView(R.id.item_tv_status)
        TextView itemTvStatus;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_guide_layout)
        LinearLayout itemGuideLayout;

        public RouterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i("---------", "onclic");
                    // getAdapterPosition is negative while the row is being removed or not yet
                    // laid out, and such taps are dropped.
                    int position = getAdapterPosition();
                    if (position >= 0) {
                        itemClick.onClick(routers.get(position), v);
                    }
                }
            });
            itemMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i(CycleWheelView.TAG, "menu is onclick");
                    if (mMenuLayout == null) {
                        return;
                    }
                    // The popup opens below the tapped icon and the position is stored in the same
                    // click, so the unbind entry sees this row.
                    mMenuLayout.showAsDropDown(v);
                    mMenuPos = getAdapterPosition();
                }
            });
        }
    }

    class UnmanageRouterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_new)
        ImageView itemIvNew;
        @BindView(R.id.item_iv_icon)
        ImageView itemIvIcon;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_btn_manage)
        Button itemBtnManage;

        public UnmanageRouterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the manage button reacts; the unmanaged row itself has no click listener.
            itemBtnManage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position >= 0) {
                        itemClick.onClick(routers.get(position), v);
                    }
                }
            });
        }
    }

    /**
     * Rebuilds snList in place from the serial numbers of datas, keeping order and duplicates; a
     * null datas leaves it empty.
     */
    public void setsnList(List<RouterData> datas) {
        if (snList == null) {
            snList = new ArrayList<>();
        } else {
            snList.clear();
        }
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                snList.add(datas.get(i).getSn());
            }
        }
    }

    public void setmCallBack(IMenuCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Receives the tapped router and the view that was tapped, either the whole managed row or the
     * manage button.
     */
    public interface RecyclerItemClick {
        void onClick(RouterData data, View view);
    }

    /**
     * Receives the router chosen for unbinding from the row menu.
     */
    public interface IMenuCallBack {
        void onUnbindClick(RouterData data);
    }
}
