/*
 * Lays out a list of chips through ChipSection, wrapping the list in a remembered ImagesLambda
 * that supplies the chip content. It returns early when the list is empty.
 */
package app.compose5;

import app.callbacks.Composer;
import app.callbacks.RecomposeScope;
import app.compose.lambda.ComposableLambdaKt;
import app.util.TrackedArrayList;
import filter.combinators.Modifier2;
import home.items.ImagesLambda;

public abstract class ListSection {
    public static final void ListContent(Modifier2 modifier, TrackedArrayList chipsVs, float padding, Composer composer, int changed) {
        composer.startRestartGroup(395747872);
        // The composer is always asked about modifier and chipsVs, whatever bits the caller set;
        // 3456 fills the remaining two slots.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changed(chipsVs) ? 32 : 16) | 3456;
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // The padding argument is overwritten with 8, so the caller's value never reaches
            // ChipSection.
            padding = (float) 8;
            // Nothing is drawn for an empty list
            if (chipsVs.isEmpty()) {
                // Ending the group here and then returning keeps the endRestartGroup below from
                // running a second time for one start.
                RecomposeScope emptyScope = composer.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.block = new SectionLambda(modifier, chipsVs, padding, changed, 0);
                    return;
                }

                return;
            }

            ComposeComponentsKt.ChipSection(modifier, padding, false, ComposableLambdaKt.rememberComposableFunction(-636590692, new ImagesLambda(chipsVs), composer), composer, dirty & 14 | 3504);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Kinds 0 and 1 of SectionLambda both re-enter ListContent the same way.
            scope.block = new SectionLambda(modifier, chipsVs, padding, changed, 1);
        }
    }
}
