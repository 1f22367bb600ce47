/*
 * A composable lambda for a folder header, with two kinds that share the captured directory. Kind
 * 0 takes a modifier, composer and flags. Unless the composer skips, it passes on a visibility
 * flag that is true only for a non-empty folder name, default enter and exit transitions, and a
 * nested kind-1 instance as content. Kind 1 draws the folder name as a clickable label through
 * ToolbarComposables. Both kinds cast the directory to Folder, so they require a Folder rather
 * than any other Directory.
 */
package app.automations.userinput;

import animations.Transitions;
import animations.VisibilityScope;
import composables.ComposableLambdas;
import composeruntime.UiComposer;
import ui.UiModifier;
import app.ui.compose3.ToolbarComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AutomationListFolderLambda implements Function3 {
    public final int kind;
    /**
     * The captured directory, passed unchanged to the nested kind-1 lambda.
     */
    public final Directory intent;

    public AutomationListFolderLambda(Directory intent, int kind) {
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                UiModifier modifier = (UiModifier) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int integer = (Integer) obj3;
                // Throws NullPointerException if the modifier is null.
                modifier.getClass();
                boolean visible = false;
                // Masks bits 0 and 4. For example, integer 16 gives 0x10, so the second argument
                // is false and the composer may skip the group.
                if (composer2.shouldExecute(integer & 1, (integer & 0x11) != 16)) {
                    // Shows the folder label only when the folder has a name
                    androidx.compose.animation.b_2.d(((Folder) intent).name.length() > 0 ? true : visible, null, Transitions.defaultEnter(null, 3), Transitions.defaultExit(null, 3), null, ComposableLambdas.rememberComposableFunction(-1110394594, new AutomationListFolderLambda(intent, 1), composer2), composer2, 200064, 18);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                VisibilityScope scope = (VisibilityScope) obj;
                UiComposer composer = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                // Only null-checks the visibility scope and the flags; the label is then drawn
                // unconditionally.
                scope.getClass();
                ToolbarComposables.defaultInstance.clickableLabel(0, 5, composer, ((Folder) intent).name, null, null);
                return Unit.INSTANCE;
        }
    }
}
