/*
 * Holds the Dependencies it was given at construction in a final field.
 */
package app.filters.conditions;

import app.screens.Dependencies;

public final class ButtonItemComponent {
    public final Dependencies dependencies;

    public ButtonItemComponent(Dependencies dependencies) {
        this.dependencies = dependencies;
    }
}
