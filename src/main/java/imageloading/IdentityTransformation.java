/*
 * Transformation that changes nothing: one shared instance returns the resource it is given
 * whatever size is requested, and it adds nothing to the digest.
 */
package imageloading;

import android.content.Context;

import ja.m_2;

import java.security.MessageDigest;

import la.x_2;

public final class IdentityTransformation implements m_2 {
    public static final IdentityTransformation instance = new IdentityTransformation();

    @Override
    public final void a(MessageDigest messageDigest) {

    }

    @Override
    public final x_2 b(Context context, x_2 resource, int outWidth, int outHeight) {
        return resource;
    }
}
