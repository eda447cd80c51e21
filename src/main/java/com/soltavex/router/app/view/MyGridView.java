/*
 * Lays out plugin tiles from a list. The chained setters only store data and options, and nothing
 * is built until Create or rebuild runs. Create clears the view and starts a new horizontal row
 * every horizontalCount tiles. Each tile checks canClick at tap time. Update tiles register their
 * badge, so setUpdateStaueVisible can change every badge later.
 */
package com.soltavex.router.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltavex.router.app.R;

import java.util.ArrayList;

/**
 * A grid of plugin tiles (icon and name), horizontalCount per row. A tap runs the plugin's action,
 * or shows the forbid tip while clicks are disabled.
 */
public class MyGridView extends LinearLayout {
    private ArrayList<MyGridPlugin> datas = new ArrayList<>();
    private int horizontalCount = 3;
    private int verticalCount = 1;
    private int pluginLength = LayoutParams.WRAP_CONTENT;
    private boolean headerDividerLine = true;
    private boolean canClick = true;
    private String forbidTip = "";
    /**
     * Remembered so that badges made by a later rebuild start with the last visibility set.
     */
    private int updateStaueVisible = View.GONE;
    /**
     * Holds badges of the current build only; Create clears it so badges of discarded tiles are
     * dropped.
     */
    private final ArrayList<TextView> updateBadges = new ArrayList<>();

    /** One tile: name, icon, and what a tap does. An update tile carries the "new" badge. */
    public static class MyGridPlugin {
        final int name;
        final int icon;
        final Runnable action;
        final boolean update;

        public MyGridPlugin(int name, int icon, Runnable action) {
            this(name, icon, action, false);
        }

        public MyGridPlugin(int name, int icon, Runnable action, boolean update) {
            this.name = name;
            this.icon = icon;
            this.action = action;
            this.update = update;
        }
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public MyGridView setDatas(ArrayList<MyGridPlugin> datas) {
        // Stores the list itself; changes appear only after Create or rebuild.
        this.datas = datas;
        return this;
    }

    public MyGridView setHorizontalCount(int horizontalCount) {
        this.horizontalCount = horizontalCount;
        return this;
    }

    public MyGridView setVerticalCount(int verticalCount) {
        this.verticalCount = verticalCount;
        return this;
    }

    public MyGridView setPluginLength(int pluginLength) {
        this.pluginLength = pluginLength;
        return this;
    }

    public MyGridView setHeaderDividerLine(boolean headerDividerLine) {
        this.headerDividerLine = headerDividerLine;
        return this;
    }

    /**
     * Read when a tile is tapped, so it applies to existing tiles without a rebuild.
     */
    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setForbidTip(String forbidTip) {
        this.forbidTip = forbidTip;
    }

    public void setUpdateStaueVisible(int visible) {
        updateStaueVisible = visible;
        for (TextView badge : updateBadges) badge.setVisibility(visible);
    }

    public void rebuild() {
        Create();
    }

    public void Create() {
        removeAllViews();
        updateBadges.clear();
        // A one-pixel, full-width line above the first row.
        if (headerDividerLine) {
            View line = new View(getContext());
            line.setBackgroundResource(R.color.light_s_gray);
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        }
        LinearLayout row = null;
        for (int i = 0; i < datas.size(); i++) {
            // With horizontalCount 3 and 7 tiles, rows start at indexes 0, 3 and 6, giving rows of
            // 3, 3 and 1; the last row is not filled out.
            if (i % horizontalCount == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Each tile is pluginLength wide. With the default WRAP_CONTENT, tiles take their
            // natural width and sit at the row's start.
            row.addView(createPlugin(datas.get(i)), new LayoutParams(pluginLength, LayoutParams.WRAP_CONTENT));
        }
    }

    private View createPlugin(MyGridPlugin plugin) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        // These paddings are raw pixels, not dp.
        item.setPadding(0, 24, 0, 24);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(plugin.icon);
        item.addView(icon);
        TextView name = new TextView(getContext());
        name.setText(plugin.name);
        name.setGravity(Gravity.CENTER);
        item.addView(name);
        if (plugin.update) {
            TextView badge = new TextView(getContext());
            badge.setText(R.string.main_toolbox_update_new);
            badge.setTextColor(getResources().getColor(R.color.text_red));
            badge.setVisibility(updateStaueVisible);
            updateBadges.add(badge);
            item.addView(badge);
        }
        item.setOnClickListener(v -> {
            // When clicks are off and the tip is empty, the tap does nothing.
            if (canClick) {
                plugin.action.run();
            } else if (!TextUtils.isEmpty(forbidTip)) {
                CustomToast.ShowCustomToast(forbidTip);
            }
        });
        return item;
    }
}
