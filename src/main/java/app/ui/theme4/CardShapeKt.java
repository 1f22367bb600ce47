/*
 * Holds one shared o3_2 built from DefaultProvider(14).
 */
package app.ui.theme4;

import app.callbacks.o3_2;

import providers.DefaultProvider;

public abstract class CardShapeKt {

    public static final o3_2 cardShape = new o3_2(new DefaultProvider(14));
}
