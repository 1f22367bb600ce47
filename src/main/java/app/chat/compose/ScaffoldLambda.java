/*
 * Holds the captured inputs of two three-argument composable content lambdas, chosen by `type`.
 * Type 0 draws, inside an alert-dialog scope, an options button between two AnimatedVisibility
 * blocks. Type 1 draws one snippet row inside a lazy-list item and remembers that row's click
 * action across passes. Both branches test the changed bits to decide whether to run their body or
 * skip the group, and both return Unit.INSTANCE.
 */
package app.chat.compose;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.callbacks.Composer;

import app.coroutines2.SnippetItem;
import app.coroutines2.SnippetScreens;

import app.dialog.AlertDialogScope;

import app.material.AnimatedVisibilityKt;

import app.suggest.DeferredAction;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldLambda implements Function3 {
    public final int type;
    /**
     * content holds a Function0 in type 0 and a SnippetItem in type 1. Likewise, onFirst and
     * onSecond go from two Function0 values to a Function2 and a Function1.
     */
    public final Object content;
    public final int position;
    public final Function onFirst;
    public final Function onSecond;

    public ScaffoldLambda(Function0 function0, int i, Function0 function02, Function0 function03) {
        this.type = 0;
        this.content = function0;
        this.position = i;
        this.onFirst = function02;
        this.onSecond = function03;
    }

    public ScaffoldLambda(SnippetItem snippetItem, Function2 function2, int i, Function1 function1) {
        this.type = 1;
        this.content = snippetItem;
        this.onFirst = function2;
        this.position = i;
        this.onSecond = function1;
    }

    /**
     * p0 is the receiver scope, p1 the Composer and p2 the changed bits as an Integer. Each branch
     * null-checks the scope before using it.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.type) {
            case 0: {
                Function0 onClick = (Function0) this.content;
                Function0 first = (Function0) this.onFirst;
                Function0 second = (Function0) this.onSecond;
                AlertDialogScope alertDialogScope = (AlertDialogScope) p0;
                Composer composer = (Composer) p1;
                int iIntValue = (Integer) p2;
                alertDialogScope.getClass();
                // shouldExecute receives the lowest bit and whether bits 0 and 4 (mask 0x11)
                // differ from the pattern 16. For example, p2 = 16 gives 0 and false, while p2 =
                // 17 gives 1 and true.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 0x11) != 16)) {
                    // The order of these three calls fixes the order of the children: animated
                    // leading part, then the options button, then the animated trailing part.
                    AnimatedVisibilityKt.AnimatedVisibility(onClick, null, false, ChatComposables.leadingContent, composer, 24576, 14);
                    ChatComposables.OptionsButton(this.position, first, composer, 0);
                    AnimatedVisibilityKt.AnimatedVisibility(second, null, false, ChatComposables.trailingContent, composer, 24576, 14);
                } else {
                    // When shouldExecute returns false, the composer skips to the end of the group
                    // instead of running the body.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                SnippetItem snippetItem = (SnippetItem) this.content;
                Function2 onSelect = (Function2) this.onFirst;
                Function1 callback = (Function1) this.onSecond;
                LazyItemScope lazyItemScope = (LazyItemScope) p0;
                Composer composer2 = (Composer) p1;
                int iIntValue2 = (Integer) p2;
                lazyItemScope.getClass();
                if (composer2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 0x11) != 16)) {
                    boolean zG = composer2.changed(onSelect);
                    int position = this.position;
                    // Using the bitwise | rather than || makes all three change checks run on
                    // every pass. The composer therefore sees the same sequence of calls whichever
                    // input changed.
                    boolean z = zG | composer2.changedInt(position) | composer2.changedInstance(snippetItem);
                    // Reuse the remembered click action unless one of its inputs changed.
                    Object objK = composer2.rememberedValue();
                    // A new DeferredAction is built on the first pass, while the slot still holds
                    // the empty sentinel, or when onSelect, position or the snippet changed.
                    // Otherwise the stored instance is reused, so SnippetRow receives the same
                    // callback object.
                    if (z || objK == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        objK = new DeferredAction(onSelect, position, snippetItem);
                        composer2.updateRememberedValue(objK);
                    }
                    SnippetScreens.SnippetRow(snippetItem, (Function0) objK, callback, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
