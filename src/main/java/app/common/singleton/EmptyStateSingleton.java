/*
 * Two distinct instances with no fields, told apart only by identity.
 */
package app.common.singleton;

public final class EmptyStateSingleton {

    public static final EmptyStateSingleton PRIMARY = new EmptyStateSingleton();

    public static final EmptyStateSingleton SECONDARY = new EmptyStateSingleton();
}
