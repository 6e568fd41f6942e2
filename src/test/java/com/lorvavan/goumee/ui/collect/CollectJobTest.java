/*
 * Tests the favourites screen under Robolectric on a 2000dp-tall screen. Before each test it signs
 * in and stores the category preference as "1,2". The first test favourites two goods from their
 * detail pages, checks the list order, which row kind opens which detail screen, and that
 * un-favouriting one row removes just that goods. The second starts with the server down to get
 * the error view, retries against a fresh server, and removes rows until the empty text shows.
 * Rows and names come from the recycler through rows and names, in display order.
 */
package com.lorvavan.goumee.ui.collect;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;

/** A tall screen, so that every row is laid out. */
@Config(qualifiers = "h2000dp")
public class CollectJobTest extends AppTest {

    @Before
    public void logIn() {
        signIn();
        PreferenceHelper.getIntance().saveString("category", "1,2");
    }

    @Test
    public void favouriteTwoGoodsSeeThemRemoveOne() throws Exception {
        // Two new favourites on top of the two already in the server data make four rows.
        favourite("2");
        favourite("4");
        CollectActivity collect = openFromMyPage();
        waitFor(() -> names(collect).size() == 4);
        assertEquals(Arrays.asList("夏季冰丝防晒衣女款 UPF50+", "316不锈钢保温杯 500ml", "网红零食大礼包 28袋装", "玻尿酸补水面膜 10片装"), names(collect));

        // The second row is a group row: it opens the group detail with the group's id.
        rows(collect).get(1).findViewById(R.id.rl_content).performClick();
        // The group row passes only the id extra, 2.
        assertEquals("2", nextIntent(collect, GoodsDatailTogetherPlayActivity.class).getStringExtra("id"));
        // The plain goods row passes a serialised GoodsInfoDao whose id is 2.
        rows(collect).get(2).findViewById(R.id.rl_root).performClick();
        assertEquals("2", ((GoodsInfoDao) nextIntent(collect, GoodsDetailActivity.class).getSerializableExtra("goods")).id);

        // Un-favouriting the group row removes that goods' favourite, not another one.
        rows(collect).get(1).findViewById(R.id.tv_commission).performClick();
        // Removal is done through tv_commission on the row, and the list reloads to three rows.
        waitFor(() -> names(collect).size() == 3);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("夏季冰丝防晒衣女款 UPF50+", "网红零食大礼包 28袋装", "玻尿酸补水面膜 10片装"), names(collect));
    }

    @Test
    public void networkErrorRetriesAndEmptyListSaysSo() throws Exception {
        int port = new URL(server.getBaseUrl()).getPort();
        // The server is stopped before the screen opens, so the first load fails.
        server.stop();
        CollectActivity collect = openFromMyPage();
        View empty = collect.findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("哎呀，网络出错了", ((TextView) collect.findViewById(R.id.tv_tips)).getText().toString());

        // A new server built from the data file holds the two original favourites, so the retry
        // loads exactly two rows.
        server = new StandInServer(Paths.get("stubs/server/data.json"));
        server.start(port);
        collect.findViewById(R.id.tv_action).performClick();
        waitFor(() -> names(collect).size() == 2);
        rows(collect).get(0).findViewById(R.id.tv_commission).performClick();
        waitFor(() -> names(collect).size() == 1);
        // After the last removal the empty view shows its no-content text instead of the error
        // text.
        rows(collect).get(0).findViewById(R.id.tv_commission).performClick();
        waitFor(() -> "这里也空空如也，啥也没有".equals(((TextView) collect.findViewById(R.id.tv_tips)).getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /** Favourites a goods from its detail page. */
    private void favourite(String id) throws Exception {
        // Only the id is set on the goods passed to the detail screen.
        GoodsInfoDao goods = new GoodsInfoDao();
        goods.id = id;
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goods", goods).putExtra("live_type", 1)).setup().get();
        TextView collect = detail.findViewById(R.id.rb_collect);
        // Clicking waits for the label 收藏, so the detail screen has loaded this goods as not yet
        // favourited.
        waitFor(() -> "收藏".equals(collect.getText().toString()));
        collect.performClick();
        waitFor(() -> "已收藏".equals(collect.getText().toString()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the favourites screen through the My tab's collect entry, using the intent recorded by
     * main.
     */
    private static CollectActivity openFromMyPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_my).performClick();
        main.findViewById(R.id.rl_collect).performClick();
        return Robolectric.buildActivity(CollectActivity.class, nextIntent(main, CollectActivity.class)).setup().get();
    }


    private static List<View> rows(CollectActivity collect) {
        // Rows are taken from the recycler through the inherited rows helper, keyed on the
        // tv_commission id.
        return rows(collect.findViewById(R.id.recycler), R.id.tv_commission);
    }

    /**
     * Each name is trimmed, in row order.
     */
    private static List<String> names(CollectActivity collect) {
        List<String> names = new ArrayList<>();
        for (View row : rows(collect)) {
            names.add(((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString().trim());
        }
        return names;
    }
}
