/*
 * Drives the firmware Update screen from a logged-in start and checks what it shows against the
 * firmware and node state held by RouterServer. Each test opens the screen through openUpdate and
 * reads views by id through the small lookup helpers. Those helpers index rv_update_nodes by child
 * position, so row i is expected to match node i of the router's node list. The upgrade test sets
 * phase durations on the firmware JSON before the screen opens. It then waits with until, which
 * lets the looper's clock follow the wall clock while the router moves through those phases.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshUpdate;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.soltavex.router.app.R;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppTest;
import stubs.router.RouterServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Update tile, its version info, the upgrade with its progress, and nothing newer. */
public class FirmwareUpdateTest extends AppTest {

    /**
     * Leaves the Update screen on top: Settings tab, then the up_grade_layout tile. On failure the
     * assert message prints host.describe(), so a wrong screen shows what is on top.
     */
    private void openUpdate() {
        startLoggedIn();
        host.tap("main_tab_setting");
        host.tap("up_grade_layout");
        assertTrue(host.describe(), host.top() instanceof UpdateControlActivity);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private List<Node.MxpInfo> routerNodes() {
        return RouterServer.state().<Node.MeshNodeList>proto("nodes").getNodeList();
    }

    /**
     * Row i is the RecyclerView's i-th attached child view, not adapter position i. It equals node
     * i only while every row is laid out and none is scrolled off.
     */
    private View row(int i) {
        return ((RecyclerView) host.find("rv_update_nodes")).getChildAt(i);
    }

    private View inRow(int i, String id) {
        // Resolves the id name at run time through getIdentifier against the top activity's
        // package; an unknown name yields id 0.
        return row(i).findViewById(host.top().getResources().getIdentifier(id, "id", host.top().getPackageName()));
    }

    private String rowText(int i, String id) {
        return ((TextView) inRow(i, id)).getText().toString();
    }

    /** Runs the main looper on the real clock until the condition holds (the stand-in's upgrade steps by the clock). */
    private void until(BooleanSupplier done, long ms) {
        // Each pass sleeps about 50 ms of real time, then idles the main looper by exactly the
        // real time since the last pass, so the looper clock keeps pace with the wall clock. The
        // timeout is checked before each sleep. A condition already true on entry never sleeps,
        // and one that never holds fails after roughly ms plus one step.
        long last = System.currentTimeMillis(), end = last + ms;
        while (!done.getAsBoolean()) {
            assertTrue("timed out on\n" + host.describe(), last < end);
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new IllegalStateException(e); }
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        }
    }

    @Test
    public void theUpdateTileShowsEachNodesVersionAndTheNewerOneOffered() {
        openUpdate();
        // The expected tip is built from whatever version the router state offers, not a fixed
        // string.
        String offered = RouterServer.state().string("firmware", "new_fw_ver");
        assertEquals("New firmware: " + offered, text("tv_update_tip"));
        List<Node.MxpInfo> nodes = routerNodes();
        // getChildCount counts laid-out rows, so this also needs the whole list to fit on screen
        // with one row per node.
        assertEquals(nodes.size(), ((RecyclerView) host.find("rv_update_nodes")).getChildCount());
        for (int i = 0; i < nodes.size(); i++) {
            assertEquals("Current version: " + nodes.get(i).getFwversion(), rowText(i, "tv_nova_version"));
            assertEquals(View.VISIBLE, inRow(i, "iv_new_version").getVisibility());
        }
        // Only the first node's location is checked by value.
        assertEquals("Living room", rowText(0, "tv_nova_location"));
        assertEquals(View.VISIBLE, host.find("btn_update_upgrade").getVisibility());
    }

