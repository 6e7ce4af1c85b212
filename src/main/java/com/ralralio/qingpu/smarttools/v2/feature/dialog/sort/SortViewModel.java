/*
 * Drives the sort dialog's four switches as a single-choice group backed by the SAVE_SORT
 * preference. afterView must run once the binding exists: it collects the switches, checks the one
 * matching the stored value, and only then attaches listeners, so the initial check fires no
 * listener. Each selection updates sortType, persists it and unchecks the other switches. The done
 * command dismisses the dialog and later posts UPDATE_PROJECT_LIST, by which time the choice is
 * already saved.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.sort;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.ralralio.qingpu.smarttools.databinding.DlgSortBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.utils.SharedKey;
import library.utils.SharedUtil;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class SortViewModel extends BDViewModel<DlgSortBinding> {

    // 0 = name, 1 = tool, 2 = last open, 3 = create
    private int sortType = SharedUtil.getPreferInt(SharedKey.SAVE_SORT, 0);

    /**
     * Filled by afterView and cleared first, so calling afterView again does not leave duplicate
     * entries.
     */
    List<Switch> switchList = new ArrayList<>();

    /**
     * Sends UPDATE_PROJECT_LIST 300 ms after dismissal on the main thread. No saving happens here,
     * because changeSwitch has already written the preference on every change.
     */
    public ReplyCommand done =  new ReplyCommand(() ->{
        dialog.dismiss();
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> Messenger.getDefault().sendNoMsg("UPDATE_PROJECT_LIST"));

    });

    /**
     * Its action is empty, so invoking this command has no effect.
     */
    public ReplyCommand rootClick = new ReplyCommand(() -> {
        ;
    });


    @Inject
    public SortViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public void show() {

    }

    /**
     * Order matters: the list is filled before changeSwitch iterates over it, and the initial
     * setChecked runs before any listener is attached.
     */
    public void afterView() {
        switchList.clear();
        switchList.add(binding.sortCreate);
        switchList.add(binding.sortName);
        switchList.add(binding.sortLastOpen);
        switchList.add(binding.sortTool);
        // A stored value outside 0 to 3 matches no case, so no switch starts checked and nothing
        // is persisted.
        switch (sortType){
            case 0:
                binding.sortName.setChecked(true);
                changeSwitch(binding.sortName);
                break;
            case 3:
                binding.sortCreate.setChecked(true);
                changeSwitch(binding.sortCreate);
                break;
            case 2:
                binding.sortLastOpen.setChecked(true);
                changeSwitch(binding.sortLastOpen);
                break;
            case 1:
                binding.sortTool.setChecked(true);
                changeSwitch(binding.sortTool);
                break;
        }

        // Example with name selected (sortType 0): turning on tool sets sortType to 1, and
        // changeSwitch persists 1 and unchecks name. Name's listener then sees false, but because
        // sortType is no longer 0 it leaves name off.
        binding.sortName.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                sortType = 0;
                changeSwitch(buttonView);
            }else{
                // Here the user tried to turn off the active switch. Re-checking it fires this
                // listener again with true, which sets sortType to the same value and repeats
                // changeSwitch harmlessly.
                if(sortType == 0){
                    // 不能为空
                    buttonView.setChecked(true);
                }
            }
        });

        // Same pattern as the name switch, for value 1.
        binding.sortTool.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                sortType = 1;
                changeSwitch(buttonView);
            }else{
                if(sortType == 1){
                    // 不能为空
                    buttonView.setChecked(true);
                }
            }
        });

        // Same pattern as the name switch, for value 2.
        binding.sortLastOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                sortType = 2;
                changeSwitch(buttonView);
            }else{
                if(sortType == 2){
                    // 不能为空
                    buttonView.setChecked(true);
                }
            }
        });

        // Same pattern as the name switch, for value 3.
        binding.sortCreate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                sortType = 3;
                changeSwitch(buttonView);
            }else{
                if(sortType == 3){
                    // 不能为空
                    buttonView.setChecked(true);
                }
            }
        });
    }

    /**
     * Persists the current sortType before unchecking anything, which relies on the caller having
     * updated sortType first. The unchecks this method triggers reach listeners that then see a
     * different sortType and stay off.
     */
    public void changeSwitch(CompoundButton buttonView) {
        SharedUtil.setPreferInt(SharedKey.SAVE_SORT, sortType);
        for (Switch button : switchList){
            // Switches are matched by view id, so every other switch is turned off while the one
            // passed in is left as it is.
            if(buttonView.getId() != button.getId()){
                button.setChecked(false);
            }
        }
    }


}
