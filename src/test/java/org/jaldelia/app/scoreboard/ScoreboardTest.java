/*
 * Tests the three leaderboard screens against the server from StubServerRule. Users are registered
 * and their finds or scores are posted straight to the server's endpoints with OkHttp. Each
 * activity is then built and polled with waitFor until its list shows the expected rows. rows()
 * reads rank, name and score from each laid-out RecyclerView child and is shared with other test
 * classes. pullToRefresh fires the SwipeRefreshLayout listener directly. The college board is read
 * from a ListView of ready-made strings.
 */
package org.jaldelia.app.scoreboard;

import static org.jaldelia.app.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.festember17.app.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoreboardTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /** "rank name score" of each row shown by a leaderboard. */
    public static List<String> rows(Activity activity) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.scorelist);
        if (list == null) return rows;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.rank)).getText() + " "
                    + ((TextView) row.findViewById(R.id.name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.score)).getText());
        }
        return rows;
    }

    /**
     * Sends user_id and user_token, then the remaining fields as name/value pairs: fields[0] is a
     * name and fields[1] its value. An odd count would throw ArrayIndexOutOfBoundsException. The
     * body must contain a status_code of 200, and try-with-resources closes the response.
     */
    private void post(String path, StubServerRule.User user, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("user_id", String.valueOf(user.id))
                .add("user_token", user.token);
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(server.server().baseUrl() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"status_code\":200"));
        }
    }

    private static void pullToRefresh(Activity activity) throws Exception {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh);
        // Reflection reads SwipeRefreshLayout's private mListener, so the activity's refresh
        // handler runs as a swipe would trigger it, without any touch events.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    @Test
    public void collegeBoardListsCollegesByPoints() {
        CollegeScoreboardActivity activity = Robolectric.buildActivity(CollegeScoreboardActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.scorelist);
        // The adapter is set only once the scores have loaded, so its presence marks the end of
        // the request.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getCount());
        // Each item is a preformatted string, "rank. name - points".
        assertEquals("1. Hillview College of Arts - 210", list.getAdapter().getItem(0));
        assertEquals("2. Central College of Engineering - 176", list.getAdapter().getItem(1));
        assertEquals("5. St. Mary's College - 62", list.getAdapter().getItem(4));
    }

    @Test
    public void collegeBoardShowsTheErrorWhenTheServerIsDown() {
        // The base URL points at a local port the test expects to refuse connections, so the toast
        // must carry the connection failure.
        JaldeliaUtils.baseUrl = "http://127.0.0.1:1";
        Robolectric.buildActivity(CollegeScoreboardActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Failed to connect"));
    }

    @Test
    public void treasureBoardRanksByFindsAndRefreshes() throws Exception {
        StubServerRule.User asha = server.registerAndLogin("asha");
        StubServerRule.User ben = server.registerAndLogin("ben");
        post("/treasure/get", asha, "tr_id", "1");
        post("/treasure/get", ben, "tr_id", "1");
        // Asha has one find and Ben two, so Ben ranks first.
        post("/treasure/get", ben, "tr_id", "2");
        TreasureHuntScoreboardActivity activity = Robolectric.buildActivity(TreasureHuntScoreboardActivity.class).setup().get();
        // Both rows must be laid out before their order is compared.
        waitFor(() -> rows(activity).size() == 2);
        assertEquals(List.of("1 ben 2", "2 asha 1"), rows(activity));

        post("/treasure/get", asha, "tr_id", "3");
        post("/treasure/get", asha, "tr_id", "4");
        pullToRefresh(activity);
        // The row count stays at two after the refresh, so the wait is on the top row changing:
        // Asha now has 3 finds against Ben's 2.
        waitFor(() -> rows(activity).get(0).startsWith("1 asha"));
        assertEquals(List.of("1 asha 3", "2 ben 2"), rows(activity));
    }

    @Test
    public void passThroughBoardShowsHighScoresAndRefreshes() throws Exception {
        StubServerRule.User asha = server.registerAndLogin("asha");
        // Posts a score of 12 at level 2; the board shows the name as "asha Fullname", as the
        // server reports it.
        post("/user/updategamescore", asha, "user_score", "12", "user_level", "2", "game_name", "pass_through");
        PassThroughScoreboardActivity activity = Robolectric.buildActivity(PassThroughScoreboardActivity.class).setup().get();
        waitFor(() -> rows(activity).size() == 1);
        assertEquals("1 asha Fullname 12", rows(activity).get(0));

        StubServerRule.User ben = server.registerAndLogin("ben");
        // Ben's 30 ranks above Asha's 12 once the board is refreshed.
        post("/user/updategamescore", ben, "user_score", "30", "user_level", "4", "game_name", "pass_through");
        pullToRefresh(activity);
        waitFor(() -> rows(activity).size() == 2);
        assertEquals(List.of("1 ben Fullname 30", "2 asha Fullname 12"), rows(activity));
    }
}
