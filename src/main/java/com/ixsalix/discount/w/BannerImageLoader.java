package com.ixsalix.discount.w;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public class BannerImageLoader extends com.youth.banner.b.a_2 {
    @Override
    public ImageView a(Context context) {
        return new SimpleDraweeView(context);
    }

    @Override
    public View b(Context context) {
        return a(context);
    }

    @Override
    public void a(Context context, Object path, ImageView imageView) {
        imageView.setImageURI(Uri.parse((String) path));
    }
}
