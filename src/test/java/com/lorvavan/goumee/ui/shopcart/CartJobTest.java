/*
 * Robolectric tests that tap through the shopping cart, checkout and display-window screens, then
 * check both what the screens show and what the server returns afterwards. Tapping a button does
 * not launch the next screen: each test reads the next started intent from the shadow and builds
 * that activity itself. Loads are asynchronous, so a check that follows one polls with waitFor,
 * and the rows, find and text helpers then search the laid-out view tree by id.
 */
package com.lorvavan.goumee.ui.shopcart;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.DisplayWindowListActivity;
import com.lorvavan.goumee.ui.my.MyFragment;
import com.lorvavan.goumee.ui.order.activity.OrderDetailActivity;
import com.lorvavan.goumee.ui.order.activity.SubmitOrderActivity;
import com.lorvavan.goumee.ui.shopcart.fragment.ShopCartFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every row of the cart is laid out. */
@Config(qualifiers = "w360dp-h1600dp")
public class CartJobTest extends AppTest {
    private MainActivity main;

    @Before
    public void logIn() {
        signIn();
    }

    @Test
    public void checkedItemGoesToCheckoutAndWeChatIsAsked() throws Exception {
        View cart = openCart(3);
        // Samples before checkout; they are compared again after the refused payment to show that
        // the refusal left them unchanged.
        String samples = get("v3/samples/");
        // Row 0 is an item row, so ticking it alone gives a count of 1.
        rows(cart).get(0).findViewById(R.id.checkbox).performClick();
        assertEquals("结算(1)", text(cart, R.id.tv_submit));
        assertEquals("¥ 39.9", text(cart, R.id.tv_prive));
        cart.findViewById(R.id.tv_submit).performClick();
        // The tap only records the intent; the order screen is built from it here so that it
        // receives the same extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), intent.getComponent().getClassName());
        SubmitOrderActivity order = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        // The address arrives asynchronously, so the page is ready only once it shows; the same
        // price reads 39.9 in the cart and 39.90 here.
        waitFor(() -> text(order.getWindow().getDecorView(), R.id.tv_back_address).equals("浙江省杭州市西湖区文三路100号"));
        assertEquals("共1件", text(order.getWindow().getDecorView(), R.id.tv_num));
        assertEquals("¥ 39.90", text(order.getWindow().getDecorView(), R.id.tv_prive));
        order.findViewById(R.id.tv_submit).performClick();
        // Without WeChat's package installed, submitting stops at this dialog.
        assertEquals("你未安装微信，请先安装微信", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content1));
        assertEquals(samples, get("v3/samples/"));

