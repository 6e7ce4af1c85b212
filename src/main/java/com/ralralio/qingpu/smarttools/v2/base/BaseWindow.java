/*
 * Popup window base that hands its builder and view model to BWindow and binds that view model
 * into the window's data binding layout.
 */
package com.ralralio.qingpu.smarttools.v2.base;

import androidx.databinding.ViewDataBinding;

import v2.base.BWindow;
import v2.base.BWindowViewModel;
import v2.weight.popupWindow.WindowBuilder;

public class BaseWindow<V extends BWindowViewModel, T extends ViewDataBinding> extends BWindow<V, T> {
    public BaseWindow(WindowBuilder windowBuilder, V windowViewModel) {
        super(windowBuilder, windowViewModel);
    }

    @Override
    protected void bindViewModel() {
        // 17: data binding variable id of the view model
        binding.setVariable(17, viewModel);
    }
}
