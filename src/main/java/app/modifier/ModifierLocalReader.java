/*
 * One-method contract for looking up a modifier-local value by its LambdaHolder key.
 */
package app.modifier;

public interface ModifierLocalReader {
    Object getModifierLocalValue(LambdaHolder key);
}
