/*
 * Common parent type of sign-in outcomes such as Failure and ServerAuthCodeSuccess.
 */
package signin;

public abstract class AuthResult {
}
