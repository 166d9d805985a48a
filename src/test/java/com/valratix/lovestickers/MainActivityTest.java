/*
 * Robolectric tests of MainActivity: first-launch state, drawer navigation across ten categories,
 * the options menu's outgoing intents with a web fallback, the back key's rating and exit dialogs,
 * and cache cleanup on destroy. drawerOpen and pressBack let the drawer's slide and posted work
 * finish before any state is read.
 */
package com.valratix.lovestickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.valratix.lovestickers.data.AppUtils;
import com.valratix.lovestickers.data.StickerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected from both the rate menu item and the rate choice of the back dialog.
     */
    private static final String MARKET = "market://details?id=com.sampledev.lovestickers";

    /**
     * 40 steps of 16 ms give the slide about 640 ms, so the state returned is where the drawer
     * settles, not a point mid-slide.
     */
    private static boolean drawerOpen(MainActivity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Robolectric draws no frames, so the drawer's slide is stepped here as frames would step it.
        for (int frame = 0; frame < 40; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        // A last idle runs anything the settled drawer posted.
        ShadowLooper.idleMainLooper();
        return drawer.isDrawerOpen(Gravity.START);
    }

    private static void pressBack(MainActivity activity) {
        // Calls onKeyDown directly, so only the activity's own key handling runs, with no dispatch
        // through the window.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstLaunchShowsCategoryOneWithTheDrawerOpenThenClosedOnTheNextLaunch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.z_gridview);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Category one holds 44 stickers, matching counts[0] below.
        assertEquals(44, grid.getAdapter().getCount());
        assertTrue(nav.getMenu().findItem(R.id.nav_01).isChecked());
        assertTrue(drawerOpen(activity));

        // A second launch in the same test finds the first launch recorded, so its drawer stays
        // closed.
        assertFalse(drawerOpen(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void eachDrawerItemShowsItsCategoryAndClosesTheDrawerButTheShownOneDoesNotReload() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The adapter is fetched once, so the counts below need it to stay the same object across
        // categories.
        final ListAdapter grid = ((GridView) activity.findViewById(R.id.z_gridview)).getAdapter();
        final int[] reloads = {0};
        grid.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        // Item 0 is already shown: no reload, but the drawer still closes.
        activity.onNavigationItemSelected(nav.getMenu().getItem(0));
        assertEquals(0, reloads[0]);
        assertFalse(drawerOpen(activity));

        // counts is indexed by menu position; the loop ends on 0, so the first category is
        // reloaded once it is no longer shown.
        int[] counts = {44, 18, 80, 68, 67, 76, 62, 115, 72, 80};
        for (int category : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 0}) {
            ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
            activity.onNavigationItemSelected(nav.getMenu().getItem(category));
            assertEquals(counts[category], grid.getCount());
            for (int position = 0; position < grid.getCount(); position++) {
                // Every sticker needs a non-zero resId; its name serves as the failure message.
                assertNotEquals(((StickerItem) grid.getItem(position)).name, 0, ((StickerItem) grid.getItem(position)).resId);
            }
            assertTrue(nav.getMenu().getItem(category).isChecked());
            assertFalse(drawerOpen(activity));
        }
        // Ten switches, each to a category not shown, give exactly ten notifications, one per
        // switch.
        assertEquals(10, reloads[0]);
    }

    @Test
    public void optionsMenuStartsRateTellAFriendMoreAppsAndSuggest() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The item with id action_settings opens the market page.
        shadow.clickMenuItem(R.id.action_settings);
        assertEquals(MARKET, shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.action_share_this);
        // Share and suggest start choosers, so the target intent is read from EXTRA_INTENT.
        Intent text = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());
        assertEquals(activity.getString(R.string.tell_a_friend_sms), text.getStringExtra(Intent.EXTRA_TEXT));
        shadow.clickMenuItem(R.id.action_more_apps);
        assertEquals("market://search?q=pub:sample_dev", shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.action_suggest);
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@mail.example", mail.getDataString());

        // With no app for the market scheme, rating opens the web page.
        String web = "https://play.google.com/store/apps/details?id=com.sampledev.lovestickers";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // Only the web URI resolves, and checked activities make Robolectric throw
        // ActivityNotFoundException for the market intent, so rating must fall back to the
        // browser.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadow.clickMenuItem(R.id.action_settings);
        assertEquals(web, shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesTheDrawerThenAsksForARatingOrConfirmsTheExit() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only closes the drawer left open by the first launch.
        pressBack(first);
        assertFalse(drawerOpen(first));
        pressBack(first);
        // While unrated, back asks for a rating; entry 1 then finishes the activity.
        assertEquals(first.getString(R.string.please_rate), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        Dialogs.choose(1);
        assertTrue(first.isFinishing());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This launch starts with the drawer closed, so one press reaches the rating dialog.
        pressBack(second);
        Dialogs.choose(0);
        // Entry 0 records the rating and opens the market page without finishing.
        assertTrue(AppUtils.isRated(second));
        assertEquals(MARKET, shadowOf(second).getNextStartedActivity().getDataString());
        assertFalse(second.isFinishing());

        pressBack(second);
        // Once rated, back asks to confirm the exit instead, and entry 0 finishes.
        assertEquals(second.getString(R.string.exit_confirm_dialog), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        Dialogs.choose(0);
        assertTrue(second.isFinishing());
    }

    @Test
    public void onDestroyDeletesTheCachedFiles() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        File sticker = new File(controller.get().getCacheDir(), "lovestickers.jpg");
        // createNewFile returns false if the file already exists, which would fail here.
        assertTrue(sticker.createNewFile());
        controller.pause().stop().destroy();
        assertFalse(sticker.exists());
    }
}
