/*
 * Starts the program and checks its main screens against what the router serves. The tests cover
 * the Home tab, the trouble bar, the Settings tiles, a firmware upgrade with rejoining the Wi-Fi,
 * the login dialog, the no-connection and offline pages, and MainActivity with its Toolbox when
 * the router has no mesh id. Each test shapes the router through RouterServer.state() json and
 * protos before launch. removeCommands trims the command ids each mode advertises, and some tests
 * also clear the app's cached router info. Timed flows run on an RxJava TestScheduler hooked in
 * for the computation scheduler, together with idling the main looper. The hooks and plugins are
 * reset in finally blocks, so later tests get the normal schedulers and no leftover error handler.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshMain;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Main.MainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova.OfflineNovaFragment;
import com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.Fragment.MeshMainFragment;
import com.soltavex.router.app.activity.Anew.Mesh.SettingBox.CatchePresenter;
import com.soltavex.router.app.activity.Anew.Mesh.SettingBox.SettingBoxFragment;
import com.soltavex.router.app.service.JobConnectionService;
import com.soltavex.router.app.util.NewUtils;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import host.AppTest;
import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaHooks;
import rx.plugins.RxJavaPlugins;
import rx.schedulers.TestScheduler;
import stubs.router.RouterServer;
import stubs.router.RouterState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screens from the program's start with the stand-ins running: the mesh Home and
 * Settings tabs, the router login, the no-connection page, and MainActivity with its Toolbox for a
 * router without mesh.
 */
public class MainScreensTest extends AppTest {

    @Test
    public void landsOnMeshHomeWithTheRoutersNodesWanStateAndDeviceCount() {
        startLoggedIn();

        assertTrue(host.top() instanceof MeshMainActivity);
        RouterState s = RouterServer.state();
        // Both sides go into TreeSets, so the comparison ignores order and duplicates.
        Set<String> nodes = new TreeSet<>();
        for (Node.MxpInfo n : s.<Node.MeshNodeList>proto("nodes").getNodeList()) nodes.add(n.getSerialNum());
        Set<String> shown = new TreeSet<>();
        for (Node.MxpInfo n : home().meshNodeList) shown.add(n.getSerialNum());
        assertEquals(nodes, shown);

        // Only online hosts count. Their rates are summed, and each sum is shown as sum * 8 / 1024
        // with one decimal: a total of 512 shows as 4.0.
        int online = 0, up = 0, down = 0;
        for (Onhosts.hostInfo h : s.<Onhosts.hostLists>proto("hosts").getHostsList()) {
            if (!h.getOnline()) continue;
            online++;
            up += h.getUprate();
            down += h.getDownrate();
        }
        assertEquals(String.valueOf(online), text("mesh_page_dev_num"));
        // Locale.US fixes the decimal point, matching what the Home shows here.
        assertEquals(String.format(Locale.US, "%.1f", up * 8 / 1024.0), text("mesh_page_up_roate"));
        assertEquals(String.format(Locale.US, "%.1f", down * 8 / 1024.0), text("mesh_page_down_roate"));
        assertEquals("Upload (Mbps)", text("tv_mesh_speed_up_unit"));
        assertFalse(host.find("mesh_page_trouble_layout").isShown());
        // The loading tip must be gone once the Home has its data.
        assertFalse(host.describe().contains(host.top().getString(R.string.main_tips_loading)));
    }

    @Test
    public void troubleBarShowsTheRoutersWanDiagnosisAndOpensTheTroubleshooting() {
        // A single diagnosis with SERVER_ERROR, set before login, makes the Home show its trouble
        // bar.
        RouterServer.state().put("wan_diag", Wan.nWanDiag.newBuilder()
                .addDiags(Wan.WanDiag.newBuilder().setErrcode(Wan.MESH_CONN_ERR.SERVER_ERROR)).build());
        startLoggedIn();

        assertTrue(host.find("mesh_page_trouble_layout").isShown());
        assertEquals(host.top().getString(R.string.mesh_trouble_title), text("mesh_page_error_info"));

        host.tap("mesh_page_trouble_layout");
        assertTrue(host.top() instanceof TroubleShootingActivity);
        // The error reaches the troubleshooting screen as its ordinal under "ERROR_CODE"; the
        // default of -1 would fail the check.
        assertEquals(Wan.MESH_CONN_ERR.SERVER_ERROR.ordinal(), host.top().getIntent().getIntExtra("ERROR_CODE", -1));
    }

