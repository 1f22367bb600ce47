/*
 * Abstract currency holder whose only state is the symbol passed first to its constructor.
 */
package app.messaging;

public abstract class CurrencyInfo {

    public final String symbol;

    public CurrencyInfo(String str, String str2) {
        this.symbol = str;
    }
}
