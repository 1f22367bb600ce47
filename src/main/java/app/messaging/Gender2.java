/*
 * Plain enum of three gender constants, with no fields or methods.
 */
package app.messaging;

public enum Gender2 {
    Male,
    Female,
    Unknown;
}
