/*
 * Backs one entry in the background list: it keeps the ArBgModel and its position, loads the
 * model's drawable when it has one, and reports taps on the Messenger bus under AR_BG_LIST_UPDATE,
 * AR_BG_DEL and AR_BG_ADD so a listener elsewhere can change the list.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.v2.model.ArBgModel;

import library.messenger.Messenger;
import library.utils.Static;

import v2.base.BViewModel;
import v2.command.ReplyCommand;

public class BgItemViewModel extends BViewModel {

    public ObservableField<ArBgModel> data=new ObservableField<>();
    public ObservableField<Drawable> bg=new ObservableField<>();
    public int index=0;
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public BgItemViewModel(ArBgModel model,int index){
        data.set(model);
        this.index=index;
        // Resource id 0 is never a valid drawable, so bg stays null then; Static.CONTEXT must be
        // set before any item is built.
        if(model.getDrawableId()!=0){
            bg.set(Static.CONTEXT.getDrawable(model.getDrawableId()));
        }
    }

    //点击显示删除按钮
    public ReplyCommand showDel=new ReplyCommand(()->{
        data.get().setShowDel(true);
        //refresh the background list
        Messenger.getDefault().sendNoMsg("AR_BG_LIST_UPDATE");
    });
    //点击删除按钮
    public ReplyCommand del=new ReplyCommand(()->{
        // Only the stored index is sent, so it must be kept current through setIndex when items
        // shift after a removal.
        Messenger.getDefault().send(index,"AR_BG_DEL");
    });
    //选择背景
    public ReplyCommand chooseBg=new ReplyCommand(()->{
        // The add entry sends the token with no payload; any other entry sends two messages on the
        // same token, first the model and then the index, so listeners tell them apart by payload
        // type.
        if(data.get().isAdd()){
            Messenger.getDefault().sendNoMsg("AR_BG_ADD");
        }else {
            Messenger.getDefault().send(data.get(), "AR_BG_ADD");
            Messenger.getDefault().send(index,"AR_BG_ADD");
        }
    });
}
