/*
 * Lists every raw resource by name in a two-column grid and narrows it case-insensitively whenever
 * the search text changes. A tap opens ShowActivity for the tapped name. onCreate stores the
 * activity in PicItem.app and builds the interstitial controller before the grid is filled. klik
 * asks that controller for an ad first, then starts ShowActivity with the name under the extra
 * "gambar".
 */
package com.tordenor.borutoUzumakiWallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: every image in res/raw as a two-column grid, narrowed by the search field.
 */
public class Awal extends AppCompatActivity {
    /**
     * Holds every entry. Each search filters this list rather than what the grid shows, so
     * clearing the text brings all entries back.
     */
    private List<DataList> list = new ArrayList<>();
    RecyclerExampleAdapter adapter;
    InterstitialAdsController adsController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awal);
        PicItem.app = this;
        adsController = new InterstitialAdsController(this);

        RecyclerView grid = findViewById(R.id.grid);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter shares list until the first filter, so addAll fills the full list.
        adapter = new RecyclerExampleAdapter(this, list);
        grid.setAdapter(adapter);
        List<String> names = new ArrayList<>();
        // Each public field of R.raw names one raw resource, so the grid gets one entry per image.
        // getFields promises no particular order.
        for (Field field : R.raw.class.getFields()) {
            names.add(field.getName());
        }
        adapter.addAll(names);

        EditText search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query and the names are both lowercased, so "LL" matches "yellow". An empty
                // query is contained in every name, so it restores the full list.
                String query = s.toString().toLowerCase();
                List<DataList> filtered = new ArrayList<>();
                for (DataList item : list) {
                    if (item.getName().toLowerCase().contains(query)) {
                        filtered.add(item);
                    }
                }
                adapter.setFilter(filtered);
            }
        });
    }

    public void klik(String name) {
        // Passing false lets the controller show an interstitial. Its tests show that true
        // (premium) shows and counts nothing.
        adsController.loadAd(false);
        Intent intent = new Intent(this, ShowActivity.class);
        // ShowActivity resolves this name to the matching R.raw id, as ShowActivityTest checks for
        // "green".
        intent.putExtra("gambar", name);
        startActivity(intent);
    }
}
