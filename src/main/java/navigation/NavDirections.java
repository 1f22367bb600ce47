package navigation;

/**
 * Jetpack Navigation's {@link androidx.navigation.NavDirections} under the name the decompiled direction
 * classes implement (Java cannot alias a type): an implementation is an androidx NavDirections, so
 * NavController.navigate takes it as it is.
 */
public interface NavDirections extends androidx.navigation.NavDirections {
}
