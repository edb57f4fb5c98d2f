package ui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import app.task.AlbumInfo;
import com.pelrevio.cam.dr.album.AlbumActivity;
import com.pelrevio.cam.dr.databinding.AdapterAlbumBinding;
import com.bumptech.glide.Glide;

/**
 * Photo cell. A click passes the cell's item to the album activity as the chosen source.
 */
public abstract class AlbumViewHolder extends BaseViewHolder<AdapterAlbumBinding> implements View.OnClickListener {

    public AlbumViewHolder(@NonNull AdapterAlbumBinding binding) {
        super(binding);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void bind(AlbumInfo item) {
        Glide.with(itemView.getContext()).asDrawable().load(item.imageUri).into(binding.imageView);
    }

    @Override
    public final void onClick(View v) {
        // The cast only succeeds when this is the album's photo cell. Any exception is printed
        // and the click is dropped.
        try {
            ((AlbumActivity) ((com.pelrevio.cam.dr.album.widget.AlbumViewHolder) this).adapter.widget.itemClickListener).onSourceChosen(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
