package app.ui.theme4;

import app.callbacks.o3_2;

import providers.DefaultProvider;

public abstract class OutlineShapeKt {

    /**
     * Built once at class load with provider id 13.
     */
    public static final o3_2 outlineShape = new o3_2(new DefaultProvider(13));
}
