/*
 * Applies a wrapped bitmap transformation to an animated drawable. The drawable's current frame
 * bitmap is wrapped as a pooled resource and run through the transformation. The transformation
 * and its result are then installed on the frame loader, and the original resource is returned
 * unchanged. The cache key and equality both delegate to the wrapped transformation, so wrappers
 * around equal transformations compare and hash alike.
 */
package glide.transform;

import android.content.Context;
import android.graphics.Bitmap;

import ja.m_2;

import java.security.MessageDigest;

import la.x_2;

public final class BitmapTransformationWrapper implements m_2 {
    public final m_2 wrapped;

    public BitmapTransformationWrapper(m_2 wrapped) {
        fb.e_2.c(wrapped, "Argument must not be null");
        this.wrapped = wrapped;
    }

    @Override // ja.m_2
    public final void a(MessageDigest messageDigest) {
        this.wrapped.a(messageDigest);
    }

    @Override // ja.m_2
    public final x_2 b(Context context, x_2 resource, int width, int height) {

        // The resource must hold an AnimatedDrawable whose frame loader is a FrameLoader, or the
        // casts throw.
        AnimatedDrawable animatedDrawable = (AnimatedDrawable)resource.get();
        ma.b_2 bitmapPool = com.bumptech.glide.b_2.a(context).a;
        Bitmap bitmap = ((FrameLoader)animatedDrawable.state.frameLoader).frameBitmap;
        sa.d_2 bitmapResource = new sa.d_2(bitmap, bitmapPool);
        m_2 transformation = this.wrapped;
        x_2 transformed = transformation.b(context, bitmapResource, width, height);
        // c() is called on the frame wrapper only when the transformation returned a different
        // resource object.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.c();
        }
        Bitmap bitmap2 = (Bitmap)transformed.get();
        ((FrameLoader)animatedDrawable.state.frameLoader).setTransformation(transformation, bitmap2);
        // Returns the input resource; the effect lives in the frame loader, not in the returned
        // value.
        return resource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BitmapTransformationWrapper) {
            return this.wrapped.equals(((BitmapTransformationWrapper)obj).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
