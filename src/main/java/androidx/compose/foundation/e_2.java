/*
 * Attaches an indication to a modifier and holds a CompositionLocal whose default is
 * NoIndication.INSTANCE.
 */
package androidx.compose.foundation;

import filter.combinators.BoxLayout;
import filter.combinators.Modifier2;

import app.flow4.EventBus;

import app.callbacks.CompositionLocal;

import widgets.Indication;
import widgets.IndicationNode;
import widgets.IndicationProvider;
import widgets.NoIndication;

public abstract class e_2 {
    public static final CompositionLocal a;

    static {
        NoIndication defaultFactory = NoIndication.INSTANCE;
        a = new CompositionLocal(defaultFactory);
    }

    public static final Modifier2 a(Modifier2 modifier, EventBus interactionSource, Indication indication) {
        Modifier2 result;
        // A null indication returns the modifier itself and adds nothing. An IndicationNode
        // becomes a direct element, and any other indication is resolved later through
        // BoxLayout.composed with an IndicationProvider.
        if (indication == null) {
            result = modifier;
        } else if (indication instanceof IndicationNode) {
            result = modifier.then(new IndicationModifierElement(interactionSource, (IndicationNode) indication));
        } else {
            result = BoxLayout.composed(modifier, new IndicationProvider(0, indication, interactionSource));
        }
        return result;
    }
}
