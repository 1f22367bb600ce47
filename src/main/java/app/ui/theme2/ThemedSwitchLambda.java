/*
 * Replays ThemeSwitcher.themedSurface with the dark flag, content and masks stored at the end of
 * an earlier call; it ignores the integer argument it receives.
 */
package app.ui.theme2;

import app.callbacks.c_2;
import app.callbacks.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedSwitchLambda implements Function2 {
    public final boolean dark;
    public final i1.b_2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ThemedSwitchLambda(boolean dark, i1.b_2 content, int changedFlags, int defaultFlags) {
        this.dark = dark;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 makes themedSurface keep the stored dark instead of reading the system
        // setting whenever composer.x() is false.
        int updateChangedFlags = c_2.l(this.changedFlags | 1);
        ThemeSwitcher.themedSurface(this.dark, this.content, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
