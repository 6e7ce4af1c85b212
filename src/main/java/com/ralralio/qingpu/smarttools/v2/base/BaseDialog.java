/*
 * Dialog base that passes its builder and view model straight to BDialog and, when BDialog asks,
 * puts that view model into the layout's data binding.
 */
package com.ralralio.qingpu.smarttools.v2.base;

import androidx.databinding.ViewDataBinding;

import v2.base.BDViewModel;
import v2.base.BDialog;
import v2.weight.picker.view.DialogBuilder;

/**
 * dialog基类
 */
public class BaseDialog<V extends BDViewModel, T extends ViewDataBinding> extends BDialog<V, T> {
    public BaseDialog(DialogBuilder dialog_builder, V viewModel) {
        super(dialog_builder, viewModel);
    }

    @Override
    protected void bindViewModel() {
        // 17: data binding variable id of the view model
        binding.setVariable(17, viewModel);
    }

}
