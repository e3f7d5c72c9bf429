/*
 * Gives the banner library Fresco SimpleDraweeView items and loads each by parsing the given path
 * as a URI; any path that is not a String throws ClassCastException.
 */
package com.ixsalix.discount.w;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setImageURI(Uri.parse((String) path));
    }
}
