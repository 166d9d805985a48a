/*
 * Robolectric tests of sharing: a grid tap copies the sticker into the cache, records it in
 * history and shows a SendDialog listing installed share targets, and picking one starts a chooser
 * wrapping an ACTION_SEND with a content URI for the cached file.
 */
package com.valratix.lovestickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.widget.GridView;
import android.widget.TextView;

import com.valratix.lovestickers.send.SendDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Registers the package with Robolectric's package manager, the label stored as
     * applicationInfo.name, which the app grid is expected to show.
     */
    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Assumes the newest dialog after the tap is a SendDialog; anything else fails the cast.
     */
    private static SendDialog tapSticker(MainActivity activity, int position) {
        ((GridView) activity.findViewById(R.id.z_gridview)).performItemClick(null, position, position);
        return (SendDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aTappedStickerIsSharedToTheAppPickedAmongTheInstalledOnes() {
        install("com.whatsapp", "WhatsApp");
        install("com.viber.voip", "Viber");
        // Both packages are installed before launch, so they are present when the app list is
        // built.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SendDialog dialog = tapSticker(activity, 0);
        assertTrue(new File(activity.getCacheDir(), "lovestickers.jpg").length() > 0);
        assertEquals("gr_1", MainActivity.getHistory());
        assertEquals(Arrays.asList("com.whatsapp", "com.viber.voip"), dialog.getPackageNames());
        GridView apps = dialog.findViewById(R.id.sendto_gridview);
        // getView builds row 1 directly, so the label is checked without laying the grid out.
        TextView label = apps.getAdapter().getView(1, null, apps).findViewById(R.id.app_name);
        assertEquals("Viber", label.getText().toString());

        apps.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());
        // Picking dismisses the dialog and starts a chooser for result with request code 111.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(111, chooser.requestCode);
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.parse("content://com.example.lovestickers.fileprovider/cache/lovestickers.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read grant lets the receiving app open the cached file through the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The send intent is aimed at the package picked at position 1.
        assertEquals("com.viber.voip", send.getPackage());
    }

    @Test
    public void refreshListsANewlyInstalledAppAndCloseDismisses() {
        install("com.whatsapp", "WhatsApp");
        SendDialog dialog = tapSticker(Robolectric.buildActivity(MainActivity.class).setup().get(), 0);
        install("com.facebook.orca", "Messenger");
        // A package installed after the dialog opened appears only once refresh is pressed, after
        // the earlier one.
        dialog.findViewById(R.id.refresh_apps_btn).performClick();
        assertEquals(Arrays.asList("com.whatsapp", "com.facebook.orca"), dialog.getPackageNames());
        assertEquals(2, ((GridView) dialog.findViewById(R.id.sendto_gridview)).getAdapter().getCount());
        dialog.findViewById(R.id.close_dialog_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aGifStickerIsCopiedAsGifAndOneWithoutResourceSharesNothing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // In the second category the first sticker is a GIF, cached as lovestickers.gif.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_02));
        SendDialog dialog = tapSticker(activity, 0);
        assertTrue(new File(activity.getCacheDir(), "lovestickers.gif").length() > 0);

        // With resource 0 for gr_0, no new dialog shows and the history keeps only holiday_1.gif.
        activity.shareSticker(activity, 0, "gr_0");
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("holiday_1.gif", MainActivity.getHistory());
    }
}
