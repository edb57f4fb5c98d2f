/*
 * Supplies onboarding pages to a ViewPager from a table holding a title, description and image
 * resource for each page. The table has three pages when the current resource config enables the
 * time machine feature and two otherwise. Each page inflates the boot layout, adds it to the
 * container and returns the root view as its key. destroyItem removes that key, and
 * isViewFromObject matches it by identity.
 */
package app.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import app.session.AppSession;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.AdapterSplashBootBinding;

public final class GuidePageAdapter extends PagerAdapter {

    /**
     * Each row is title, description and drawable id in that order, and getCount returns the
     * number of rows.
     */
    public Object[][] pages;

    public GuidePageAdapter() {
        if (AppSession.instance.modules.resConfig.current().timeMachineEnabled) {
            pages = new Object[][]{
                    {"时光相机", "时光机特效，一键变老变年轻", R.drawable.ic_guide_time_machine},
                    {"卡通漫画脸", "一键生成专属于你的多种卡通漫画图像", R.drawable.ic_guide_cartoon},
                    {"热门模板", "时尚模板，让你走在流行第一线", R.drawable.ic_guide_tag}
            };
        } else {
            pages = new Object[][]{
                    {"卡通漫画脸", "一键生成专属于你的多种卡通漫画图像", R.drawable.ic_guide_cartoon},
                    {"热门模板", "时尚模板，让你走在流行第一线", R.drawable.ic_guide_tag}
            };
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AdapterSplashBootBinding binding = AdapterSplashBootBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);
        ConstraintLayout layout = binding.root;
        // The page is attached here, since PagerAdapter expects instantiateItem to add its own
        // view to the container.
        container.addView(layout);
        // position must be below pages.length, which means 0 to 2 with the time machine page and 0
        // to 1 without it.
        Object[] pageData = pages[position];
        binding.title.setText(pageData[0].toString());
        binding.description.setText(pageData[1].toString());
        // The drawable id is stored as a boxed Integer, so its string form parses back to the same
        // int.
        binding.image.setImageResource(
                Integer.parseInt(pageData[2].toString())
        );
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only ViewGroup keys are removed; instantiateItem returns a ConstraintLayout, which is
        // one.
        if (object instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) object;
            container.removeView(view);
        }
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
