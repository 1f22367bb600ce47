/*
 * Animatable2 callback that lets owner.a handle a drawable when its animation starts and, when the
 * animation ends, reapplies the tint list from owner.b.o if one is set.
 */
package drawable.wrapper;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import ph.a_2;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {
    public final a_2 owner;

    public TintAnimationCallback(a_2 callback) {
        super();
        this.owner = callback;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList colorStateList = owner.b.o;
        // A null tint list leaves the drawable's current tint untouched.
        if (colorStateList != null) {
            drawable.setTintList(colorStateList);
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        owner.a(drawable);
    }
}
