/*
 * Builds a fresh DiaryContentFragment for each entry of DiaryHolder.INSTANCE.entries, giving each
 * one its position and setting it to show its hint. setup must run before paging, because it
 * installs the adapter and then moves to the start page. The adapter stores whichever fragment
 * becomes the primary page, and getCurrentFragment returns that stored fragment.
 */
package com.pelrevio.cam.dr.book.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dialog.BaseBindingFragment;
import app.diary.ui.DiaryContentFragment;
import diary.DiaryHolder;

/** One DiaryContentFragment page per diary entry. */
public class DiaryBookPager extends ViewPager {
    public boolean interactive = true;
    private BaseBindingFragment currentFragment;

    public DiaryBookPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(FragmentManager manager, int index) {
        // With this behavior only the visible page's fragment is resumed, and the neighbouring
        // pages the pager keeps go no further than started.
        setAdapter(new FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                DiaryContentFragment fragment = new DiaryContentFragment();
                fragment.pagePosition = position;
                fragment.showHint = true;
                return fragment;
            }

            @Override
            public int getCount() {
                // The count is read live on every call. If entries changes size, the adapter has
                // to be told through notifyDataSetChanged, or ViewPager throws when it notices the
                // change.
                return DiaryHolder.INSTANCE.entries.size();
            }

            @Override
            public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.setPrimaryItem(container, position, object);
                // This is updated each time the pager settles on a page, so it follows both swipes
                // and setCurrentItem.
                currentFragment = (BaseBindingFragment) object;
            }
        });
        // ViewPager clamps the index to the page range. An index past the last entry opens the
        // last page, and a negative index opens the first.
        setCurrentItem(index);
    }

    /** The page on screen, or null before the first page is made. */
    public BaseBindingFragment getCurrentFragment() {
        return currentFragment;
    }
}
