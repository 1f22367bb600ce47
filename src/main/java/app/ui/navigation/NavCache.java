/*
 * Holds one shared static i1.b_2 built from ComposeLambda(8), a fixed int and false.
 */
package app.ui.navigation;

import app.saveable.ComposeLambda;

public abstract class NavCache {
    public static final i1.b_2 navCodec = new i1.b_2(new ComposeLambda(8), 804604641, false);
}
