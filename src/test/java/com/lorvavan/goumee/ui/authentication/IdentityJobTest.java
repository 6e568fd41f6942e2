/*
 * Drives the identity-verification screens under Robolectric against a local HTTP server, with
 * every test signed in by the @Before method. The first test goes from the balance screen through
 * three picture picks and the recognition screen to the confirmation screen, then reads the user
 * record back from the server. The second stops the server so the front-side upload fails. The
 * third restarts the server with edited data so that recognition returns an empty name or an
 * unsuccessful bank result. All three share the inherited server field, which restartServerWith
 * replaces with a new instance on the same port.
 */
package com.lorvavan.goumee.ui.authentication;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.authentication.activity.AuthImgActivity;
import com.lorvavan.goumee.ui.authentication.activity.RealAuthActivity;
import com.lorvavan.goumee.ui.cash.activity.CashwithdrawalOverActivity;
import com.lorvavan.goumee.ui.cash.activity.MyBalanceActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs with Robolectric's native graphics mode, so image decoding and drawing use real graphics
 * code rather than the legacy shadows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentityJobTest extends AppTest {

    @Before
    public void login() {
        signIn();
    }

    @Test
    public void threePicturesUploadedRecognisedAndSubmitted() throws Exception {
        File front = picture("front.png"), back = picture("back.png"), bank = picture("bank.png");
        // Sets identity_status to 0 before the flow starts; the end of the test expects 1, so this
        // makes the change made by submission observable whatever the stored data held.
        send("PUT", "v1/users/1/", "{\"identity_status\":\"0\"}");
        MyBalanceActivity balance = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        // The cash entry is clicked only after the balance text reads 1000.00, so the screen has
        // finished loading.
        waitFor(() -> "1000.00".equals(text(balance, R.id.tv_balance)));
        balance.findViewById(R.id.rl_cash).performClick();
        AuthImgActivity auth = startNext(balance, AuthImgActivity.class);
        // The picture slots are clicked only once the activity's aliOssDao field, read by name
        // through field, is non-null.
        waitFor(() -> field(auth, "aliOssDao") != null);

        // Each slot is clicked and then given a file, in the order front, back and bank card.
        auth.findViewById(R.id.iv_idcart_face).performClick();
        pick(auth, front);
        auth.findViewById(R.id.iv_idcart_back).performClick();
        pick(auth, back);
        auth.findViewById(R.id.iv_bank_face).performClick();
        pick(auth, bank);
        // The click sits inside the condition, so every evaluation clicks submit again until a
        // started activity is recorded. This copes with uploads that are still running when the
        // first click happens.
        waitFor(() -> {
            auth.findViewById(R.id.tv_sure_auth).performClick();
            return shadowOf(auth).peekNextStartedActivity() != null;
        });

        RealAuthActivity real = startNext(auth, RealAuthActivity.class);
        // Recognised fields appear in the recycler as label|value| strings; the name row is
        // awaited first, and the validity row is then checked directly.
        waitFor(() -> shownTexts(real.findViewById(R.id.recycler)).contains("姓名|李小鹿|"));
        assertTrue(shownTexts(real.findViewById(R.id.recycler)).contains("有效期|20200101-20400101|"));
        // Bank number and bank name come from the bank-card recognition, not from typing.
        assertEquals("6225880212345678", text(real, R.id.bank_num));
        assertEquals("招商银行", text(real, R.id.tv_bank_name));
        ((EditText) real.findViewById(R.id.tv_opening_bank)).setText("杭州文三路支行");
        real.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> shadowOf(real).peekNextStartedActivity() != null);
        CashwithdrawalOverActivity over = startNext(real, CashwithdrawalOverActivity.class);
        assertEquals("您的实名认证资料正在审核中", text(over, R.id.tv_one));

        // The server record must now show status 1, the typed opening bank and the id number from
        // recognition.
        String user = get("v1/users/1/");
        assertTrue(user.contains("\"identity_status\":\"1\""));
        assertTrue(user.contains("\"opening_bank\":\"杭州文三路支行\""));
        assertTrue(user.contains("\"id_card\":\"330106199001011234\""));
        for (String photo : new String[]{"photo", "back_photo", "bank_photo"}) {
            // (?s) lets .* cross line breaks in the JSON text, and \d+ accepts any port of the
            // local server at 127.0.0.1. The photo field name is passed as the failure message.
            assertTrue(photo, user.matches("(?s).*\"" + photo + "\":\"http://127\\.0\\.0\\.1:\\d+/files/img/[^\"]+\".*"));
        }
    }

    @Test
    public void aFailedUploadSaysWhichSideToRedo() throws Exception {
        File front = picture("front.png");
        // Built directly, without the balance screen, because only the upload step is under test.
        AuthImgActivity auth = Robolectric.buildActivity(AuthImgActivity.class).setup().get();
        waitFor(() -> field(auth, "aliOssDao") != null);
        // Stopping the server before the pick makes the front-side upload fail.
        server.stop();
        auth.findViewById(R.id.iv_idcart_face).performClick();
        pick(auth, front);
        waitFor(() -> "身份证正面认证失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the reset label for the front side becomes visible.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.tv_reset_idcart_face).getVisibility());
        auth.findViewById(R.id.tv_sure_auth).performClick();
        // getNextStartedActivity returning null shows that submit starts nothing while the front
        // side has failed.
        assertNull(shadowOf(auth).getNextStartedActivity());
        // Restarts on the port parsed from the base URL, so the shared server runs again at the
        // same address.
        server.start(new URL(server.getBaseUrl()).getPort());
    }

    @Test
    public void unreadPicturesShowTheRecognitionDialog() throws Exception {
        // Blanks the recognised name in the front-side response and sets the bank-card response's
        // success to false. Each from-string must occur in the data file, or the assertion inside
        // restartServerWith fails.
        restartServerWith(new String[][]{{"\"success\":true,\"name\":\"李小鹿\"", "\"success\":true,\"name\":\"\""},
                {"\"success\":true,\"bank_name\"", "\"success\":false,\"bank_name\""}});
        File front = picture("front.png"), bank = picture("bank.png");
        AuthImgActivity auth = Robolectric.buildActivity(AuthImgActivity.class).setup().get();
        waitFor(() -> field(auth, "aliOssDao") != null);
        auth.findViewById(R.id.iv_idcart_face).performClick();
        pick(auth, front);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("图片姓名识别失败，请重新上传。请确保卡面证件内容完整、清晰、无遮挡或反光",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        // Closes the name dialog through its confirm button before the bank card is picked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();

        auth.findViewById(R.id.iv_bank_face).performClick();
        pick(auth, bank);
        // getLatestDialog is already non-null from the name dialog, so the wait is on isShowing
        // instead, which only the second dialog satisfies.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("图片内容识别失败，请重新上传。请确保卡面证件内容完整、清晰、无遮挡或反光",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        auth.findViewById(R.id.tv_sure_auth).performClick();
        // With both pictures unread, submit starts no activity.
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    /** Serves, on the same port, the data file with each [from, to] replaced. */
    private void restartServerWith(String[][] changes) throws Exception {
        // Reads the data file fresh on each call, so earlier edits never carry over.
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        for (String[] change : changes) {
            assertTrue(change[0], data.contains(change[0]));
            // String.replace changes every occurrence, so a from-string that appears twice is
            // changed in both places.
            data = data.replace(change[0], change[1]);
        }
        // The port is taken before stop so that the new server can bind the same address that the
        // app already uses.
        int port = new URL(server.getBaseUrl()).getPort();
        server.stop();
        server = new StandInServer(new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8)));
        server.start(port);
    }








    /**
     * Accepts an Activity or a View as root; any other type fails the cast, and so does a view
     * that is not a TextView.
     */
    private static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

}
