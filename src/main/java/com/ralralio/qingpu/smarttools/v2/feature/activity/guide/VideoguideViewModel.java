/*
 * Drives a four-page guide. The constructor creates the four guide fragments in page order.
 * afterViews decides from two stored preferences whether the back or the skip button is visible,
 * then attaches a scaled-circle indicator to the view pager. Skipping clears the first-guide flag,
 * so later visits show back instead of skip. Selected position, scroll state, page limit and the
 * fragment list are exposed as public fields.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.guide;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActVideoguideBinding;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide1.Guide1Fragment;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide2.Guide2Fragment;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide3.Guide3Fragment;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide4.Guide4Fragment;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.weight.magicindicator.ViewPagerHelper;
import library.weight.magicindicator.buildins.circlenavigator.ScaleCircleNavigator;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class VideoguideViewModel extends BAViewModel<ActVideoguideBinding> {

    public final ObservableField<Integer> selectPosition = new ObservableField<>(0);
    public final ObservableBoolean scrollEnable = new ObservableBoolean(true);
    public final ObservableInt isShowBack = new ObservableInt(View.GONE);
    public final ObservableInt isShowSkip = new ObservableInt(View.GONE);
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Equals the number of fragments added in the constructor.
     */
    public final ObservableField<Integer> pageLimit = new ObservableField<>(4);
    public FragmentManager fragmentManager ;

    @Inject
    public VideoguideViewModel(RxAppCompatActivity activity) {
        super(activity);
        // The order of these adds is the page order, and their count sets the indicator's circle
        // count, currently four.
        fragmentManager = activity.getSupportFragmentManager();
        fragments.add(Guide1Fragment.instance());
        fragments.add(Guide2Fragment.instance());
        fragments.add(Guide3Fragment.instance());
        fragments.add(Guide4Fragment.instance());

    }

    public final ReplyCommand skipTutorial = new ReplyCommand<>(() -> {
        // Storing false marks the guide as seen. On the next visit, afterViews shows back instead
        // of skip, as long as SMART_INSTRUCTING is not true.
        SharedUtil.setPreferBool(SharedKey.FIRST_GUIDE, false);
        activity.finish();
    });
    public final ReplyCommand back = new ReplyCommand<>(() -> {
        activity.finish();
    });

    @Override
    public void afterViews() {
        // Back shows only when FIRST_GUIDE is stored false and SMART_INSTRUCTING is false or
        // missing. For example, a first launch with nothing stored reads FIRST_GUIDE as true and
        // shows skip. Exactly one of the two buttons is ever visible.
        if (!SharedUtil.getPreferBool(SharedKey.FIRST_GUIDE, true)&&
                !SharedUtil.getPreferBool(SharedKey.SMART_INSTRUCTING, false)){
            isShowBack.set(View.VISIBLE);
            isShowSkip.set(View.GONE);
        }else {
            isShowBack.set(View.GONE);
            isShowSkip.set(View.VISIBLE);
        }
        initMagicIndicator1();

    }

    private void initMagicIndicator1() {
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(getActivity());
        // One circle per fragment, so adding a page to the list grows the indicator with it.
        scaleCircleNavigator.setCircleCount(fragments.size());
        scaleCircleNavigator.setNormalCircleColor(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_000000));
        scaleCircleNavigator.setSelectedCircleColor(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_00A2F1));
        binding.magicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // Keep the pages clear of the indicator once its height is known
        binding.magicIndicatorLayout.post(new Runnable() {
            @Override
            public void run() {
                // Only the bottom padding is set; left, top and right are forced to 0, replacing
                // any padding from the layout.
                binding.viewPager.setPadding(0, 0, 0, binding.magicIndicatorLayout.getHeight());
                binding.viewPager.invalidate();
            }
        });

    }
}
