/*
 * Collects a new name for either a group or a project and passes it to CreateListener when OK is
 * pressed. The mode comes from the newType argument, compared with the folder and project string
 * resources. Folder mode loads every ProjectModel and hides the project inputs. Project mode loads
 * the valid FileModels under the parent id in parameter, optionally filtered by fileType, and
 * hides the folder inputs. On every edit the loaded list drives two separate checks: text watchers
 * set the error styling and enableBtn sets the OK state. onResume focuses the visible input and
 * opens the keyboard; onDismiss hides the keyboard, then notifies OnDismissListener.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ralralio.qingpu.smarttools.R;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import library.base_ui.BaseDialogFeagment;
import library.model.FileModel;
import library.model.ProjectModel;
import library.utils.Static;
import library.view.BaseButton;
import library.view.BaseEditText;
import library.view.BaseTextView;

import v2.utils.DeviceUtil;
import v2.utils.StrUtil;

//新建分组对话框
public class AddFolderFragment extends BaseDialogFeagment {

    BaseButton btnOk;
    BaseTextView folderTitle;
    BaseTextView folderInfo;
    BaseEditText folderName;
    BaseTextView projectTitle;
    BaseTextView projectInfo;
    BaseEditText projectName;
    /**
     * Detached copy of every ProjectModel row, filled only in folder mode, used for
     * case-insensitive duplicate checks on the group name.
     */
    List<ProjectModel> tempProjects;
    /**
     * Detached copies of the valid FileModels under the parent id, filled only in project mode.
     */
    List<FileModel> tmpFileModels;
    private String newType;
    private String parameter;
    /**
     * Zero means no type filter; Bundle.getInt returns 0 when a factory without fileType was used.
     */
    private int fileType;//收藏类型

    /**
     * Both listeners live in plain fields, not in the arguments Bundle, so they are not restored
     * when the system recreates the fragment.
     */
    private CreateListener listener;
    private OnDismissListener onDismissListener;

    public void setListener(CreateListener listener) {
        this.listener = listener;
    }

    public void setDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface CreateListener {
        /**
         * Receives the trimmed text of both inputs, including the one hidden in the current mode.
         */
        void back(String folderName, String projectName);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * parameter is the parent id used as the parent_id filter in project mode; fileType is not
     * stored, so it reads back as 0 and no type filter applies.
     */
    public static AddFolderFragment newInstanse(String newType, String parameter) {
        AddFolderFragment addFolderFragment = new AddFolderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("newType", newType);
        bundle.putString("parameter", parameter);
        addFolderFragment.setArguments(bundle);
        return addFolderFragment;
    }

    /**
     * A nonzero fileType limits the project-mode duplicate check to files of that type.
     */
    public static AddFolderFragment newInstanse(String newType, String parameter, int fileType) {
        AddFolderFragment addFolderFragment = new AddFolderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("newType", newType);
        bundle.putString("parameter", parameter);
        bundle.putInt("fileType", fileType);
        addFolderFragment.setArguments(bundle);
        return addFolderFragment;
    }

    /**
     * parameter is not stored here, so it reads back as null in initUI.
     */
    public static AddFolderFragment newInstanse(String newType) {
        AddFolderFragment addFolderFragment = new AddFolderFragment();
        Bundle bundle = new Bundle();

        bundle.putString("newType", newType);

        addFolderFragment.setArguments(bundle);
        return addFolderFragment;
    }

    @Override
    public void initUI() {
        // Views must be bound before anything below touches them, enableBtn included.
        init();
        Realm realm = Realm.getDefaultInstance();
        Bundle bundle = getArguments();
        if (bundle != null) {
            newType = bundle.getString("newType");
            parameter = bundle.getString("parameter");
            fileType = bundle.getInt("fileType");
        }
        // The mode is chosen by comparing newType with localized resource text, so callers must
        // pass exactly getString(R.string.folder) or getString(R.string.project); any other value
        // loads no list and hides no input.
        if (newType.equals(Static.CONTEXT.getString(R.string.folder))) {
            // copyFromRealm detaches the rows so the list stays readable after realm.close()
            // below; wrapping it in an ArrayList gives a modifiable list.
            tempProjects = new ArrayList<>(realm.copyFromRealm(realm.where(ProjectModel.class).findAll()));
            projectInfo.setVisibility(View.GONE);
            projectName.setVisibility(View.GONE);
            projectTitle.setVisibility(View.GONE);
        } else if (newType.equals(Static.CONTEXT.getString(R.string.project))) {
            if (fileType != 0) {
                // Matches rows whose parent_id equals parameter, type equals fileType and valid is
                // true, newest update_time first; the duplicate checks scan the whole list, so the
                // order does not change their result.
                tmpFileModels = realm.copyFromRealm(realm.where(FileModel.class)
                        .equalTo("parent_id", parameter).equalTo("type", fileType)
                        .equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING));
            } else
                tmpFileModels = realm.copyFromRealm(realm.where(FileModel.class).equalTo("parent_id", parameter)
                        .equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING));
            folderName.setVisibility(View.GONE);
            folderInfo.setVisibility(View.GONE);
            folderTitle.setVisibility(View.GONE);
        }
        // Closing here is possible because both lists hold copies; nothing later reads live Realm
        // objects.
        realm.close();
        // Sets the button state before any typing; an empty input leaves OK disabled at alpha 0.3.
        enableBtn();
        folderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // enableBtn runs before the styling below and on its own, so the button state and
                // the red styling are worked out separately from the same text.
                enableBtn();
                // Clearing the field removes the error styling instead of flagging it; an empty
                // name only disables OK.
                if (editable.length() == 0) {
                    foldNameError(false);
                } else {
                    boolean isExist = false;
                    // The comparison ignores case, so typing "home" while a group "Home" exists
                    // matches and shows the name-exists message. Entries that don't match reset
                    // the styling before a later match sets it, and break stops at the first
                    // match.
                    for (ProjectModel model : tempProjects) {
                        if (model.getName().toUpperCase().equals(editable.toString().toUpperCase())) {
                            isExist = true;
                            foldNameError(true);
                            Log.v("afterTextChanged", "isExist1true");
                            folderInfo.setText(Static.CONTEXT.getString(R.string.folder_name_exist));
                            break;
                        } else {
                            foldNameError(false);
                        }
                    }
                    // The special-character check runs only when no duplicate was found, so the
                    // name-exists message takes priority.
                    if (!isExist) {
                        Log.v("afterTextChanged", "isExist" + isExist);
                        if (DeviceUtil.isContainSpecialChar(editable.toString())) {
                            folderInfo.setText(Static.CONTEXT.getString(R.string.special_text));
                            foldNameError(true);
                        } else {
                            foldNameError(false);
                        }
                        // Upper-cases a leading ASCII lowercase letter, so "abc" becomes "Abc".
                        // replace() fires this watcher again, but on that pass the first character
                        // is already uppercase, so nothing more is replaced. A non-ASCII first
                        // character is left as typed.
                        if (editable.length() > 0 && "qwertyuiopasdfghjklzxcvbnm".contains(editable.toString().substring(0, 1)))
                            editable.replace(0, 1, editable.toString().substring(0, 1).toUpperCase());
                    }
                }
            }
        });
        projectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                enableBtn();
                if (editable.length() == 0) {
                    projectNameError(false);
                } else {
                    // The duplicate check runs only in project mode, because tmpFileModels is
                    // loaded only there.
                    if (newType.equals(Static.CONTEXT.getString(R.string.project))) {
                        for (FileModel model : tmpFileModels) {
                            if (model.getName().toUpperCase().equals(editable.toString().toUpperCase())) {
                                projectNameError(true);
                                Log.v("afterTextChanged", "isExist1true");
                                projectInfo.setText(Static.CONTEXT.getString(R.string.folder_name_exist));
                                // Returning here skips the special-character check and the
                                // capitalization, so a duplicate name keeps a lowercase first
                                // letter while it matches.
                                return;
                            } else {
                                projectNameError(false);
                            }
                        }
                    }
                    // Reached in both modes when no duplicate returned early; a special character
                    // overrides the reset done in the loop.
                    if (DeviceUtil.isContainSpecialChar(editable.toString())) {
                        projectInfo.setText(Static.CONTEXT.getString(R.string.special_text));
                        projectNameError(true);
                    } else {
                        projectNameError(false);
                    }
                    if (editable.length() > 0 && "qwertyuiopasdfghjklzxcvbnm".contains(editable.toString().substring(0, 1)))
                        editable.replace(0, 1, editable.toString().substring(0, 1).toUpperCase());
                }
            }
        });
    }

    /**
     * Binds all views from the frg_add_project layout; both sets of inputs exist there, and initUI
     * hides one set.
     */
    private void init() {

        btnOk = (BaseButton) getContentView().findViewById(R.id.btn_ok);
        folderTitle = (BaseTextView) getContentView().findViewById(R.id.tv_floder_title);
        folderInfo = (BaseTextView) getContentView().findViewById(R.id.tv_floder_info);
        folderName = (BaseEditText) getContentView().findViewById(R.id.et_floder_name);
        projectTitle = (BaseTextView) getContentView().findViewById(R.id.tv_project_title);
        projectInfo = (BaseTextView) getContentView().findViewById(R.id.tv_project_info);
        projectName = (BaseEditText) getContentView().findViewById(R.id.et_project_name);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnOk();
            }
        });
    }

    /**
     * The dialog is dismissed before both fields are read; the listener gets trimmed strings, so "
     * Home " arrives as "Home".
     */
    public void setBtnOk() {
        dismiss();
        String folder = folderName.getText().toString().trim();
        String project = projectName.getText().toString().trim();
        if (listener != null) {
            listener.back(folder, project);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // The keyboard is hidden against the activity's decor view before the dialog closes.
        DeviceUtil.hideSoftKeyboard(getActivity(), getActivity().getWindow().getDecorView());
        // Focusability of the current mode's input is turned off here and turned back on in
        // onResume.
        if (newType.equals(Static.CONTEXT.getString(R.string.folder))) {
            if (folderName != null) {
                folderName.setFocusable(false);
                folderName.setFocusableInTouchMode(false);
                Log.v("showSoftInput", "3");
            }
            projectName.setVisibility(View.VISIBLE);
        } else if (newType.equals(Static.CONTEXT.getString(R.string.project))) {
            if (projectName != null) {
                projectName.setFocusable(false);
                Log.v("showSoftInput", "4");
                projectName.setFocusableInTouchMode(false);
            }
        }
        // The dismiss listener is called only after the base class has handled the dismissal.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Log.v("showSoftInput", "0");
        super.show(manager, tag);
    }

    @Override
    public void onResume() {
        // Requests focus on the visible input, then shows the keyboard 300 ms later through a
        // Handler posted on the current thread's looper.
        if (newType.equals(Static.CONTEXT.getString(R.string.folder))) {
            if (folderName != null) {
                folderName.setFocusable(true);
                folderName.setFocusableInTouchMode(true);
                folderName.requestFocus();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DeviceUtil.showSoftInput(getActivity(), folderName);
                    }
                }, 300);
            }
        } else if (newType.equals(Static.CONTEXT.getString(R.string.project))) {
            if (projectName != null) {
                projectName.setFocusable(true);
                projectName.setFocusableInTouchMode(true);
                projectName.requestFocus();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DeviceUtil.showSoftInput(getActivity(), projectName);
                    }
                }, 300);
            }
        }
        super.onResume();
    }

    @Override
    public int getRootViewId() {
        return R.layout.frg_add_project;
    }

    /**
     * When true, paints the title, info line and input red with the red shape background; when
     * false, hides the info line and restores black text and the grey shape. The title gets the
     * same group-name prompt in both branches, and the caller sets the info message.
     */
    private void foldNameError(boolean error) {
        if (error) {
            folderInfo.setVisibility(View.VISIBLE);
            folderInfo.setTextColor(Static.CONTEXT.getResources().getColor(R.color.red));
            folderTitle.setTextColor(Static.CONTEXT.getResources().getColor(R.color.red));
            folderTitle.setText(Static.CONTEXT.getString(R.string.enter_group_name));
            folderName.setTextColor(Static.CONTEXT.getResources().getColor(R.color.red));
            folderName.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_red));
        } else {
            folderInfo.setVisibility(View.GONE);
            folderTitle.setText(Static.CONTEXT.getString(R.string.enter_group_name));
            folderInfo.setTextColor(Static.CONTEXT.getResources().getColor(R.color.app_text_black));
            folderTitle.setTextColor(Static.CONTEXT.getResources().getColor(R.color.app_text_black));
            folderName.setTextColor(Static.CONTEXT.getResources().getColor(R.color.app_text_black));
            folderName.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_grey));
        }

    }

    /**
     * Same pattern for the project inputs, except that the title switches between the error prompt
     * and the normal prompt.
     */
    private void projectNameError(boolean error) {
        if (error) {
            projectInfo.setVisibility(View.VISIBLE);
            projectTitle.setText(Static.CONTEXT.getString(R.string.enter_error_project_name));
            projectTitle.setTextColor(Static.CONTEXT.getResources().getColor(R.color.red));
            projectInfo.setTextColor(Static.CONTEXT.getResources().getColor(R.color.red));
            projectName.setTextColor(Static.CONTEXT.getResources().getColor(R.color.red));
            projectName.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_red));
        } else {
            projectInfo.setVisibility(View.GONE);
            projectTitle.setText(Static.CONTEXT.getString(R.string.enter_project_name));
            projectTitle.setTextColor(Static.CONTEXT.getResources().getColor(R.color.app_text_black));
            projectInfo.setTextColor(Static.CONTEXT.getResources().getColor(R.color.app_text_black));
            projectName.setTextColor(Static.CONTEXT.getResources().getColor(R.color.app_text_black));
            projectName.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_grey));
        }
    }

    /**
     * Disables OK at alpha 0.3 on the first failed check. Folder mode tests empty, then a
     * duplicate group name ignoring case, then special characters. Project mode tests empty, then
     * special characters, then a duplicate file name.
     */
    private void enableBtn() {
        String folderName_s = "", projectName_s = "";
        if (newType.equals(Static.CONTEXT.getString(R.string.folder))) {
            folderName_s = folderName.getText().toString();
            projectName_s = projectName.getText().toString();
            if (StrUtil.isEmpty(folderName_s)) {
                btnOk.setEnabled(false);
                btnOk.setAlpha(0.3F);
                return;
            } else {
                for (ProjectModel model : tempProjects) {
                    if (model.getName().toUpperCase().equals(folderName_s.toUpperCase())) {
                        btnOk.setEnabled(false);
                        btnOk.setAlpha(0.3F);
                        return;
                    }
                }
                boolean containSpecialChar = DeviceUtil.isContainSpecialChar(folderName_s);
                DeviceUtil.isContainSpecialChar(projectName_s);
                if (containSpecialChar) {
                    btnOk.setEnabled(false);
                    btnOk.setAlpha(0.3F);
                    return;
                }
            }
        } else if (newType.equals(Static.CONTEXT.getString(R.string.project))) {
            projectName_s = projectName.getText().toString();
            if (StrUtil.isEmpty(projectName_s)) {
                btnOk.setEnabled(false);
                btnOk.setAlpha(0.3F);
                return;
            } else {
                if (DeviceUtil.isContainSpecialChar(projectName_s)) {
                    btnOk.setEnabled(false);
                    btnOk.setAlpha(0.3F);
                    return;
                } else {
                    for (FileModel model : tmpFileModels) {
                        if (model.getName().toUpperCase().equals(projectName_s.toUpperCase())) {
                            btnOk.setEnabled(false);
                            btnOk.setAlpha(0.3F);
                            return;
                        }
                    }
                }

            }
        }

        // Reached only when no check returned early, including when newType matches neither mode.
        btnOk.setEnabled(true);
        btnOk.setAlpha(1F);
    }
}
