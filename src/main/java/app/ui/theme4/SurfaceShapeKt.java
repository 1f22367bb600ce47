package app.ui.theme4;

import app.callbacks.o3_2;

import providers.DefaultProvider;

public abstract class SurfaceShapeKt {

    /**
     * Built once at class load with provider id 12.
     */
    public static final o3_2 surfaceShape = new o3_2(new DefaultProvider(12));
}
