/*
 * Album cell that starts the camera source. It has nothing to bind, and a click passes the
 * holder's item to the activity's onSourceChosen.
 */
package ui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import app.task.AlbumInfo;
import com.pelrevio.cam.dr.album.AlbumActivity;
import com.pelrevio.cam.dr.databinding.AdapterCameraBinding;

public abstract class CameraViewHolder extends BaseViewHolder<AdapterCameraBinding> implements View.OnClickListener {

    public CameraViewHolder(@NonNull AdapterCameraBinding binding) {
        super(binding);
        // The whole cell is clickable.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void bind(AlbumInfo item) {
    }

    @Override
    public final void onClick(View v) {
        // This depends on being the album's camera cell. Exceptions are printed and the click is
        // dropped.
        try {
            ((AlbumActivity) ((com.pelrevio.cam.dr.album.widget.CameraViewHolder) this).adapter.widget.itemClickListener).onSourceChosen(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
