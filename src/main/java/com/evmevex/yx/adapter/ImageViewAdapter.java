/*
 * Static data-binding adapters that let layouts set images and text through the src, url and text
 * attributes.
 */
package com.evmevex.yx.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evmevex.yx.R;
import com.evmevex.yx.utils.Logger;

public class ImageViewAdapter {
    /**
     * Both setSrc overloads serve src; data binding picks one by the bound value's type, a Bitmap
     * or an int resource id.
     */
    @BindingAdapter({"src"})
    public static void setSrc(ImageView view, Bitmap src) {
        view.setImageBitmap(src);
    }

    @BindingAdapter({"src"})
    public static void setSrc(ImageView view, int src) {
        view.setImageResource(src);
    }

    /**
     * Logs each URL, then loads it with Glide, caching on disk and showing default_head when
     * loading fails.
     */
    @BindingAdapter({"url"})
    public static void setImageUrl(ImageView imageView,String url){
        Logger.e("图片路径："+url);
      RequestOptions options = new RequestOptions();
      options.error(R.mipmap.default_head);
      options.diskCacheStrategy(DiskCacheStrategy.ALL);
      Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }
    /**
     * Takes a string resource id, not text.
     */
    @BindingAdapter({"text"})
    public static void setText(TextView textView,int text){
        textView.setText(text);
    }

}
