package app.navigation;

/**
 * Jetpack Navigation's {@link androidx.navigation.NavArgs} under the name the decompiled fragment args
 * classes implement (Java cannot alias a type).
 */
public interface NavigationArgs extends androidx.navigation.NavArgs {
}
