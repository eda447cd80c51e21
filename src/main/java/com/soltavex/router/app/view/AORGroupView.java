/*
 * Rebuilds a vertical list of inflated text rows from a device list and always appends the add and
 * remove rows after them. Only those two rows are clickable, and they report their type to the
 * listener set through setmOnItemClickListener.
 */
package com.soltavex.router.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltavex.router.app.R;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

/**
 * Lists the names of a group's devices, followed by an "add" (type 0) and a
 * "remove" (type 1) entry.
 */
public class AORGroupView extends LinearLayout {
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void itemClick(View view, int type);
    }

    public AORGroupView(Context context) {
        this(context, null);
    }

    public AORGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Building with null means a newly created view already shows the add and remove rows
        // before any data arrives.
        setData(null);
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setData(List<Family.DeviceInfo> devices) {
        // Each call replaces every row, so repeated calls do not stack duplicates.
        removeAllViews();
        if (devices != null) {
            for (Family.DeviceInfo device : devices) {
                addItem(device.getName(), -1);
            }
        }
        addItem(getContext().getString(R.string.aor_group_add), 0);
        addItem(getContext().getString(R.string.aor_group_remove), 1);
    }

    private void addItem(String text, final int type) {
        TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.appview_item_aor_group, this, false);
        item.setText(text);
        // Device rows pass -1 and get no click handler. The listener field is read at click time,
        // so it may be set after setData.
        if (type >= 0) {
            item.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.itemClick(v, type);
                }
            });
        }
        addView(item);
    }
}
