package com.tordenor.borutoUzumakiWallpapers;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class RecyclerViewExampleItem extends FrameLayout {
    public  ImageView img;
    public RecyclerViewExampleItem(Context context) {
        super(context);

        // Inflates list_row into this FrameLayout, so the item view is itself the row root.
        inflate(context, R.layout.list_row, this);
        img = findViewById(R.id.list_image);
        lastCreated = new WeakReference<RecyclerViewExampleItem>(this);
    }

    /**
     * Holds only the most recently constructed item, weakly, so a destroyed screen is not kept.
     */
    public static WeakReference<RecyclerViewExampleItem> lastCreated;


    /**
     * name must match a file name under res/raw without extension. getIdentifier returns 0 when
     * nothing matches, and that 0 still goes to Glide.
     */
    public void bind(String name) {
        int resID = getResources().getIdentifier(name, "raw",  getContext().getPackageName());
        Glide.with(getContext()).load(resID).into(img);
        Log.e("opo",Integer.toString(resID));
    }

    private Bitmap getBitmapFromAssets(String fileName) {
        AssetManager am = getResources().getAssets();
        InputStream is = null;
        try {
            is = am.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeStream(is);
        return bitmap;
    }


}