        // With WeChat installed (this test's own call) the order is created and handed to WeChat
        // for payment, which nothing answers here: it stays unpaid and no order detail opens.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(order.getPackageManager()).installPackage(weChat);
        order.findViewById(R.id.tv_submit).performClick();
        // An order paying 39.90 on the server shows that the second submit went through.
        waitFor(() -> get("consumer/v1/pay-order/").contains("\"sum_price\":\"39.90\""));
        // Drains every started intent; String.valueOf keeps an intent without a component from
        // throwing.
        for (Intent next; (next = shadowOf(order).getNextStartedActivity()) != null; ) {
            assertNotEquals(OrderDetailActivity.class.getName(), String.valueOf(next.getComponent()));
        }
    }

    @Test
    public void totalsInvalidHolderAndDelete() throws Exception {
        View cart = openCart(3);
        cart.findViewById(R.id.tv_submit).performClick();
        assertEquals("请先选择需要结算的商品", ShadowToast.getTextOfLatestToast());
        // Select-all ticks the two item rows; the third row holds invalid goods and adds nothing
        // to the count or the total.
        cart.findViewById(R.id.all_check).performClick();
        assertEquals("结算(2)", text(cart, R.id.tv_submit));
        assertEquals("¥ 89.8", text(cart, R.id.tv_prive));
        View holder = rows(cart).get(2);
        assertEquals(1, ((ViewGroup) holder.findViewById(R.id.recycler)).getChildCount());
        assertFalse(holder.findViewById(R.id.checkbox) != null && holder.findViewById(R.id.checkbox).isShown());

        // Untick all, enter edit mode and tick only row 1, so that the bottom delete removes just
        // that item.
        cart.findViewById(R.id.all_check).performClick();
        cart.findViewById(R.id.tv_edit).performClick();
        rows(cart).get(1).findViewById(R.id.checkbox).performClick();
        bottomDelete(cart).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认从采样库中删除选中商品？", text(confirm.getWindow().getDecorView(), R.id.tv_status));
        confirm.findViewById(R.id.tv_sure).performClick();
        // The row count falls from 3 to 2 only once the server has answered the delete.
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows(cart).size() == 2);
        assertFalse(get("consumer/v1/buy-goods/?page_size=100").contains("\"id\":\"2\",\"user\""));

        // After the delete, row 1 is the holder; its own delete asks first, then clears all
        // invalid goods.
        rows(cart).get(1).findViewById(R.id.tv_detele).performClick();
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认要清空所有失效商品吗？", text(confirm.getWindow().getDecorView(), R.id.tv_status));
        confirm.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> rows(cart).size() == 1);
        assertTrue(get("consumer/v1/buy-goods/?page_size=100").contains("\"count\":1"));
    }

    @Test
    public void displayWindowFromMyPageDeleteAndCopy() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_my).performClick();
        View my = fragment(MyFragment.class).getView();
        waitFor(() -> my.findViewById(R.id.rl_display) != null);
        my.findViewById(R.id.rl_display).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        DisplayWindowListActivity window = Robolectric.buildActivity(DisplayWindowListActivity.class, intent).setup().get();
        View list = window.findViewById(R.id.recycler);
        waitFor(() -> find(list, R.id.detele).size() == 1);
        assertTrue(texts(list).contains("玻尿酸补水面膜 10片装"));
        find(list, R.id.detele).get(0).performClick();
        waitFor(() -> window.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertTrue(get("consumer/v1/show-goods/").contains("\"count\":0"));
        window.findViewById(R.id.tv_copy).performClick();
        assertEquals("下载链接已复制", ShadowToast.getTextOfLatestToast());
    }

    /** Home, then the cart tab, until its list shows the given number of rows. */
    private View openCart(int rows) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_buy).performClick();
        View cart = fragment(ShopCartFragment.class).getView();
        waitFor(() -> {
            // Advances the main looper 50 ms on each poll, so that posted and delayed work, such
            // as loading and laying out the list, gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return rows(cart).size() == rows;
        });
        return cart;
    }

    private Fragment fragment(Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError("no " + cls);
    }

    /** The rows of the cart: items and the holder of invalid goods. */
    private static List<View> rows(View cart) {
        List<View> rows = new ArrayList<>();
        // A RecyclerView holds children only for rows it has laid out, which is why the class asks
        // for a tall screen.
        ViewGroup recycler = cart.findViewById(R.id.recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            if (child.findViewById(R.id.checkbox) != null || child.findViewById(R.id.tv_detele) != null) rows.add(child);
        }
        return rows;
    }

    private static View bottomDelete(View cart) {
        // The holder row has its own tv_detele, so a search of the whole cart by id could return
        // it; this picks the first tv_detele that is not inside the recycler.
        for (View v : find(cart, R.id.tv_detele)) if (!find(cart.findViewById(R.id.recycler), v.getId()).contains(v)) return v;
        throw new AssertionError("no delete button");
    }

    private static String text(View root, int id) {
        // Throws ClassCastException for a view that is not a TextView, and NullPointerException
        // for a missing id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<View> find(View v, int id) {
        List<View> out = new ArrayList<>();
        for (View x : all(v)) if (x.getId() == id) out.add(x);
        return out;
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : all(root)) if (v instanceof TextView) out.add(((TextView) v).getText().toString().trim());
        return out;
    }

}

