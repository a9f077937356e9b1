/*
 * Robolectric tests for the default bet and gift screen, driven both by the account stored on the
 * test server and by account events posted on the EventBus. The bar maps to bet levels in steps of
 * ten, from progress 0 for level 1 up to 40 for level 5. The three Go markers show which gift (ma,
 * car or ji) is chosen. Tests build the screen through loadedScreen, which blocks until the
 * account fetched at start has been applied, so that fetch cannot overwrite what a test sets
 * afterwards.
 */
package com.calranix.www.calranix.activity;

import com.calranix.www.calranix.AppTestBase;
import com.calranix.www.calranix.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;

import wss.www.ycode.cn.rxandroidlib.bean.DefaultGitBean;

public class DefaultGitTest extends AppTestBase {

    /** "100" when only the first (ma) Go marker shows, "010" for car, "001" for ji. */
    private static String markers(DefaultGitActivity screen) {
        String shown = "";
        for (View go : new View[]{screen.rllMaGo, screen.rllCarGo, screen.rllJiGo}) {
            // Only VISIBLE counts as 1; INVISIBLE and GONE both give 0.
            shown += go.getVisibility() == View.VISIBLE ? "1" : "0";
        }
        return shown;
    }

    /** A screen whose first account load (bet 5) has arrived, so no late answer moves the bar. */
    private static DefaultGitActivity loadedScreen() throws Exception {
        // Bet 5 puts the bar at 40, so waiting for 40 shows the stored account has been applied.
        call("PUT", "/api/account", signIn(newPhone()), "{\"default_bet\":5}");
        DefaultGitActivity screen = Robolectric.buildActivity(DefaultGitActivity.class).setup().get();
        waitFor(() -> screen.seekbarMoneyGit.getProgress() == 40);
        return screen;
    }

    @Test
    public void meTabOpensTheScreenAndBackPutsBetAndGiftForTheMeTab() throws Exception {
        // Level 4 and gift 3 are stored before HomeActivity opens, and the Me tab's bet cost
        // reaching 100 shows it has loaded them.
        String token = signIn(newPhone());
        call("PUT", "/api/account", token, "{\"default_bet\":4,\"default_gift\":3}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.v4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView betCost = home.findViewById(R.id.textview_zan_center);
        TextView giftCost = home.findViewById(R.id.textview_git_center);
        waitFor(() -> "100".contentEquals(betCost.getText()));
        click(home.findViewById(R.id.rll_git_center));
        // The click only records the start request; the screen is then built from that intent, so
        // it gets whatever extras HomeActivity put in it.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(DefaultGitActivity.class.getName(), open.getComponent().getClassName());

        DefaultGitActivity screen = Robolectric.buildActivity(DefaultGitActivity.class, open).setup().get();
        // Level 4 gives progress (4-1)*10 = 30, gift 3 gives the ji marker 001, and a new account
        // has wealth 0.
        waitFor(() -> screen.seekbarMoneyGit.getProgress() == 30);
        assertEquals("0", screen.textviewDiamondCenter.getText().toString());
        assertEquals("001", markers(screen));

        // The diamond row must open a dialog containing the one-diamond row; the dialog is
        // dismissed before going on.
        click(screen.rllDiamondCenter);
        Dialog diamonds = ShadowDialog.getLatestDialog();
        assertTrue(diamonds.isShowing() && diamonds.findViewById(R.id.rll_one_diamond) != null);
        diamonds.dismiss();

        click(screen.rllCar);
        assertEquals("010", markers(screen));
        // Progress 10 is level 2 and the car row is gift 2, so back saves bet 2 and gift 2, and
        // the Me tab then shows 20 and 30.
        screen.seekbarMoneyGit.setProgress(10);
        click(screen.back);
        waitFor(screen::isFinishing);
        assertEquals(2, account(token).getDefault_bet().getId());
        assertEquals(2, account(token).getDefault_gift().getId());
        assertEquals("20", betCost.getText().toString());
        assertEquals("30", giftCost.getText().toString());
    }

    @Test
    public void releasingTheBarSnapsToStepsOfTenThatMapToBetLevels() throws Exception {
        DefaultGitActivity screen = loadedScreen();
        SeekBar bar = screen.seekbarMoneyGit;
        // setProgress alone does not call onStopTrackingTouch, so the screen's own listener is
        // read out to fire the release directly.
        SeekBar.OnSeekBarChangeListener drag = ReflectionHelpers.getField(bar, "mOnSeekBarChangeListener");
        // Each row is {released progress, snapped progress, bet level}. Releases snap to the
        // nearest ten, but 5 snaps down to 0 while 15, 25 and 35 snap up, e.g. 6 → 10 (level 2)
        // and 15 → 20 (level 3).
        int[][] releasedSnappedLevel = {{0, 0, 1}, {5, 0, 1}, {6, 10, 2}, {14, 10, 2}, {15, 20, 3},
                {24, 20, 3}, {25, 30, 4}, {34, 30, 4}, {35, 40, 5}, {40, 40, 5}};
        for (int[] c : releasedSnappedLevel) {
            bar.setProgress(c[0]);
            drag.onStopTrackingTouch(bar);
            assertEquals("released at " + c[0], c[1], bar.getProgress());
            assertEquals("released at " + c[0], c[2], screen.getDefaultMoney());
        }
    }

    @Test
    public void accountIdsSetBarAndGiftMarkerAndTheBarGivesTheBetIdBack() throws Exception {
        DefaultGitActivity screen = loadedScreen();
        // Indexed by gift id mod 5: gift 0 and 1 show ma, 2 car, 3 ji, and 4 ma again; the loop's
        // id 5 posts gift 0.
        String[] giftMarkers = {"100", "100", "010", "001", "100"};
        for (int id = 0; id <= 5; id++) {
            // Posted under the tag "default"; the assertions right after the post rely on the
            // screen having handled it before post returns.
            EventBus.getDefault().post(new Gson().fromJson("{\"result\":{\"wealth\":" + id + ",\"default_bet\":{\"id\":"
                    + id + "},\"default_gift\":{\"id\":" + (id % 5) + "}}}", DefaultGitBean.class), "default");
            assertEquals(String.valueOf(id), screen.textviewDiamondCenter.getText().toString());
            // Bet ids below 2 leave the bar at 0, and others give (id-1)*10, e.g. id 5 → 40;
            // reading the bar back gives level max(id,1), so id 0 comes back as 1.
            assertEquals(id < 2 ? 0 : (id - 1) * 10, screen.seekbarMoneyGit.getProgress());
            assertEquals(Math.max(id, 1), screen.getDefaultMoney());
            assertEquals(giftMarkers[id % 5], markers(screen));
            // the shown gift is the one saved back when no row is tapped
            assertEquals(giftMarkers[id % 5].indexOf('1') + 1, screen.getDefaultGit());
        }
    }

    @Test
    public void aGiftRowSelectsItselfAloneAndStaysSelectedWhenTappedAgain() throws Exception {
        DefaultGitActivity screen = loadedScreen();
        // Ji and ma are tapped again later in the sequence, and ji twice in a row, to show that a
        // second tap keeps the row selected rather than clearing it.
        View[] rows = {screen.rrlMa, screen.rllCar, screen.rllJi, screen.rllJi, screen.rrlMa};
        String[] shown = {"100", "010", "001", "001", "100"};
        int[] gift = {1, 2, 3, 3, 1};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            assertEquals(shown[i], markers(screen));
            assertEquals(gift[i], screen.getDefaultGit());
        }
    }
}
