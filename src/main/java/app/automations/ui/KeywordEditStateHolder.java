/*
 * Wraps one KeywordEditDependencies instance in a type implementing UiMarker.
 */
package app.automations.ui;

public final class KeywordEditStateHolder implements UiMarker {

    public final KeywordEditDependencies state;

    public KeywordEditStateHolder(KeywordEditDependencies state) {
        this.state = state;
    }
}
