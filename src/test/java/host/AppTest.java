package host;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.cloud.CloudServers;
import stubs.router.RouterServer;

/**
 * Base of the job tests: the router and cloud stand-ins run on this machine from their data files, the phone is on
 * their Wi-Fi, and the app is started as a user starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    public static final String ROUTER_PASSWORD = "admin1234";
    protected AppHost host;

    @Before
    public void startStandIns() throws Exception {
        RouterServer.start();
        CloudServers.start();
        AppHost.phoneOnWifi();
        host = new AppHost();
    }

    @After
    public void stopStandIns() {
        RouterServer.stop();
        CloudServers.stop();
    }

    /** From the start to the mesh Home: the launcher, then the router's login dialog with its admin password. */
    protected void startLoggedIn() {
        host.launch();
        host.tap("tips_action");
        host.type("id_dialogplus_login_edittext", ROUTER_PASSWORD);
        host.tap("id_dialogplus_ok");
    }
}
