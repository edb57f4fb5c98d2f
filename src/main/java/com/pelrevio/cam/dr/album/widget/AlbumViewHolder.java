package com.pelrevio.cam.dr.album.widget;

import com.pelrevio.cam.dr.databinding.AdapterAlbumBinding;

import viewholder.BaseAlbumViewHolder;

final public class AlbumViewHolder extends BaseAlbumViewHolder {
    public final AlbumListWidget.AlbumAdapter adapter;

    /**
     * Keeps the owning adapter. The binding setup is left to BaseAlbumViewHolder.
     */
    public AlbumViewHolder(AlbumListWidget.AlbumAdapter albumAdapter, AdapterAlbumBinding binding) {
        super(binding);
        this.adapter = albumAdapter;
    }
}
