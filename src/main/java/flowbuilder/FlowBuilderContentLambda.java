/*
 * Serves as the content body for FlowBuilderItemView.RenderContent (kind 0) and as the block that
 * reruns RenderContent (kind 1). The body builds a padded modifier, keeps two
 * FlowEntityClickHandler objects in the composer so they are rebuilt only when the view or item
 * changes, and hands them to FlowBuilderSection.ShowSection as the open-in-builder and visual-mode
 * callbacks.
 */
package flowbuilder;

import app.callbacks.n1_2;
import app.callbacks.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import filter.combinators.m_2;
import filter.combinators.p_2;

// Function2: RenderContent composable body (kind 0) and its recompose block (kind 1)
public final class FlowBuilderContentLambda implements Function2 {

    public final int kind;

    public final FlowBuilderItemView view;

    public final FlowListItem item;

    public FlowBuilderContentLambda(FlowListItem item, FlowBuilderItemView view) {
        this.kind = 0;
        this.item = item;
        this.view = view;
    }

    /**
     * The third argument is not stored; this constructor always yields kind 1.
     */
    public FlowBuilderContentLambda(FlowBuilderItemView view, FlowListItem item, int kind) {
        this.kind = 1;
        this.view = view;
        this.item = item;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                s_2 $composer = (s_2) composer;
                int $changed = ((Integer) changed).intValue();
                // When bits 0 and 1 of changed give exactly 2 the body is skipped and Q runs
                // instead.
                if ($composer.N($changed & 1, ($changed & 3) != 2)) {
                    p_2 modifier = androidx.compose.foundation.layout.a_2.n(m_2.b, 16, 8);
                    boolean viewChanged = $composer.i(view);
                    boolean inputsChanged = $composer.i(item) | viewChanged;
                    Object openInBuilder = $composer.K();
                    n1_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // A new handler is built and given to h0 when either input reports a change or
                    // K returned the composer's empty marker; otherwise the object from K is
                    // reused.
                    if (inputsChanged || openInBuilder == empty) {
                        openInBuilder = new FlowEntityClickHandler(view, item, 0);
                        $composer.h0(openInBuilder);
                    }
                    Function1 onOpenInBuilderClick = (Function1) openInBuilder;
                    boolean inputsChangedAgain = $composer.i(view) | $composer.i(item);
                    Object openVisualMode = $composer.K();
                    // Same caching for the kind 1 handler, read from the composer after the first
                    // one.
                    if (inputsChangedAgain || openVisualMode == empty) {
                        openVisualMode = new FlowEntityClickHandler(view, item, 1);
                        $composer.h0(openVisualMode);
                    }
                    // Kind 0 handler goes to the open-in-builder slot and kind 1 to the
                    // visual-mode slot.
                    FlowBuilderSection.ShowSection(modifier, item, onOpenInBuilderClick, (Function1) openVisualMode, $composer, 0);
                } else {
                    $composer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                s_2 $composer = (s_2) composer;
                ((Integer) changed).intValue();
                // Calls RenderContent again with the stored item and a1.c_2.l(1) as its changed
                // bits.
                view.RenderContent(item, $composer, a1.c_2.l(1));
                return Unit.INSTANCE;
            }
        }
    }
}
