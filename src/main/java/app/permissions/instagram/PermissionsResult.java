/*
 * Enumerates two result values, Success and Cancel.
 */
package app.permissions.instagram;

public enum PermissionsResult {
    Success,
    Cancel
}
