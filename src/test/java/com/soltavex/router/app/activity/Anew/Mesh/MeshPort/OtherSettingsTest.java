/*
 * Drives the app's Settings tab through `host` and compares what each screen shows with the state
 * read back from `RouterServer.state()`. The port forwarding test checks a refused port, an added
 * rule and a deleted rule, and that the list survives reopening. The six switch tests share one
 * helper. Each passes only its tile id, the screen class it expects, and a `Supplier` that reads
 * the `enable` flag from the router's message under one key. Every test begins with
 * `startLoggedIn()`.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshPort;

import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltavex.router.app.activity.Anew.Mesh.MeshElink.ElinkActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshHighDevice.HighDeviceModelActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshNoops.NoopsycheHeplerActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshQOS.NoopsycheSettingActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshRoaming.FastRoamingActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUPnP.UPnPActivity;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import host.AppTest;
import stubs.router.RouterServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The other Settings tiles. Each opens its screen showing the router stand-in's state; a change
 * saved there is held by the stand-in and shown again on reopening.
 */
public class OtherSettingsTest extends AppTest {

    /**
     * Taps the Settings tab before the tile so it can be called again after `host.back()`. On
     * failure the assertion message is `host.describe()`, so a wrong screen reports what actually
     * opened.
     */
    private void openTile(String tile, Class<?> screen) {
        host.tap("main_tab_setting");
        host.tap(tile);
        assertTrue(host.describe(), screen.isInstance(host.top()));
    }

    /**
     * The cast throws `ClassCastException` if the view with this id is not a `CompoundButton`.
     */
    private boolean toggleShown() {
        return ((CompoundButton) host.find("switch_setting_toggle")).isChecked();
    }

    /** Opens the tile, checks the switch shows what the router holds, flips it, and checks it is held and shown again. */
    private void switchIsShownSavedAndShownAgain(String tile, Class<?> screen, Supplier<Boolean> held) {
        startLoggedIn();
        openTile(tile, screen);
        // The starting value is read from the server rather than assumed, so the helper passes
        // whichever value the router state begins with. Every later check is made against
        // `!before`.
        boolean before = held.get();
        assertEquals(before, toggleShown());
        host.tap("switch_setting_toggle");
        // The held value is read straight after the tap, so the saved change must have reached
        // `RouterServer` by the time `host.tap` returns.
        assertEquals(!before, held.get());
        host.back();
        // Reopening builds a new screen that has to load the value again, so this shows the value
        // comes from saved state and not from the old view.
        openTile(tile, screen);
        assertEquals(!before, toggleShown());
    }

    /**
     * Reads the `port_fwd` message anew on each call, so every assertion sees the latest saved
     * rule list.
     */
    private static Advance.PortFwdList rules() {
        return RouterServer.state().proto("port_fwd");
    }

    private ListView portList() {
        return (ListView) host.find("port_list");
    }

    /**
     * `getChildAt` counts laid-out children, so `position` matches the adapter position only while
     * the list is not scrolled. The text view's id is looked up by name in the top screen's
     * package.
     */
    private String row(int position) {
        return ((TextView) portList().getChildAt(position).findViewById(
                host.top().getResources().getIdentifier("item_text", "id", host.top().getPackageName()))).getText().toString();
    }

    @Test
    public void portForwardingRefusesABadPortAddsARuleAndDeletesOne() {
        startLoggedIn();
        openTile("port_forwarding_layout", PortListActivity.class);
        // The starting router state holds one rule, shown as address, outer port, arrow, inner
        // port.
        assertEquals(1, portList().getCount());
        assertEquals("192.168.5.102 8080 → 80", row(0));

        host.type("port_ip", "192.168.5.101");
        // 70000 is above 65535, so the add is refused with the toast and the server still holds
        // one rule.
        host.type("port_outer", "70000");
        host.type("port_inner", "22");
        host.tap("port_add");
        assertEquals("Enter a port from 1 to 65535", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rules().getRuleCount());

        // Only the outer port is retyped; the address and inner port keep their earlier input.
        // With 2222 in range, the rule is appended as index 1.
        host.type("port_outer", "2222");
        host.tap("port_add");
        assertEquals(2, rules().getRuleCount());
        Advance.PortFwdCfg added = rules().getRule(1);
        assertEquals("192.168.5.101", added.getIp());
        assertEquals(2222, added.getOutPort());
        assertEquals(22, added.getInPort());
        assertEquals(2, portList().getCount());

        portList().getChildAt(0).findViewById(
                host.top().getResources().getIdentifier("item_delete", "id", host.top().getPackageName())).performClick();
        host.settle();
        assertEquals(1, rules().getRuleCount());
        assertEquals("192.168.5.101", rules().getRule(0).getIp());

        host.back();
        openTile("port_forwarding_layout", PortListActivity.class);
        assertEquals(1, portList().getCount());
        assertEquals("192.168.5.101 2222 → 22", row(0));
    }

    @Test
    public void upnpIsShownSavedAndShownAgain() {
        // The explicit type argument on `proto` gives the lambda the message class whose
        // `getEnable()` it calls.
        switchIsShownSavedAndShownAgain("upnp_layout", UPnPActivity.class,
                () -> RouterServer.state().<Advance.UPnPCfg>proto("upnp").getEnable());
    }

    @Test
    public void fastRoamingIsShownSavedAndShownAgain() {
        switchIsShownSavedAndShownAgain("roaming_layout", FastRoamingActivity.class,
                () -> RouterServer.state().<Wlan.WlanRoaming>proto("roaming").getEnable());
    }

    @Test
    public void qosIsShownSavedAndShownAgain() {
        switchIsShownSavedAndShownAgain("noopsyche_layout", NoopsycheSettingActivity.class,
                () -> RouterServer.state().<Advance.QosRule>proto("qos").getEnable());
    }

    @Test
    public void qosHelpIsShownSavedAndShownAgain() {
        switchIsShownSavedAndShownAgain("noops_helper_layout", NoopsycheHeplerActivity.class,
                () -> RouterServer.state().<Advance.DeviceAssistant>proto("dev_assistant").getEnable());
    }

    @Test
    public void highDeviceModeIsShownSavedAndShownAgain() {
        switchIsShownSavedAndShownAgain("high_device_layout", HighDeviceModelActivity.class,
                () -> RouterServer.state().<Advance.HighDeviceConfig>proto("high_device").getEnable());
    }

    @Test
    public void elinkIsShownSavedAndShownAgain() {
        switchIsShownSavedAndShownAgain("elink_layout", ElinkActivity.class,
                () -> RouterServer.state().<Advance.ElinkConfig>proto("elink").getEnable());
    }
}
