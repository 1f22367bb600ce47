/*
 * Packs a state, a tag and flags into a two-argument function whose invoke casts its first
 * argument to the composer and forwards these values to one rendering call chosen by kind. Each
 * branch first derives a new flag value through ComposeUtils.updateFlags. The second argument is
 * ignored, and Unit is always returned.
 */
package dispatch;

import app.callbacks.ComposeUtils;
import callbacks.ToolbarIconType;

import com.google.android.gms.internal.measurement.x3_2;

import app.compose5.ComposeComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import filter.combinators.Modifier2;

import app.ui.util.AppUtils;

import app.util3.MiscUtils;

/**
 * Function2 whose composable call is picked by {@code kind}.
 */

public final class ComposableWrapper implements Function2 {

    public final int kind;

    /**
     * Fixes kind at 0; the third argument is ignored.
     */
    public ComposableWrapper(Modifier2 state, String tag, int unused, int flags) {
        kind = 0;
        this.flags = flags;
        this.tag = tag;
        this.state = state;
    }

    /**
     * Fixes kind at 3; the last argument is ignored.
     */
    public ComposableWrapper(int flags, String tag, Modifier2 state, int unused) {
        kind = 3;
        this.state = state;
        this.tag = tag;
        this.flags = flags;
    }

    /**
     * Takes kind directly; the marker byte is unused but keeps this signature distinct from the
     * first constructor's (Modifier2, String, int, int).
     */
    public ComposableWrapper(Modifier2 state, String tag, int flags, int kind, byte marker) {
        this.kind = kind;
        this.state = state;
        this.tag = tag;
        this.flags = flags;
    }

    public final Modifier2 state;

    public final String tag;

    public final int flags;

    @Override
    public Object invoke(Object first, Object second) {
        final ToolbarIconType composer = (ToolbarIconType) first;
        switch (kind) {
            case 0: {
                // Kinds 0 and 3 pass flags unchanged, next to a value derived from a constant, 1
                // here and 55 below.
                x3_2.d(ComposeUtils.updateFlags(1), flags, composer, tag, state);
                break;
            }
            case 3: {
                final int updated = ComposeUtils.updateFlags(55);
                MiscUtils.show(flags, updated, composer, tag, state);
                break;
            }
            case 1: {
                // Kinds 1, 2 and any other value set the low bit of flags before deriving; e.g.
                // flags 6 becomes 7.
                final int updated = ComposeUtils.updateFlags(flags | 0x1);
                AppUtils.renderText(state, tag, composer, updated);
                break;
            }
            case 2: {
                final int updated = ComposeUtils.updateFlags(flags | 0x1);
                AppUtils.renderLabel(state, tag, composer, updated);
                break;
            }
            default: {
                final int updated = ComposeUtils.updateFlags(flags | 0x1);
                ComposeComponentsKt.renderItem(state, tag, composer, updated);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
