/*
 * Tests the sent-sticker history both through the grid's history view and through MainActivity's
 * static addToHistory and getHistory.
 */
package com.valratix.lovestickers;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.ListAdapter;

import com.valratix.lovestickers.data.StickerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void theHistoryViewListsSentStickersNewestFirstEachOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.z_gridview);
        // Sends gr_1, gr_2, gr_3 and gr_2 again; the view shows gr_3, gr_2, gr_1, so a repeat
        // keeps its first place instead of moving to the front.
        for (int position : new int[] {0, 1, 2, 1}) {
            grid.performItemClick(null, position, position);
        }
        activity.findViewById(R.id.bottomNavLayout).performClick();
        ListAdapter shown = grid.getAdapter();
        assertEquals(3, shown.getCount());
        assertEquals("gr_3", ((StickerItem) shown.getItem(0)).name);
        assertEquals("gr_2", ((StickerItem) shown.getItem(1)).name);
        assertEquals("gr_1", ((StickerItem) shown.getItem(2)).name);
    }

    @Test
    public void aNameInsideAnotherIsStillAddedAndFiftyAreKept() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.addToHistory("gr_10");
        MainActivity.addToHistory("gr_1");
        // gr_1 lies inside gr_10 yet is still added; getHistory lists oldest first, unlike the
        // view.
        assertEquals("gr_10,gr_1", MainActivity.getHistory());
        for (int i = 0; i < 48; i++) {
            MainActivity.addToHistory("rose_" + i);
        }
        // This 51st name pushes out the oldest, gr_10, leaving gr_1 first and rose_100 last.
        MainActivity.addToHistory("rose_100");
        String[] names = MainActivity.getHistory().split(",");
        assertEquals(50, names.length);
        assertEquals("gr_1", names[0]);
        assertEquals("rose_100", names[49]);
    }
}
