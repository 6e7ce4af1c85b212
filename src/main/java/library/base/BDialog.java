/*
 * Dialog base that extends BasePickerView and is built from a DialogBuilder; newDialog only
 * returns a new builder for the given context.
 */
package library.base;

import android.content.Context;

import library.view.BasePickerView;

import v2.weight.picker.view.DialogBuilder;

/***
 *     公共 Dialog
 ***/
public class BDialog extends BasePickerView {
    protected Context context;

    public BDialog(DialogBuilder dialogBuilder) {
        super(dialogBuilder);
    }

    public static DialogBuilder newDialog(Context context) {
        return new DialogBuilder(context);
    }
}
