/*
 * Tests the home screen under Robolectric against a local HTTP server. Each test signs in itself,
 * either directly or through startMain. The tests cover the start screen handing off to the main
 * screen, the category tabs and their goods, the pager jumps from modules and bottom tabs, and the
 * header links. They also check the double-back exit, the update dialog for a newer served version
 * (forced for status 2, optional for status 1, with its reminder and 48-hour gap), the retry after
 * a network error, and the empty view for a filter that matches nothing. serveVersion swaps the
 * shared server for one serving edited data; dialogs are found across all activities through
 * ShadowDialog.
 */
package com.lorvavan.goumee.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.home.fragment.HomeFragment;
import com.lorvavan.goumee.ui.home.activity.StartActivity;
import com.lorvavan.goumee.ui.livescheduling.activity.LiveSchedulingByDayActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.ui.message.activity.MessageCenterActivity;
import com.lorvavan.goumee.ui.search.activity.SearchPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobTest extends AppTest {

    @Test
    public void homeShowsCategoriesAndGoodsAndTabsSwitchPages() throws Exception {
        signIn();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The skip button is clicked only after home_data has been stored, so the main screen can
        // read it.
        waitFor(() -> !PreferenceHelper.getIntance().readString("home_data").isEmpty());
        start.findViewById(R.id.tv_time).performClick();
        // The main screen is built from the intent that the start screen recorded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 5);
        String[] names = {"热销", "服饰", "美妆", "食品", "家居"};
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
        }
        // The home fragment is fragment 0 of the main screen; its first child page is the hot-sale
        // tab.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        View first = home.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView goods = first.findViewById(R.id.recycler);
        // the goods of v1/goods/ below the header (wrapper adds refresh, header and footer rows)
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 6 + 3);
        // tv_audited_num must read 3, a count taken from the server data.
        waitFor(() -> "3".equals(((TextView) main.findViewById(R.id.tv_audited_num)).getText().toString()));

        // a category tab shows that category's goods only
        tabs.getTabAt(1).select();
        ViewPager pages = main.findViewById(R.id.viewPager);
        // Selecting tab 1 also moves the category pager to page 1.
        waitFor(() -> pages.getCurrentItem() == 1);
        View clothes = home.getChildFragmentManager().getFragments().get(1).getView();
        waitFor(() -> find(clothes, "夏季冰丝防晒衣女款 UPF50+") != null);
        // Goods of another category must be absent from the clothes page.
        assertNull(find(clothes, "网红零食大礼包 28袋装"));

        // the "百人拼播" module jumps to page 2, the bottom tabs move the main pager
        tabs.getTabAt(0).select();
        // Idling the main looper lets the tab switch back settle before the module is searched.
        shadowOf(main.getMainLooper()).idle();
        // The module is the parent of the 百人拼播 label; its image is what gets clicked.
        ViewGroup module = (ViewGroup) find(first, "百人拼播").getParent();
        module.findViewById(R.id.item_img).performClick();
        ViewPager mainPages = main.findViewById(R.id.vp_content);
        assertEquals(2, mainPages.getCurrentItem());
        main.findViewById(R.id.tv_buy).performClick();
        assertEquals(3, mainPages.getCurrentItem());
        main.findViewById(R.id.tv_home).performClick();
        assertEquals(0, mainPages.getCurrentItem());
        // a goods link of the header looks the goods up and opens it; the message entry opens messages
        View hot = find(first, "¥59.90");
        // Climbs from the price text to the nearest ancestor that has a click listener.
        while (!hot.hasOnClickListeners()) {
            hot = (View) hot.getParent();
        }
        // getNextStartedActivity removes each recorded intent, so this loop empties the queue and
        // the next check sees only what the header click starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what was started before
        }
        hot.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The header goods link opens the group-goods screen with goods id 1.
        Intent goodsDetail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDatailTogetherPlayActivity.class.getName(), goodsDetail.getComponent().getClassName());
        assertEquals("1", goodsDetail.getStringExtra("id"));
        main.findViewById(R.id.rl_message).performClick();
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_search).performClick();
        assertEquals(SearchPageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // back twice leaves
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateDialogOnlyForANewerVersionAndForcedForStatus2() throws Exception {
        // the stored version, an update of status 1, is the app's own (1.7.1)
        MainActivity current = startMain();
        waitFor(() -> ((TabLayout) current.findViewById(R.id.tab_layout)).getTabCount() == 5);
        // No dialog holding tv_version may appear while the served version equals the app's own.
        assertNull(updateDialog());

        // With status 2 the main screen is started again, and its dialog is found through
        // ShadowDialog rather than through the activity.
        serveVersion("2");
        startMain();
        waitFor(() -> updateDialog() != null);
        Dialog forced = updateDialog();
        assertEquals("v1.8.0", ((TextView) forced.findViewById(R.id.tv_version)).getText().toString());
        // A forced update hides the cancel button and cannot be dismissed by cancelling.
        assertEquals(View.GONE, forced.findViewById(R.id.tv_cancle).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
    }

    @Test
    public void optionalUpdateCancelLeadsToTomorrowsReminder() throws Exception {
        serveVersion("1");
        MainActivity main = startMain();
        waitFor(() -> updateDialog() != null);
        Dialog update = updateDialog();
        // Cancel closes the update dialog and leads to a reminder dialog, found by its tv_sure1
        // button.
        update.findViewById(R.id.tv_cancle).performClick();
        assertFalse(update.isShowing());
        waitFor(() -> dialogWith(R.id.tv_sure1) != null);
        Dialog remind = dialogWith(R.id.tv_sure1);
        // The reminder time text 03月15日 20:00 comes from the server data.
        assertEquals("03月15日 20:00", ((TextView) remind.findViewById(R.id.tv_time)).getText().toString());
        remind.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The reminder's tv_sure opens the day schedule screen.
        assertEquals(LiveSchedulingByDayActivity.class.getName(), next.getComponent().getClassName());

        // an optional update shows once in 48 hours
        ShadowDialog.reset();
        MainActivity again = startMain();
        waitFor(() -> ((TabLayout) again.findViewById(R.id.tab_layout)).getTabCount() == 5);
        assertNull(updateDialog());
    }

    @Test
    public void noNetworkShowsErrorAndRetryReloads() throws Exception {
        int port = new URL(server.getBaseUrl()).getPort();
        // startMain signs in after the stop, so sign-in and the home load both run while the
        // server is down.
        server.stop();
        MainActivity main = startMain();
        View empty = main.findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("哎呀，网络出错了", ((TextView) empty.findViewById(R.id.tv_tips)).getText().toString());
        // A new server built from the data file takes the old port, so the retry reaches it.
        server = new StandInServer(Paths.get("stubs/server/data.json"));
        server.start(port);
        empty.findViewById(R.id.tv_action).performClick();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 5);
        // Once the tabs load, the error view is hidden again.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void filteredCategoryWithoutGoodsShowsEmptyView() throws Exception {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 5);
        tabs.getTabAt(1).select();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        View clothes = home.getChildFragmentManager().getFragments().get(1).getView();
        waitFor(() -> find(clothes, "夏季冰丝防晒衣女款 UPF50+") != null);
        // the only clothes goods is a 淘宝 one: filtering on 天猫 leaves none
        View drawer = openFilter(clothes.findViewById(R.id.rl_classification));
        find(drawer, "天猫", false).performClick();
        drawer.findViewById(R.id.tv_sure).performClick();
        View empty = clothes.findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // With no goods left, the empty view shows the no-goods text rather than the network-error
        // text.
        assertEquals("暂无商品，去其他地方看看", ((TextView) empty.findViewById(R.id.tv_tips)).getText().toString());
    }

    /**
     * Signs in and builds the main screen anew each time; dialogs it shows stay reachable through
     * ShadowDialog.
     */
    private MainActivity startMain() {
        signIn();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Restarts the stand-in with a newer version 1.8.0 of the given update status. */
    private void serveVersion(String status) throws Exception {
        // The port is read before stop, so the new server takes the address that the app already
        // uses.
        int port = new URL(server.getBaseUrl()).getPort();
        server.stop();
        // Only the exact strings for version 1.7.1 and update_status 1 are replaced, each at every
        // occurrence; status "1" therefore keeps the status and changes only the version.
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)
                .replace("\"version\":\"1.7.1\"", "\"version\":\"1.8.0\"")
                .replace("\"update_status\":\"1\"", "\"update_status\":\"" + status + "\"");
        server = new StandInServer(new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8)));
        server.start(port);
    }

    /**
     * An update dialog is any showing dialog that holds a tv_version view.
     */
    private static Dialog updateDialog() {
        return dialogWith(R.id.tv_version);
    }

    private static Dialog dialogWith(int id) {
        // Returns the first dialog in the shown list that is still showing and holds the id.
        // Dismissed dialogs stay in the list, so the isShowing check skips them.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }


}
