/*
 * Compose function object with two behaviours, chosen by the constructor used. The two-argument
 * constructor sets type 0, which draws the item's text as clickable text and gives it a remembered
 * click handler. The three-argument constructor sets type 1, the restart block that calls the
 * owner's renderContent again. Both behaviours return Unit.INSTANCE.
 */
package app.compose2;

import android.content.Context;

import r8.AndroidCompositionLocals_androidKt;

import app.callbacks.ClickHandlerLambda;
import app.callbacks.Composer;
import app.callbacks.ComposeUtils;

import app.util3.AutomationStepRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {

    public final int type;
    public final ComposeHolder owner;
    public final TryAgainItem item;

    /**
     * The changed argument is not kept; the restart branch builds its own flags.
     */
    public ComposeLambda(ComposeHolder composeHolder, TryAgainItem tryAgainItem, int changed) {
        this.type = 1;
        this.owner = composeHolder;
        this.item = tryAgainItem;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int flags = 0;
        switch (this.type) {
            case 0:
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // Bit 1 and the check (flags & 3) != 2 let Compose skip this body when nothing it
                // reads has changed.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The item's text is turned into a string using the Context read from the
                    // composition locals.
                    String string = app.ui.attachments.ComposeUtils.textToString(this.item.text, (Context) composer.consume(AndroidCompositionLocals_androidKt.b));
                    Composer current = composer;
                    ComposeHolder composeHolder = this.owner;
                    TryAgainItem tryAgainItem = this.item;
                    boolean invalid = current.changed(composeHolder) | current.changed(tryAgainItem);
                    Object cached = current.rememberedValue();
                    // The handler is built again only when the holder or the item changed, or when
                    // nothing was stored yet. Otherwise the same instance is reused across
                    // recompositions.
                    if (invalid || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        cached = new ClickHandlerLambda(19, composeHolder, tryAgainItem);
                        current.updateRememberedValue(cached);
                    }
                    AutomationStepRunner.clickableText(flags, 1, composer, string, (Function0) cached, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) first;
                int intValue2 = ((Integer) second).intValue();
                // Restarts with flags derived from the constant 1, not from the incoming second
                // argument.
                int updatedFlags = ComposeUtils.updateChangedFlags(1);
                this.owner.renderContent(this.item, composer2, updatedFlags);
                return Unit.INSTANCE;
        }
    }

    public ComposeLambda(TryAgainItem tryAgainItem, ComposeHolder composeHolder) {
        this.type = 0;
        this.item = tryAgainItem;
        this.owner = composeHolder;
    }
}
