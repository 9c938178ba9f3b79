/*
 * Walks the registration screen through its steps against the shared test server: account with a
 * name check, contact details with an SMS code, credentials with ID photos, an optional ship
 * archive, and the success step. fillPerson and uploadIdPhotos stop at fixed points, so each test
 * picks up from step 3 with or without photos. Steps are awaited by polling RegisterActivity.step,
 * because each move forward depends on a server answer handled on the looper. The tests then check
 * both the screen (toasts, visibility, the drawn photo) and what the server stored for the account
 * and the registration record.
 */
package com.midetro.android.roadtrans.driver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.user.RegisterActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import server.StubServer;

/**
 * Registration of a person (driver) through the five steps, opened as LoginActivity opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Works for any TextView subclass such as EditText; the cast fails with ClassCastException if
     * the id names another kind of view.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * createTempFile keeps the given prefix and adds a unique part, so repeated calls with the
     * same name never overwrite each other; the 4 by 4 size is what the width check later relies
     * on.
     */
    static File image(String name) throws Exception {
        File file = File.createTempFile(name, ".jpg");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Steps 1 to 3 of a person with the given role, up to the uploaded ID photos. */
    static RegisterActivity fillPerson(int role, String user, String mobile, String paperNo) throws Exception {
        // The app must report ready before the screen is built, and the port spinner is filled
        // only after setup, hence the second wait below.
        AppTestSupport.idleUntil("application start", AppTestSupport.app()::isReady);
        StubServer server = AppTestSupport.server();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(AppTestSupport.app(), RegisterActivity.class)).setup().get();

        // step 1: account
        View account = a.accountInfoFragment.getView();
        // Waits for at least one port entry, so the account step is not filled while the spinner
        // is still empty.
        Spinner ports = account.findViewById(R.id.sp_city_port);
        AppTestSupport.idleUntil("city ports", () -> ports.getAdapter() != null && ports.getAdapter().getCount() > 0);
        ((RadioButton) account.findViewById(R.id.rb_person)).setChecked(true);
        ((Spinner) account.findViewById(R.id.sp_user_role)).setSelection(role);
        // This name is already taken on the server (it is the account other tests log in with, in
        // upper case), so the first next click must be refused with the name-exists toast before
        // the real name is typed.
        type(account, R.id.tv_user_name, "driver4");
        type(account, R.id.tv_password, "abc123");
        type(account, R.id.tv_password_again, "abc123");
        a.nextStepView.performClick();
        // The button is disabled while the name check runs, so its becoming enabled again marks
        // the server's answer.
        AppTestSupport.idleUntil("name check", () -> a.nextStepView.isEnabled());
        assertEquals("该用户名已存在，请重新填写！", ShadowToast.getTextOfLatestToast());
        type(account, R.id.tv_user_name, user);
        a.nextStepView.performClick();
        AppTestSupport.idleUntil("step 2", () -> a.step == 2);

        // step 2: details with the SMS code
        View detail = a.detailInfoFragment.getView();
        // The contact step needs an address and the mobile number the SMS code is sent to.
        type(detail, R.id.tv_person_address, "连云港市海州区");
        type(detail, R.id.tv_mobile, mobile);
        detail.findViewById(R.id.register_content_layout_verification_code_send_button).performClick();
        // The code is not a constant: the test waits until the server has recorded one for this
        // mobile and reads it back from the store.
        AppTestSupport.idleUntil("sms code", () -> server.store.vercodes.containsKey(mobile));
        type(detail, R.id.tv_check_code, server.store.vercodes.get(mobile));
        a.nextStepView.performClick();
        AppTestSupport.idleUntil("step 3", () -> a.step == 3);

        // step 3: credentials; the ID photos are required
        View credentials = a.credentialsInfoFragment.getView();
        // Fills the name, then the second option of the sex group, then the ID number; the first
        // test finds the sex value 女 in the stored record, so the second option is that value.
        type(credentials, R.id.tv_person_name, "刘洋");
        ((RadioButton) ((RadioGroup) credentials.findViewById(R.id.rg_sex)).getChildAt(1)).setChecked(true);
        type(credentials, R.id.tv_paper_no, paperNo);
        // Returns on step 3 with the text filled but no photos, so a caller can test the
        // missing-photo refusal first.
        return a;
    }

    static void uploadIdPhotos(RegisterActivity a) throws Exception {
        // Results go straight to the fragment, skipping the camera and album: code 2 fills the
        // front slot, as the width check on img_id_card_a and the front-upload toast in the tests
        // show, and code 4 supplies the second photo.
        a.credentialsInfoFragment.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("front"))));
        a.credentialsInfoFragment.onActivityResult(4, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("back"))));
        // An image is counted only after its upload is answered, so a count of 2 means both
        // uploads are done.
        AppTestSupport.idleUntil("uploads", () -> a.registerInfo.getImages().size() == 2);
    }

    @Test
    public void registersDriverThroughAllSteps() throws Exception {
        StubServer server = AppTestSupport.server();
        // Role index 1 on the role spinner; the ship-owner test uses index 2 with otherwise the
        // same steps.
        RegisterActivity a = fillPerson(1, "newdriver9", "13900000009", "320703199001011234");
        assertEquals(View.VISIBLE, a.registerView.getVisibility());
        a.registerView.performClick();
        // Registering with no photos is refused with the front-photo toast, and the step does not
        // change.
        assertEquals("证件正面照不能为空!", ShadowToast.getTextOfLatestToast());
        // the front slot shows its placeholder, a tap offers camera or album, and the upload shows the picture
        ImageView front = a.credentialsInfoFragment.getView().findViewById(R.id.img_id_card_a);
        // Before any upload the slot already holds a placeholder drawable, and tapping it opens
        // the camera-or-album dialog, which is dismissed unused.
        assertNotNull(front.getDrawable());
        front.performClick();
        assertEquals("请上传证件正面照", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        uploadIdPhotos(a);
        // Width 4 matches the 4 by 4 file from image(), proving the uploaded picture replaced the
        // placeholder.
        assertEquals(4, ((BitmapDrawable) front.getDrawable()).getBitmap().getWidth());
        a.registerView.performClick();
        AppTestSupport.idleUntil("step 5", () -> a.step == 5);

        // The account is stored under the upper-cased name, so newdriver9 as typed is looked up as
        // NEWDRIVER9.
        JsonObject created = server.store.account("NEWDRIVER9");
        assertNotNull(created);
        assertEquals("abc123", created.get("password").getAsString());
        assertEquals("13900000009", created.get("tel").getAsString());
        assertEquals("0", created.get("state").getAsString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_register_close_textView).getVisibility());
        TextView needAudit = a.successInfoFragment.getView().findViewById(R.id.tv_need_audit);
        assertEquals(View.VISIBLE, needAudit.getVisibility());
        assertEquals("注册成功，请等待审核", needAudit.getText().toString());
        // A single registration record must carry both the ID number and the sex chosen in step 3.
        assertTrue(server.store.coll("registrations").records.stream()
                .anyMatch(r -> "320703199001011234".equals(r.get("paperNo")) && "女".equals(r.get("sex"))));
    }

    /** A photo named .jpeg is a JPEG as well: it is uploaded like a .jpg. */
    @Test
    public void uploadsJpegPhoto() throws Exception {
        RegisterActivity a = fillPerson(1, "newdriver7", "13900000007", "320703199001011242");
        File photo = File.createTempFile("front", ".jpeg");
        // Written by the same JPEG writer as image(); only the suffix differs, so a refused upload
        // here could only come from the .jpeg name.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        a.credentialsInfoFragment.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Only the front photo is sent, so the wait is for one image instead of two.
        AppTestSupport.idleUntil("upload", () -> a.registerInfo.getImages().size() == 1);
        assertEquals("身份证正面上传成功！", ShadowToast.getTextOfLatestToast());
    }

    /** A ship owner goes on from the credentials to the ship archive, whose vessel must be new. */
    @Test
    public void registersShipOwnerWithShipArchive() throws Exception {
        StubServer server = AppTestSupport.server();
        RegisterActivity a = fillPerson(2, "shipowner8", "13900000008", "320703198001011234");
        uploadIdPhotos(a);
        // After the photos a ship owner gets the next button instead of only register, leading to
        // the ship archive as step 4.
        assertEquals(View.VISIBLE, a.nextStepView.getVisibility());
        a.nextStepView.performClick();
        AppTestSupport.idleUntil("step 4", () -> a.step == 4);

        View ship = a.shipArchivesInfoFragment.getView();
        type(ship, R.id.tv_vessel, "苏连云港货1234");
        type(ship, R.id.tv_ship_type, "散货船");
        type(ship, R.id.tv_linker, "刘洋");
        a.registerView.performClick();
        AppTestSupport.idleUntil("step 5", () -> a.step == 5);
        // Role index 2 is stored with the ship-owner role name on the account.
        assertEquals("船主", server.store.account("SHIPOWNER8").get("rolename").getAsString());
        // The record is matched on the vessel name and on the code field, which holds the mobile
        // number entered in step 2.
        assertTrue(server.store.coll("registrations").records.stream()
                .anyMatch(r -> "苏连云港货1234".equals(r.get("vessel")) && "13900000008".equals(r.get("code"))));
    }
}
