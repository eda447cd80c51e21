/*
 * Draws a mesh tree from a copied node list and a separate count list. centers places the first
 * MAX_NODES nodes, and onDraw joins the master to each other node and paints circles, names and
 * counts. onTouchEvent calls centers again to find the node under a release, so hit areas follow
 * the same layout as the drawing.
 */
package com.soltavex.router.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshNodeNumBean;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * The Home tab's node tree: the master node (role 1, else the first) on top, the other nodes in a row
 * below it, each with its name and online device count. At most MAX_NODES entries of the list are
 * drawn; when the list is longer, entry 3 also stands for the rest ("+N"). A tap reports the list
 * position of the node hit.
 */
public class TopologicalView extends View {
    private static final int MAX_NODES = 6;
    /**
     * A list position, not a drawn place: "+N" is added to the node at position 3, wherever the
     * layout puts it.
     */
    private static final int OVERFLOW_SLOT = 3;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float textSize;
    private List<Node.MxpInfo> nodes = new ArrayList<>();
    /**
     * Kept as given, not copied, and may be null, in which case every count shows 0.
     */
    private List<MeshNodeNumBean> counts;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void itemClick(View view, int position);
    }

    public TopologicalView(Context context) {
        this(context, null);
    }

    public TopologicalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = dp(22);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(dp(2));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setMeshNodeList(List<Node.MxpInfo> nodeList, List<MeshNodeNumBean> nodeNums) {
        // Copies the list so later edits by the caller do not change the drawing before the next
        // call.
        this.nodes = nodeList == null ? new ArrayList<>() : new ArrayList<>(nodeList);
        this.counts = nodeNums;
        invalidate();
    }

    private int shownCount() {
        return Math.min(nodes.size(), MAX_NODES);
    }

    private int masterIndex() {
        // Only shown nodes are searched, so a role-1 node past the sixth is never the master.
        for (int i = 0; i < shownCount(); i++) {
            if (nodes.get(i).getRole() == 1) {
                return i;
            }
        }
        return 0;
    }

    /** Centre of each shown node, by list position. */
    private float[][] centers() {
        int n = shownCount();
        float[][] c = new float[n][];
        if (n == 0) {
            return c;
        }
        int master = masterIndex();
        c[master] = new float[]{getWidth() / 2f, getPaddingTop() + radius + dp(4)};
        // The two text lines sit 1.2 and 2.5 text sizes below the circle's edge, so 2.6 keeps both
        // above the bottom padding.
        float childY = getHeight() - getPaddingBottom() - radius - textSize * 2.6f;
        int children = n - 1;
        int j = 0;
        for (int i = 0; i < n; i++) {
            if (i != master) {
                // Children are spaced evenly in list order, skipping the master: 3 children on a
                // 320 px width sit at x 80, 160 and 240.
                c[i] = new float[]{getWidth() * (j + 1f) / (children + 1f), childY};
                j++;
            }
        }
        return c;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(320), widthMeasureSpec);
        int height = resolveSize((int) dp(200), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[][] c = centers();
        if (c.length == 0) {
            return;
        }
        float[] top = c[masterIndex()];
        // Compares array references, so only the master's own entry is skipped.
        for (float[] p : c) {
            if (p != top) {
                canvas.drawLine(top[0], top[1], p[0], p[1], linePaint);
            }
        }
        for (int i = 0; i < c.length; i++) {
            Node.MxpInfo node = nodes.get(i);
            nodePaint.setColor(node.getStatus() == 1 ? getResources().getColor(R.color.topological_node_online)
                    : Color.GRAY);
            canvas.drawCircle(c[i][0], c[i][1], radius, nodePaint);
            // A null or empty location falls back to the mode text.
            String name = TextUtils.isEmpty(node.getLocation()) ? node.getMode() : node.getLocation();
            // With 8 nodes, list position 3 shows its name followed by " +2".
            if (i == OVERFLOW_SLOT && nodes.size() > MAX_NODES) {
                name = name + " +" + (nodes.size() - MAX_NODES);
            }
            float y = c[i][1] + radius + textSize * 1.2f;
            canvas.drawText(name, c[i][0], y, textPaint);
            canvas.drawText(getResources().getString(R.string.topological_dev_num, deviceCount(node)),
                    c[i][0], y + textSize * 1.3f, textPaint);
        }
    }

    /**
     * Matches the node's serial number against each bean's sn. The first match wins, and no match
     * gives 0.
     */
    private int deviceCount(Node.MxpInfo node) {
        if (counts != null) {
            for (MeshNodeNumBean bean : counts) {
                if (node.getSerialNum().equals(bean.getSn())) {
                    return bean.getOnlineNum();
                }
            }
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming the down event is what lets this view receive the matching up event.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float[][] c = centers();
            for (int i = 0; i < c.length; i++) {
                // The hit radius is 1.5 circles: a 22 dp circle at density 2 is 44 px, so a
                // release within 66 px of a centre counts. The first node in list order that
                // matches wins.
                if (Math.hypot(event.getX() - c[i][0], event.getY() - c[i][1]) <= radius * 1.5f) {
                    performClick();
                    if (onItemClickListener != null) {
                        onItemClickListener.itemClick(this, i);
                    }
                    return true;
                }
            }
        }
        // Releases that miss every node, and other actions, get the default handling.
        return super.onTouchEvent(event);
    }
}
