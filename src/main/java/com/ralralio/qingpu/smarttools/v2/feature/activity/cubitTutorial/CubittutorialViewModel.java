/*
 * Loads cubit tutorial videos from the server and exposes them as a list of row view models. When
 * afterViews runs, initData clears the list, registers a "PLAY_VIDEO" handler that opens
 * VideoActivity with the chosen TutorialData, and runs the use case with type and form parameters.
 * On success each well-formed video path becomes an item with a title, image URL and video URL,
 * and the list's adapter is told to refresh if one is attached.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.cubitTutorial;

import android.os.Bundle;
import android.util.Log;

import com.data.UrlRoot;
import com.data.net.AbsAPICallback;
import com.domain.bean.TutorialVideoConfig;
import com.domain.interactor.tutorial.CubitVideoUseCase;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActCubittutorialBinding;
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
public class CubittutorialViewModel extends BAViewModel<ActCubittutorialBinding> {
    /**
     * Rows shown in the list; filled only in the success callback of initData.
     */
    public List<TutorialItemViewModel> itemViewModels = new ArrayList<>();
    /**
     * Each row is inflated from the item_tutorial layout.
     */
    public ItemView itemView = ItemView.of(17, R.layout.item_tutorial);
    private CubitVideoUseCase cubitVideoUseCase;

    @Inject
    public CubittutorialViewModel(
            RxAppCompatActivity activity, CubitVideoUseCase cubitVideoUseCase
    ) {
        super(activity);
        this.cubitVideoUseCase = cubitVideoUseCase;
    }

    @Override
    public void afterViews() {
        initData();
    }

    private void initData() {
        // Clearing first means a repeated call does not keep rows from an earlier load.
        itemViewModels.clear();
        // The handler wraps the TutorialData in a Bundle under "data", the key the instance
        // helpers also use, and starts the video screen.
        Messenger.getDefault().register(this, "PLAY_VIDEO", TutorialData.class, (tutorialData) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", tutorialData);
            VideoActivity.instance(activity, bundle);
        });
        // The request asks for type "cubit" and form "video".
        HashMap params = new HashMap<>();
        params.put("type", "cubit");
        params.put("form", "video");
        cubitVideoUseCase.setFormParams(params);
        cubitVideoUseCase.execute().subscribe(new AbsAPICallback<TutorialVideoConfig>() {
            @Override
            protected void onDone(TutorialVideoConfig data) {
                for (String videoPath:data.getData().getVideos()){
                    String[] videoPathString = videoPath.split("/");
                    // Only paths with exactly one slash are used; for "a/b" the image name is "b"
                    // while the video uses the whole "a/b", and paths with no slash or with more
                    // than one are skipped.
                    if(videoPathString.length == 2){
                        String imageUrl = UrlRoot.server("http://203.0.113.1:7001") + "/plott/statics/images/cubit/"+videoPathString[1]+".png";
                        String videoUrl = UrlRoot.server("http://203.0.113.1:7001") + "/plott/statics/videos/cubit/"+videoPath+".mp4";
                        TutorialData tutorialData = new TutorialData();
                        tutorialData.setTitle(StrUtil.getStringByString(videoPathString[1]));
                        tutorialData.setVideoUrl(videoUrl);
                        tutorialData.setImageUrl(imageUrl);
                        Log.v("TutorialVideoConfig","imageUrl:"+imageUrl+":"+"videoUrl:"+videoUrl);
                        itemViewModels.add(new TutorialItemViewModel(tutorialData));
                    }
                }
                // Without an attached adapter the list is still filled but nothing is redrawn
                // here.
                if(binding.rvList.getAdapter()!=null){
                    binding.rvList.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
