/*
 * Function1 applied to a Glide RequestBuilder. It always applies
 * AvatarRequestOptionsKtKt.avatarRequestOptions, using the context of the stored ImageView. Mode 0
 * also sets bg_image_placeholder as both the placeholder and the error drawable, while every other
 * mode returns the avatar options alone.
 */
package app.image2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.evrilin.R;

import com.evrilin.design.ex.AvatarRequestOptionsKtKt;

import kotlin.jvm.functions.Function1;

public final class GlideImageTransform implements Function1 {
    public final int mode;
    public final ImageView imageView;

    public GlideImageTransform(ImageView imageView, int i) {
        this.imageView = imageView;
        this.mode = i;
    }

    @Override
    public Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // Placeholder and error image share the same drawable
                RequestBuilder requestBuilder = (RequestBuilder) obj;
                requestBuilder.getClass();
                Context context = imageView.getContext();
                context.getClass();
                RequestBuilder withPlaceholder = (RequestBuilder) AvatarRequestOptionsKtKt.avatarRequestOptions(requestBuilder, context).placeholder(R.drawable.bg_image_placeholder);
                withPlaceholder.getClass();
                RequestBuilder options = (RequestBuilder) withPlaceholder.error(R.drawable.bg_image_placeholder);
                options.getClass();
                return options;
            default:
                RequestBuilder defaultBuilder = (RequestBuilder) obj;
                defaultBuilder.getClass();
                // The context is read from the ImageView on every call, not cached, so it follows
                // the view's current context.
                Context defaultContext = imageView.getContext();
                defaultContext.getClass();
                return AvatarRequestOptionsKtKt.avatarRequestOptions(defaultBuilder, defaultContext);
        }
    }
}
