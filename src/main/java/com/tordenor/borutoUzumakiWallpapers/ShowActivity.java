/*
 * Shows one wallpaper image, stored as a raw resource, in a zoomable TouchImageView and lets the
 * user make it the device wallpaper. The resource name arrives in the "gambar" intent extra and is
 * resolved to an id once in onCreate; the set button then reuses that id.
 */
package com.tordenor.borutoUzumakiWallpapers;

import android.app.WallpaperManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.tordenor.borutoUzumakiWallpapers.touch.TouchImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

public class ShowActivity extends AppCompatActivity {
    private TouchImageView image;
    private DecimalFormat df;
    public int resID;

    Button set;
    Button save;
    Button share;
    /**
     * Target folder "Gallery M" at the root of external storage, built when each activity instance
     * is created.
     */
    File myDir = new File(Environment.
            getExternalStorageDirectory().
            getAbsolutePath() + "/Gallery M/");
    boolean success = false;

    /**
     * True only for the MEDIA_MOUNTED state; a read-only mount or a missing card gives false.
     */
    public static boolean isSDCARDAvailable() {
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        set = findViewById(R.id.bSet);

        // The launching intent must carry extras with a "gambar" string; without any extras the
        // next line throws.
        final Bundle gambar = this.getIntent().getExtras();
        String valuegambar = gambar.getString("gambar");

        df = new DecimalFormat("#.##");
        image = findViewById(R.id.img);
        // getIdentifier returns 0 when no raw resource has that name, and that 0 is what both the
        // image view and the wallpaper call receive.
        resID = getResources().getIdentifier(valuegambar, "raw",  getPackageName());
        image.setImageResource(resID);



        image.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                PointF point = image.getScrollPosition();
                RectF rect = image.getZoomedRect();
                float currentZoom = image.getCurrentZoom();
                boolean isZoomed = image.isZoomed();


            }
        });



        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // setResource reads the raw resource directly as the wallpaper image. An
                    // IOException shows a failure toast instead.
                    WallpaperManager.getInstance(ShowActivity.this).setResource(resID);
                    Toast.makeText(ShowActivity.this, "Wallpaper successfully changed",Toast.LENGTH_SHORT).show();
                }
                catch (IOException e){
                    Toast.makeText(ShowActivity.this, "Wallpaper could not be changed",Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * Decodes an image stored in the app's assets folder, given its path relative to that folder.
     */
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
