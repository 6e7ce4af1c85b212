package library.listener;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps a TabLayout's selected tab and indicator in step with a ViewPager's pages: add it to the
 * pager with addOnPageChangeListener. The material TabLayout's own listener does the work.
 */
public class TabLayoutOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

    public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
        super(tabLayout);
    }
}
