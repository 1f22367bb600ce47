/*
 * Image target that stores a delivered Bitmap and posts itself to the Handler as message what 1 at
 * the given uptime. Clearing the target drops the bitmap reference.
 */
package glide.transform;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.image.transition.ImageTransition;

public final class BitmapHandlerTarget extends cb.b_2 {

    public final Handler handler;
    public final int index;
    public Bitmap bitmap;
    public final long uptimeMillis;

    public BitmapHandlerTarget(Handler handler, int index, long uptimeMillis) {
        this.handler = handler;
        this.index = index;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public void c(Object resource, ImageTransition transition) {
        // The resource must be a Bitmap, otherwise this cast throws ClassCastException.
        bitmap = (Bitmap) resource;
        Handler handler = this.handler;
        // The time is on the SystemClock.uptimeMillis base that Handler.sendMessageAtTime expects;
        // a past time is delivered as soon as possible.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.uptimeMillis);
    }

    @Override
    public void j(Drawable placeholder) {
        bitmap = null;
    }
}
