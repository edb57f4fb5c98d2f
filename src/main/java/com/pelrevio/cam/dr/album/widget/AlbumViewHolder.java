package com.pelrevio.cam.dr.album.widget;

import com.pelrevio.cam.dr.databinding.AdapterAlbumBinding;

final public class AlbumViewHolder extends ui.viewholder.AlbumViewHolder {
    public final AlbumListWidget.AlbumAdapter adapter;

    /**
     * Keeps the owning adapter. The binding setup is left to ui.viewholder.AlbumViewHolder.
     */
    public AlbumViewHolder(AlbumListWidget.AlbumAdapter albumAdapter, AdapterAlbumBinding binding) {
        super(binding);
        this.adapter = albumAdapter;
    }
}
