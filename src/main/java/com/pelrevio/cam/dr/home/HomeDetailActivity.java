package com.pelrevio.cam.dr.home;

import android.app.Activity;
import android.content.Intent;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivityHomeDetailBinding;

import ad.config.AdItem;
import app.dialog.BaseBindingActivity;
import app.diary.ui.NavClickDispatcher;
import app.home.EditGate;
import app.purchase.PurchaseSession;
import app.state.EditorState;

/**
 * Detail of one home item: before/after preview and a start button that picks a photo and goes on
 * to the editor (through EditGate).
 */
public class HomeDetailActivity extends BaseBindingActivity<ActivityHomeDetailBinding> {
    public EditGate gate;

    /** Opens the detail of item; the editor reads the same item later. */
    public static void open(Activity activity, AdItem item) {
        if (activity == null) {
            return;
        }
        // The item is handed over through static state, not the intent, so the detail and the
        // editor read the same object.
        EditorState.selectedItem = item;
        activity.startActivity(new Intent(activity, HomeDetailActivity.class));
    }

    @Override
    public void setupBinding(ActivityHomeDetailBinding binding) {
        AdItem item = EditorState.selectedItem;
        // Opened without an item, or with one lacking an adapter, the screen closes at once.
        if (item == null || item.adapter == null) {
            finish();
            return;
        }
        binding.titleText.setText(item.getName());
        binding.backButton.setOnClickListener(new NavClickDispatcher(this, 2));
        // The picker registers its launchers here, while the activity is being created.
        gate = new EditGate(this, PurchaseSession.LIST);
        binding.startButton.setTitle(getString(R.string.home_detail_start));
        binding.startButton.setOnClickListener(v -> gate.guard.launch());
        binding.slider.setImages(item.adapter.previewUrl, item.bannerUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when setup ended early. Each resume lets the gate go on to the editor once it is
        // ready.
        if (gate != null) {
            gate.openEditorIfReady();
        }
    }
}
