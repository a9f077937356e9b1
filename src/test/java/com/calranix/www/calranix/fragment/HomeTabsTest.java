/*
 * Tests the home screen's three tabs: moments under the first, a live feed under the second, and
 * the account page under the Me tab (ids v2, v3 and v4, fragment indexes 0 to 2). home() signs in
 * a new phone, keeps its token in the token field and builds HomeActivity. Tests switch tabs with
 * tab() and wait for server data to reach the lists and labels. Refresh, load-more and scroll
 * listeners are read by reflection so they can be fired without gestures.
 */
package com.calranix.www.calranix.fragment;

import com.calranix.www.calranix.AppTestBase;
import com.calranix.www.calranix.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calranix.www.calranix.activity.HomeActivity;
import com.calranix.www.calranix.application.MyApp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class HomeTabsTest extends AppTestBase {

    /**
     * Set by home(); the live-tab test restores it after swapping in an unknown token.
     */
    private String token;

    private ActivityController<HomeActivity> home() throws Exception {
        token = signIn(newPhone());
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /** A RadioButton has no click listener of its own, so performClick answers false: no click(view). */
    private static void tab(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String row(RecyclerView list, int position, int id) {
        // Works only for a row the RecyclerView has laid out, which is why tests wait for child
        // views before calling it.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void assertShown(HomeActivity home, int index) {
        for (int i = 0; i < 3; i++) {
            // Exactly one of the three fragments may be visible, the one at index.
            assertEquals("fragment " + i, i == index, home.fragments.get(i).isVisible());
        }
    }

    @Test
    public void tabsShowTheirFragmentAloneAndReportTheirIndex() throws Exception {
        HomeActivity home = home().get();
        assertShown(home, 0);
        // The tab switch reports its index by printing, so System.out is captured and restored in
        // finally even when an assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            tab(home, R.id.v4);
            assertShown(home, 2);
            tab(home, R.id.v2);
            assertShown(home, 0);
        } finally {
            System.setOut(out);
        }
        StringBuilder reported = new StringBuilder();
        // Lines starting with "Extra" are the tab reports, in click order: v4 gives 2, then v2
        // gives 0.
        for (String line : printed.toString().split("\\R")) {
            if (line.startsWith("Extra")) {
                reported.append(line.trim()).append(';');
            }
        }
        assertEquals("Extra---- 2 checked!!!;Extra---- 0 checked!!!;", reported.toString());
    }

    @Test
    public void nestedPagesAreAddedAgainWhenTheScreenIsRecreated() throws Exception {
        ActivityController<HomeActivity> controller = home();
        // After a recreate, the first tab's nested page must be added again; the live tab is
        // opened before the second recreate so that its nested page exists to check.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((MainFragment) controller.get().fragments.get(0)).fragments.get(0).isAdded());
        tab(controller.get(), R.id.v3);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((LiveMainFragment) controller.get().fragments.get(1)).fragments.get(0).isAdded());
    }

    @Test
    public void momentsTabListsTheServersMomentsAndPullsCloseTheSpinner() throws Exception {
        HomeActivity home = home().get();
        MainFragment main = (MainFragment) home.fragments.get(0);
        assertEquals(2, main.tabLayout.getTabCount());
        // Two inner tabs, labelled from the selected and find string resources.
        assertEquals(home.getString(R.string.selected), main.tabLayout.getTabAt(0).getText());
        assertEquals(home.getString(R.string.find), main.tabLayout.getTabAt(1).getText());

        SelectFragment select = (SelectFragment) main.fragments.get(0);
        RecyclerView list = select.getView().findViewById(R.id.recyclerview_select);
        // The server returns three moments, checked by name and content.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Lin", row(list, 0, R.id.textview_name_select));
        assertEquals("Who is watching the night race?", row(list, 1, R.id.textview_content_select));
        assertEquals("Wang", row(list, 2, R.id.textview_name_select));

        com.calranix.www.calranix.refresh.SwipeRefreshLayout swipe = select.getView().findViewById(R.id.swipe_container);
        // The adapter is emptied first, so a count of 3 shows the pull reloaded the data.
        select.getAdapter().setData(new ArrayList<>());
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitFor(() -> select.getAdapter().getItemCount() == 3);
        assertFalse(swipe.isRefreshing());

        // The load-more path must leave the refresh spinner off.
        swipe.setLoading(true);
        ReflectionHelpers.<com.calranix.www.calranix.refresh.SwipeRefreshLayout.OnLoadListener>getField(swipe,
                "mOnLoadListener").onLoad();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void liveTabListsTheFeedAndScrollingToTheEndReloadsIt() throws Exception {
        HomeActivity home = home().get();
        tab(home, R.id.v3);
        LiveFragment live = (LiveFragment) ((LiveMainFragment) home.fragments.get(1)).fragments.get(0);
        RecyclerView list = live.mRecyclerView;
        // Waiting for laid-out children as well as the count lets row() find view holders.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertEquals("Morning Run", row(list, 0, R.id.textview_name_live));
        assertEquals("128", row(list, 0, R.id.textview_watch_live2));

        assertFalse(live.swipe_refresh.isRefreshing());
        // A progress dialog shows during the first load and must close when the load ends.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog);
        waitFor(() -> !wait.isShowing());

        // a pull reloads the feed, and a failed load also ends the spinner
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(live.swipe_refresh, "mListener");
        live.getAdapter().setData(new ArrayList<>());
        live.swipe_refresh.setRefreshing(true);
        pull.onRefresh();
        waitFor(() -> !live.swipe_refresh.isRefreshing() && list.getAdapter().getItemCount() == 3);
        MyApp.getInstance().setToken("token", "unknown");
        live.swipe_refresh.setRefreshing(true);
        pull.onRefresh();
        waitFor(() -> !live.swipe_refresh.isRefreshing());
        MyApp.getInstance().setToken("token", token);

        // Scrolls as far as the list goes so that the last row is on screen.
        list.scrollBy(0, 100000);
        // the end of a fling: the state the listener waits for
        ReflectionHelpers.<RecyclerView.OnScrollListener>getField(list, "mScrollListener")
                .onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        // Reaching the end starts a reload with the spinner on, and the spinner turns off when the
        // load ends.
        assertTrue(live.swipe_refresh.isRefreshing());
        waitFor(() -> !live.swipe_refresh.isRefreshing());
    }

    @Test
    public void meTabShowsTheAccountOnResumeTogglesLanguageAndOpensExit() throws Exception {
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();
        // Bet 3 and gift 2 show as 50 and 30 on the Me tab, and a new account shows 0 for diamonds
        // and collect.
        call("PUT", "/api/account", token, "{\"username\":\"mei\",\"default_bet\":3,\"default_gift\":2}");
        tab(home, R.id.v4);
        CenterFragment me = (CenterFragment) home.fragments.get(2);
        waitFor(() -> "mei".contentEquals(me.textviewNameCenter.getText()));
        assertEquals("0", me.textviewDiamondCenter.getText().toString());
        assertEquals("50", me.textviewZanCenter.getText().toString());
        assertEquals("30", me.textviewGitCenter.getText().toString());
        assertEquals("0", me.textviewCollectCenter.getText().toString());

        call("PUT", "/api/account", token, "{\"username\":\"mei2\",\"default_bet\":5}");
        // Pause and resume fetch the account again, so the new name and bet 5 (shown as 200)
        // appear without switching tabs.
        controller.pause().resume();
        waitFor(() -> "mei2".contentEquals(me.textviewNameCenter.getText()));
        assertEquals("200", me.textviewZanCenter.getText().toString());

        // Each tap toggles the language label between "En" and "中".
        click(me.rllLanCenter);
        assertEquals("En", me.textviewLanCenter.getText().toString());
        click(me.rllLanCenter);
        assertEquals("中", me.textviewLanCenter.getText().toString());

        click(me.buttonExitCenter);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Cancel closes the exit dialog.
        click(exit.findViewById(R.id.tv_sendContentDialogFragment_cancel));
        assertFalse(exit.isShowing());
    }
}
