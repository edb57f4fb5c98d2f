/*
 * Builds the editor's bottom bar from two lists: a filter row of groups and a content row of
 * ConfigItems. Tapping a content item either clears the VIP mask, shows the mask with a blurred
 * preview and a rewarded-ad option, or has the hosting EditorActivity apply the item. Scrolling
 * the content row keeps the filter row on the group of the first visible item, and ignoreScroll
 * suspends that syncing until scrolling comes to rest.
 */
package com.pelrevio.cam.dr.editor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrevio.cam.dr.databinding.ActivityEditorBinding;
import com.pelrevio.cam.dr.editor.EditorActivity;
import com.pelrevio.cam.dr.R;

import config.ConfigItem;
import ad.config.VideoItem;
import config.ImageItem;
import config.SvgItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

import app.storage.SpacingDecoration;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import data.SelectionStore;

import adslot.AdSlot;
import app.ads2.AdGate;
import app.core.AppContext;
import app.home.HomeDataLoader;
import app.analytics.AnalyticsEvent;
import jp.wasabeef.glide.transformations.BlurTransformation;

public class EditorBottomLayout extends LinearLayout {
    /**
     * While true, content scrolling does not change the selected group. It is cleared when
     * scrolling goes idle.
     */
    public boolean ignoreScroll;
    public FilterAdapter filterAdapter;
    public ContentAdapter contentAdapter;
    /**
     * Must be an EditorActivity, because item clicks cast it and reach into the activity's
     * binding.
     */
    public OnBottomClickListener clickListener;
    public SmoothRecycleView filterList;
    public SmoothRecycleView contentList;

    public EditorBottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // The filter list centres its selection, and its positions are used as group indexes.
        filterList = findViewById(R.id.indicator);
        filterList.scrollToCenter = true;
        filterList.addItemDecoration(new SpacingDecoration(21.0f));

        filterAdapter = new FilterAdapter();
        filterList.setAdapter(filterAdapter);

        contentList = findViewById(R.id.content);
        contentList.addItemDecoration(new SpacingDecoration(4.0f));

        contentAdapter = new ContentAdapter() {
            @Override public final void onItemClick(ConfigItem item) {
                if (clickListener == null) return;

                EditorActivity activity = (EditorActivity) EditorBottomLayout.this.clickListener;
                ConfigItem current = ((ActivityEditorBinding) activity.binding).displayView.currentItem;

                // Tapping the item already applied just hides the mask. A VIP item not yet in the
                // unlocked set opens the mask, and any other item hides the mask and is applied.
                if (current != null && current.id.equals(item.id)) {
                    ((ActivityEditorBinding) activity.binding).vipMask.setVisibility(View.GONE);
                } else if (item.isVip() && !SelectionStore.INSTANCE.isUnlocked(item)) {
                    EditorDisplayVipMaskLayout mask = ((ActivityEditorBinding) activity.binding).vipMask;
                    Bitmap bitmap = activity.sourceBitmap;

                    // The mask keeps the item and uses the activity, acting as VipMaskListener, as
                    // its listener.
                    mask.model = item;
                    mask.listener = activity;
                    mask.setVisibility(View.VISIBLE);

                    RequestBuilder<Drawable> request;
                    // Video, image and SVG items preview the user's own bitmap, loaded from memory
                    // without disk caching; other types load their previewUrl. In both cases the
                    // picture is blurred with radius 15 at sampling 4 before it reaches the mask
                    // image.
                    if (item instanceof VideoItem ||
                            item instanceof ImageItem ||
                            item instanceof SvgItem) {
                        request = Glide.with(AppContext.getContext())
                                .asDrawable()
                                .load(bitmap)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
                    } else {
                        request = Glide.with(AppContext.getContext())
                                .load(item.previewUrl);
                    }

                    MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new BlurTransformation(15, 4));
                    request.apply(new RequestOptions().transform(transformation))
                            .into(mask.binding.image);

                    mask.adSession = AdGate.INSTANCE.createAdSession(AdSlot.REWARD_INNER, mask);
                    // Loading starts here; the mask shows the reward button once the ad is loaded.
                    if (mask.adSession != null && !mask.adSession.isReady()) {
                        mask.adSession.start(false);
                    }

                    // The watch-video button appears only if the item allows rewards and the ad
                    // session reports ready at tap time. Analytics 20 gets result 1 when the
                    // button is shown and 2 when it is not.
                    boolean thirdPartyEnabled = item.rewardEnabled &&
                            mask.adSession != null && mask.adSession.isReady();

                    mask.binding.stWatchVideo.setVisibility(thirdPartyEnabled ? View.VISIBLE : View.GONE);

                    AnalyticsEvent analyticsEvent = new AnalyticsEvent(20);
                    analyticsEvent.setTarget(item.id);
                    analyticsEvent.setResult(thirdPartyEnabled ? "1" : "2");
                    analyticsEvent.report();

                } else {
                    ((ActivityEditorBinding) activity.binding).vipMask.setVisibility(View.GONE);
                    activity.applyItem(item);
                }
            }
        };
        contentList.setAdapter(contentAdapter);

        contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (ignoreScroll) return;

                int firstVisible = contentList.layoutManager.findFirstVisibleItemPosition();
                int lastVisible = contentList.layoutManager.findLastVisibleItemPosition();

                // Once the last item is visible, it stands in for the first, so the final group
                // can still be selected when its items fit on screen together with earlier ones.
                if (lastVisible == contentAdapter.getItemCount() - 1) {
                    firstVisible = lastVisible;
                }
                // An empty list has no visible position, and so no group to select.
                if (firstVisible == RecyclerView.NO_POSITION) return;

                // Content positions index HomeDataLoader.instance.allItems, so the adapter must list
                // the same items in the same order.
                int groupIndex = ((ConfigItem) HomeDataLoader.instance.allItems.get(firstVisible)).groupIndex;

                // The filter row scrolls only when select returns true, and it scrolls to
                // groupIndex, so filter positions must match group indexes.
                if (filterAdapter.select(groupIndex)) {
                    filterList.smoothScrollToPosition(groupIndex);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Reaching idle ends an ignore period, so the next scroll syncs the group again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ignoreScroll) {
                    ignoreScroll = false;
                }
            }
        });
    }

    public void setOnEditorBottomClickListener(OnBottomClickListener listener) {
        clickListener = listener;
    }

    /**
     * Declares no methods; clicks reach the activity through the cast in onItemClick.
     */
    public interface OnBottomClickListener {
    }
}
