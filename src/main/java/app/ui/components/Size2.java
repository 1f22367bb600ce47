/*
 * Two size options; ButtonLambda passes one of them to ComponentsKt.statusCard.
 */
package app.ui.components;

public enum Size2 {
    LARGE,
    MEDIUM
}
