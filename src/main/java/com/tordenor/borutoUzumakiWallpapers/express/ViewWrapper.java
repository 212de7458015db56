/*
 * A generic RecyclerView holder that passes its item view straight to ViewHolder and keeps the
 * view's type as V.
 */
package com.tordenor.borutoUzumakiWallpapers.express;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder that wraps an item view.
 */
public class ViewWrapper<V extends View> extends RecyclerView.ViewHolder {
    public ViewWrapper(V itemView) {
        super(itemView);
    }
}
