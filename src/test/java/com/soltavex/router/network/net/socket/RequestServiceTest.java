package com.soltavex.router.network.net.socket;

import android.os.Looper;

import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.DevicesICompletionListener;
import com.soltavex.router.network.net.data.LocalICompletionListener;
import com.soltavex.router.network.net.data.netutil.WifiClient;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2321Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import host.AppTest;
import stubs.cloud.DevicesServer;
import stubs.router.RouterServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Requests through the request service and the socket layer to the stand-ins and back. */
public class RequestServiceTest extends AppTest {
    /**
     * Fetched from the RequestManager singleton once for each test instance.
     */
    private final IRequestService service = RequestManager.getRequestManager().getRequestService();

    /** What the listener got: a result, or the failure code as an Integer. */
    private Object await(AtomicReference<Object> got) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds. The main looper is idled each round so
        // that listener calls posted to it run under Robolectric's paused looper. On timeout it
        // returns null and the assertion fails instead of hanging.
        for (int i = 0; i < 500 && got.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return got.get();
    }

    private LocalICompletionListener local(AtomicReference<Object> got) {
        return new LocalICompletionListener() {
            public void onSuccess(BaseResult result) { got.set(result); }
            public void onFailure(int code) { got.set(code); }
        };
    }

    @Test
    public void getAndSetThenGetReachTheRouterAtTheGateway() throws Exception {
        SocketManagerLocal.getInstance().resetSocket(WifiClient.getGayway(NetWorkUtils.getInstence().getMain()));
        AtomicReference<Object> got = new AtomicReference<>();
        service.getSysBaisicInfo(local(got));
        // The expected serial is read from RouterServer's state under basic/sn, so the test does
        // not depend on a fixed value.
        assertEquals(RouterServer.state().string("basic", "sn"), ((Protocal0100Parser) await(got)).sn);

        got.set(null);
        // Set followed by get is a round trip: the router must return the same auto flag and a
        // time zone of 3600.
        Advance.DaylightSaving set = Advance.DaylightSaving.newBuilder().setAutoDaylight(true).setTimeZone(3600)
                .setTimestamp(System.currentTimeMillis()).build();
        service.SetDaylightConfig(set, local(got));
        assertTrue(await(got) instanceof BaseResult);
        got.set(null);
        service.GetDaylightConfig(local(got));
        Advance.DaylightSaving back = ((Protocal2321Parser) await(got)).getDaylightSaving();
        assertTrue(back.getAutoDaylight());
        assertEquals(3600, back.getTimeZone());
    }

    @Test
    public void aWrongPasswordGivesTheListenerTheRoutersCodeAndNoRouterGivesTransportFailure() throws Exception {
        SocketManagerLocal.getInstance().resetSocket("127.0.0.1");
        AtomicReference<Object> got = new AtomicReference<>();
        service.requestMeshLoginRouter("admin", "wrong", local(got));
        // The router's own password error code reaches onFailure unchanged.
        assertEquals(RouterServer.ERR_PASSWORD, await(got));

        RouterServer.stop();
        SocketManagerLocal.getInstance().resetSocket("127.0.0.1");
        got.set(null);
        service.getSysBaisicInfo(local(got));
        assertEquals((int) BaseSocketManager.ERR_CONNECT, await(got));
    }

    @Test
    public void theDevicesServerAddsNineThousandToItsCodesAndRelaysRouterAnswers() throws Exception {
        SocketManagerDevicesServer.getInstance().resetSocket("127.0.0.1", DevicesServer.PORT);
        AtomicReference<Object> got = new AtomicReference<>();
        DevicesICompletionListener devices = new DevicesICompletionListener() {
            public void onSuccess(BaseResult result) { got.set(result); }
            public void onFailure(int code) { got.set(code); }
        };
        // An unknown mesh id and serial make the devices server refuse; only a code above 9000 is
        // required.
        service.cloudBindMeshRouteQ("NO-SUCH-MESH", "NO-SUCH-SN", devices);
        Object failure = await(got);
        assertTrue(failure instanceof Integer && (Integer) failure > 9000);

        got.set(null);
        String sn = RouterServer.state().string("basic", "sn");
        // The router's real mesh id and serial make the bind succeed.
        service.cloudBindMeshRouteQ(RouterServer.state().string("basic", "mesh_id"), sn, devices);
        assertTrue(await(got) instanceof BaseResult);   // what 266: straight to the listener
        got.set(null);
        service.getSysBaisicInfo(devices);              // what 100: through handleDirectInfo
        assertEquals(sn, ((Protocal0100Parser) await(got)).sn);
    }
}
