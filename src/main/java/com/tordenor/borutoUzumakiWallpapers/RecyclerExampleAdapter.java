/*
 * Shows a list of DataList entries as image tiles, each a RecyclerViewExampleItem inside a
 * ViewWrapper, and forwards a tapped tile's name to PicItem.app.klik. The list can be extended
 * with addAll or replaced with a filtered copy through setFilter.
 */
package com.tordenor.borutoUzumakiWallpapers;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tordenor.borutoUzumakiWallpapers.express.ViewWrapper;

import java.util.ArrayList;
import java.util.List;

public class RecyclerExampleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private Activity activity;
    private List<DataList> items;

    public RecyclerExampleAdapter(  Context context,
                                    List<DataList> items) {

        mContext = context;
        this.items = items;
    }


    @Override
    public ViewWrapper<RecyclerViewExampleItem> onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewWrapper<RecyclerViewExampleItem>(new RecyclerViewExampleItem(mContext));

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever wraps a RecyclerViewExampleItem.
        RecyclerViewExampleItem rvei = (RecyclerViewExampleItem)holder.itemView;

        final DataList list = items.get(position);


        Log.i("tampil", list.getName());
        rvei.bind(list.getName());

        rvei.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PicItem.app.klik(list.getName());
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public String getItem(int position){
        return items.get(position).getName();
    }

    /**
     * Appends to the current list, which before any setFilter call is the list given to the
     * constructor, so the caller's list grows too.
     */
    public void addAll(List<String> lst) {
        for (String name : lst) {
            items.add(new DataList(name));
        }
        notifyDataSetChanged();
    }

    public void setFilter(List<DataList> filter) {
        // A new list is built so later addAll calls do not change the caller's filter list.
        items = new ArrayList<>();
        items.addAll(filter);
        notifyDataSetChanged();
    }
}
