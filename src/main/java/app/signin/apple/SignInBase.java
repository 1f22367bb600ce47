package app.signin.apple;

/**
 * Declares an abstract type with no fields or methods.
 */
public abstract class SignInBase {
}
