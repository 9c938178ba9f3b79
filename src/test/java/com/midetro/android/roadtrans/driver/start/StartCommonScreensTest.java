/*
 * Opens several screens directly by Intent and checks their fixed text, links and stored choices.
 * It then exercises parts that are not screens: the local message store, the notice-type request,
 * the city picker view, and the questionnaire list and answer requests. Request tests set a
 * callback that stores the result in an AtomicReference and wait with idleUntil until it is
 * non-null, so a callback that never fires shows up as a failed wait. Server-backed tests use the
 * shared test server and end with a logout.
 */
package com.midetro.android.roadtrans.driver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.activity.base.ViewPdfActivity;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.Sophix.PatchApplySuccessRestartActivity;
import com.midetro.android.roadtrans.driver.activity.common.FirstAgreeViewActivity;
import com.midetro.android.roadtrans.driver.activity.guanggao.YiDongChongZhiActivity;
import com.midetro.android.roadtrans.driver.utils.MyWebView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import android.widget.ListView;

import app.api.base.BaseRequest;
import app.api.request.CitySelectView;
import app.model.quiz.Theme;
import app.net.request.ResultCallback;
import approval.ApprovalListTask;
import approval.SubmitAnswerTask;
import app.model.profile.NamedValue;
import app.data.model.MessageEntity;
import app.data.model.message.MessageType;
import app.net.http.DataCallback;
import driver.db.MessageDao;
import message.MessageTypeTask;

