/*
 * Supplies colors as composition state holders in three variants chosen per ColorState, plus a
 * plain base color.
 */
package ui.color;

import app.callbacks.GroupComposer;
import app.callbacks.StateHolder;

public interface ColorResolver {

    StateHolder resolveColor(ColorState state, GroupComposer composer);

    StateHolder resolveColorAnimated(ColorState state, GroupComposer composer);

    StateHolder resolveColorWithState(ColorState state, GroupComposer composer);

    long getBaseColor();
}
