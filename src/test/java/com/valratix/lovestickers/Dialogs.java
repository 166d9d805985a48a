/*
 * Lets tests pick an entry of whichever AlertDialog was shown last, then idles the main looper so
 * work posted by its click handler runs before the next assertion.
 */
package com.valratix.lovestickers;

import android.app.Dialog;
import android.widget.ListView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Answers the latest item dialog, framework or support, as a tap on its item would. */
class Dialogs {

    static void choose(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Any other Dialog type fails this cast.
        ListView list = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((android.support.v7.app.AlertDialog) dialog).getListView();
        list.performItemClick(null, which, which);
        ShadowLooper.idleMainLooper();
    }
}
