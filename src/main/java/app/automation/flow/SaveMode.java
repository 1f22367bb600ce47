/*
 * Three-value enum that tells apart the create, update and delete save kinds.
 */
package app.automation.flow;

public enum SaveMode {
    Create,
    Update,
    Delete
}
