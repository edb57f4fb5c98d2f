package com.pelrevio.cam.dr.album.widget;

import com.pelrevio.cam.dr.databinding.AdapterCameraBinding;

final public class CameraViewHolder extends ui.viewholder.CameraViewHolder {
    public final AlbumListWidget.AlbumAdapter adapter;

    /**
     * Keeps the owning adapter. The binding setup is left to ui.viewholder.CameraViewHolder.
     */
    public CameraViewHolder(AlbumListWidget.AlbumAdapter adapter, AdapterCameraBinding binding) {
        super(binding);
        this.adapter = adapter;
    }
}