    @Test
    public void settingsTabShowsTheTilesTheRoutersModesAllow() {
        // Commands 1904 and 2321 are removed from every mode, and the assertions below expect the
        // roaming and time zone tiles to be hidden as a result.
        removeCommands(1904, 2321);
        startLoggedIn();
        host.tap("main_tab_setting");

        assertEquals(host.top().getString(R.string.main_box_setting), text("tv_title_name"));
        assertFalse(host.find("roaming_layout").isShown());
        assertFalse(host.find("time_zone_layout").isShown());
        for (String tile : new String[]{"setting_layout", "guess_access_layout", "family_access_layout", "add_nova_layout",
                "internet_connec_layout", "item_wps", "noopsyche_layout", "noops_helper_layout", "elink_layout",
                "high_device_layout", "up_grade_layout"})
            assertTrue(tile, host.find(tile).isShown());

        // The WAN state asked for as the tab goes away answers after it is gone, and is dropped.
        SettingBoxFragment settings = settings();
        // The request goes out, then commitNow removes the fragment at once. settle lets the late
        // answer arrive, and the test passes if Home is still on top.
        settings.getWanPortStatus();
        ((FragmentActivity) host.top()).getSupportFragmentManager().beginTransaction().remove(settings).commitNow();
        host.settle();
        assertTrue(host.top() instanceof MeshMainActivity);
    }

