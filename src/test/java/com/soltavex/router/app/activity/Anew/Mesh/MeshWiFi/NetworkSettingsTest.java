/*
 * Exercises the Settings screens for Wi-Fi, guest network, LAN/DHCP, DNS, WPS, Internet, time zone
 * and maintenance against the protobuf sections held by RouterServer. A typical test logs in and
 * opens a screen through openTile, then checks its fields against the router state. It types
 * invalid input and checks that the held section is unchanged. It then saves valid input, reads
 * the section back by name through held or proto, and reopens the screen through reopen to see the
 * saved value shown again. The LAN reconnect test also sets the phone's Wi-Fi connection through
 * Robolectric's WifiManager shadow and waits on real time.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshWiFi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltavex.router.app.activity.Anew.Mesh.MeshDNS.DnsActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshDhcp.DhcpActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshGuestNetwork.GuestNetworkActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshLightTime.DayLightTimeActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshWPS.MeshWPSActivity;
import com.soltavex.router.app.activity.Anew.Mesh.NetworkTiming.NetworkTimingMaintianActivity;
import com.soltavex.router.app.R;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import host.AppTest;
import stubs.router.RouterServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Wi-Fi and network settings screens, each from its Settings tile: it shows what the router
 * stand-in holds, a change saved there is held and shown again on reopening, and a mistake the screen checks
 * changes nothing.
 */
public class NetworkSettingsTest extends AppTest {

    /**
     * The tile is tapped from the Settings tab. screen.isInstance also accepts subclasses of the
     * expected activity.
     */
    private void openTile(String tile, Class<?> screen) {
        host.tap("main_tab_setting");
        host.tap(tile);
        assertTrue(host.describe(), screen.isInstance(host.top()));
    }

    private void reopen(String tile, Class<?> screen) {
        while (screen.isInstance(host.top())) host.back();
        openTile(tile, screen);
    }

