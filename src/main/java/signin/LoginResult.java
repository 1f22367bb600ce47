/*
 * Empty abstract base extended by LoginSuccess, LoginError and LoginCancelled.
 */
package signin;

public abstract class LoginResult {
}
