package app.image2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.m_2;
import com.evrilin.R;

import hints.AutofillHintsUtils;

import imageoptions.ImageRequestOptions;

import kotlin.jvm.functions.Function1;

/**
 * Applies shared defaults to a request builder using the image view's context. Mode 0 also sets
 * bg_image_placeholder twice; any other mode applies only the defaults.
 */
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
                m_2 requestBuilder = (m_2) obj;
                // These getClass calls throw NullPointerException on a null builder or context
                // before any option is applied.
                requestBuilder.getClass();
                Context context = imageView.getContext();
                context.getClass();
                m_2 withPlaceholder = (m_2) AutofillHintsUtils.applyDefaults(requestBuilder, context).m(R.drawable.bg_image_placeholder);
                withPlaceholder.getClass();
                ImageRequestOptions options = (ImageRequestOptions) withPlaceholder.g(R.drawable.bg_image_placeholder);
                options.getClass();
                return (m_2) options;
            default:
                m_2 defaultBuilder = (m_2) obj;
                defaultBuilder.getClass();
                Context defaultContext = imageView.getContext();
                defaultContext.getClass();
                return AutofillHintsUtils.applyDefaults(defaultBuilder, defaultContext);
        }
    }
}
