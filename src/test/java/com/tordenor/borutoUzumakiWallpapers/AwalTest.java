/*
 * Checks Awal against the app's four raw images. The grid lists them, the search field narrows
 * them case-insensitively, and empty text restores them. Tapping a filtered item shows one
 * interstitial and opens ShowActivity with that item's name.
 */
package com.tordenor.borutoUzumakiWallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AwalTest {
    private Awal awal;

    @Before
    public void setUp() {
        awal = Robolectric.buildActivity(Awal.class).setup().get();
        // The idle lets the ad requested while the controller was built finish loading, because
        // InterstitialAd answers on the main looper. A later tap can then show it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridListsEveryRawImageAndSearchNarrowsIt() {
        // Compared in this order, so the test also relies on the order in which R.raw's fields
        // come back.
        List<String> all = Arrays.asList("blue", "green", "red", "yellow");
        assertEquals(all, AppStart.grid(awal));

        EditText search = awal.findViewById(R.id.search);
        search.setText("LL");
        assertEquals(Arrays.asList("yellow"), AppStart.grid(awal));
        // "re" occurs in green and red only, not in blue or yellow.
        search.setText("re");
        assertEquals(Arrays.asList("green", "red"), AppStart.grid(awal));
        search.setText("");
        assertEquals(all, AppStart.grid(awal));
    }

    @Test
    public void tapShowsInterstitialAndOpensTappedWallpaper() {
        ((EditText) awal.findViewById(R.id.search)).setText("red");
        // Runs pending main-looper work after filtering, before the holder at position 0 is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = awal.findViewById(R.id.grid);
        RecyclerViewExampleItem item = (RecyclerViewExampleItem) grid.findViewHolderForAdapterPosition(0).itemView;

        item.img.performClick();

        // The log count proves the ad appeared. displayCount alone would not, since
        // InterstitialAdsControllerTest shows it counting a non-premium request even when nothing
        // is shown.
        assertEquals(1, AdsLog.shown());
        assertEquals(1, awal.adsController.displayCount);
        Intent next = shadowOf(awal).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("red", next.getStringExtra("gambar"));
    }
}
