/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package app.automations.ui;

public interface UiMarker {
}
