/*
 * Captures the arguments of a ComposeComponentsKt.SearchBar call and replays them when invoked
 * with a Composer and an Integer. It passes the modifier, text, three callbacks, two flags, three
 * composable slots, text style, brush and event bus in the order they were captured. The Integer
 * argument is only cast-checked.
 */
package app.compose5;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import app.flow4.EventBus;

import filter.combinators.Modifier2;

import app.drawing.Brush;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import text.TextStyle2;

public final class ScreenContentInvoker implements Function2 {
    public final Modifier2 modifier;
    public final String text;
    /**
     * The three Function1 callbacks share one type, as do the three Function2 slots. Swapping
     * their order in the constructor or in the SearchBar call would still compile but would wire
     * the wrong handler or content.
     */
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final boolean firstFlag;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final TextStyle2 textStyle;
    public final Brush brush;
    public final EventBus eventBus;
    public final boolean secondFlag;

    public ScreenContentInvoker(Modifier2 modifier, String text, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, boolean firstFlag, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, TextStyle2 textStyle, Brush brush, EventBus eventBus, boolean secondFlag, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.firstFlag = firstFlag;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.textStyle = textStyle;
        this.brush = brush;
        this.eventBus = eventBus;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // This mask comes from a fixed constant rather than a field, so every invocation passes
        // the same value to updateChangedFlags.
        int flags = ComposeUtils.updateChangedFlags(113470465);
        ComposeComponentsKt.SearchBar(this.modifier, this.text, this.firstCallback, this.secondCallback, this.thirdCallback, this.firstFlag, this.firstSlot, this.secondSlot, this.thirdSlot, this.textStyle, this.brush, this.eventBus, this.secondFlag, composer, flags);
        return Unit.INSTANCE;
    }
}
