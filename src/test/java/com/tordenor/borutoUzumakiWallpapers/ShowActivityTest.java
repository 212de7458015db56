/*
 * Opens ShowActivity for "green" and checks three things. The name resolves to R.raw.green, the
 * image view gets a drawable, and the set button makes that resource the wallpaper and toasts
 * success.
 */
package com.tordenor.borutoUzumakiWallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowActivityTest {

    @Test
    public void showsNamedImageAndSetsItAsWallpaper() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class).putExtra("gambar", "green");
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
        assertEquals(R.raw.green, show.resID);
        assertNotNull(((ImageView) show.findViewById(R.id.img)).getDrawable());

        // Both checks read the result straight after the click with no looper idle, so the
        // wallpaper change and toast happen within the click.
        show.findViewById(R.id.bSet).performClick();

        assertTrue(WallpaperManager.getInstance(show).hasResourceWallpaper(R.raw.green));
        assertEquals("Wallpaper successfully changed", ShadowToast.getTextOfLatestToast());
    }
}
