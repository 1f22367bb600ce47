/*
 * Defines the Item that carries no value, exposed as one shared instance.
 */
package app.compose.content2;

public final class Empty extends Item {

    public static final Empty EMPTY = new Empty();
}
