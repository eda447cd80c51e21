/*
 * Shows one string per row, each with a delete control that reports its row's position to the
 * listener given at construction. The adapter only reports the tap; removing the item and calling
 * setData again is left to the listener's owner.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltavex.router.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one text each with a delete button that reports the row's position.
 */
public class TextDeleteAdapter extends BaseAdapter {
    /**
     * This receives the row position at the moment of the tap, and the adapter removes nothing
     * itself.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }

    private final Context context;
    private final OnDeleteListener listener;
    /**
     * This starts empty, so getCount is 0 before any setData call.
     */
    private List<String> mList = new ArrayList<>();

    public TextDeleteAdapter(Context context, OnDeleteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The given list is kept as is, not copied, and must not be null because getCount reads its
     * size.
     */
    public void setData(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when rows before them are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ms_text_delete_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_text)).setText(mList.get(position));
        // The handler is set again on every bind because a recycled row would otherwise report its
        // earlier position.
        convertView.findViewById(R.id.item_delete).setOnClickListener(v -> listener.onDelete(position));
        return convertView;
    }
}
