package com.ralralio.qingpu.smarttools.v2.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import v2.base.BAViewModel;

/**
 * Activity whose title bar is a Toolbar with an up arrow that goes back. The subclass returns its
 * toolbar from {@link #setToolBar()}, which runs once the layout is bound; it becomes the action
 * bar, so the subclass's options menu shows on it.
 */
public abstract class BackActivity<VM extends BAViewModel, B extends ViewDataBinding> extends BaseActivity<VM, B> {

    protected abstract Toolbar setToolBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = setToolBar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
