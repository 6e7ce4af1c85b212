/*
 * Feeds the make-group dialog's list: show() reads the projects from the default Realm, rebuilds
 * itemViewModels with a home entry first, then refreshes the bound RecyclerView. Row taps are
 * reported by MoveItemViewModel, and addNewGroup posts an ADD_NEW_GROUP message with no payload.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgMakegroupBinding;
import com.ralralio.qingpu.smarttools.utils.BusinessUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.ProjectModel;
import library.utils.Static;

import v2.base.BDViewModel;
import v2.bindingadapter.common.ItemView;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class MakegroupViewModel extends BDViewModel<DlgMakegroupBinding> {
    /**
     * The Realm instance the current project list was read from; show() replaces it each time.
     */
    private Realm realm;
    private CopyOnWriteArrayList<ProjectModel> projects;
    public List<MoveItemViewModel> itemViewModels = new ArrayList<>();
    public ItemView itemView = ItemView.of(17, R.layout.item_move);
    public ObservableField<ProjectModel> value = new ObservableField<>();
    public ReplyCommand addNewGroup = new ReplyCommand<>(() -> Messenger.getDefault().sendNoMsg("ADD_NEW_GROUP"));

    @Inject
    public MakegroupViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public void show() {
        itemViewModels.clear();
        // The old instance is closed only after the new one is open; on the first call it is null
        // and nothing is closed.
        Realm previous = realm;
        realm = Realm.getDefaultInstance();
        if (previous != null && !previous.isClosed()) {
            previous.close();
        }
        projects = BusinessUtil.getProjectModels(realm);
        // A placeholder with id "-1" and the localized home label always leads the list, so there
        // is one row even when no projects exist.
        ProjectModel projectModel = new ProjectModel();
        projectModel.setId("-1");
        projectModel.setName(Static.CONTEXT.getString(R.string.home));
        itemViewModels.add(new MoveItemViewModel(projectModel));
        for (ProjectModel project : projects) {
            itemViewModels.add(new MoveItemViewModel(project));
        }
        // The list is refilled in place, so when no adapter is attached yet there is nothing to
        // refresh and an adapter bound later sees the new rows.
        if (binding.objectList.getAdapter() != null) {
            binding.objectList.getAdapter().notifyDataSetChanged();
        }
    }

}
