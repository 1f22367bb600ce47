/*
 * Empty abstract root of the BooleanBase and ListBase payload types.
 */
package app.messaging;

public abstract class Base {
    public Base() {
    }
}
