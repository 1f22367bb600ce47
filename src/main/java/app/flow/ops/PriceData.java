/*
 * PriceBase variant carrying a Price. Equality, hash code and text depend only on that price.
 */
package app.flow.ops;

import app.messaging.Price;

public final class PriceData extends PriceBase {
    public final Price price;

    public PriceData(Price price) {
        this.price = price;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity returns true first; otherwise only a PriceData with an equal price matches, and
        // a null price throws NullPointerException.
        if (this != object) {
            return object instanceof PriceData && price.equals(((PriceData) object).price);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return price.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(price=" + price + ")";
    }
}
