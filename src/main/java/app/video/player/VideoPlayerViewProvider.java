/*
 * Given a Context, returns the view held by a Lazy, which creates it on first access. Kind 0 casts
 * it to View and any other kind to PlayerSurfaceView.
 */
package app.video.player;

import android.content.Context;
import android.view.View;

import views.PlayerSurfaceView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class VideoPlayerViewProvider implements Function1 {
    public final int kind;
    public final Lazy lazyValue;

    public VideoPlayerViewProvider(Lazy lazyValue, int kind) {
        this.kind = kind;
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Context context = (Context) o;
        switch (kind) {
            case 0:
                {
                    // The context is only null-checked. The Lazy returns the same instance on
                    // later calls, so a new Context does not rebuild the view.
                    context.getClass();
                    return (View) lazyValue.getValue();
                }
            default:
                {
                    context.getClass();
                    return (PlayerSurfaceView) lazyValue.getValue();
                }
        }
    }
}