    /** An IPv4 address of this machine other than loopback (which no LAN IP may be), or null. */
    private static String thisMachine() throws Exception {
        // Returns the first non-loopback IPv4 address in the order NetworkInterface lists them,
        // which can differ between machines. IPv6 and loopback addresses are skipped.
        for (NetworkInterface net : Collections.list(NetworkInterface.getNetworkInterfaces()))
            for (InetAddress address : Collections.list(net.getInetAddresses()))
                if (address instanceof Inet4Address && !address.isLoopbackAddress())
                    return address.getHostAddress();
        return null;
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private boolean checked(String id) {
        return ((CompoundButton) host.find(id)).isChecked();
    }

    /**
     * Unchecked generic: the caller's declared type picks T, so a wrong type fails with
     * ClassCastException at the caller's assignment.
     */
    private static <T> T held(String section) {
        return RouterServer.state().proto(section);
    }

    @Test
    public void wifiShowsTheRoutersNameRefusesAnEmptyOneAndSavesANewName() {
        startLoggedIn();
        openTile("setting_layout", WiFiSettingActivity.class);
        assertEquals("Home-Mesh", text("mesh_setting_wifi_ssid"));
        assertEquals("Home-Mesh-5G", text("mesh_setting_wifi_ssid5"));
        assertEquals("wifi12345", text("mesh_setting_wifi_pwd"));

        // An empty SSID, and later a five-letter password, must each disable the share button. The
        // router's first entry must still hold the old name.
        host.type("mesh_setting_wifi_ssid", "");
        assertFalse(host.find("mesh_setting_wifi_share").isEnabled());
        host.type("mesh_setting_wifi_ssid", "Office-Mesh");
        host.type("mesh_setting_wifi_pwd", "short");
        assertFalse(host.find("mesh_setting_wifi_share").isEnabled());
        assertEquals("Home-Mesh", RouterServer.state().<Wlan.WlanCfgAll>proto("wlan").getWlan(0).getSsid());

        host.type("mesh_setting_wifi_pwd", "office2024");
        // Saving takes two taps: the share button, then tv_confirm.
        host.tap("mesh_setting_wifi_share");
        host.tap("tv_confirm");
        Wlan.WlanCfgAll wlan = held("wlan");
        assertEquals("Office-Mesh", wlan.getWlan(0).getSsid());
        assertEquals("office2024", wlan.getWlan(0).getPasswd());
        // Only entry 0 is edited. Entry 1, shown as the 5G name, must be left as held.
        assertEquals("Home-Mesh-5G", wlan.getWlan(1).getSsid());

        reopen("setting_layout", WiFiSettingActivity.class);
        assertEquals("Office-Mesh", text("mesh_setting_wifi_ssid"));
        assertEquals("office2024", text("mesh_setting_wifi_pwd"));
    }

    @Test
    public void guestNetworkIsTurnedOnWithANewPasswordAfterAShortOneIsRefused() {
        startLoggedIn();
        openTile("guess_access_layout", GuestNetworkActivity.class);
        assertFalse(checked("wifi_settings_btn_24g_switch"));
        assertEquals(View.GONE, host.find("mesh_guest_wifi_content_wrap").getVisibility());

        host.tap("wifi_settings_btn_24g_switch");
        assertEquals("Home-Guest", text("mesh_guest_ssid"));
        assertEquals("4 hours", text("mesh_guest_valid_time"));
        host.type("mesh_guest_password", "guest");
        assertFalse(host.find("mesh_setting_wifi_share").isEnabled());
        // The refused short password must leave the guest section disabled.
        assertFalse(RouterServer.state().<Wlan.WlanCfgAll>proto("guest").getEnable());

        host.type("mesh_guest_password", "visitor2024");
        host.tap("mesh_setting_wifi_share");
        Wlan.WlanCfgAll guest = held("guest");
        assertTrue(guest.getEnable());
        assertEquals("visitor2024", guest.getWlan(0).getPasswd());
        // The timeout is held in seconds: the 4 hours shown is 4 × 3600 = 14400.
        assertEquals(14400, guest.getWlan(0).getTimeout());

        reopen("guess_access_layout", GuestNetworkActivity.class);
        assertTrue(checked("wifi_settings_btn_24g_switch"));
        assertEquals("visitor2024", text("mesh_guest_password"));
    }

    @Test
    public void lanSettingsRefuseABadIpThenSaveANewMask() {
        startLoggedIn();
        openTile("dhcp_server_layout", DhcpActivity.class);
        assertTrue(checked("dhcp_manual_icon"));
        assertEquals("192.168.5.1", text("et_manual_ip"));
        assertEquals("255.255.255.0", text("et_manual_mask"));

        host.type("et_manual_ip", "192.168.5");
        host.tap("tv_save");
        assertEquals("Enter a valid IP address", ShadowToast.getTextOfLatestToast());
        host.type("et_manual_ip", "192.168.5.1");
        host.type("et_manual_mask", "255.0.255.0");
        host.tap("tv_save");
        assertEquals("Enter a valid subnet mask", ShadowToast.getTextOfLatestToast());
        assertEquals("255.255.255.0", RouterServer.state().<Advance.DhcpCfg>proto("dhcp").getDhcpmask());

        // The LAN IP stays: a new one would send the app to that address, where no stand-in answers.
        host.type("et_manual_mask", "255.255.0.0");
        host.tap("tv_save");
        Advance.DhcpCfg dhcp = held("dhcp");
        assertEquals("192.168.5.1", dhcp.getLanip());
        assertEquals("255.255.0.0", dhcp.getDhcpmask());

        reopen("dhcp_server_layout", DhcpActivity.class);
        assertEquals("255.255.0.0", text("et_manual_mask"));
    }

    @Test
    public void dnsShowsTheProvidersAddressesRefusesAMalformedOneAndSavesManualOnes() {
        startLoggedIn();
        openTile("dns_layout", DnsActivity.class);
        assertTrue(checked("mesh_dns_auto_icon"));
        assertEquals("203.0.113.53", text("mesh_auto_dns1"));
        assertEquals("203.0.113.54", text("mesh_auto_dns2"));

        host.tap("manual_layout");
        // Tapping manual_layout selects manual DNS. A three-octet primary address is refused, and
        // the held config stays automatic (getAutomic).
        host.type("mesh_manual_dns1", "1.1.1");
        host.tap("tv_save");
        assertEquals("Enter a valid primary DNS address", ShadowToast.getTextOfLatestToast());
        assertTrue(RouterServer.state().<Wan.WanCfg>proto("wan").getWan(0).getDhcp().getDns().getAutomic());

        host.type("mesh_manual_dns1", "1.1.1.1");
        host.type("mesh_manual_dns2", "1.0.0.1");
        host.tap("tv_save");
        Wan.WanDnsCfg dns = RouterServer.state().<Wan.WanCfg>proto("wan").getWan(0).getDhcp().getDns();
        assertFalse(dns.getAutomic());
        assertEquals("1.1.1.1", dns.getDns1());
        assertEquals("1.0.0.1", dns.getDns2());

        reopen("dns_layout", DnsActivity.class);
        assertTrue(checked("mesh_dns_manual_icon"));
        assertEquals("1.1.1.1", text("mesh_manual_dns1"));
        assertEquals("1.0.0.1", text("mesh_manual_dns2"));
    }

    @Test
    public void wpsListsTheMainNodeAndStartsWpsOnIt() {
        startLoggedIn();
        openTile("item_wps", MeshWPSActivity.class);
        RecyclerView list = (RecyclerView) host.find("wps_rv");
        // Exactly one entry is expected, the main node with serial MW5A00000001. Tapping open must
        // leave the WPS screen on top, and tapping more must show the About WPS title.
        assertEquals(host.describe(), 1, list.getAdapter().getItemCount());
        assertEquals("MW5A00000001", text("wps_item_sn"));
        host.tap("wps_item_open");
        assertTrue(host.top() instanceof MeshWPSActivity);
        host.tap("wps_item_more");
        assertEquals("About WPS", text("tv_descrip_title"));
    }

    @Test
    public void singleEntryConfigsAreSavedAnOpenGuestNetworkIsSwitchedOffAndAnEmptyWpsListIsShown() {
        // Entry 1 is dropped from both wlan and guest before login, so each screen works with a
        // single entry.
        RouterServer.state().put("wlan", RouterServer.state().<Wlan.WlanCfgAll>proto("wlan").toBuilder().removeWlan(1).build());
        RouterServer.state().put("guest", RouterServer.state().<Wlan.WlanCfgAll>proto("guest").toBuilder().removeWlan(1).build());
        startLoggedIn();
        openTile("setting_layout", WiFiSettingActivity.class);
        assertEquals("Home-Mesh", text("mesh_setting_wifi_ssid"));
        host.type("mesh_setting_wifi_ssid", "Office-Mesh");
        host.tap("mesh_setting_wifi_share");
        host.tap("tv_confirm");
        assertEquals("Office-Mesh", RouterServer.state().<Wlan.WlanCfgAll>proto("wlan").getWlan(0).getSsid());

        while (host.top() instanceof WiFiSettingActivity) host.back();
        openTile("guess_access_layout", GuestNetworkActivity.class);
        host.tap("wifi_settings_btn_24g_switch");
        // An empty password makes an open guest network.
        host.type("mesh_guest_password", "");
        host.tap("mesh_setting_wifi_share");
        Wlan.WlanCfgAll guest = held("guest");
        assertTrue(guest.getEnable());
        assertEquals("", guest.getWlan(0).getPasswd());
        // A second switch tap turns guest off, and the router state must follow with no separate
        // save.
        host.tap("wifi_settings_btn_24g_switch");
        assertFalse(checked("wifi_settings_btn_24g_switch"));
        assertFalse(RouterServer.state().<Wlan.WlanCfgAll>proto("guest").getEnable());

        // No node known and no WPS entry: the list is shown empty.
        while (host.top() instanceof GuestNetworkActivity) host.back();
        // The empty node list is put in place only after login, just before the WPS tile opens.
        RouterServer.state().put("nodes", Node.MeshNodeList.getDefaultInstance());
        openTile("item_wps", MeshWPSActivity.class);
        assertEquals(0, ((RecyclerView) host.find("wps_rv")).getAdapter().getItemCount());
        assertTrue(host.top() instanceof MeshWPSActivity);
    }

    @Test
    public void lanSettingsSavedOnTheRoutersWifiStartNoReconnectOnceTheScreenIsLeft() throws Exception {
        startLoggedIn();
        // The connection info reports SSID Home-Mesh, quoted as Android reports SSIDs, with
        // network id 7. The phone thus appears joined to the router's Wi-Fi.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"Home-Mesh\"");
        shadowOf(info).setNetworkId(7);
        shadowOf(wifi).setConnectionInfo(info);
        // The app moves to the router's LAN IP once saved: the router's address on this machine, not a fixed one.
        String lanIp = thisMachine();
        // With no such address, the seeded LAN IP stays.
        if (lanIp != null) {
            Advance.DhcpCfg lan = RouterServer.state().proto("dhcp");
            RouterServer.state().put("dhcp", lan.toBuilder().setLanip(lanIp).build());
        }
        openTile("dhcp_server_layout", DhcpActivity.class);
        host.type("et_manual_mask", "255.255.0.0");
        host.tap("tv_save");
        // On the router's Wi-Fi the change is confirmed first; the reconnect is due 1 s after the reply.
        host.find("tv_confirm").performClick();
        // The outcome is read from the latest popup's pop_info text, which must change to Saved.
        TextView saved = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.pop_info);
        // Polls for up to 10 s of real time, idling the looper about every 10 ms, because the
        // reply is awaited in real time.
        long end = System.currentTimeMillis() + 10000;
        while (!saved.getText().toString().equals("Saved") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("255.255.0.0", RouterServer.state().<Advance.DhcpCfg>proto("dhcp").getDhcpmask());
        assertEquals("Saved", saved.getText().toString());
        // The screen is left first, then 1500 ms pass, 500 ms more than the reconnect delay. A
        // null getLastEnabledNetwork means no network was enabled on the WifiManager shadow.
        host.back();
        Thread.sleep(1500);
        host.settle();
        assertNull(shadowOf(wifi).getLastEnabledNetwork());
    }

    @Test
    public void internetSwitchesToStaticIpAfterABadAddressIsRefused() {
        startLoggedIn();
        openTile("internet_connec_layout", InternetSettingNewActivity.class);
        assertTrue(checked("internet_dhcp_radio"));

        host.tap("internet_static_layout");
        assertEquals("203.0.113.50", text("et_static_ip"));
        assertEquals("203.0.113.1", text("et_static_gateway"));
        host.type("et_static_ip", "203.0.113");
        host.tap("tv_save");
        assertEquals("Enter a valid IP address", ShadowToast.getTextOfLatestToast());
        // The held mode stays 0 while the address is refused. After the save it becomes 1, which
        // matches the static radio being checked on reopen.
        assertEquals(0, RouterServer.state().<Wan.WanCfg>proto("wan").getWan(0).getMode());

        host.type("et_static_ip", "203.0.113.60");
        host.tap("tv_save");
        Wan.WanPortCfg wan = RouterServer.state().<Wan.WanCfg>proto("wan").getWan(0);
        assertEquals(1, wan.getMode());
        assertEquals("203.0.113.60", wan.getStaticInfo().getIpaddr());
        assertEquals("8.8.8.8", wan.getStaticInfo().getDns().getDns1());

        reopen("internet_connec_layout", InternetSettingNewActivity.class);
        assertTrue(checked("internet_static_radio"));
        assertEquals("203.0.113.60", text("et_static_ip"));
    }

    @Test
    public void timeZoneShowsTheRoutersZoneAndSavesAnotherWithDaylightOff() {
        startLoggedIn();
        openTile("time_zone_layout", DayLightTimeActivity.class);
        RecyclerView zones = (RecyclerView) host.find("time_zone_rv");
        // Scrolling and settling come first: findViewHolderForAdapterPosition returns null for a
        // position with no bound view.
        zones.scrollToPosition(13);
        host.settle();
        assertTrue(zoneChecked(zones, 13));
        assertTrue(checked("time_zone_setting_btn"));

        // The switch tap turns automatic daylight off. Position 20 is then chosen, and tv_bar_menu
        // saves.
        host.tap("time_zone_setting_btn");
        zones.scrollToPosition(20);
        host.settle();
        zones.findViewHolderForAdapterPosition(20).itemView.performClick();
        host.settle();
        host.tap("tv_bar_menu");
        Advance.DaylightSaving held = held("daylight");
        // Position 20 must be held as 8 × 3600 = 28800, with automatic daylight off.
        assertEquals(8 * 3600, held.getTimeZone());
        assertFalse(held.getAutoDaylight());

        reopen("time_zone_layout", DayLightTimeActivity.class);
        zones = (RecyclerView) host.find("time_zone_rv");
        zones.scrollToPosition(20);
        host.settle();
        assertTrue(zoneChecked(zones, 20));
        assertFalse(checked("time_zone_setting_btn"));
    }

    /**
     * Reads a bound row's check mark; the caller must scroll to the position and settle first.
     */
    private static boolean zoneChecked(RecyclerView zones, int position) {
        View row = zones.findViewHolderForAdapterPosition(position).itemView;
        return ((CompoundButton) row.findViewById(zones.getResources().getIdentifier("time_zone_item_check", "id",
                zones.getContext().getPackageName()))).isChecked();
    }

    @Test
    public void maintenanceRefusesNoDayThenSavesAnotherDay() {
        startLoggedIn();
        openTile("system_main_layout", NetworkTimingMaintianActivity.class);
        assertEquals("03:00", text("reboot_time"));
        assertTrue(checked("tlb_mainten_switch"));
        GridView days = (GridView) host.find("maintance_list");
        assertTrue(daySelected(days, 0));

        tapDay(days, 0);
        host.tap("tv_bar_menu");
        assertEquals("Choose at least one day", ShadowToast.getTextOfLatestToast());
        // freq holds seven ;-separated day flags. Clearing the only selected day (grid position 0,
        // index 1 of the string) is refused, and the held value stays 0;1;0;0;0;0;0.
        assertEquals("0;1;0;0;0;0;0", RouterServer.state().<Advance.AutoMaint>proto("auto_maint").getFreq());

        tapDay(days, 2);
        host.tap("tv_bar_menu");
        // With position 0 cleared and position 2 chosen, only index 3 is set: grid position p maps
        // to string index p + 1.
        assertEquals("0;0;0;1;0;0;0", RouterServer.state().<Advance.AutoMaint>proto("auto_maint").getFreq());

        reopen("system_main_layout", NetworkTimingMaintianActivity.class);
        days = (GridView) host.find("maintance_list");
        assertFalse(daySelected(days, 0));
        assertTrue(daySelected(days, 2));
    }

    private void tapDay(GridView days, int position) {
        // The child's position is passed as both position and id to the grid's item click
        // listener.
        days.performItemClick(days.getChildAt(position), position, position);
        host.settle();
    }

    /**
     * Selection is read from the day label's text colour: a label in basic_orange_bg counts as
     * selected, any other colour as not. getChildAt needs the day to be laid out.
     */
    private static boolean daySelected(GridView days, int position) {
        TextView day = (TextView) ((android.view.ViewGroup) days.getChildAt(position)).findViewById(
                days.getResources().getIdentifier("grid_item_tv", "id", days.getContext().getPackageName()));
        int orange = days.getResources().getColor(days.getResources().getIdentifier("basic_orange_bg", "color",
                days.getContext().getPackageName()));
        return day.getCurrentTextColor() == orange;
    }
}
