/*
 * Abstract root for price values: PriceChange singletons and PriceData.
 */
package app.flow.ops;

public abstract class PriceBase {
}
