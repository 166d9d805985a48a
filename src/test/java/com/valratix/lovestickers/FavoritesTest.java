/*
 * Checks favourites through MainActivity's grid and its long-press dialogs, and through
 * StickerDatabase directly.
 */
package com.valratix.lovestickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.GridView;

import com.valratix.lovestickers.data.StickerDatabase;
import com.valratix.lovestickers.data.StickerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Calls the long-click listener directly, with no touch simulated, and returns what the
     * listener returns.
     */
    private static boolean longPress(GridView grid, int position) {
        AdapterView.OnItemLongClickListener listener = grid.getOnItemLongClickListener();
        return listener.onItemLongClick(grid, null, position, position);
    }

    @Test
    public void aLongPressAddsAFavoriteWhichTheFavoritesViewListsAndALongPressThereRemoves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.z_gridview);
        assertTrue(longPress(grid, 1));
        // Entry 0 adds gr_2; after that the same long press returns false.
        Dialogs.choose(0);
        assertFalse(longPress(grid, 1));

        // The top nav layout switches the grid to favourites, here only gr_2.
        activity.findViewById(R.id.topNavLayout).performClick();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("gr_2", ((StickerItem) grid.getAdapter().getItem(0)).name);
        assertTrue(longPress(grid, 0));
        // Entry 1 leaves the favourite in place; entry 0 below removes it from both the view and
        // the database.
        Dialogs.choose(1);
        assertEquals(1, grid.getAdapter().getCount());
        longPress(grid, 0);
        Dialogs.choose(0);
        assertEquals(0, grid.getAdapter().getCount());
        assertFalse(new StickerDatabase(activity).isFavorite("gr_2"));
    }

    @Test
    public void theDatabaseStoresANameOnceRefusesABlankOneAndOrdersByLength() {
        StickerDatabase database = new StickerDatabase(RuntimeEnvironment.getApplication());
        assertTrue(database.addFavorite("heart_10", 2));
        assertTrue(database.addFavorite("gr_1", 1));
        // A repeated add still returns true but stores no second row, so two rows remain.
        assertTrue(database.addFavorite("gr_1", 1));
        assertFalse(database.addFavorite(" ", 3));
        ArrayList<StickerItem> stored = database.getAllStickers();
        assertEquals(2, stored.size());
        // Sorted by name length: gr_1 (4 characters) before heart_10 (8), the reverse of insertion
        // order.
        assertEquals("gr_1", stored.get(0).name);
        assertEquals(1, stored.get(0).resId);
        assertEquals("heart_10", stored.get(1).name);
    }
}
