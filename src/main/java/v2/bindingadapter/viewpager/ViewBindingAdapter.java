package v2.bindingadapter.viewpager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import v2.weight.navigation.AHBottomNavigationViewPager;

public final class ViewBindingAdapter {

    /**
     * Shows the fragments as the pages, in list order, with the titles (if any) as page titles.
     * Pages hear of becoming visible through setUserVisibleHint.
     */
    @BindingAdapter(value = {"fragmentManager", "fragments", "titles"}, requireAll = false)
    public static void init(ViewPager viewPager, FragmentManager fragmentManager, final List<Fragment> fragments, final List<String> titles) {
        if (fragmentManager == null || fragments == null) {
            return;
        }
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles != null && position < titles.size() ? titles.get(position) : null;
            }
        });
    }

    /**
     * Whether the pages can be swiped.
     */
    @BindingAdapter(value = {"scrollEnable"}, requireAll = false)
    public static void init(AHBottomNavigationViewPager viewPager, boolean scrollEnable) {
        viewPager.setPagingEnabled(scrollEnable);
    }

    /**
     * Shows the page at this index.
     */
    @BindingAdapter(value = {"index"}, requireAll = false)
    public static void setIndex(ViewPager viewPager, Integer index) {
        if (index != null && viewPager.getAdapter() != null && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Number of pages kept alive on each side of the current one.
     */
    @BindingAdapter(value = {"pageLimit"}, requireAll = false)
    public static void setPageLimit(ViewPager viewPager, Integer pageLimit) {
        if (pageLimit != null) {
            viewPager.setOffscreenPageLimit(pageLimit);
        }
    }
}
