/*
 * Exercises the search and goods-list screens: keyword search and its saved history, brand-zone
 * search, the filter drawer and price sort, the home modules, shop info, and retry after a network
 * failure. Each test signs in, builds a screen with Robolectric, waits for a known goods or zone
 * title to appear in the decor view through the inherited find, and checks which activity a tap
 * starts. tap climbs from the found text to the nearest ancestor with a click listener. The
 * history lives in the "history_search" preference, with each word followed by "&&&". The retry
 * test stops the inherited server and later starts a new one on the same port from
 * stubs/server/data.json.
 */
package com.lorvavan.goumee.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.brandzone.activity.BrandZoneDetailActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.ui.search.activity.SearchBrandResultActivity;
import com.lorvavan.goumee.ui.search.activity.SearchPageActivity;
import com.lorvavan.goumee.ui.search.activity.SearchResultPagerActivity;

import android.support.design.widget.TabLayout;

import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.home.fragment.HomeFragment;
import com.lorvavan.goumee.ui.mallgoods.activity.NewGoodsExclusiveActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.OrderGoodsListActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.ShopInfoActivity;

import java.net.URL;
import java.nio.file.Paths;

import server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchJobTest extends AppTest {

    @Test
    public void searchListsMatchingGoodsAndOpensOne() throws Exception {
        signIn();
        SearchPageActivity page = Robolectric.buildActivity(SearchPageActivity.class).setup().get();
        EditText box = page.findViewById(R.id.search_et);
        box.setText("防晒");
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key; it starts the
        // result screen and saves the word to history at the same time.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchResultPagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("防晒", PreferenceHelper.getIntance().readString("history_search"));

        Activity results = Robolectric.buildActivity(SearchResultPagerActivity.class, next).setup().get();
        View root = results.getWindow().getDecorView();
        waitFor(() -> find(root, "夏季冰丝防晒衣女款 UPF50+") != null);
        // Goods that do not match the keyword must not be listed.
        assertNull(find(root, "316不锈钢保温杯 500ml"));
        tap(find(root, "夏季冰丝防晒衣女款 UPF50+"));
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(GoodsDatailTogetherPlayActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped goods is opened by its id, "1".
        assertEquals("1", detail.getStringExtra("id"));
    }

    /** Empty text is ignored; history is newest first, once each, at most ten; a chip searches again. */
    @Test
    public void historyRules() throws Exception {
        signIn();
        SearchPageActivity page = Robolectric.buildActivity(SearchPageActivity.class).setup().get();
        EditText box = page.findViewById(R.id.search_et);
        // Searching with an empty box starts nothing and saves no history.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("", PreferenceHelper.getIntance().readString("history_search"));
        // Twelve searches in all. The second "a" moves the first one to the front instead of
        // adding a copy. After "k" there are eleven distinct words, k back to c, then a, then b,
        // so the ten-word cap drops "b", the oldest.
        for (String word : new String[]{"a", "b", "a", "c", "d", "e", "f", "g", "h", "i", "j", "k"}) {
            box.setText(word);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        assertEquals("k&&&j&&&i&&&h&&&g&&&f&&&e&&&d&&&c&&&a&&&",
                PreferenceHelper.getIntance().readString("history_search"));

        SearchPageActivity again = Robolectric.buildActivity(SearchPageActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_history).getVisibility());
        ViewGroup chips = again.findViewById(R.id.history_search_layout);
        // Ten chips are shown, newest first, so child 9 is "a"; tapping it searches "a" again and
        // moves it back to the front of the stored string.
        assertEquals(10, chips.getChildCount());
        chips.getChildAt(9).performClick();
        assertEquals("a", shadowOf(again).getNextStartedActivity().getStringExtra("keyword"));
        assertEquals("a", PreferenceHelper.getIntance().readString("history_search").split("&&&")[0]);
        // The delete icon clears the preference to "" and hides the whole history block.
        again.findViewById(R.id.img_delete_history_search).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.layout_history).getVisibility());
        assertEquals("", PreferenceHelper.getIntance().readString("history_search"));
    }

    @Test
    public void emptyResultsAndTheFilter() throws Exception {
        signIn();
        Activity none = Robolectric.buildActivity(SearchResultPagerActivity.class,
                new Intent().putExtra("keyword", "没有这种货")).setup().get();
        View empty = none.findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("未找到相关商品", ((TextView) empty.findViewById(R.id.tv_tips)).getText().toString());

        // "主播专享价" is in every goods; the 天猫 shop filter keeps the 天猫 one, here and in a ranking
        Activity all = Robolectric.buildActivity(SearchResultPagerActivity.class,
                new Intent().putExtra("keyword", "主播专享价")).setup().get();
        // OrderGoodsListActivity with the "discount" type is the ranking screen, and it shares the
        // same filter drawer.
        Activity ranking = Robolectric.buildActivity(OrderGoodsListActivity.class,
                new Intent().putExtra("type", "discount")).setup().get();
        // The same steps run on both screens: wait for the list, open the filter, pick the shop
        // type, confirm, and wait for the other shop's goods to leave.
        for (Activity list : new Activity[]{all, ranking}) {
            View root = list.getWindow().getDecorView();
            waitFor(() -> find(root, "夏季冰丝防晒衣女款 UPF50+") != null);
            View drawer = openFilter(list.findViewById(R.id.rl_classification));
            find(drawer, "天猫", false).performClick();
            drawer.findViewById(R.id.tv_sure).performClick();
            waitFor(() -> find(root, "夏季冰丝防晒衣女款 UPF50+") == null);
            assertNotNull(find(root, "316不锈钢保温杯 500ml"));
        }
    }

    /** The filter's price range, typed in as a user would (in yuan and fen), lists only the goods priced within it. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void filterPriceRangeListsOnlyGoodsInRange() throws Exception {
        signIn();
        Activity all = Robolectric.buildActivity(SearchResultPagerActivity.class,
                new Intent().putExtra("keyword", "主播专享价")).setup().get();
        View root = all.getWindow().getDecorView();
        waitFor(() -> find(root, "316不锈钢保温杯 500ml") != null && find(root, "玻尿酸补水面膜 10片装") != null);
        View drawer = openFilter(all.findViewById(R.id.rl_classification));
        ((EditText) drawer.findViewById(R.id.low_price)).setText("29.95");
        ((EditText) drawer.findViewById(R.id.hight_price)).setText("60");
        drawer.findViewById(R.id.tv_sure).performClick();
        // 89.00 and 29.90 are out of range; 39.90 and 59.90 are in
        waitFor(() -> find(root, "316不锈钢保温杯 500ml") == null && find(root, "玻尿酸补水面膜 10片装") == null);
        // All four of these titles must still be listed once the filter has been applied.
        for (String inRange : new String[]{"网红零食大礼包 28袋装", "夏季冰丝防晒衣女款 UPF50+", "法式碎花连衣裙 夏季新款", "纯棉防晒冰袖 2双装"}) {
            assertNotNull(inRange, find(root, inRange));
        }
    }

    /** The price tab sorts up first, then toggles down. */
    @Test
    public void priceTabSortsUpThenDown() throws Exception {
        signIn();
        Activity all = Robolectric.buildActivity(SearchResultPagerActivity.class,
                new Intent().putExtra("keyword", "主播专享价")).setup().get();
        View root = all.getWindow().getDecorView();
        waitFor(() -> find(root, "夏季冰丝防晒衣女款 UPF50+") != null);
        // The first tap sorts by price in ascending order; the two titles checked change places
        // between the laid-out rows and the hidden ones.
        all.findViewById(R.id.rl_price).performClick();
        waitFor(() -> find(root, "玻尿酸补水面膜 10片装") != null && find(root, "316不锈钢保温杯 500ml") == null);
        // A second tap on the same tab reverses the order, so the two titles swap visibility.
        all.findViewById(R.id.rl_price).performClick();
        waitFor(() -> find(root, "316不锈钢保温杯 500ml") != null && find(root, "玻尿酸补水面膜 10片装") == null);
    }

    /** The brand search and the brand screen's own search box list brand zones. */
    @Test
    public void brandSearchListsZonesAndSaysWhenNone() throws Exception {
        signIn();
        SearchPageActivity page = Robolectric.buildActivity(SearchPageActivity.class,
                new Intent().putExtra("type", "brandzone")).setup().get();
        EditText box = page.findViewById(R.id.search_et);
        box.setText("美妆");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchBrandResultActivity.class.getName(), next.getComponent().getClassName());
        Activity brands = Robolectric.buildActivity(SearchBrandResultActivity.class, next).setup().get();
        View root = brands.getWindow().getDecorView();
        waitFor(() -> find(root, "夏日美妆品牌周") != null);

        // The result screen has its own search_et; searching from it reloads the same activity,
        // and no new one is started.
        TextView own = brands.findViewById(R.id.search_et);
        own.setText("居家");
        own.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(root, "居家好物专场") != null);
        tap(find(root, "居家好物专场"));
        assertEquals(BrandZoneDetailActivity.class.getName(),
                shadowOf(brands).getNextStartedActivity().getComponent().getClassName());

        // A brand keyword with no match shows the empty view with the zone-not-found tip.
        own.setText("没有这个专场");
        own.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View empty = brands.findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("未找到相关专场", ((TextView) empty.findViewById(R.id.tv_tips)).getText().toString());
    }

    /** The home modules open goods lists that show the stand-in's goods and open a detail on tap. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void homeModulesOpenGoodsListsThatOpenDetails() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tabs are awaited first; after that, fragment 0 must be the HomeFragment, or the cast
        // throws, and its first child fragment holds the module entries.
        waitFor(() -> tabs.getTabCount() == 5);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        View first = home.getChildFragmentManager().getFragments().get(0).getView();
        waitFor(() -> find(first, "库然优选") != null);
        String[] modules = {"免费寄样", "新人专享", "每日上新", "高佣专区", "抖音小店", "库然优选", "更多"};
        for (String module : modules) {
            View label = find(first, module);
            // The "more" label itself listens to clicks, while every other module is opened
            // through the item_img next to its label.
            if (module.equals("更多")) {
                label.performClick();
            } else {
                ((View) label.getParent()).findViewById(R.id.item_img).performClick();
            }
            Intent open = shadowOf(main).getNextStartedActivity();
            // Class.forName on the started component lets one loop build each module's own screen;
            // asSubclass throws if that class is not an Activity.
            Activity list = Robolectric.buildActivity(
                    Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup().get();
            View root = list.getWindow().getDecorView();
            // A module may list either of these two goods, so the test taps whichever one is
            // present.
            waitFor(() -> find(root, "夏季冰丝防晒衣女款 UPF50+") != null || find(root, "法式碎花连衣裙 夏季新款") != null);
            View goods = find(root, "夏季冰丝防晒衣女款 UPF50+");
            tap(goods != null ? goods : find(root, "法式碎花连衣裙 夏季新款"));
            // The module name is the failure message, so a failing assertion shows which module
            // broke.
            assertEquals(module, GoodsDatailTogetherPlayActivity.class.getName(),
                    shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A goods detail's shop opens the shop's goods. */
    @Test
    public void shopInfoListsTheShopsGoods() throws Exception {
        signIn();
        GoodsDatailTogetherPlayActivity detail = Robolectric.buildActivity(GoodsDatailTogetherPlayActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        View shop = detail.findViewById(R.id.re_shop_info);
        // The click is repeated on each check until a started activity is recorded, so it happens
        // only once the detail's data has arrived.
        waitFor(() -> {
            shop.performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopInfoActivity.class.getName(), open.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(ShopInfoActivity.class, open).setup().get();
        View root = info.getWindow().getDecorView();
        waitFor(() -> find(root, "夏季冰丝防晒衣女款 UPF50+") != null);
        // Goods from other shops must not be listed.
        assertNull(find(root, "316不锈钢保温杯 500ml"));
        tap(find(root, "夏季冰丝防晒衣女款 UPF50+"));
        assertEquals(GoodsDatailTogetherPlayActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    /** Retry after a network error reloads the screens whose view model's loadData is empty. */
    @Test
    public void retryAfterNetworkErrorReloads() throws Exception {
        signIn();
        // The port is saved before stopping, so the new server can listen at the same base URL the
        // app already uses.
        int port = new URL(server.getBaseUrl()).getPort();
        server.stop();
        // All three screens are built while the server is down, and each must end on the
        // network-error empty view.
        Activity[] screens = {
                Robolectric.buildActivity(OrderGoodsListActivity.class, new Intent().putExtra("type", "volume")).setup().get(),
                Robolectric.buildActivity(NewGoodsExclusiveActivity.class).setup().get(),
                Robolectric.buildActivity(SearchBrandResultActivity.class,
                        new Intent().putExtra("type", "brandzone").putExtra("keyword", "美妆")).setup().get()};
        for (Activity screen : screens) {
            View empty = screen.findViewById(R.id.empty_view);
            waitFor(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals("哎呀，网络出错了", ((TextView) empty.findViewById(R.id.tv_tips)).getText().toString());
        }
        // The inherited field is reassigned, so later uses of server refer to the new instance.
        server = new StandInServer(Paths.get("stubs/server/data.json"));
        server.start(port);
        // Lines up by index with screens: the two goods lists each expect the goods title, and the
        // brand search expects the zone title.
        String[] shown = {"夏季冰丝防晒衣女款 UPF50+", "夏季冰丝防晒衣女款 UPF50+", "夏日美妆品牌周"};
        for (int i = 0; i < screens.length; i++) {
            View root = screens[i].getWindow().getDecorView();
            // tv_action is the button on the error view; clicking it makes the screen reload from
            // the restarted server.
            screens[i].findViewById(R.id.tv_action).performClick();
            // The title is copied into a local variable because the lambda below cannot capture
            // the loop-dependent shown[i].
            String text = shown[i];
            waitFor(() -> find(root, text) != null);
        }
    }

    /** Clicks the nearest view from v up that listens to clicks. */
    static void tap(View v) {
        // If no ancestor listens, the climb reaches a parent that is not a View, or null, and
        // throws instead of ending quietly.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }


}
