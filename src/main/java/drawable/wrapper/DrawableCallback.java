/*
 * Drawable.Callback whose behaviour is picked by kind. Case 0 forwards invalidation and scheduling
 * to the target's invalidateSelf, scheduleSelf and unscheduleSelf. Case 1 and any other kind
 * update state on an a_2 target and schedule through a Handler taken from a Lazy. Those two cases
 * do the same work, with the roles of the h and j fields swapped and a different Lazy as the
 * handler source.
 */
package drawable.wrapper;

import app.callbacks.b3_2;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import datasource.LazyHolder;

import com.google.android.gms.internal.measurement.g4_2;

import drawable.wrapper.f_2;

import jc.a_2;
import jc.c_2;

import kotlin.Lazy;

import t1.e_2;

public final class DrawableCallback implements Drawable.Callback {
    public final Object target;
    public final int kind;

    public DrawableCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        switch (kind) {
            case 0:
                f_2 wrapper = (f_2) target;
                wrapper.invalidateSelf();
                return;
            case 1:
                // getClass makes a null drawable throw before any state changes.
                drawable.getClass();
                a_2 owner = (a_2) target;
                // Writes back h plus one on each invalidation, so readers of h see a change, then
                // recomputes j from g's intrinsic size.
                owner.h.setValue(((Number) owner.h.getValue()).intValue() + 1);
                // A negative intrinsic width or height (a Drawable reports -1 when it has none)
                // selects the constant; 48 by 24 goes to g4_2.f(48, 24), while -1 by 24 takes the
                // constant.
                Drawable drawable2 = owner.g;
                Object obj = c_2.a;
                // 9205357640488583168L packs the bits of Float.NaN into both halves
                owner.j.setValue(new e_2(drawable2.getIntrinsicWidth() < 0 || drawable2.getIntrinsicHeight() < 0 ? 9205357640488583168L : g4_2.f(drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight())));
                return;
            default:

                drawable.getClass();
                a_2 owner2 = (a_2) target;
                // Here j is the counter, read and written through b3_2's int accessors, and h
                // receives the size.
                b3_2 intState = (b3_2) owner2.j;
                intState.setIntValue(intState.getIntValue() + 1);
                Drawable drawable3 = owner2.g;
                Object obj2 = LazyHolder.lazyValue;
                owner2.h.setValue(new e_2(drawable3.getIntrinsicWidth() < 0 || drawable3.getIntrinsicHeight() < 0 ? 9205357640488583168L : g4_2.f(drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight())));
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        switch (kind) {
            case 0:
                f_2 wrapper = (f_2) target;
                wrapper.scheduleSelf(runnable, j);
                return;
            // The Lazy is resolved on first use; postAtTime takes the same uptime-millisecond time
            // that scheduleDrawable receives.
            case 1:
                drawable.getClass();
                runnable.getClass();
                ((Handler) ((Lazy) c_2.a).getValue()).postAtTime(runnable, j);
                return;
            default:
                drawable.getClass();
                runnable.getClass();
                ((Handler) ((Lazy) LazyHolder.lazyValue).getValue()).postAtTime(runnable, j);
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (kind) {
            case 0:
                f_2 wrapper = (f_2) target;
                wrapper.unscheduleSelf(runnable);
                break;
            case 1:
                drawable.getClass();
                // removeCallbacks drops every pending post of that runnable on the handler.
                runnable.getClass();
                ((Handler) ((Lazy) c_2.a).getValue()).removeCallbacks(runnable);
                break;
            default:
                drawable.getClass();
                runnable.getClass();
                ((Handler) ((Lazy) LazyHolder.lazyValue).getValue()).removeCallbacks(runnable);
                break;
        }
    }
}
