/*
 * Enumerates payment providers, Unknown included, stored in ContactsLimitationPayload.provider.
 */
package app.plans;

public enum PaymentProvider {
    Apple,
    Google,
    Stripe,
    Evrilin,
    Unknown;

    private PaymentProvider() {
    }
}
