/*
 * Calls the special-vehicle and auxiliary-freight request classes directly through
 * TollOfferRequestsTest.run while logged in as DRIVER4, then checks what the server lists, shows
 * and removes. Each run(...).get() yields an array whose first element is the success flag and
 * whose second is the payload: a saved id, a list or a record. This class never resets the store,
 * so each test uses its own plate and filters its lists by part of that plate.
 */
package com.midetro.android.roadtrans.driver.tolloffersspecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.midetro.android.roadtrans.driver.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.consign.order.ConsignAudit;
import app.consign.order.ConsignOrder;
import app.net.requests.fleet.ConfirmRecordRequest;
import app.net.requests.fleet.LoadListRequest;
import app.net.requests.fleet.RecordDetailRequest;
import app.net.requests.fleet.SaveYardTaskRequest;
import app.request.task.CodeStatePageRequest;
import app.request.task.TaskIdRequest;
import app.request.task.TruckPageListRequest;
import app.request.task.YsAssistWhiteSubmitRequest;
import app.request.task.YsTaskSubmitRequest;
import task.model.TaskInfo;

/** The declaration requests the special-vehicle and auxiliary-freight lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class DeclarationRequestsTest {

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

    /**
     * Builds the smallest order these requests are given: a plate and a driver name only.
     */
    static ConsignOrder order(String truckNo) {
        ConsignOrder order = new ConsignOrder();
        order.truckNo = truckNo;
        order.driver = "张伟";
        return order;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void specialDeclarationIsListedShownAndRevoked() {
        Object[] saved = TollOfferRequestsTest.run(new SaveYardTaskRequest(), order("苏G66601")).get();
        assertTrue((Boolean) saved[0]);
        String id = (String) saved[1];

        // The arguments are page 1 and 20 rows, then a plate fragment; "G666" is part of
        // "苏G66601", so exactly the one saved record comes back.
        Object[] listed = TollOfferRequestsTest.run(new LoadListRequest(), "1", "20", "G666", "", "").get();
        List<TaskInfo> items = (List<TaskInfo>) listed[1];
        assertEquals(1, items.size());
        assertEquals(id, items.get(0).getInfoId());
        // A date far in the future in the fourth argument filters that record out.
        Object[] future = TollOfferRequestsTest.run(new LoadListRequest(), "1", "20", "", "2999-01-01", "").get();
        assertTrue(((List<?>) future[1]).isEmpty());

        TaskInfo detail = (TaskInfo) TollOfferRequestsTest.run(new RecordDetailRequest(), id).get()[1];
        assertEquals("苏G66601", detail.getTruckNo());

        // Confirming takes the record out: it leaves the list, and its detail request then reports
        // failure.
        assertTrue((Boolean) TollOfferRequestsTest.run(new ConfirmRecordRequest(), id).get()[0]);
        Object[] after = TollOfferRequestsTest.run(new LoadListRequest(), "1", "20", "G666", "", "").get();
        assertTrue(((List<?>) after[1]).isEmpty());
        Object[] gone = TollOfferRequestsTest.run(new RecordDetailRequest(), id).get();
        assertFalse((Boolean) gone[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void auxiliaryDeclarationsAndWhiteListKeepTheirOwnRecords() {
        TollOfferRequestsTest.run(new YsTaskSubmitRequest(), order("苏G77701")).get();
        Object[] aux = TollOfferRequestsTest.run(new TruckPageListRequest(), "1", "20", "G777", "", "").get();
        assertEquals(1, ((List<TaskInfo>) aux[1]).size());
        // The auxiliary record is found through TruckPageListRequest only; the special list with
        // the same plate stays empty.
        Object[] special = TollOfferRequestsTest.run(new LoadListRequest(), "1", "20", "G777", "", "").get();
        assertTrue(((List<?>) special[1]).isEmpty());

        ConsignAudit white = new ConsignAudit();
        white.truckNo = "苏G88801";
        white.driver = "张伟";
        Object[] saved = TollOfferRequestsTest.run(new YsAssistWhiteSubmitRequest(), white).get();
        // The fifth argument selects the code state: the new white-list record is listed under "0"
        // and not under "1".
        Object[] pending = TollOfferRequestsTest.run(new CodeStatePageRequest(), "1", "20", "G888", "0", "", "", "").get();
        List<ConsignAudit> rows = (List<ConsignAudit>) pending[1];
        assertEquals(1, rows.size());
        assertEquals(saved[1], rows.get(0).getRecordId());
        Object[] passed = TollOfferRequestsTest.run(new CodeStatePageRequest(), "1", "20", "G888", "1", "", "", "").get();
        assertTrue(((List<?>) passed[1]).isEmpty());

        // Deleting through TaskIdRequest with the saved id leaves nothing, even when the state
        // filter is empty.
        assertTrue((Boolean) TollOfferRequestsTest.run(new TaskIdRequest(), saved[1]).get()[0]);
        Object[] after = TollOfferRequestsTest.run(new CodeStatePageRequest(), "1", "20", "G888", "", "", "", "").get();
        assertTrue(((List<?>) after[1]).isEmpty());
    }
}
