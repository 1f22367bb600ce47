/*
 * Contract for objects that expose a string identifier through getId.
 */
package app.ui.model;

public interface HasId {
    String getId();
}
