/*
 * Wraps an ImageView and a selector index as a Kotlin Function0, so that a call into
 * BrazeImageUtils waits until invoke runs.
 */
package app.norsania;

import android.widget.ImageView;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeImageInvoker implements Function0 {
    public final int index;
    public final ImageView imageView;

    public BrazeImageInvoker(ImageView imageView, int i) {
        this.index = i;
        this.imageView = imageView;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ImageView imageView = this.imageView;
        // Index 0 calls l; every other index, negatives included, calls q.
        switch(i) {
            case 0:
                return BrazeImageUtils.l(imageView);
            default:
                return BrazeImageUtils.q(imageView);
        }
    }
}
