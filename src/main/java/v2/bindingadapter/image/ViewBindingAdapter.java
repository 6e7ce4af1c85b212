/*
 * Data-binding adapters for ImageView. The imageUri attribute accepts a String, a byte array or a
 * Uri, and each overload builds a Glide request with full disk caching and passes it to one shared
 * helper. The helper either loads straight into the view or, when a successCommand is bound, loads
 * into a target that sets the drawable itself and then reports it. imageSrc sets a plain drawable
 * resource.
 */
package v2.bindingadapter.image;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import v2.command.ReplyCommand;

public final class ViewBindingAdapter {


    /**
     * 网络图片加载
     * <p>
     *
     * @param url url
     * @param successCommand image加载成功后的回调
     */
    @BindingAdapter(value = {"imageUri" , "successCommand"} , requireAll = false)
    public static void setImageUri(ImageView imageView, String url, final ReplyCommand<GlideDrawable> successCommand){
        // A null or empty url starts no request, so the view keeps whatever image it already
        // shows.
        if(!TextUtils.isEmpty(url)) {
            into(Glide.with(imageView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL),
                    imageView, successCommand);
        }
    }

    @BindingAdapter(value = {"imageUri", "successCommand"}, requireAll = false)
    public static void setImageUri(ImageView imageView, byte[] imageBytes, final ReplyCommand<GlideDrawable> successCommand){
        // Unlike the String overload, byte and Uri loads call dontAnimate, so the image appears
        // without Glide's animation.
        into(Glide.with(imageView.getContext())
                .load(imageBytes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate(), imageView, successCommand);
    }

    @BindingAdapter(value = {"imageUri", "successCommand"}, requireAll = false)
    public static void setImageUri(ImageView imageView, Uri imageUri, final ReplyCommand<GlideDrawable> successCommand){
        into(Glide.with(imageView.getContext())
                .load(imageUri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate(), imageView, successCommand);
    }

    /** Loads into the view, and with a success command hands the loaded drawable to it. */
    private static void into(DrawableRequestBuilder<?> request, final ImageView imageView, final ReplyCommand<GlideDrawable> successCommand) {
        if(successCommand == null) {
            request.into(imageView);
            return;
        }
        // A SimpleTarget gives Glide no view, so the drawable has to be set on the view by hand
        // before the command receives it.
        request.into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> animation) {
                imageView.setImageDrawable(glideDrawable);
                successCommand.execute(glideDrawable);
            }
        });
    }

    @BindingAdapter({"imageSrc"})
    public static void setImageSrc(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

}
