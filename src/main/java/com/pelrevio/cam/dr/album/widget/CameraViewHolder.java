package com.pelrevio.cam.dr.album.widget;

import com.pelrevio.cam.dr.databinding.AdapterCameraBinding;

import viewholder.BaseCameraViewHolder;

final public class CameraViewHolder extends BaseCameraViewHolder {
    public final AlbumListWidget.AlbumAdapter adapter;

    /**
     * Keeps the owning adapter. The binding setup is left to BaseCameraViewHolder.
     */
    public CameraViewHolder(AlbumListWidget.AlbumAdapter adapter, AdapterCameraBinding binding) {
        super(binding);
        this.adapter = adapter;
    }
}
