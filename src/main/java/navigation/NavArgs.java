package navigation;

/**
 * Jetpack Navigation's {@link androidx.navigation.NavArgs} under the name the decompiled argument classes
 * implement (Java cannot alias a type); it adds nothing.
 */
public interface NavArgs extends androidx.navigation.NavArgs {
}
