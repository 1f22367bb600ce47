/*
 * Three states whose ordinals are 0 for Active, 1 for Inactive and 2 for Unknown.
 */
package phone.status;

public enum ActivityState {
    Active,
    Inactive,
    Unknown
}
