/*
 * Holds one shared value, built once when the class is first loaded.
 */
package app.ui.actions;

import app.chat.invideomessage.ComposableContent;

public abstract class ComposeConstants {

    public final static i1.b_2 composeKey = new i1.b_2(new ComposableContent(4), 1705525057, false);

}
