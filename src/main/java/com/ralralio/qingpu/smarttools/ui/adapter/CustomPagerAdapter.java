/*
 * Supplies a ViewPager with fragments from a list and can swap the fragment on one chosen page.
 * Because getItemPosition reports every page as gone, each data-set refresh makes the pager
 * instantiate its pages again. For the page set with setSelection, instantiateItem removes the
 * fragment the manager already holds and adds the list's current fragment under the same tag.
 * Other pages keep the fragment the manager already holds. setSelection must be called before the
 * refresh that rebuilds the page.
 */
package com.ralralio.qingpu.smarttools.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import library.base_ui.BaseFragment;

public class CustomPagerAdapter extends FragmentPagerAdapter {

    List<BaseFragment> list = new ArrayList<>();
    FragmentManager fm;
    /**
     * -1 means no page is waiting to be replaced. instantiateItem resets the value after one swap.
     */
    int selection = -1;

    public CustomPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public CustomPagerAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        // The caller's list is kept by reference, not copied.
        this.list = list;
        this.fm = fm;
        notifyDataSetChanged();
    }

    public void setList(List<BaseFragment> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public void setSelection(int p) {
        this.selection = p;
    }

    @Override
    public Fragment getItem(int position) {
        // Indexes modulo the list size. For example, position 7 with 3 fragments returns index 1.
        return list.get(position % list.size());
    }

    /**
     * 创建item，选中位置的fragment会被替换为列表中的新fragment
     *
     * @param container
     * @param position
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 获取已经存在的fragment
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();
        // 如果位置等于selection，则进行替换操作
        if (position == selection) {
            // 开始事务
            FragmentTransaction ft = fm.beginTransaction();
            // 移除旧的fragment
            ft.remove(fragment);
            // 换成新的fragment
            fragment = list.get(position % list.size());
            // 添加新的fragment时必须用前面获得的tag
            ft.add(container.getId(), fragment, tag);
            ft.attach(fragment);

            // Commits even if the activity state has already been saved, at the cost that the
            // change can be lost when that state is restored.
            ft.commitAllowingStateLoss();

            // 复位selection的值
            selection = -1;
            // 返回更新的fragment
            return fragment;
        } else {
            // 返回原来的fragment
            return fragment;
        }
    }

    /**
     * 始终返回POSITION_NONE，刷新时所有页面都重新创建
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
