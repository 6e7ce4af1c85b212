/*
 * Binding adapters that build tabs from TabRes lists, both for the Material TabLayout and for the
 * app's own TableLayout. Each TabLayout builder inflates one custom view per entry, shows the text
 * resource or, when it is 0, the content string, tags the tab and appends it, so binding a list
 * again adds to the existing tabs. setCustomTabLayoutRes replaces the TableLayout's children and
 * records them in getChildren(), which the disable and command adapters then walk. The command
 * adapter only reaches children that exist when it runs, so it needs the list bound first.
 */
package v2.bindingadapter.tablayout;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.example.baseble.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import library.utils.Static;
import library.view.BaseTextView;

import v2.bindingadapter.common.ItemViewArg;
import v2.command.ReplyCommand;
import v2.weight.TableView;
import v2.weight.tableLayout.TableLayout;

public final class ViewBindingAdapter {

    @BindingAdapter(value = "adapter")
    public static <T> void setAdapter(TabLayout tabLayout, ItemViewArg<T> tabLayoutAdapter , List<T> items) {
        // Returns early when no adapter is bound or the layout has no tabs yet; otherwise it only
        // logs.
        if (tabLayoutAdapter == null || tabLayout.getTabCount() == 0) {
            return;
        }
        Log.i("ytp ","tabLayout");
    }