    @Test
    public void settingsTabOffersTheNewerFirmwareAndAfterItsUpgradeRejoinsTheRoutersWifi() {
        JsonObject firmware = RouterServer.state().json("firmware");
        // These timings make the router's prepare, download and upgrade phases last 300, 1500 and
        // 8000 ms.
        firmware.addProperty("prepare_ms", 300);
        firmware.addProperty("download_ms", 1500);
        firmware.addProperty("upgrade_ms", 8000);
        String ssid = RouterServer.state().<Wlan.WlanCfgAll>proto("wlan").getWlan(0).getSsid();
        Context app = RuntimeEnvironment.getApplication();
        // The phone is made to look connected over Wi-Fi to the SSID of the router's first WLAN,
        // so after the upgrade the app finds itself on that network.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo joined = ShadowWifiInfo.newInstance();
        shadowOf(joined).setSSID(ssid);
        shadowOf(wifiManager).setConnectionInfo(joined);

        startLoggedIn();
        host.tap("main_tab_setting");
        host.tap("main_tab_home");
        host.tap("main_tab_setting");
        // A new presenter bound to the live Settings fragment asks the router for update info
        // directly.
        new CatchePresenter(settings()).requestRouterUpdateInfo();
        host.settle();
        assertTrue(host.find("version_dialog_content").isShown());
        JsonArray lines = firmware.getAsJsonArray("description");
        // The dialog joins the firmware's description lines with a space.
        assertEquals(lines.get(0).getAsString() + " " + lines.get(1).getAsString(), text("version_dialog_content"));

        // The upgrade's countdown runs on a clock the test moves on (three minutes of 1.8 s ticks).
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now gets the test clock. It must be hooked
        // before OK is tapped, so the countdown is built on it.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            host.tap("version_dialog_ok");
            String waiting = host.top().getString(R.string.mesh_down_up_rade_waite);
            // Polls in real time for up to 20 s. Each 50 ms step moves both the test clock and the
            // main looper by the real time that passed, until the waiting tip shows.
            long last = System.currentTimeMillis(), end = last + 20000;
            while (!(shown("down_load_tips") && text("down_load_tips").equals(waiting))) {
                assertTrue("timed out on\n" + host.describe(), last < end);
                try { Thread.sleep(50); } catch (InterruptedException e) { throw new IllegalStateException(e); }
                long now = System.currentTimeMillis();
                clock.advanceTimeBy(now - last, TimeUnit.MILLISECONDS);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
                last = now;
            }
            // Waits 8 s of real time, matching upgrade_ms, so the router finishes its upgrade
            // before the ticks go on.
            long upgraded = System.currentTimeMillis() + 8000;
            while (System.currentTimeMillis() < upgraded) host.settle(); // the router ends its upgrade
            // 101 ticks of 1.8 s make 181.8 s. The looper is idled after each tick, so the work
            // scheduled by every tick runs before the next one.
            for (int tick = 1; tick <= 101; tick++) {
                clock.advanceTimeBy(1800, TimeUnit.MILLISECONDS);
                shadowOf(Looper.getMainLooper()).idle();
            }
            host.settle(); // the router is asked again at tick 101: nothing newer now
            clock.advanceTimeBy(1800, TimeUnit.MILLISECONDS);
            host.settle(); // tick 102: the upgrade is done
            clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
            host.settle();
        } finally {
            // Runs even if an assertion fails, so no later test keeps the test clock.
            RxJavaHooks.reset();
        }
        // At tick 70 the phone saved the router's Wi-Fi to rejoin it; at 95 it found itself on it,
        // so no reconnect prompt: the dialog closed by itself.
        boolean saved = false;
        for (WifiConfiguration c : wifiManager.getConfiguredNetworks())
            saved |= ("\"" + ssid + "\"").equals(c.SSID);
        assertTrue(saved);
        assertFalse(shown("reconnect_layout"));
        assertFalse(shown("down_load_status_icon"));
    }

    @Test
    public void loginDialogRefusesAWrongPasswordAndLogsInWithTheRightOne() {
        host.launch();
        // The launch is not logged in; tips_action opens the login dialog.
        host.tap("tips_action");
        host.type("id_dialogplus_login_edittext", "wrong-password");
        host.tap("id_dialogplus_ok");

        // A wrong password shows a toast, keeps the dialog open and keeps the Home data hidden.
        assertEquals(host.top().getString(R.string.connectone_text_loginfail), ShadowToast.getTextOfLatestToast());
        assertTrue(host.find("id_dialogplus_login_edittext").isShown());
        assertFalse(host.find("mesh_page_dev_num").isShown());

        host.type("id_dialogplus_login_edittext", ROUTER_PASSWORD);
        host.tap("id_dialogplus_ok");
        assertFalse(shown("id_dialogplus_login_edittext"));
        assertTrue(host.find("mesh_page_dev_num").isShown());
        assertTrue(host.find("main_tab_setting").isShown());
    }

    @Test
    public void noConnectionPageShowsUntilTheRouterAnswersAgain() {
        // The router is stopped and the app's cached routers and info are cleared, so the launch
        // finds nothing to connect to.
        RouterServer.stop();
        NetWorkUtils.getInstence().setLocalRouters(null); // a new process knows no routers yet
        NetWorkUtils.getInstence().setBaseInfo(null); // nor any router's info
        host.launch();

        Activity main = host.top();
        assertTrue(host.find("bt_manual_connec").isShown());
        assertTrue(host.describe().contains(main.getString(R.string.main_noconn_title)));
        // The toast is checked through the main activity's own string resources.
        assertEquals(main.getString(R.string.connect_local_device_failtrue), ShadowToast.getTextOfLatestToast());
        // The phone's network comes back while no router is known: the page stays.
        Robolectric.buildService(JobConnectionService.class).create().get().onStartJob(null);
        host.settle();
        assertTrue(host.find("bt_manual_connec").isShown());

        // The page asks again every few seconds; once the router answers, its login page shows.
        start();
        // Settles at most 8 times, stopping as soon as the login action appears.
        for (int i = 0; i < 8 && !host.describe().contains("tips_action"); i++) host.settle();
        assertEquals(main.getString(R.string.main_login), text("tips_action"));
        assertTrue(text("tips_title").startsWith("Home-Mesh"));
        assertFalse(host.describe().contains(main.getString(R.string.main_noconn_title)));
        assertFalse(host.describe().contains(main.getString(R.string.main_tips_loading)));
    }

    @Test
    public void aRouterOtherThanTheOneManagedLastTimeShowsTheOfflinePage() {
        // The router managed last time is not the one behind this Wi-Fi.
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, "MW5A99999999");
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, "MESH99999999");
        NetWorkUtils.getInstence().setLocalRouters(null); // a new process knows no routers yet
        NetWorkUtils.getInstence().setBaseInfo(null); // nor any router's info
        host.launch();

        assertTrue(host.describe(), host.top() instanceof MeshMainActivity);
        boolean offline = false;
        // The offline page is a visible OfflineNovaFragment among the Home fragment's child
        // fragments.
        for (Fragment f : home().getChildFragmentManager().getFragments()) offline |= f instanceof OfflineNovaFragment && f.isVisible();
        assertTrue(host.describe(), offline);
    }

    @Test
    public void routerWithoutMeshLandsOnMainActivityWhoseToolboxUpdatesAndResetsTheRouter() {
        JsonObject basic = RouterServer.state().json("basic");
        // The mesh id is kept before being blanked, because after the reset the router's mesh_id
        // is expected back at this value.
        String meshId = basic.get("mesh_id").getAsString();
        basic.addProperty("mesh_id", "");
        // With the mesh id blank and command 1501 removed, the launch lands on MainActivity
        // instead of the mesh Home.
        removeCommands(1501);
        host.launch();

        assertTrue(host.top() instanceof MainActivity);
        host.type("id_dialogplus_login_edittext", ROUTER_PASSWORD);
        host.tap("id_dialogplus_ok");
        assertEquals(host.top().getString(R.string.main_devices_title, 3), text("connect_devices_count"));

        host.tap("main_tab_toolbox");
        ViewGroup actions = (ViewGroup) host.find("id_toolbox_router_setting_one_item");
        // Tiles are found by their label text, not by id.
        tapTile(actions, R.string.main_toolbox_update);
        String update = text("dialog_plus_content");
        // The update dialog must mention the router's newer firmware version.
        assertTrue(update, update.contains(RouterServer.state().string("firmware", "new_fw_ver")));
        host.tap("dialog_plus_cancel");

        tapTile(actions, R.string.main_toolbox_reset);
        host.tap("reset_router_tv_confirm");
        assertEquals(meshId, RouterServer.state().string("basic", "mesh_id"));
        assertTrue(host.find("reboot_reset_progressbar").isShown());
    }

    @Test
    public void toolboxRebootIsConfirmedBeforeTheRouterRestarts() {
        // Launches on MainActivity with no mesh and logs in.
        startWithoutMesh();
        host.tap("main_tab_toolbox");

        tapTile((ViewGroup) host.find("id_toolbox_router_setting_one_item"), R.string.main_toolbox_reboot);
        assertTrue(host.find("reboot_router_tv_confirm").isShown());
        assertFalse(shown("reboot_reset_progressbar"));
        host.tap("reboot_router_tv_confirm");
        assertTrue(host.find("reboot_reset_progressbar").isShown());
        // The tip text itself is the assertion message, so a failure shows what was displayed.
        assertTrue(text("reboot_reset_tv_tip"), text("reboot_reset_tv_tip").startsWith("Rebooting"));

        // Leaving while the countdown runs stops it: no later tick reaches the closed Toolbox.
        List<Throwable> errors = new ArrayList<>();
        // The plugins are reset first, so a new error handler can be registered. Errors raised
        // after the Toolbox closes are collected instead of being thrown.
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                errors.add(e);
            }
        });
        try {
            host.top().finish();
            host.settle();
        } finally {
            // Reset again, even on failure, so no later test keeps this handler.
            RxJavaPlugins.getInstance().reset();
        }
        assertEquals(new ArrayList<Throwable>(), errors);
    }

    @Test
    public void routerWithoutMeshListsItsOnlineDevicesWithTheWanSpeedAndDropsOneThatGoesOffline() {
        startWithoutMesh();
        // Only online hosts are listed, in this order.
        assertEquals(Arrays.asList("Laptop", "Phone", "Desktop"), deviceRows());
        assertEquals(host.top().getString(R.string.main_devices_title, 3), text("connect_devices_count"));
        JsonObject wan = RouterServer.state().json("wan_status");
        // The expected speeds are formatted with the app's own NewUtils from the router's
        // "wan_status" rates.
        assertEquals(host.top().getString(R.string.mesh_speed_up, NewUtils.formatSpeedKB_To_Mb(wan.get("uprate").getAsInt())),
                text("connect_devices_up_speed"));
        assertEquals(host.top().getString(R.string.mesh_speed_down, NewUtils.formatSpeedKB_To_Mb(wan.get("downrate").getAsInt())),
                text("connect_devices_down_speed"));

        Onhosts.hostLists.Builder hosts = RouterServer.state().<Onhosts.hostLists>proto("hosts").toBuilder();
        // The host at index 1 goes offline on the router. The list picks this up on a later
        // refresh, so settle runs up to 5 times while three rows remain.
        hosts.setHosts(1, hosts.getHosts(1).toBuilder().setOnline(false));
        RouterServer.state().put("hosts", hosts.build());
        for (int i = 0; i < 5 && deviceRows().size() == 3; i++) host.settle();
        assertEquals(Arrays.asList("Laptop", "Desktop"), deviceRows());
        assertEquals(host.top().getString(R.string.main_devices_title, 2), text("connect_devices_count"));
    }

    @Test
    public void routerWithoutMeshThatGoesAwayShowsOffline() {
        startWithoutMesh();
        RouterServer.stop();
        // Up to 5 settles, stopping once the offline view shows.
        for (int i = 0; i < 5 && !shown("connect_devices_offline"); i++) host.settle();
        assertTrue(host.find("connect_devices_offline").isShown());
        assertFalse(host.find("connect_devices_list").isShown());
    }

    private void startWithoutMesh() {
        // Blanks the mesh id and removes command 1501, so the launch lands on MainActivity, then
        // logs in with the right password.
        RouterServer.state().json("basic").addProperty("mesh_id", "");
        removeCommands(1501);
        host.launch();
        host.type("id_dialogplus_login_edittext", ROUTER_PASSWORD);
        host.tap("id_dialogplus_ok");
    }

    private List<String> deviceRows() {
        // Like the other name lists, only rows attached as child views are read.
        RecyclerView list = (RecyclerView) host.find("connect_devices_list");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.connect_devices_item_name)).getText().toString());
        return names;
    }

    private static void start() {
        try {
            // IOException is rethrown unchecked, so callers need no throws clause.
            RouterServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void removeCommands(int... cmds) {
        // Walks each mode's "cmds" array backwards, so removing index i never shifts an entry not
        // yet visited. Every occurrence is removed: [1904, 1904, 5] less 1904 leaves [5].
        for (JsonElement mode : RouterServer.state().json("basic").getAsJsonArray("modes")) {
            JsonArray list = mode.getAsJsonObject().getAsJsonArray("cmds");
            for (int i = list.size() - 1; i >= 0; i--)
                for (int cmd : cmds)
                    if (list.get(i).getAsInt() == cmd) list.remove(i);
        }
    }

    private MeshMainFragment home() {
        // Returns the first MeshMainFragment of the top activity, which must be a
        // FragmentActivity; an AssertionError means there is none.
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments())
            if (f instanceof MeshMainFragment) return (MeshMainFragment) f;
        throw new AssertionError("no Home tab");
    }

    private SettingBoxFragment settings() {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments())
            if (f instanceof SettingBoxFragment) return (SettingBoxFragment) f;
        throw new AssertionError("no Settings tab");
    }

    /**
     * host.find throws IllegalArgumentException for an id with no view, and that case counts as
     * not shown.
     */
    private boolean shown(String id) {
        try {
            return host.find(id).isShown();
        } catch (IllegalArgumentException gone) {
            return false;
        }
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Taps the tile of a Toolbox grid whose name is the given text. */
    private void tapTile(ViewGroup grid, int name) {
        // The label is resolved from the grid's own context, and a missing tile fails with that
        // label in the message.
        View tile = tile(grid, grid.getContext().getString(name));
        if (tile == null) throw new AssertionError("no tile " + grid.getContext().getString(name));
        tile.performClick();
        host.settle();
    }

    private static View tile(View v, String name) {
        // A depth-first search that returns the parent of the first TextView whose text equals the
        // name, or null if there is none. contentEquals compares the text's characters, whatever
        // CharSequence type it is.
        if (v instanceof TextView && name.contentEquals(((TextView) v).getText())) return (View) v.getParent();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = tile(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        return null;
    }
}
