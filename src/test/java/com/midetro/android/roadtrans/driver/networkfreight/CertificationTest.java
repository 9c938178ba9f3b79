/*
 * Tests the driver certification forms and the vehicle completion form, all logged in as DRIVER4.
 * Each screen is opened through FreightScreensTest.open with the extras its starter would pass.
 * Typing the ID number or opening the vehicle starts an asynchronous lookup that fills the form. A
 * submit saves to the server's "wccyDrivers" or "wccyVehicles" collection, finishes the activity
 * and, for the two certification forms, starts the next screen. Each test waits for isFinishing
 * before reading the store, then checks the started intent's target and extras.
 */
package com.midetro.android.roadtrans.driver.networkfreight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.wccy.DriverCertificationActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.NewDriverCertificationActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.PerfectVehicleInfoActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.TransportListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.UserSession;
import app.core.base.business.data.model.basic.MenuInfo;
import server.Store;

/** Driver certification (old and new form) and the vehicle completion, as their starters open them. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    /**
     * The ID number that keys the seed driver in "wccyDrivers"; driver() looks the record up by
     * it.
     */
    static final String ID = "320700199001011232";

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Looked up on every call, so values read after the save come from the stored record.
     */
    static Store.Rec driver() {
        return AppTestSupport.server().store.coll("wccyDrivers").find(ID);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * From the transport menu (type_tag 0): the ID number finds the driver with the WeChat id on
     * record; the completed form is saved and the transport tasks open.
     */
    @Test
    public void certificationFindsTheDriverSavesAndOpensTheTasks() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent intent = new Intent();
        // type_tag 0 is the transport menu's start; the task list is expected to receive flag_tag
        // "0".
        intent.putExtra("type_tag", 0);
        DriverCertificationActivity activity = FreightScreensTest.open(DriverCertificationActivity.class, intent);
        activity.views.identityNumberInput.setText(ID);
        // Setting the ID number alone starts the lookup; the wait ends when the driver's name has
        // been filled in.
        AppTestSupport.idleUntil("driver", () -> "示例司机".equals(activity.views.driverNameInput.getText().toString()));
        assertEquals("wx-driver4", activity.views.wechatText.getText().toString());

        activity.views.qualificationInput.setText("QC3001");
        // Position 1 of the gender spinner is stored as "2", as checked below.
        activity.views.genderSpinner.setSelection(1);
        AppTestSupport.scrollAndFingerOn(activity.views.confirmButton);
        AppTestSupport.idleUntil("saved", activity::isFinishing);
        assertEquals("QC3001", driver().get("qualificationcertificatenumber"));
        assertEquals("2", driver().get("gender"));
        // The save also puts the ID number into the session's backup phone value.
        assertEquals(ID, UserSession.getBackupPhone());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransportListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("flag_tag"));
        assertEquals(ID, next.getStringExtra("identity_number"));
    }

    /** From a server-sent menu entry: the form is saved and the entry's screen opens with its flag. */
    @Test
    public void newCertificationSavesAndOpensTheMenuScreen() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        MenuInfo menu = new MenuInfo();
        // The entry's class suffix and flag tag decide which screen starts after the save and
        // which flag_tag it receives, as checked at the end.
        menu.setClassSuffix("wccy.TransportListActivity");
        menu.setFlagTag("1");
        Intent intent = new Intent();
        intent.putExtra("appmenuinfo", menu);
        NewDriverCertificationActivity activity = FreightScreensTest.open(NewDriverCertificationActivity.class, intent);
        ((EditText) activity.findViewById(R.id.activity_wccy_driver_certification_identity_document_number_editText)).setText(ID);
        AppTestSupport.idleUntil("driver", () -> "示例司机".equals(
                text(activity, R.id.activity_wccy_driver_certification_driver_name_editText)));
        ((EditText) activity.findViewById(R.id.activity_wccy_driver_certification_mobile_telephone_number_editText))
                .setText("13900000004");
        ((EditText) activity.findViewById(R.id.activity_wccy_driver_certification_qualification_certificate_number_editText))
                .setText("QC3002");

        // The confirm button may be below the fold, so the helper scrolls it into view before
        // touching it.
        AppTestSupport.scrollAndFingerOn(activity.findViewById(R.id.activity_wccy_driver_certification_confirm_button));
        AppTestSupport.idleUntil("saved", activity::isFinishing);
        assertEquals("13900000004", driver().get("mobiletelephonenumber"));
        assertEquals("QC3002", driver().get("qualificationcertificatenumber"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransportListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("flag_tag"));
    }

    /** From the vehicle list's menu (plate and colour): the record is shown, completed and sent to audit. */
    @Test
    public void vehicleCompletionShowsTheRecordAndSavesIt() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent intent = new Intent();
        intent.putExtra("truck_number", "苏G30001");
        intent.putExtra("truck_color", "2");
        PerfectVehicleInfoActivity activity = FreightScreensTest.open(PerfectVehicleInfoActivity.class, intent);
        // The axle count arriving from the record shows that the vehicle has been loaded.
        AppTestSupport.idleUntil("vehicle", () -> "6".equals(activity.formViews.axleNumberView.getText().toString()));
        assertEquals("苏G30001", activity.formViews.vehicleNumberView.getText().toString());

        // the laden weight on record is in kilograms: refused until given in tonnes
        activity.formViews.energyTypeSpinner.setSelection(2);
        activity.formViews.trailerLicenseView.setText("苏G3001挂");
        activity.formViews.roadCertificateView.setText("320700003001");
        activity.formViews.lengthView.setText("13");
        activity.formViews.widthView.setText("2.5");
        activity.formViews.heightView.setText("4");
        activity.formViews.insuranceNoView.setText("BX3001");
        activity.formViews.insureBeginView.setText("2026-01-01");
        activity.formViews.insureEndView.setText("2026-12-31");
        // The laden weight is still the one loaded from the record, so this submit is refused: the
        // button stays enabled and the screen stays open.
        AppTestSupport.scrollAndFingerOn(activity.formViews.submitButton);
        assertTrue(activity.formViews.submitButton.isEnabled());
        assertFalse(activity.isFinishing());
        // a lone decimal point is refused as well
        activity.formViews.ladenWeightView.setText(".");
        AppTestSupport.scrollAndFingerOn(activity.formViews.submitButton);
        assertTrue(activity.formViews.submitButton.isEnabled());
        assertFalse(activity.isFinishing());

        // A whole number of tonnes is accepted, and the save goes through.
        activity.formViews.ladenWeightView.setText("49");
        AppTestSupport.scrollAndFingerOn(activity.formViews.submitButton);
        AppTestSupport.idleUntil("saved", activity::isFinishing);
        Store.Rec vehicle = AppTestSupport.server().store.coll("wccyVehicles").find("苏G30001");
        assertEquals("B", vehicle.get("vehicleenergytype"));
        assertEquals("49", vehicle.get("vehicleladenweight"));
        assertEquals("BX3001", vehicle.get("insure_no"));
        // The saved record is marked "0" for audit and is owned by the logged-in user.
        assertEquals("0", vehicle.get("mark_audit"));
        assertEquals("DRIVER4", vehicle.owner);
    }
}
