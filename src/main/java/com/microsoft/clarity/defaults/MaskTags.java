/*
 * Holds one shared DrawTransition named ClarityMask with MaskTagPolicy.
 */
package com.microsoft.clarity.defaults;

import properties.DrawTransition;

public abstract class MaskTags {
    public static final DrawTransition maskTag = new DrawTransition("ClarityMask", MaskTagPolicy.INSTANCE);
}
