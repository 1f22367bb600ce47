/*
 * Function2 that replays one of two composables with stored arguments. Type 0, set by the String
 * constructor, shows captioned text; type 1, set by the TrackedArrayList constructor, shows a lazy
 * item list. content holds either payload as a Serializable and is cast back in invoke.
 */
package app.ui.loading;

import java.io.Serializable;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.captionedtext.CaptionedTextComposables;
import app.ui.lazy.LazyListComponents;
import app.util.TrackedArrayList;

import ui.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {

    public final int type;

    public final UiModifier modifier;

    public final long size;

    public final Serializable content;

    /**
     * In type 0 the changed mask; in type 1 a plain argument to LazyItemsList.
     */
    public final int firstInt;

    /**
     * In type 0 the defaults value passed through; in type 1 the changed mask.
     */
    public final int secondInt;

    public TextContentLambda(UiModifier modifier, long size, String text, int firstInt, int secondInt) {
        this.type = 0;
        this.modifier = modifier;
        this.size = size;
        this.content = text;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object value, Object nextState) {
        switch (this.type) {
            case 0: {
                String text = (String) this.content;
                Composer $composer = (Composer) value;
                ((Integer) nextState).getClass();
                // Bit 0 is set before updateChangedFlags, so 4 becomes 5; the list branch does the
                // same to secondInt.
                int updatedChanged = ComposeUtils.updateChangedFlags(this.firstInt | 1);
                CaptionedTextComposables.ShowCaptionedText(this.modifier, this.size, text, $composer, updatedChanged, this.secondInt);
                break;
            }
            // Any type other than 0 reaches here; only the TrackedArrayList constructor sets such
            // a type.
            default: {
                TrackedArrayList items = (TrackedArrayList) this.content;
                Composer $composer = (Composer) value;
                ((Integer) nextState).getClass();
                int updatedChanged = ComposeUtils.updateChangedFlags(this.secondInt | 1);
                LazyListComponents.LazyItemsList(this.modifier, items, this.size, this.firstInt, $composer, updatedChanged);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public TextContentLambda(UiModifier modifier, TrackedArrayList items, long size, int firstInt, int secondInt) {
        this.type = 1;
        this.modifier = modifier;
        this.content = items;
        this.size = size;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
