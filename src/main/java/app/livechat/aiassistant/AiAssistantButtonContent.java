/*
 * Draws the assistant button content. When the composer says the body must run, it loads a vector
 * painter from the stored int and shows it as an Indicator in the stored color on a modifier
 * derived from the receiver. Otherwise it skips the group.
 */
package app.livechat.aiassistant;

import app.ui.IndicatorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import filter.combinators.Modifier2;
import app.connection.ComposeSupport;
import app.callbacks.Composer;

public final class AiAssistantButtonContent implements Function3 {
    public final int flags;
    public final long color;

    public AiAssistantButtonContent(int i, long j) {
        flags = i;
        color = j;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier2 $this$Button = (Modifier2) p1;
        Composer $composer = (Composer) p2;
        int $changed = (Integer) p3;
        $this$Button.getClass();
        // When both bits of mask 6 are clear, the receiver's change state is still unknown, so the
        // composer is asked: 4 means changed, 2 means unchanged.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed($this$Button) ? 4 : 2;
        }
        if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            Modifier2 then = androidx.compose.foundation.layout.d_2.l($this$Button, 24);
            IndicatorKt.Indicator(ComposeSupport.loadVectorPainter(flags, 0, $composer), null, then, color, $composer, 48, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
