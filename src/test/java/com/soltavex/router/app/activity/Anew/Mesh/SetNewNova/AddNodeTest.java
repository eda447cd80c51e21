/*
 * Covers adding a mesh node by serial, either typed on ManualInputActivity or decoded from a QR
 * frame fed to CaptureActivity. It also covers a node offered on Home, the first-run guide's Wi-Fi
 * step, and the trouble shooting page reached from Home. Results are checked against
 * RouterServer's node list by serial through routerNode, with role 0 read as added. openScan and
 * typeSerial walk the add flow and leave the scan screen or the result screen on top.
 */
package com.soltavex.router.app.activity.Anew.Mesh.SetNewNova;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.GuideWelcome.GuideWelcomeActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.OmniNewPage.OmniSystemWiFiActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.Mesh.QR.capture.CaptureActivity;
import com.soltavex.router.app.activity.Anew.Mesh.QR.capture.ManualInputActivity;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import host.AppTest;
import stubs.router.RouterServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Adding a node by serial (typed or scanned), the setup guide's Wi-Fi step, and trouble shooting. */
public class AddNodeTest extends AppTest {
    /**
     * A serial absent from the seeded node list, as the first test asserts before adding it.
     */
    private static final String NEW_NODE = "MW5A00000009";

    /** From the start to the QR scan of the Settings tile "Add node". */
    private CaptureActivity openScan() {
        startLoggedIn();
        host.tap("main_tab_setting");
        host.tap("add_nova_layout");
        host.tap("set_place_nova_next");
        host.tap("plug_in_next");
        assertTrue(host.describe(), host.top() instanceof CaptureActivity);
        return (CaptureActivity) host.top();
    }

