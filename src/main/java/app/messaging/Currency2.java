/*
 * Concrete currency type with two shared instances, each built from a display symbol and a letter
 * code.
 */
package app.messaging;

public final class Currency2 extends CurrencyInfo {

    public static final Currency2 RUB = new Currency2("\u20bd", "RUB");

    public static final Currency2 USD = new Currency2("$", "USD");

    public Currency2(String str, String str2) {
        super(str, str2);
    }
}
