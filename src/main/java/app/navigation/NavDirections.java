package app.navigation;

/**
 * Jetpack Navigation's {@link androidx.navigation.NavDirections} under the name the decompiled direction
 * classes implement (Java cannot alias a type): NavController.navigate takes an implementation as it is.
 */
public interface NavDirections extends androidx.navigation.NavDirections {
}