    @Test
    public void aNodesRowOpensTheVersionInfoOfTheNewerFirmware() {
        openUpdate();
        // A tap while the list is being refreshed finds no row yet and opens nothing.
        ((RecyclerView) host.find("rv_update_nodes")).getAdapter().notifyDataSetChanged();
        row(0).performClick();
        host.settle();
        // The first tap must leave the Update screen on top. The second, after settle has rebuilt
        // the rows, must open UpdateInfoActivity.
        assertTrue(host.describe(), host.top() instanceof UpdateControlActivity);
        row(0).performClick();
        host.settle();
        assertTrue(host.describe(), host.top() instanceof UpdateInfoActivity);
        assertEquals(RouterServer.state().string("firmware", "new_fw_ver"), text("tv_new_version"));
        assertEquals(RouterServer.state().string("firmware", "update_date"), text("tv_version_time"));
        ListView lines = (ListView) host.find("lv_description");
        // The description list must hold exactly two lines, the first matched by its text.
        assertEquals(2, lines.getCount());
        assertEquals("Faster roaming between nodes.", lines.getAdapter().getItem(0));
    }

    @Test
    public void theUpgradeShowsTheDownloadProgressThenTheUpgradeAndTheNodesThenRunTheNewVersion() {
        // The phases total 500 + 3000 + 1000 = 4500 ms, set before the screen opens. The 3 s
        // download leaves time to catch a percentage strictly between 0 and 100.
        RouterServer.state().json("firmware").addProperty("prepare_ms", 500);
        RouterServer.state().json("firmware").addProperty("download_ms", 3000);
        RouterServer.state().json("firmware").addProperty("upgrade_ms", 1000);
        String offered = RouterServer.state().string("firmware", "new_fw_ver");
        openUpdate();
        host.tap("btn_update_upgrade");
        ProgressBar bar = (ProgressBar) host.find("pb_update");
        until(() -> bar.getProgress() > 0 && bar.getProgress() < 100, 10000);
        // No looper time passes between the wait and this check, so the status text and the bar
        // still describe the same step.
        assertTrue(text("tv_update_state"), text("tv_update_state").startsWith("Downloading " + bar.getProgress() + "%"));
        until(() -> text("tv_update_state").startsWith("Upgrading"), 10000);
        until(() -> host.find("update_progress_layout").getVisibility() == View.GONE, 15000);
        // The router's own node list must carry the offered version on every node once the
        // progress layout is hidden. The screen's rows are checked only after that.
        for (Node.MxpInfo n : routerNodes())
            assertEquals(offered, n.getFwversion());
        until(() -> rowText(0, "tv_nova_version").equals("Current version: " + offered)
                && text("tv_update_tip").equals("The firmware is up to date"), 10000);
        assertEquals(View.GONE, host.find("btn_update_upgrade").getVisibility());
    }

    @Test
    public void aRouterWithoutPerNodeCheckThatStaysBusyEndsTheCheckWithTheUpToDateTip() {
        // Removes command 388 from each mode's command list, walking backwards so a removal does
        // not shift indexes still to be visited.
        for (JsonElement mode : RouterServer.state().json("basic").getAsJsonArray("modes")) {
            JsonArray cmds = mode.getAsJsonObject().getAsJsonArray("cmds");
            for (int i = cmds.size() - 1; i >= 0; i--)
                if (cmds.get(i).getAsInt() == 388) cmds.remove(i);
        }
        RouterServer.state().json("firmware").addProperty("info_error", 19);
        openUpdate();
        // Eight retries 4 s apart, then the check ends: the checking dialog closes and the tip shows.
        String upToDate = host.top().getString(R.string.firmware_up_to_date);
        // With info_error set, the check does not end on its first answer. The 45000 ms wait
        // leaves room for eight retries at 4 s each, 32 s in all.
        until(() -> upToDate.equals(ShadowToast.getTextOfLatestToast()), 45000);
        // Every dialog shown during the test, the checking dialog included, must be closed by
        // then.
        for (Dialog d : ShadowDialog.getShownDialogs())
            assertTrue(!d.isShowing());
        assertEquals(upToDate, text("tv_update_tip"));
    }

    @Test
    public void withNothingNewerTheScreenSaysTheFirmwareIsUpToDate() {
        // An empty new_fw_ver counts as nothing newer: the up-to-date tip shows, and the upgrade
        // button and the first row's new-version marker are hidden.
        RouterServer.state().json("firmware").addProperty("new_fw_ver", "");
        openUpdate();
        assertEquals("The firmware is up to date", text("tv_update_tip"));
        assertEquals(View.GONE, host.find("btn_update_upgrade").getVisibility());
        assertEquals(View.GONE, inRow(0, "iv_new_version").getVisibility());
    }
}