    @BindingAdapter(value = "setTabRes")
    public static void setTabRes(TabLayout tabLayout,List<TabRes> tabReses) {
        // A null or empty list leaves the existing tabs untouched.
        if (tabReses == null || tabReses.size()<=0) {
            return;
        }
        for (TabRes Res : tabReses) {
            TabLayout.Tab tab = tabLayout.newTab();
            // The inflated root must itself be a TextView, since it is cast directly and used as
            // the whole tab view.
            TextView mTextView = (TextView) LayoutInflater.from(Static.CONTEXT).inflate(R.layout.tablayout_textview,null);
            // When the text resource is 0, the content string is shown instead; for example, new
            // TabRes("Home", tag) shows Home.
            if(Res.getTextRes()==0){
                mTextView.setText(Res.getContent());
            }else{
                mTextView.setText(Res.getTextRes());
            }
            tab.setCustomView(mTextView);
            tab.setTag(Res.getTag());
            tabLayout.addTab(tab);
        }
    }
    @BindingAdapter(value = "setStyle1TabRes")
    public static void setStyle1TabRes(TabLayout tabLayout,List<TabRes> tabReses) {
        if (tabReses == null || tabReses.size()<=0) {
            return;
        }
        for (TabRes Res : tabReses) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = LayoutInflater.from(Static.CONTEXT).inflate(R.layout.tablayout_style1,null);
            TextView mTextView =view.findViewById(R.id.tv_title);
            ImageView mImageView =view.findViewById(R.id.iv_icon);

            if(Res.getTextRes()==0){
                mTextView.setText(Res.getContent());
            }else{
                mTextView.setText(Res.getTextRes());

            }
            if(Res.getDrawableRes()!=0){
                mImageView.setImageResource(Res.getDrawableRes());
            }

            tab.setCustomView(view);
            tab.setTag(Res.getTag());
            tabLayout.addTab(tab);
        }
    }

    @BindingAdapter(value = "setStyle2TabRes")
    public static void setStyle2TabRes(TabLayout tabLayout,List<TabRes> tabReses) {
        if (tabReses == null || tabReses.size()<=0) {
            return;
        }
        for (TabRes Res : tabReses) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Style2 reuses the plain text layout but looks up tv_title inside it and applies the
            // tab_normal text appearance.
            View view = LayoutInflater.from(Static.CONTEXT).inflate(R.layout.tablayout_textview,null);
            BaseTextView mTextView =view.findViewById(R.id.tv_title);
            mTextView.setTextAppearance(R.style.tab_normal);
            if(Res.getTextRes()==0){
                mTextView.setText(Res.getContent());
            }else{
                mTextView.setText(Res.getTextRes());
            }
            tab.setCustomView(view);
            tab.setTag(Res.getTag());
            tabLayout.addTab(tab);
        }
    }

    @BindingAdapter(value = "setSelectPosition")
    public static void setSelectPosition(TabLayout tabLayout,int selectPosition){
        // Positions past the last tab are ignored; for example, with 3 tabs a value of 3 or more
        // returns, while 0 to 2 selects that tab.
        if (selectPosition>tabLayout.getTabCount()-1){
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(selectPosition);
        tab.select();
    }

    @BindingAdapter(value = "onTabSelectedCommand", requireAll = false)
    public static void onTabSelectedCommand(TabLayout tabLayout, final ReplyCommand<Integer> replyCommand) {
        if (tabLayout == null) {
            return;
        }
        // Each call adds another listener. Only selection is reported, as the tab's position, and
        // reselecting an already selected tab sends nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (replyCommand!=null){
                    replyCommand.execute(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @BindingAdapter(value = "setCustomTabLayoutRes")
    public static void setCustomTabLayoutRes(TableLayout linearLayout,List<TabRes> tabReses) {
        if (tabReses == null || tabReses.size()<=0) {
            return;
        }
        // Detaches each tracked child, then empties the tracked list so it can be rebuilt in step
        // with the views added below.
        for (TableView oldView : linearLayout.getChildren()) {
            linearLayout.removeView(oldView);
        }
        linearLayout.getChildren().clear();
        for (int index=0;index<tabReses.size();index++){
            TabRes Res=tabReses.get(index);
            TableView mTableView = (TableView) LayoutInflater.from(Static.CONTEXT).inflate(R.layout.drawable_textview,null);
            // Each tab gets width 0 and weight 1, the LinearLayout way of sharing the width
            // equally.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight=1;
            TextView mTextView = mTableView.findViewById(R.id.tv_title);
            ImageView mImageView = mTableView.findViewById(R.id.iv_icon);
            if(Res.getTextRes()==0){
                mTextView.setText(Res.getContent());
            }else{
                mTextView.setText(Res.getTextRes());
            }
            if(Res.getDrawableRes()!=0){
                mImageView.setImageResource(Res.getDrawableRes());
            }
            // The disable and command adapters later read canSelect from the view; several entries
            // may start selected, since nothing here limits it to one.
            mTableView.setCanSelect(Res.isCanSelect());
            mTableView.setSelected(Res.isDefaultSelect());
            // The index is stored as the view tag, and the command adapters cast it back to
            // Integer and pass it out, so tab 2 reports 2.
            mTableView.setTag(index);
            linearLayout.addView(mTableView,index,layoutParams);
            // Adding to getChildren in the same order as addView keeps the tracked list aligned
            // with the indexes.
            linearLayout.getChildren().add(mTableView);
        }
    }

    @BindingAdapter(value = "setCustomTabLayoutDisable")
    public static void onCustomTabLayoutDisable(TableLayout linearLayout,boolean Disable) {
        if (linearLayout == null) {
            return;
        }
        for (TableView mTableView : linearLayout.getChildren()) {
            // Only selectable tabs are toggled; a tab with canSelect false keeps its clickable
            // state whatever Disable is.
            if(mTableView.isCanSelect()){
                mTableView.setClickable(!Disable);
            }
        }
    }

    @BindingAdapter(value = {"setCustomTabLayoutCommand"}, requireAll = false)
    public static void onCustomTabLayoutCommand(final TableLayout linearLayout, final ReplyCommand<Integer> replyCommand) {
        // With no tracked children yet, this call attaches no listeners.
        if (linearLayout == null  || linearLayout.getChildren()==null || linearLayout.getChildren().size()==0) {
            return;
        }
        for (TableView mTableView : linearLayout.getChildren()) {
            if(mTableView.isCanSelect()){
                mTableView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every child before marking the tapped one leaves a single
                        // selected tab after each tap.
                        for (View view : linearLayout.getChildren()) {
                            view.setSelected(false);
                        }
                        v.setSelected(true);
                        replyCommand.execute((Integer) v.getTag());
                    }
                });
            }else{
                // Unselectable tabs still report their index but leave the current selection as it
                // is.
                mTableView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replyCommand.execute((Integer) v.getTag());
                    }
                });
            }

        }
    }

}
