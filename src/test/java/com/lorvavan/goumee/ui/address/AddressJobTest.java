/*
 * Exercises the address book against the test server as user 1. It covers reaching the list
 * through checkout, adding, editing and deleting entries, the editor's input checks, a refused
 * delete, and the 20-address cap. Screens are chained by reading the intent the previous screen
 * started and building that class with it. Results are handed back by hand through returnResult,
 * since Robolectric does not deliver them itself. waitFor polls the main looper until the views
 * backed by the server update.
 */
package com.lorvavan.goumee.ui.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.address.activity.AddressActivity;
import com.lorvavan.goumee.ui.address.activity.EditAddAddressActivity;
import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.order.activity.SubmitOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressJobTest extends AppTest {

    @Before
    public void logIn() {
        // Each test starts signed in as the server's user 1.
        signIn();
    }

    /** Home, cart tab, 结算, the address row: the address list of the checkout. */
    private AddressActivity openAddressesFromCheckout() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tv_buy switches to the cart tab, whose list and button load from the server, hence the
        // wait.
        main.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> main.findViewById(R.id.all_check) != null && ((TextView) main.findViewById(R.id.tv_submit)) != null
                && texts(main.getWindow().getDecorView()).contains("结算"));
        // The click sits inside the condition, so check-all repeats on each poll until the submit
        // text takes the 结算( form. A click made before the items load would have no effect.
        waitFor(() -> { main.findViewById(R.id.all_check).performClick(); return ((TextView) main.findViewById(R.id.tv_submit)).getText().toString().startsWith("结算("); });
        main.findViewById(R.id.tv_submit).performClick();
        SubmitOrderActivity order = next(main, SubmitOrderActivity.class);
        // Waits for the name 李小鹿 from the server data before opening the address row.
        waitFor(() -> ((TextView) order.findViewById(R.id.tv_back_username)).getText().toString().contains("李小鹿"));
        order.findViewById(R.id.rl_back_address).performClick();
        AddressActivity list = next(order, AddressActivity.class);
        // The server's data file holds two addresses for user 1.
        waitFor(() -> rows(list).size() == 2);
        return list;
    }

    @Test
    public void addTwoEditOneDeleteOne() throws Exception {
        AddressActivity list = openAddressesFromCheckout();

        list.findViewById(R.id.tv_add_address).performClick();
        // Each save must finish the editor with its toast. The result is then handed back so the
        // list reloads, growing from 2 rows to 3 and then 4.
        save(list, fill(next(list, EditAddAddressActivity.class), "张三", "13700000001", "学院路1号"), "添加成功");
        waitFor(() -> rows(list).size() == 3);
        list.findViewById(R.id.tv_add_address).performClick();
        save(list, fill(next(list, EditAddAddressActivity.class), "李四", "13700000002", "学院路2号"), "添加成功");
        waitFor(() -> rows(list).size() == 4);

        rowOf(list, "张三").findViewById(R.id.tv_edit).performClick();
        EditAddAddressActivity edit = next(list, EditAddAddressActivity.class);
        ((TextView) edit.findViewById(R.id.et_name)).setText("张三丰");
        save(list, edit, "修改成功");
        waitFor(() -> texts(list.findViewById(R.id.recycler)).contains("张三丰"));

        // Deleting goes through the same editor, opened from the row's edit button.
        rowOf(list, "李四").findViewById(R.id.tv_edit).performClick();
        EditAddAddressActivity delete = next(list, EditAddAddressActivity.class);
        delete.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除改地址？", ((TextView) confirm.findViewById(R.id.tv_content1)).getText().toString());
        // Clicking tv_cancle carries out the delete, as the editor finishing and the toast show.
        confirm.findViewById(R.id.tv_cancle).performClick();
        waitFor(delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        returnResult(list, delete);
        waitFor(() -> rows(list).size() == 3);
        List<String> shown = texts(list.findViewById(R.id.recycler));
        assertTrue(shown.contains("张三丰"));
        // The address line joins province, city, area and detail, for example 江苏省, 南京市, 玄武区 and
        // 学院路1号.
        assertTrue(shown.contains("江苏省南京市玄武区学院路1号"));
        assertFalse(shown.contains("李四"));
    }

    @Test
    public void editorChecksAndFailedDelete() throws Exception {
        // An editor in add mode is built directly, with no list behind it.
        EditAddAddressActivity add = Robolectric.buildActivity(EditAddAddressActivity.class,
                new Intent().putExtra("type", "add")).setup().get();
        // Each case gives a name, a phone and the expected toast. The editor reports the first
        // failing field, so a valid name and phone lead to the missing-region message, and both
        // 1370000 and 23700000001 fail the phone format.
        String[][] cases = {{"", "", "", "请填写收货人姓名"}, {"王五", "", "", "请填写收货人手机号码"},
                {"王五", "1370000", "", "手机号格式不正确，请重新输入"}, {"王五", "23700000001", "", "手机号格式不正确，请重新输入"},
                {"王五", "13700000001", "", "请选择所在地"}};
        for (String[] c : cases) {
            ((TextView) add.findViewById(R.id.et_name)).setText(c[0]);
            ((TextView) add.findViewById(R.id.et_phone)).setText(c[1]);
            add.findViewById(R.id.tv_sure).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Once a region is picked, the empty detail field is the only remaining failure.
        pickRegion(add);
        add.findViewById(R.id.tv_sure).performClick();
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());

        // A delete the server refuses is told as a failure and the editor stays open.
        Intent intent = new Intent().putExtra("type", "edit");
        // Address 99 is absent from the server, which answers the delete with 内容不存在.
        com.lorvavan.goumee.dao.AddressItemDao gone = new com.lorvavan.goumee.dao.AddressItemDao();
        gone.id = "99";
        gone.realname = "无";
        EditAddAddressActivity edit = Robolectric.buildActivity(EditAddAddressActivity.class, intent.putExtra("bean", gone)).setup().get();
        edit.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        // The toast arrives after the server replies, so the test polls for it instead of reading
        // it once.
        waitFor(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void twentyAddressesAreTheLimit() throws Exception {
        // These 18 posts on top of the two addresses in the data file make 20, the limit.
        for (int i = 0; i < 18; i++) {
            send("POST", "v1/addresses/", "{\"user\":1,\"realname\":\"r" + i + "\",\"mobile\":\"13700000000\",\"province\":\"p\",\"city\":\"c\",\"area\":\"a\",\"address\":\"d\"}");
        }
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("id", "1")).setup().get();
        // Waits for the recycler's adapter before tapping add.
        waitFor(() -> list.findViewById(R.id.recycler) != null && ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.recycler)).getAdapter() != null);
        list.findViewById(R.id.tv_add_address).performClick();
        // At 20 addresses the add button only shows a toast and starts no editor.
        assertEquals("收货地址最多只能创建20条，\n如需继续创建可先删除不常用地址", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    /**
     * Fills in the fields and picks the region but does not save, which save() does.
     */
    private static EditAddAddressActivity fill(EditAddAddressActivity edit, String name, String phone, String detail) {
        ((TextView) edit.findViewById(R.id.et_name)).setText(name);
        ((TextView) edit.findViewById(R.id.et_phone)).setText(phone);
        pickRegion(edit);
        ((TextView) edit.findViewById(R.id.et_detail_address)).setText(detail);
        return edit;
    }

    /** Opens the province picker and confirms its first entries (江苏省 南京市 玄武区 in the asset). */
    private static void pickRegion(EditAddAddressActivity edit) {
        // tv_city opens a picker in the activity's content, and the first view whose text is 确定
        // confirms the picker's current entries.
        edit.findViewById(R.id.tv_city).performClick();
        View content = edit.findViewById(android.R.id.content);
        for (View v : all(content)) {
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                v.performClick();
                break;
            }
        }
    }

    private void save(AddressActivity list, EditAddAddressActivity edit, String toast) throws Exception {
        // Waiting on isFinishing covers the server round trip before the editor closes.
        edit.findViewById(R.id.tv_sure).performClick();
        waitFor(edit::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        returnResult(list, edit);
    }

    private static void returnResult(Activity caller, Activity finished) {
        // When the list started the editor for a result, that request's intent is used. Otherwise
        // the editor's own intent stands in.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started == null ? finished.getIntent() : started.intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static List<View> rows(AddressActivity list) {
        List<View> rows = new ArrayList<>();
        // Counts views with id rl_root under the recycler, so only rows currently attached to it
        // are seen.
        for (View v : all(list.findViewById(R.id.recycler))) if (v.getId() == R.id.rl_root) rows.add(v);
        return rows;
    }

    private static View rowOf(AddressActivity list, String name) {
        // Takes the first row with a text exactly equal to the name, and fails the test when no
        // row has one.
        for (View row : rows(list)) if (texts(row).contains(name)) return row;
        throw new AssertionError("no row " + name);
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Collects the text of every TextView, shown or not, as an exact string for contains
        // checks.
        for (View v : all(root)) if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        return out;
    }
}
