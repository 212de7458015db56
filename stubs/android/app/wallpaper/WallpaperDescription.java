package android.app.wallpaper;

/**
 * Stand-in for a class of a newer Android than SDK 35: Robolectric 4.18.1's WallpaperManager
 * shadow names it, and fails without it.
 */
public class WallpaperDescription {
}
