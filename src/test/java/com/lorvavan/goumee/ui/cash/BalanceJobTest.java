/*
 * Walks a signed-in user through the balance screens against the test server: from a message
 * detail to the balance, its log list, the withdrawal form and its done screen, then the
 * withdrawal records. Further tests check the amount field's input rules, where the withdrawal
 * button leads for each identity status, the empty-list texts, and a load-more that fails and is
 * retried. AppTest restarts the server from its data file before each test, so changes made
 * through send() or by the screens do not carry over to the next test.
 */
package com.lorvavan.goumee.ui.cash;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.authentication.activity.AuthImgActivity;
import com.lorvavan.goumee.ui.cash.activity.BalanceListActivity;
import com.lorvavan.goumee.ui.cash.activity.CashActivity;
import com.lorvavan.goumee.ui.cash.activity.CashwithdrawalOverActivity;
import com.lorvavan.goumee.ui.cash.activity.MyBalanceActivity;
import com.lorvavan.goumee.ui.cash.activity.WithRecordListActivity;
import com.lorvavan.goumee.ui.message.activity.MessageDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BalanceJobTest extends AppTest {

    @Before
    public void login() {
        signIn();
    }

    @Test
    public void withdrawPartOfTheBalanceThenSeeItInTheRecords() throws Exception {
        // The "type" extra "1" opens the kind of message that carries a link to the balance. The
        // test waits for that link because it only appears once the message has loaded.
        MessageDetailActivity messages = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        waitFor(() -> messages.findViewById(R.id.tv_see_balance) != null);
        messages.findViewById(R.id.tv_see_balance).performClick();
        // startNext fails unless the screen last started is MyBalanceActivity, then builds it from
        // that intent.
        MyBalanceActivity balance = startNext(messages, MyBalanceActivity.class);
        waitFor(() -> "1000.00".equals(text(balance, R.id.tv_balance)));

        balance.findViewById(R.id.rl_balance).performClick();
        BalanceListActivity logs = startNext(balance, BalanceListActivity.class);
        // shownTexts ends every text with "|", so the expected string also fixes the order of a
        // row's fields: title, date, signed amount, then the balance after the entry.
        waitFor(() -> shownTexts(logs.findViewById(R.id.recycler)).contains("直播佣金结算|2027-02-28|+320.00|余额：1288.50|"));
        // The leading "|" ties the match to the end of the previous field, so a longer title
        // ending in the same text would not match.
        assertTrue(shownTexts(logs.findViewById(R.id.recycler)).contains("|提现|2027-02-20|-200.00|余额：968.50|"));

        balance.findViewById(R.id.rl_cash).performClick();
        CashActivity cash = startNext(balance, CashActivity.class);
        // This is checked right after setup with no wait, so the bank label must already be filled
        // in when the screen is built.
        assertEquals("招商银行(5678)", text(cash, R.id.tv_bank_name_num));
        ((EditText) cash.findViewById(R.id.et_money)).setText("300");
        cash.findViewById(R.id.tv_sure).performClick();
        // peekNextStartedActivity leaves the intent in place, so startNext can still take it on
        // the next line.
        waitFor(() -> shadowOf(cash).peekNextStartedActivity() != null);
        CashwithdrawalOverActivity over = startNext(cash, CashwithdrawalOverActivity.class);
        assertEquals("提现金额：300元", text(over, R.id.tv_four));
        assertEquals("收款账户：招商银行(5678)", text(over, R.id.tv_two));

        // A new balance screen loads the balance again from the server. 1000.00 minus the 300 just
        // withdrawn gives the 700.00 it waits for.
        MyBalanceActivity back = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        waitFor(() -> "700.00".equals(text(back, R.id.tv_balance)));
        back.findViewById(R.id.rl_cash).performClick();
        CashActivity again = startNext(back, CashActivity.class);
        again.findViewById(R.id.tv_record).performClick();
        WithRecordListActivity records = startNext(again, WithRecordListActivity.class);
        // The new withdrawal shows its amount as entered, "300" with no decimals, followed by its
        // status.
        waitFor(() -> shownTexts(records.findViewById(R.id.recycler)).contains("|300|待处理|"));
        // A seeded rejected record shows the date and time as separate texts, then the amount and
        // status, then a link to the reason.
        assertTrue(shownTexts(records.findViewById(R.id.recycler)).contains("2027-02-10|10:00:00|100.00|未通过|查看原因|"));
    }

    @Test
    public void amountFieldRules() throws Exception {
        // Built straight from extras, the form has its bank label and available balance, 1000.00,
        // without a request to the server.
        CashActivity cash = Robolectric.buildActivity(CashActivity.class, new Intent()
                .putExtra("bankinfo", "招商银行(5678)").putExtra("can_user_money", "1000.00")).setup().get();
        EditText money = cash.findViewById(R.id.et_money);
        money.setText(".");
        // A lone "." typed into the field is rewritten to "0.".
        assertEquals("0.", money.getText().toString());
        cash.findViewById(R.id.tv_sure).performClick();
        assertEquals("提现金额需大于0", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts ensures the next assertion sees a toast raised by the second tap and
        // not the first one.
        ShadowToast.reset();
        money.setText("0");
        cash.findViewById(R.id.tv_sure).performClick();
        assertEquals("提现金额需大于0", ShadowToast.getTextOfLatestToast());

        // Digits beyond two decimals are dropped ("12.345" becomes "12.34"), and so is a second
        // dot ("1.2." becomes "1.2").
        money.setText("12.345");
        assertEquals("12.34", money.getText().toString());
        money.setText("1.2.");
        assertEquals("1.2", money.getText().toString());
        assertEquals("余额¥1000.00,", text(cash, R.id.tv_tips));

        // 1000.01 is one cent over the 1000.00 passed in. The tip changes, the "all" button hides,
        // and tapping confirm starts no screen.
        money.setText("1000.01");
        assertEquals("超过可提现余额", text(cash, R.id.tv_tips));
        assertEquals(View.GONE, cash.findViewById(R.id.tv_all_acount).getVisibility());
        cash.findViewById(R.id.tv_sure).performClick();
        // Idling first runs any start the tap posted, so the null below is not just a start that
        // has not run yet.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(cash).getNextStartedActivity());

        money.setText("1");
        assertEquals(View.VISIBLE, cash.findViewById(R.id.tv_all_acount).getVisibility());
        cash.findViewById(R.id.tv_all_acount).performClick();
        // Once the amount is back within the balance, the "all" button reappears and fills in the
        // whole available amount.
        assertEquals("1000.00", money.getText().toString());
    }

    @Test
    public void withdrawalRoutesOnIdentityStatus() throws Exception {
        // Each PUT changes user 1's identity_status on the server before the balance screen is
        // built, so the cash button routes on the new value.
        send("PUT", "v1/users/1/", "{\"identity_status\":\"1\"}");
        assertEquals("您的实名认证资料正在审核中", text(cashTap(), R.id.tv_one));

        send("PUT", "v1/users/1/", "{\"identity_status\":\"2\",\"identity_fail_reasons\":\"身份证照片模糊\"}");
        CashwithdrawalOverActivity rejected = cashTap();
        assertEquals("身份证照片模糊", text(rejected, R.id.tv_two));
        rejected.findViewById(R.id.tv_sure).performClick();
        // Confirming on the rejection screen opens the identity upload screen and finishes the
        // rejection screen.
        assertEquals(AuthImgActivity.class.getName(), shadowOf(rejected).getNextStartedActivity().getComponent().getClassName());
        waitFor(rejected::isFinishing);
        // After that confirm, the server's copy of the user no longer holds the rejection reason.
        assertFalse(get("v1/users/1/").contains("身份证照片模糊"));

        // With status "0" the cash button goes straight to the identity upload screen instead of
        // the done screen.
        send("PUT", "v1/users/1/", "{\"identity_status\":\"0\"}");
        MyBalanceActivity balance = balance();
        balance.findViewById(R.id.rl_cash).performClick();
        assertEquals(AuthImgActivity.class.getName(), shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyListsSaySo() throws Exception {
        // Deleting ids 1 and 2 of both logs and records empties both lists.
        for (String path : new String[]{"v1/money-logs/1/", "v1/money-logs/2/", "v1/money-records/1/", "v1/money-records/2/"}) {
            send("DELETE", path, null);
        }
        BalanceListActivity logs = Robolectric.buildActivity(BalanceListActivity.class).setup().get();
        waitFor(() -> shownTexts(logs.findViewById(R.id.empty_view)).contains("这里空空如也，啥也没有"));
        WithRecordListActivity records = Robolectric.buildActivity(WithRecordListActivity.class).setup().get();
        waitFor(() -> shownTexts(records.findViewById(R.id.empty_view)).contains("暂无提现记录"));
    }

    /** A load-more that fails on the network is asked for again by the next one. */
    @Test
    public void failedLoadMoreLoadsThatPageLater() throws Exception {
        // The 29 records posted here and the seeded ones give 31 in all. The first page shows 30,
        // plus two adapter positions that are not records.
        for (int i = 0; i < 29; i++) {
            send("POST", "v1/money-records/", "{\"money\":\"1.00\"}");
        }
        WithRecordListActivity records = Robolectric.buildActivity(WithRecordListActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 30 + 2);
        // The port is kept so the server can come back on the same address the app was given at
        // start.
        int port = new URL(server.getBaseUrl()).getPort();
        // With the server stopped, the next-page request fails.
        server.stop();
        scrollToEnd(list);
        waitFor(() -> shownTexts(list).contains("加载更多"));
        server.start(port);
        // The second scroll asks again for the page that failed. Its one remaining record gives 31
        // + 2 positions.
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 31 + 2);
    }

    /**
     * Waiting for the seeded 1000.00 makes sure the screen has its data before a test taps it.
     */
    private MyBalanceActivity balance() throws Exception {
        MyBalanceActivity balance = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        waitFor(() -> "1000.00".equals(text(balance, R.id.tv_balance)));
        return balance;
    }

    /**
     * Taps the cash button on a loaded balance screen and requires the done screen, the route that
     * statuses "1" and "2" take.
     */
    private CashwithdrawalOverActivity cashTap() throws Exception {
        MyBalanceActivity balance = balance();
        balance.findViewById(R.id.rl_cash).performClick();
        return startNext(balance, CashwithdrawalOverActivity.class);
    }





    /**
     * Throws if the view is missing or is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
