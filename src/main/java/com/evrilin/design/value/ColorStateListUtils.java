/*
 * Resolves any ColorValue against a Context and wraps the result as a ColorStateList that has that
 * one color for every state.
 */
package com.evrilin.design.value;

import android.content.Context;
import android.content.res.ColorStateList;

public abstract class ColorStateListUtils {
    public static final ColorStateList toColorStateList(ColorValue colorValue, Context context) {
        // A null value throws NullPointerException here, before any resolving.
        colorValue.getClass();
        ColorStateList valueOf = ColorStateList.valueOf(colorValue.getColor(context));
        valueOf.getClass();
        return valueOf;
    }
}
