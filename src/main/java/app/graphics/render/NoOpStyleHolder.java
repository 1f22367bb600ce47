/*
 * Holds one shared NoOpCharacterStyle instance, created when this class initializes.
 */
package app.graphics.render;

public abstract class NoOpStyleHolder {
   public static final NoOpCharacterStyle noOpStyle = new NoOpCharacterStyle();

}