/**
 * The common screens that nothing in the app starts yet (opened by explicit Intent), the local
 * message database and the push-notice request.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommonScreensTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // Builds the activity with the given intent and runs setup(), which creates, starts and
        // resumes it, then returns the instance.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void patchScreenAsksForRestart() {
        PatchApplySuccessRestartActivity a = open(PatchApplySuccessRestartActivity.class,
                new Intent(AppTestSupport.app(), PatchApplySuccessRestartActivity.class));
        assertEquals("应用补丁成功！已修复部分bug，请立即重启。",
                ((TextView) a.findViewById(R.id.beta_upgrade_feature)).getText().toString());
        // The cancel choice is hidden on this screen, and only the patch message is checked.
        assertEquals(View.GONE, a.findViewById(R.id.restart_cancel).getVisibility());
    }

    @Test
    public void consentLinksOpenAgreementAndAgreeIsKept() {
        FirstAgreeViewActivity a = open(FirstAgreeViewActivity.class,
                new Intent(AppTestSupport.app(), FirstAgreeViewActivity.class));
        Spanned text = (Spanned) ((TextView) a.findViewById(R.id.activity_first_agree_content)).getText();
        // The consent text must hold exactly two clickable spans; the first opens the service
        // agreement.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // onClick is called directly, so the span is tested without a touch event; the screen's
        // content view serves as the clicked view.
        links[0].onClick(a.contentView);
        Intent pdf = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewPdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("服务协议", pdf.getStringExtra("title"));
        // The PDF address is built on the test server's base URL, so the viewer fetches from that
        // server.
        assertTrue(pdf.getStringExtra("url").startsWith(AppTestSupport.server().getUrl()));

        // the agreement screen shows its title (an empty title falls back to the fixed one); the served
        // PDF goes to the PDF view (whose pdfium library the host lacks: it logs its load error)
        ViewPdfActivity viewer = open(ViewPdfActivity.class, pdf);
        assertEquals("服务协议", ((TextView) viewer.findViewById(R.id.toolbar_title)).getText().toString());
        // Any log entry under the PDFView tag marks that the view tried to load the served file,
        // and no error toast may appear.
        AppTestSupport.idleUntil("pdf in the view", () -> !ShadowLog.getLogsForTag("PDFView").isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
        viewer = open(ViewPdfActivity.class, new Intent(pdf).putExtra("title", ""));
        assertEquals("示例应用平台协议", ((TextView) viewer.findViewById(R.id.toolbar_title)).getText().toString());

        a.findViewById(R.id.activity_first_agree_btn).performClick();
        assertTrue(a.isFinishing());
        // Agreeing finishes the screen and stores agreed as true in the first_agree preferences;
        // the default of false in getBoolean makes a missing key fail.
        assertTrue(a.getSharedPreferences("first_agree", Context.MODE_PRIVATE).getBoolean("agreed", false));

        FirstAgreeViewActivity b = open(FirstAgreeViewActivity.class,
                new Intent(AppTestSupport.app(), FirstAgreeViewActivity.class));
        // Declining also finishes the screen; whether it writes to the preferences is not checked.
        b.findViewById(R.id.activity_first_not_agree_tv).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void topUpPageOpensFromMenu() {
        YiDongChongZhiActivity a = open(YiDongChongZhiActivity.class,
                new Intent(AppTestSupport.app(), YiDongChongZhiActivity.class));
        assertEquals("移动充值", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(a.webView instanceof MyWebView);
        // The Robolectric WebView shadow records the last loaded URL, which must be exactly the
        // class's chargeUrl.
        assertEquals(YiDongChongZhiActivity.chargeUrl, shadowOf(a.webView).getLastLoadedUrl());
    }

    @Test
    public void messageDatabaseKeepsOneRowPerMessageAndAccount() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        MessageDao dao = new MessageDao(AppTestSupport.app());
        MessageEntity m = new MessageEntity();
        m.setMessageId(7);
        m.setTime("2024-05-01 08:00:00");
        m.setSenderId("CARRIER5");
        m.setTitle("派车通知");
        m.setImages(new String[]{"a.jpg", "b.jpg"});
        // Both saves must succeed, and the second save of the same message id replaces the row
        // instead of adding one, as the single row found below shows.
        assertTrue(dao.save(m));
        m.setRead(true);
        assertTrue(dao.save(m));

        // The range 0 to 20 is wide enough for the single row expected.
        List<MessageEntity> all = dao.query(0, 20);
        assertEquals(1, all.size());
        assertEquals("2024-05-01 08:00:00", all.get(0).getTime());
        // The row read back keeps the time of the first save and the read flag of the second.
        assertTrue(all.get(0).isRead());
        // Both image names survive the round trip as an array of length 2.
        assertEquals(2, all.get(0).getImages().length);
        // Filtering by sender finds the row for CARRIER5 and nothing for the sender SYS.
        assertEquals(1, dao.query("CARRIER5", 0, 20).size());
        assertEquals(0, dao.query("SYS", 0, 20).size());
        // delete reports one row removed, after which the store is empty.
        assertEquals(1, dao.delete(m));
        assertTrue(dao.query(0, 20).isEmpty());
    }

    @Test
    public void pushNoticeOfOneType() {
        AppTestSupport.idleUntil("application start", AppTestSupport.app()::isReady);
        AtomicReference<MessageType> got = new AtomicReference<>();
        BaseRequest<String, MessageType> request = new MessageTypeTask();
        request.setCallback(new DataCallback<MessageType>() {
            @Override
            public void onResult(boolean success, String message, MessageType data) {
                got.set(data);
            }
        });
        // The type code JGSB_DIALOG selects the notice, which the server answers with show flag 1,
        // a fixed title and non-empty content.
        request.execute("JGSB_DIALOG");
        AppTestSupport.idleUntil("notice", () -> got.get() != null);
        assertEquals("1", got.get().getShowFlag());
        assertEquals("进港申报提示", got.get().getTitle());
        assertFalse(got.get().getContent().isEmpty());
    }

    @Test
    public void citySelectorReportsPickedArea() {
        AtomicReference<NamedValue> picked = new AtomicReference<>();
        // The full-level picker steps through province, city and district, each click filling the
        // next list.
        CitySelectView full = new CitySelectView(AppTestSupport.app(), CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        full.setListener(picked::set);
        View root = full.getView();
        ((ListView) root.findViewById(R.id.city_select_layout_province_listView)).performItemClick(null, 9, 9);
        ListView cities = root.findViewById(R.id.city_select_layout_city_listView);
        // Positions 9 and then 6 lead to the city checked here; asserting it before clicking makes
        // a changed list order fail at this step instead of at the final check.
        assertEquals("连云港市", cities.getAdapter().getItem(6));
        cities.performItemClick(null, 6, 6);
        ((ListView) root.findViewById(R.id.city_select_layout_district_listView)).performItemClick(null, 1, 1);
        assertEquals("江苏省-连云港市-海州区", picked.get().getText());
        // The district click reports the joined names as text, hyphen-separated, and the
        // district's area code as value.
        assertEquals("320706", picked.get().getValue());

        // PROVINCE level: the leading "any" city row picks the whole province
        CitySelectView province = new CitySelectView(AppTestSupport.app(), CitySelectView.Level.PROVINCE);
        province.setListener(picked::set);
        root = province.getView();
        ((ListView) root.findViewById(R.id.city_select_layout_province_listView)).performItemClick(null, 9, 9);
        ((ListView) root.findViewById(R.id.city_select_layout_city_listView)).performItemClick(null, 0, 0);
        // At PROVINCE level, row 0 of the city list stands for the whole province, so only the
        // province name and its value are reported.
        assertEquals("江苏省", picked.get().getText());
        assertEquals("10", picked.get().getValue());
    }

    /**
     * Blocks on the looper until the callback has stored a list; a null list from the server would
     * never satisfy the wait.
     */
    static List<Theme> openQuestionnaires() {
        AtomicReference<List<Theme>> got = new AtomicReference<>();
        BaseRequest<String, List<Theme>> request = new ApprovalListTask();
        request.setCallback(new ResultCallback<List<Theme>>() {
            @Override
            public void onResult(boolean success, List<Theme> data) {
                got.set(data);
            }
        });
        request.execute();
        AppTestSupport.idleUntil("questionnaires", () -> got.get() != null);
        return got.get();
    }

    @Test
    public void questionnaireIsListedUntilAnswered() {
        AppTestSupport.startLoggedIn("TALLY24", "123456");
        List<Theme> themes = openQuestionnaires();
        // TALLY24 has one open questionnaire, whose first question offers three options.
        assertEquals(1, themes.size());
        assertEquals("司机服务满意度调查", themes.get(0).getThemeName());
        assertEquals(3, themes.get(0).getQuestions().get(0).getOptions().size());

        AtomicReference<String> done = new AtomicReference<>();
        BaseRequest<Object, String> submit = new SubmitAnswerTask();
        submit.setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                // Success and data are joined as success:data, so one assertion checks both.
                done.set(success + ":" + data);
            }
        });
        // One answer with theme_id 1, stem_id 11 and option_id 111; the server replies with
        // success and data 1.
        submit.execute(List.of(Map.of("theme_id", 1, "stem_id", 11, "option_id", 111)));
        AppTestSupport.idleUntil("answer", () -> done.get() != null);
        assertEquals("true:1", done.get());
        // Once answered, the theme is no longer listed for this account, so the list comes back
        // empty.
        assertTrue(openQuestionnaires().isEmpty());
    }
}
