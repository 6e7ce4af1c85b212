/*
 * Holds one banner's image for data binding and, when the banner was built with a URL, posts that
 * URL on the app-wide Messenger under the "BANNER_CLICK" token each time the item is clicked.
 */
package com.ralralio.qingpu.smarttools.v2.feature.fragment.design;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import library.messenger.Messenger;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.utils.StrUtil;

public class BannerViewModel extends BViewModel {

    public ObservableField<Drawable> data = new ObservableField<>();

    /**
     * Starts as an empty string, so a banner made with the one-argument constructor sends nothing
     * on click.
     */
    private String bannerUrl = "";

    public ReplyCommand itemClick = new ReplyCommand<>(() -> {
        // The send is skipped when StrUtil.isEmpty reports the URL empty.
        if (!StrUtil.isEmpty(bannerUrl)) {
            Messenger.getDefault().send(bannerUrl, "BANNER_CLICK");
        }

    });

    public BannerViewModel(Drawable drawable) {
        data.set(drawable);
    }

    public BannerViewModel(Drawable drawable, String url) {
        data.set(drawable);
        bannerUrl = url;
    }
}
