/*
 * A static slot that Awal.onCreate fills with the running activity; each newly created Awal
 * replaces the previous one.
 */
package com.tordenor.borutoUzumakiWallpapers;

/**
 * Holds the running Awal, so that a tapped grid item reaches Awal.klik.
 */
public class PicItem {
    public static Awal app;
}
