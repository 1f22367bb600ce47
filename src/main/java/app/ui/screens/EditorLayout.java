/*
 * Two layout choices that are passed to the EditorScreen composable.
 */
package app.ui.screens;

public enum EditorLayout {
    Legacy,
    New,
}
