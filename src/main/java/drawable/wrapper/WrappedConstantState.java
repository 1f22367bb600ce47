/*
 * Drawable.ConstantState whose behaviour depends on kind. Kind 0 wraps another ConstantState and
 * puts each new drawable inside a fresh f_2. Kind 1 creates a wa.b_2 around this state. Kind 2,
 * set by the xh.a_2 constructor, hands back the stored drawable itself.
 */
package drawable.wrapper;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import drawable.wrapper.f_2;

public final class WrappedConstantState extends Drawable.ConstantState {
    public final int kind;
    public final Object state;

    /**
     * Fixes kind at 2; the second constructor with any kind other than 0 or 1 behaves the same
     * way.
     */
    public WrappedConstantState(xh.a_2 a2 ) {
        super();
        this.kind=2;
        this.state = a2;
    }

    @Override
    public boolean canApplyTheme() {
        // Only kind 0 asks the wrapped state; other kinds use the platform default.
        switch (kind) {
            case 0:
                return ((Drawable.ConstantState) this.state).canApplyTheme();
            default:
                return super.canApplyTheme();
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // Kinds other than 0 report no changing configurations.
        switch (kind) {
            case 0:
                return ((Drawable.ConstantState) this.state).getChangingConfigurations();
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final Drawable newDrawable() {
        switch (kind) {
            case 0:
                // The inner drawable's callback is set to wrapper.f, so its invalidation and
                // scheduling calls reach the wrapper.
                f_2 wrapper = new f_2(null);
                wrapper.a = ((Drawable.ConstantState) this.state).newDrawable();
                wrapper.a.setCallback(wrapper.f);
                return wrapper;
            case 1:
                return new wa.b_2(this);
            default:
                // Returns the same stored instance every time, so all callers share it and its
                // state.
                return (xh.a_2)this.state;
        }
    }

    public WrappedConstantState(Object obj, int kind) {
        super();
        this.kind = kind;
        this.state = obj;
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        switch (kind) {
            case 0:
                f_2 wrapper = new f_2(null);
                wrapper.a = ((Drawable.ConstantState) this.state).newDrawable(resources);
                wrapper.a.setCallback(wrapper.f);
                return wrapper;
            case 1:
                return new wa.b_2(this);
            default:
                // The platform default calls newDrawable(), so kind 2 again yields the stored
                // instance.
                return super.newDrawable(resources);
        }
    }

    @Override
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        switch (kind) {
            case 0:
                f_2 wrapper = new f_2(null);
                wrapper.a = ((Drawable.ConstantState) this.state).newDrawable(resources, theme);
                wrapper.a.setCallback(wrapper.f);
                return wrapper;
            default:
                // The default calls newDrawable(resources), so kind 1 still yields a new wa.b_2
                // and other kinds the stored instance.
                return super.newDrawable(resources, theme);
        }
    }
}
