/*
 * Shows the home screen's shortcut tabs as icons in a two-column grid and turns a tap on an icon
 * into navigation. The constructor fills iconResIds with two or four drawable ids, depending on
 * the full-content flag of the show-task config. The adapter sizes and binds itself from that same
 * list, so a tab's position is also its index there. On a tap, the icon id found at that index is
 * matched back to a home data item for the detail screen, or to a switch of the home pager.
 */
package com.pelrevio.cam.dr.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ad.config.AdItem;

import app.core.AppContext;
import app.dialog.BaseBindingAdapter;
import app.home.HomeDataLoader;

import app.session.AppSession;

import com.pelrevio.cam.dr.databinding.ActivityHomeBinding;
import com.pelrevio.cam.dr.databinding.AdapterHomeTabBinding;
import com.pelrevio.cam.dr.home.HomeActivity;
import com.pelrevio.cam.dr.home.HomeDetailActivity;
import com.pelrevio.cam.dr.R;

import java.util.ArrayList;

public class HomeTabWidget extends RecyclerView {

    /**
     * Raw list of drawable ids in display order. The adapter and the click handler both read it by
     * position, so the two always agree on which tab is which.
     */
    public ArrayList iconResIds = new ArrayList<>();

    public HomeTabWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(getContext(), 2));
        addItemDecoration(new TabSpacingDecoration());
        setAdapter(new TabAdapter());

        // With full content there are four tabs, filling two grid rows. Otherwise only the video
        // and face-swap tabs appear, in one row.
        if (AppSession.instance.configs.showTaskConfig.getAppContent().fullContent) {
            iconResIds.add(R.mipmap.home_tab_ai_image);
            iconResIds.add(R.mipmap.home_tab_video);
            iconResIds.add(R.mipmap.home_tab_face_swap);
            iconResIds.add(R.mipmap.home_tab_video_swap);
        } else {
            iconResIds.add(R.mipmap.home_tab_video);
            iconResIds.add(R.mipmap.home_tab_face_swap);
        }
    }


    public final class TabAdapter extends BaseBindingAdapter implements OnClickListener {
        @Override
        public final int getItemCount() {
            return iconResIds.size();
        }

        @Override
        public final void bindItem(ViewBinding binding, int position) {
            AdapterHomeTabBinding itemBinding = (AdapterHomeTabBinding) binding;
            itemBinding.tabItem.setOnClickListener(this);
            // The position is stored as the tag so that onClick, which only receives the view, can
            // find the tab's icon id again.
            itemBinding.tabItem.setTag(position);
            itemBinding.tabIcon.setImageResource((int) iconResIds.get(position));
        }

        @Override
        public final void onClick(View v) {
            AdItem item = new AdItem();
            // The tag holds the bound position. It is turned back into an int through its string
            // form and used as an index into iconResIds.
            int iconRes = (int) iconResIds.get(Integer.parseInt(v.getTag().toString()));
            // These ids must match the ones added in the constructor. An id not listed here leaves
            // item.adapter null, so the tap does nothing.
            if (iconRes == R.mipmap.home_tab_ai_image) {
                item.adapter = HomeDataLoader.instance.oldItem;
            } else if (iconRes == R.mipmap.home_tab_video) {
                item.adapter = HomeDataLoader.instance.cartoonItem;
            } else if (iconRes == R.mipmap.home_tab_face_swap) {
                item.adapter = HomeDataLoader.instance.hairItem;
            } else if (iconRes == R.mipmap.home_tab_video_swap) {
                // This tab switches the home pager instead of opening a detail screen
                try {
                    ((ActivityHomeBinding) ((HomeActivity) AppContext.getActivity(HomeActivity.class))
                            .binding).viewPager.setCurrentItem(1);
                    // Returning here skips the detail-screen launch below, because the tab has
                    // already been handled by paging.
                    return;
                } catch (Exception e) {
                    // If the home activity lookup or the casts fail, the error is printed and
                    // item.adapter is still null, so the tap ends with nothing opened.
                    e.printStackTrace();
                }
            }

            // Opens the detail screen only when one of the branches above picked a data item.
            if (item.adapter != null) {
                HomeDetailActivity.open(AppContext.getTopActivity(), item);
            }
        }
    }

}
