/*
 * Restart callback shared by two composables. The constructor used sets kind, and invoke switches
 * on kind to re-run either PageComposables.ToggleRow or ToggleRowHelper.render with the stored
 * arguments. The arguments specific to each kind share the untyped payload and extra fields.
 * Neither constructor keeps its changed argument; invoke instead passes the fixed values 1 or 49
 * through ComposeUtils.updateChangedFlags.
 */
package app.ui.compose4;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.ui.lambdas.ActivateFlowCoroutineHandler;
import app.ui.lambdas.ToggleRowHelper;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    // 0 restarts PageComposables.ToggleRow, 1 restarts ToggleRowHelper.render.
    public final int kind;
    public final String text;
    public final Modifier2 modifier;
    public final boolean activate;
    public final boolean checked;
    public final Function0 onClick;
    /**
     * Holds the Integer imageUrl for kind 0 and the String label for kind 1; the casts in invoke
     * hold only because kind always matches the constructor that filled this field.
     */
    public final Object payload;
    /**
     * Holds the Integer title for kind 0 and the ActivateFlowCoroutineHandler for kind 1.
     */
    public final Object extra;

    public ToggleLambda(String text, Modifier2 modifier, boolean activate, boolean checked, Function0 onClick, String label, ActivateFlowCoroutineHandler coroutineScope, int changed) {
        this.kind = 1;
        this.text = text;
        this.modifier = modifier;
        this.activate = activate;
        this.checked = checked;
        this.onClick = onClick;
        this.payload = label;
        this.extra = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Any kind other than 0 takes the render branch, and the constructors only ever set 0 or
        // 1.
        switch (this.kind) {
            case 0: {
                Integer imageUrl = (Integer) this.payload;
                Integer title = (Integer) this.extra;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int flags = ComposeUtils.updateChangedFlags(1);
                PageComposables.ToggleRow(this.modifier, this.activate, this.text, imageUrl, title, this.checked, this.onClick, composer, flags);
                break;
            }
            default: {
                String label = (String) this.payload;
                ActivateFlowCoroutineHandler coroutineScope = (ActivateFlowCoroutineHandler) this.extra;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int flags2 = ComposeUtils.updateChangedFlags(49);
                ToggleRowHelper.render(this.text, this.modifier, this.activate, this.checked, this.onClick, label, coroutineScope, composer2, flags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 0 constructor, called from ToggleRow; its argument order starts with the modifier,
     * while the kind 1 constructor starts with text.
     */
    public ToggleLambda(Modifier2 modifier, boolean activate, String text, Integer imageUrl, Integer title, boolean checked, Function0 onClick, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.activate = activate;
        this.text = text;
        this.payload = imageUrl;
        this.extra = title;
        this.checked = checked;
        this.onClick = onClick;
    }
}