    private void typeSerial(String sn) {
        openScan();
        host.tap("capture_manual_input");
        assertTrue(host.describe(), host.top() instanceof ManualInputActivity);
        host.type("et_manual_sn", sn);
        host.tap("btn_manual_next");
        assertTrue(host.describe(), host.top() instanceof ManualAddResultActivity);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Linear search by serial that returns null when absent, so callers that read getRole need the
     * node present.
     */
    private Node.MxpInfo routerNode(String sn) {
        for (Node.MxpInfo n : RouterServer.state().<Node.MeshNodeList>proto("nodes").getNodeList())
            if (n.getSerialNum().equals(sn)) return n;
        return null;
    }

    private void assertAdded() {
        assertEquals("Node added", text("tv_title_name"));
        assertEquals(View.VISIBLE, host.find("add_success_layout").getVisibility());
        assertEquals(View.GONE, host.find("add_failed_layout").getVisibility());
        // Title, layouts and the router's role for NEW_NODE must all agree on success.
        assertEquals(0, routerNode(NEW_NODE).getRole());
    }

    @Test
    public void aSerialTypedByHandAddsTheNodeAndTheResultPageShowsItFound() {
        assertEquals(null, routerNode(NEW_NODE));
        typeSerial(NEW_NODE);
        assertAdded();
    }

    @Test
    public void aNodeWaitingToJoinIsAddedFromHomeAndLeavingHomeRightAfterLeavesNothingRunningOrHeld() throws Exception {
        // Crashes on any thread are collected instead of ending the run. The previous handler is
        // restored in finally, so later tests are not affected.
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            startLoggedIn();
            Activity home = host.top();
            assertTrue(host.describe(), home instanceof MeshMainActivity);
            // A node plugged in near the router waits to join; Home offers it with its next node list.
            Node.MeshNodeList.Builder nodes = RouterServer.state().<Node.MeshNodeList>proto("nodes").toBuilder();
            // The new node copies node 0 with NEW_NODE's serial and role 2; accepting it must turn
            // that into role 0.
            nodes.addNode(nodes.getNode(0).toBuilder().setSerialNum(NEW_NODE).setRole(2));
            RouterServer.state().put("nodes", nodes.build());
            // Settles at most eight times, stopping once dialog_tv_confirm appears; if it never
            // does, the tap below fails.
            for (int i = 0; i < 8 && !host.describe().contains("dialog_tv_confirm"); i++) host.settle();
            host.tap("dialog_tv_confirm");
            assertEquals(0, routerNode(NEW_NODE).getRole());

            // The user leaves Home while the add's result query is still waiting.
            host.back();
            // Home must be destroyed at once. The 3 s sleep and settle then give the pending query
            // time to run its course.
            assertTrue(home.isDestroyed());
            Thread.sleep(3000);
            host.settle();
            // The failure message carries the cause of the first collected crash.
            assertTrue(crashes.isEmpty() ? "" : String.valueOf(crashes.get(0).getCause()), crashes.isEmpty());
            // PopUtil's static activity field is read by reflection; it must no longer point at
            // the destroyed Home.
            Field shownBy = PopUtil.class.getDeclaredField("activity");
            shownBy.setAccessible(true);
            assertNotSame(home, shownBy.get(null));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void anUnknownSerialShowsTheFailurePageWhoseRetryAsksForTheSerialAgain() {
        // The node count is taken first, so a failed add must leave it unchanged.
        int before = RouterServer.state().<Node.MeshNodeList>proto("nodes").getNodeCount();
        typeSerial("MW5A99999999");
        assertEquals("Node not added", text("tv_title_name"));
        assertEquals(View.VISIBLE, host.find("add_failed_layout").getVisibility());
        assertEquals("Retry", text("btn_add_retry"));
        assertEquals(before, RouterServer.state().<Node.MeshNodeList>proto("nodes").getNodeCount());
        host.tap("btn_add_retry");
        assertTrue(host.describe(), host.top() instanceof ManualInputActivity);
    }

    @Test
    public void aScannedQrCodeWithTheSerialAddsTheNodeAsTypingItDoes() throws Exception {
        CaptureActivity scan = openScan();
        // The serial is encoded as a 300×300 QR matrix and painted into an ARGB bitmap, black for
        // set modules and white otherwise. The bitmap is handed straight to decodeFrame, with no
        // camera involved.
        BitMatrix m = new QRCodeWriter().encode(NEW_NODE, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap frame = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++)
                frame.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        scan.decodeFrame(frame);
        host.settle();
        assertTrue(host.describe(), host.top() instanceof ManualAddResultActivity);
        assertAdded();
    }

    @Test
    public void theSetupGuideSetsTheWifiNameAndPasswordAndRefusesAnEmptyName() throws Exception {
        // RouterServer is stopped before launch, so no router answers until the guide's connect
        // step.
        RouterServer.stop();
        host.launch();
        host.tap("bt_sweep_connec");
        // Five taps on next walk the guide pages to OmniSystemWiFiActivity.
        for (int i = 0; i < 5; i++) host.tap("setting_guide_next_btn");
        assertTrue(host.describe(), host.top() instanceof OmniSystemWiFiActivity);
        host.tap("setting_guide_next_btn");
        // The phone has joined the new router's Wi-Fi: a router that has not been set up answers.
        RouterServer.start();
        // guide_done 0 marks the router as not set up; finishing the guide must set it to the
        // string 1.
        RouterServer.state().json("basic").addProperty("guide_done", 0);
        // Up to ten settles wait for the welcome page.
        for (int i = 0; i < 10 && !(host.top() instanceof GuideWelcomeActivity); i++) host.settle();
        assertTrue(host.describe(), host.top() instanceof GuideWelcomeActivity);
        host.tap("btn_guide_welcome_start");
        assertTrue(host.describe(), host.top() instanceof GuideWiFiActivity);
        assertEquals("Home-Mesh", text("mesh_guide_wifi_ssid"));

        host.type("mesh_guide_wifi_ssid", "");
        assertFalse(host.find("setting_guide_finish_btn").isEnabled());
        host.type("mesh_guide_wifi_ssid", "New-Mesh");
        host.type("mesh_guide_wifi_pwd", "newpass123");
        assertTrue(host.find("setting_guide_finish_btn").isEnabled());
        host.tap("setting_guide_finish_btn");
        Wlan.WlanCfgAll wlan = RouterServer.state().proto("wlan");
        // Both held Wi-Fi entries must receive the same new name and password.
        assertEquals(2, wlan.getWlanCount());
        for (Wlan.WlanCfg w : wlan.getWlanList()) {
            assertEquals("New-Mesh", w.getSsid());
            assertEquals("newpass123", w.getPasswd());
        }
        assertEquals("1", RouterServer.state().string("basic", "guide_done"));
    }

    @Test
    public void theHomeTroubleBarOpensTroubleShootingWithTheAdviceForTheReportedWanError() {
        // Seeds one WAN diagnosis with SERVER_ERROR. The Home error text, trouble title, advice
        // and code all follow from it, and the code line must begin with the enum's number.
        RouterServer.state().put("wan_diag", Wan.nWanDiag.newBuilder()
                .addDiags(Wan.WanDiag.newBuilder().setErrcode(Wan.MESH_CONN_ERR.SERVER_ERROR)).build());
        startLoggedIn();
        assertEquals("No response from the Internet", text("mesh_page_error_info"));
        host.tap("mesh_page_trouble_layout");
        assertTrue(host.describe(), host.top() instanceof TroubleShootingActivity);
        assertEquals("No response from the Internet", text("tv_trouble_title"));
        assertEquals("Restart the modem, wait two minutes, then restart the router. If it still fails, contact your "
                + "Internet provider.", text("tv_trouble_advice"));
        assertTrue(text("tv_trouble_code"), text("tv_trouble_code").startsWith("Error code " + Wan.MESH_CONN_ERR.SERVER_ERROR.getNumber()));
    }
}
