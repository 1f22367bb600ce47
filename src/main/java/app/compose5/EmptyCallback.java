/*
 * A DisposableEffect result returned by the two effect branches of PageBlockToggle. kind records
 * which branch created it, and disposing it does nothing.
 */
package app.compose5;

import androidx.compose.runtime.DisposableEffectResult;

public final class EmptyCallback implements DisposableEffectResult {
    public final int kind;

    public EmptyCallback(int kind) {
        this.kind = kind;
    }

    private final void disposeFirst() {}

    private final void disposeSecond() {}

    // Neither variant has anything to dispose.
    @Override
    public final void dispose() {
        int kind = this.kind;
    }
}
