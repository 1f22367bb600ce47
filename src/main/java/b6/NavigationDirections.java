package b6;

/**
 * Jetpack Navigation's {@link androidx.navigation.NavDirections} under the name a decompiled direction
 * class implements (Java cannot alias a type): an implementation is an androidx NavDirections.
 */
public interface NavigationDirections extends androidx.navigation.NavDirections {
}
