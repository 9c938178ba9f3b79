/*
 * Tests the rules port booking screens rest on, with no server involved: the row checks
 * LDPortOrderEditRecyclerAdapter runs before saving, and the text
 * PortOrderUnitturingRecyclerAdapter shows for a door direction code. Each row case goes through
 * check, which puts that single row into the adapter, clears earlier toasts and returns "ok" or
 * the toast the failed rule left. Most cases start from a row that passes and change one field.
 */
package com.midetro.android.roadtrans.driver.portbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midetro.android.roadtrans.driver.activity.port.PortOrderEditActivity;
import com.midetro.android.roadtrans.driver.adapter.port.LDPortOrderEditRecyclerAdapter;
import com.midetro.android.roadtrans.driver.adapter.port.PortOrderUnitturingRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.truck.order.model.OrderDetail;

/** The rules the booking jobs rest on: row checks of the edit screen, door direction texts. */
@RunWith(RobolectricTestRunner.class)
public class PortBookingRulesTest extends PortTestBase {

    /**
     * Bill number "BL001" and amount "100" are fixed, so a case varies only the work type,
     * container count and container numbers.
     */
    static OrderDetail row(String zyType, String typeName, int ctnNum, String ctn1, String ctn2) {
        OrderDetail d = new OrderDetail();
        d.zyType = zyType;
        d.zyTypeName = typeName;
        d.billNo = "BL001";
        d.amount = "100";
        d.ctnNum = ctnNum;
        d.ctnNo1 = ctn1;
        d.ctnNo2 = ctn2;
        return d;
    }

    /**
     * Clearing the items makes the adapter check only this row; resetting the toasts keeps a
     * passing row from returning a message left by an earlier case.
     */
    static String check(LDPortOrderEditRecyclerAdapter adapter, OrderDetail d) {
        adapter.items.clear();
        adapter.items.add(d);
        ShadowToast.reset();
        // When a rule fails isEditable returns false and shows a toast, which is what the case
        // returns.
        boolean ok = adapter.isEditable();
        return ok ? "ok" : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bookingRowsAreCheckedBeforeSaving() {
        PortOrderEditActivity screen = open(PortOrderEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PortOrderEditActivity.class).putExtra("type_tag", "0"));
        LDPortOrderEditRecyclerAdapter adapter = (LDPortOrderEditRecyclerAdapter) screen.adapter;

        // An empty work type is reported before any other field.
        assertEquals("请选择作业类型！", check(adapter, row("", "", 1, "", "")));
        OrderDetail noBill = row("01", "提箱", 1, "", "");
        noBill.billNo = "";
        assertEquals("请输入提单号！", check(adapter, noBill));
        assertEquals("ok", check(adapter, row("01", "提箱", 1, "", "")));
        // Lower-case "abcd1234567" is refused while "ABCD1234567" passes in later cases.
        assertEquals("请填写正确箱号1或不填！", check(adapter, row("01", "提箱", 1, "abcd1234567", "")));
        // With a count of 2, filling only the first number is refused: both numbers or neither.
        assertEquals("箱号1和箱号2必须都填写或者都不填写", check(adapter, row("01", "提箱", 2, "ABCD1234567", "")));
        // For type "03" (进箱) a first number is required, and "ABC123" does not count as one.
        assertEquals("进箱必须填写正确箱号1！", check(adapter, row("03", "进箱", 1, "ABC123", "")));
        assertEquals("进箱箱号1和箱号2不能相同！", check(adapter, row("03", "进箱", 2, "ABCD1234567", "ABCD1234567")));
        assertEquals("ok", check(adapter, row("03", "进箱", 2, "ABCD1234567", "ABCD7654321")));
        // "TGHU1234567" passes while the same number one digit shorter fails.
        assertTrue(adapter.isValidContainerNumber("TGHU1234567"));
        assertFalse(adapter.isValidContainerNumber("TGHU123456"));
    }

    @Test
    public void doorDirectionsShowAsFrontOrBack() {
        // Layout 0 and an empty list are enough here, since only toDirectionText is called.
        PortOrderUnitturingRecyclerAdapter adapter = new PortOrderUnitturingRecyclerAdapter(0, new ArrayList<>());
        // Only "F" gives 前; any other non-empty code, lower-case "f" included, gives 后, and empty
        // or null gives "".
        assertEquals("前", adapter.toDirectionText("F"));
        assertEquals("后", adapter.toDirectionText("A"));
        assertEquals("后", adapter.toDirectionText("f"));
        assertEquals("", adapter.toDirectionText(""));
        assertEquals("", adapter.toDirectionText(null));
    }
}
