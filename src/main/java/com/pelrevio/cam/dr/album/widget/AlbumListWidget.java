/*
 * Grid list of album entries in four columns. Each AlbumInfo's flags pick its layout: a camera
 * tile, an image tile, or a native ad that spans the whole row. setData swaps in a new list by
 * reference and refreshes the adapter. The adapter reads the widget's items field directly, so the
 * widget and the adapter always share the same list.
 */
package com.pelrevio.cam.dr.album.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrevio.cam.dr.databinding.AdapterAlbumBinding;
import com.pelrevio.cam.dr.databinding.AdapterAlbumNativeAdsBinding;
import com.pelrevio.cam.dr.databinding.AdapterCameraBinding;

import app.task.AlbumInfo;

import java.util.List;

import ui.viewholder.BaseViewHolder;
import ui.viewholder.NativeAdViewHolder;

public class AlbumListWidget extends RecyclerView {
    public List<AlbumInfo> items;
    public OnAlbumItemClickListener itemClickListener;
    public AlbumAdapter adapter;

    public AlbumListWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                // An ad item takes all 4 spans and fills its own row. Every other type takes 1
                // span, giving four tiles per row.
                return type == 1 ? 4 : 1;
            }
        });
        setLayoutManager(layoutManager);

        adapter = new AlbumAdapter();
        setAdapter(adapter);
    }

    public void setData(List<AlbumInfo> data) {
        items = data;
        adapter.notifyDataSetChanged();
    }

    public void setOnAlbumItemClickListener(OnAlbumItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnAlbumItemClickListener {
    }

    public final class AlbumAdapter extends Adapter {
        public final AlbumListWidget widget = AlbumListWidget.this;

        @Override
        public final int getItemCount() {
            // Before setData is called, items is null. Reporting 0 items keeps the other adapter
            // methods from touching it.
            return items == null ? 0 : items.size();
        }

        // 3: camera entry, 1: ad (full row), 2: album image
        @Override
        public final int getItemViewType(int position) {
            // Camera is checked first, so an entry flagged as both camera and ad still shows as
            // the camera tile.
            AlbumInfo info = items.get(position);
            if (info.isCamera) {
                return 3;
            }

            return info.isAd ? 1 : 2;
        }

        @NonNull
        @Override
        public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 2) {
                AdapterAlbumBinding binding = AdapterAlbumBinding.inflate(
                        LayoutInflater.from(parent.getContext()));
                return new AlbumViewHolder(this, binding);
            }

            if (viewType == 3) {
                AdapterCameraBinding binding = AdapterCameraBinding.inflate(
                        LayoutInflater.from(parent.getContext()));
                return new CameraViewHolder(this, binding);
            }

            // getItemViewType returns only 1, 2 or 3, so this fall-through branch handles type 1,
            // the ad.
            AdapterAlbumNativeAdsBinding binding = AdapterAlbumNativeAdsBinding.inflate(
                    LayoutInflater.from(parent.getContext()));
            return new NativeAdViewHolder(binding);
        }

        @Override
        public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Every holder is cast to BaseViewHolder, so all three holder types created above must
            // extend it.
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            viewHolder.item = items.get(position);
            viewHolder.bind(viewHolder.item);
        }
    }
}
