/*
 * Calls the toll-concession request classes directly against the test server, with no screen
 * involved, and checks what their callbacks deliver. Every test logs in first and logs out
 * afterwards. The run helper turns each asynchronous request into a blocking call by idling until
 * its callback has fired. One test submits an application and finds it again through the list
 * query. The other reads a route's stations and the discount qualification of a known truck and an
 * unknown one.
 */
package com.midetro.android.roadtrans.driver.tolloffersspecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.midetro.android.roadtrans.driver.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.api.base.BaseRequest;
import app.net.request.ResultCallback;
import app.trade.query.ApplyListQuery;
import app.trade.query.SubmitApplyDetailTask;
import app.trade.query.TransportRouteListTask;
import app.trade.query.TruckQueryTask;
import app.transport.model2.ApplyRecord;
import app.transport.model2.GateStation;
import app.transport.model2.OfferDetailInfo;
import app.transport.model2.RouteOrder;
import app.transport.model2.RouteStation;
import app.transport.model2.TruckApplication;
import app.transport.model2.VehicleDiscountInfo;

/** The toll-concession requests the screens rest on: submit then list, route stations, qualification. */
@RunWith(RobolectricTestRunner.class)
public class TollOfferRequestsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static <T> AtomicReference<Object[]> run(BaseRequest request, Object... params) {
        AtomicReference<Object[]> out = new AtomicReference<>();
        request.setCallback(new ResultCallback<T>() {
            @Override
            public void onResult(boolean success, T data) {
                out.set(new Object[]{success, data});
            }
        });
        request.execute(params);
        AppTestSupport.idleUntil("answer", () -> out.get() != null);
        return out;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void submittedApplicationIsListedWithItsLegsAndGates() {
        TruckApplication main = new TruckApplication();
        main.truckNo = "苏G12345";
        main.takeCtnType = "11";
        ApplyRecord out = new ApplyRecord();
        out.codeStartPlace = "连云港市";
        out.codeEndPlace = "徐州市";
        GateStation gate = new GateStation();
        gate.stationCode = "100201";
        gate.stationName = "连云港东站";
        gate.routeType = "G";
        // The positional params are the main application, null, the out-port record, null, the
        // out-port gates and one empty route order. saved[1] is compared below with the listed
        // applyId as a string, so the submit answers with the new application's id.
        Object[] saved = run(new SubmitApplyDetailTask(), main, null, out, null, Arrays.asList(gate),
                Arrays.asList(new RouteOrder())).get();
        assertTrue((Boolean) saved[0]);

        // With "0" in the third place the fresh application is the only one listed for this truck.
        // The same query with "1" there finds nothing, so that argument separates the two lists.
        Object[] listed = run(new ApplyListQuery(), "1", "20", "0", "苏G12345").get();
        assertTrue((Boolean) listed[0]);
        List<OfferDetailInfo> items = (List<OfferDetailInfo>) listed[1];
        assertEquals(1, items.size());
        assertEquals(String.valueOf(items.get(0).applyId), saved[1]);
        assertEquals("徐州市", items.get(0).outEndPlace);
        assertEquals(Arrays.asList("连云港东站"), items.get(0).outGates);
        // Only an out-port record was submitted, so the in-port start place comes back null.
        assertNull(items.get(0).inStartPlace);

        Object[] other = run(new ApplyListQuery(), "1", "20", "1", "苏G12345").get();
        assertTrue(((List<?>) other[1]).isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void transportRouteStationsAndDiscountQualification() {
        Object[] stations = run(new TransportRouteListTask(), "R001", "O").get();
        List<RouteStation> list = (List<RouteStation>) stations[1];
        assertEquals(2, list.size());
        assertEquals("徐州北站", list.get(1).getStationName());
        assertEquals("100201", list.get(0).getCode());

        // The known truck yields a qualification record with discount flag 1 set to "1".
        VehicleDiscountInfo known = (VehicleDiscountInfo) run(new TruckQueryTask(), "苏G12345").get()[1];
        assertNotNull(known);
        assertEquals("1", known.getDiscountFlag1());
        // An unknown truck still reports success but carries null data, so callers must test the
        // payload and not only the flag.
        Object[] unknown = run(new TruckQueryTask(), "苏A00000").get();
        assertTrue((Boolean) unknown[0]);
        assertFalse(unknown[1] != null);
    }
}
