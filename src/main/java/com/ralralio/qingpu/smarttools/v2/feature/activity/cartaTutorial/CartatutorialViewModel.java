/*
 * Loads the carta tutorial video list and turns it into item view models for the screen's list.
 * afterViews registers a "PLAY_VIDEO" handler that opens VideoActivity with the TutorialData it
 * receives. It then asks CartaVideoUseCase for videos with form parameters type=carta and
 * form=video. Each returned name that splits on "/" into exactly two parts becomes one item, with
 * its image and video URLs built under UrlRoot.API_PATH. Once every name has been handled, any
 * attached adapter is told to redraw.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial;

import android.os.Bundle;
import android.util.Log;

import com.data.UrlRoot;
import com.data.net.AbsAPICallback;
import com.domain.bean.TutorialVideoConfig;
import com.domain.interactor.tutorial.CartaVideoUseCase;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActCartatutorialBinding;
import com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialItemViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.video.VideoActivity;
import com.ralralio.qingpu.smarttools.v2.model.TutorialData;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.utils.StrUtil;

import v2.base.BAViewModel;
import v2.bindingadapter.common.ItemView;
import v2.di.PerActivity;

@PerActivity
public class CartatutorialViewModel extends BAViewModel<ActCartatutorialBinding> {
    private CartaVideoUseCase cartaVideoUseCase;
    public List<TutorialItemViewModel> itemViewModels = new ArrayList<>();
    public ItemView itemView = ItemView.of(17, R.layout.item_tutorial);

    @Inject
    public CartatutorialViewModel(RxAppCompatActivity activity, CartaVideoUseCase cartaVideoUseCase) {
        super(activity);
        this.cartaVideoUseCase = cartaVideoUseCase;
    }

    @Override
    public void afterViews() {
        initData();
    }

    private void initData() {
        // Clearing first stops a repeated afterViews call from appending a second copy of the
        // items.
        itemViewModels.clear();
        // Each TutorialData sent under "PLAY_VIDEO" is wrapped in a Bundle under "data" and passed
        // to VideoActivity.instance with this view model's activity.
        Messenger.getDefault().register(this, "PLAY_VIDEO", TutorialData.class, (data) -> {
            Bundle b = new Bundle();
            b.putSerializable("data", data);
           VideoActivity.instance(activity,b);
        });
        HashMap hashMap = new HashMap();
        hashMap.put("type","carta");
        hashMap.put("form","video");
        cartaVideoUseCase.setFormParams(hashMap);
        cartaVideoUseCase.execute().subscribe(new AbsAPICallback<TutorialVideoConfig>() {
            @Override
            protected void onDone(TutorialVideoConfig result) {
                // For a name "a/b" the split gives ["a","b"]. The thumbnail uses only b, as
                // API_PATH + "/plott/statics/images/carta/b.png". The video keeps the whole name,
                // as ".../videos/carta/a/b.mp4". Names with no slash or with more than one slash
                // are skipped.
                for (String name:result.getData().getVideos()){
                String[] tempArray = name.split("/");
                    if (tempArray.length == 2){
                        String imgUrl = UrlRoot.API_PATH + "/plott/statics/images/carta/"+tempArray[1]+".png";
                        String videoUrl = UrlRoot.API_PATH + "/plott/statics/videos/carta/"+name+".mp4";
                        TutorialData tutorialData = new TutorialData();
                        tutorialData.setTitle(StrUtil.getStringByString(tempArray[1]));
                        tutorialData.setVideoUrl(videoUrl);
                        tutorialData.setImageUrl(imgUrl);
                        itemViewModels.add(new TutorialItemViewModel(tutorialData));
                    }
                }
                // When no adapter is attached yet, the refresh is skipped and the new items stay
                // in itemViewModels.
                if (binding.rvList.getAdapter() != null)
                binding.rvList.getAdapter().notifyDataSetChanged();
                Log.v("adapdsa",Thread.currentThread().getName());
            }
            // The Disposable is dropped, so this class has no handle to cancel the request.
            @Override
            public void onSubscribe(Disposable d) {}
        });
    }
}
