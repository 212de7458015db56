/*
 * Walks the app as a user would. It opens the launcher activity, lets the clock run and follows
 * each started activity until Awal appears. It then prints the grid, searches "re", taps the first
 * result and sets that image as the wallpaper. open builds and starts a screen from an intent, ads
 * prints and clears the interstitial log, and grid reads the adapter's current names, which
 * AwalTest reuses.
 */
package com.tordenor.borutoUzumakiWallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric from the manifest's launcher activity and prints each screen
 * it reaches. Run only by its own command: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = null;
        // Each pass opens the screen the previous one started. If a screen starts nothing,
        // getNextStartedActivity gives null and the next open throws.
        while (!(screen instanceof Awal)) {
            screen = open(intent);
            // Lets the splash's timer run.
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
            // The log is cleared after printing, so each screen's output shows only the ad
            // activity since the previous one.
            ads();
            intent = shadowOf(screen).getNextStartedActivity();
        }
        Awal awal = (Awal) screen;
        System.out.println("  grid: " + grid(awal));
        ((EditText) awal.findViewById(R.id.search)).setText("re");
        System.out.println("  search \"re\": " + grid(awal));
        // Runs what is pending on the main looper before the first holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = awal.findViewById(R.id.grid);
        System.out.println("  tap " + awal.adapter.getItem(0));
        ((RecyclerViewExampleItem) recycler.findViewHolderForAdapterPosition(0).itemView).img.performClick();
        ads();
        ShowActivity show = (ShowActivity) open(shadowOf(awal).getNextStartedActivity());
        // resID is the raw resource ShowActivity resolved from the "gambar" extra;
        // getResourceEntryName turns it back into the name.
        System.out.println("  image: " + show.getResources().getResourceEntryName(show.resID));
        show.findViewById(R.id.bSet).performClick();
        System.out.println("  Set wallpaper: " + ShadowToast.getTextOfLatestToast());
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so open works only with explicit intents
        // such as the launcher intent and the ones the screens start.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, post-create, resume and visible.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Screen: " + type.getSimpleName() + " (" + screen.getTitle() + ")");
        return screen;
    }

    private void ads() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            System.out.println("  ad stand-in: " + item.msg);
        }
        ShadowLog.clear();
    }

    /**
     * Reads through the adapter, so the result is what the grid shows after the last filter, not
     * the activity's full list.
     */
    static List<String> grid(Awal awal) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < awal.adapter.getItemCount(); i++) {
            names.add(awal.adapter.getItem(i));
        }
        return names;
    }
}
