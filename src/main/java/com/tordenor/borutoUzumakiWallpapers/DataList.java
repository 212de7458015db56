/*
 * Holds one grid entry's name, fixed at construction; Awal matches each search against it.
 */
package com.tordenor.borutoUzumakiWallpapers;

/**
 * One wallpaper entry; its name is the raw resource name of the image.
 */
public class DataList {
    private String name;

    public DataList(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
