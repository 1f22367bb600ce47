/*
 * Holds the billing country, initially null, and a wrapper over that holder.
 */
package billing;

import app.flow8.a2_2;
import app.flow8.i1_2;
import app.flow8.z1_2;

public final class BillingStore {
    public final z1_2 mutableCountry = a2_2.c(null);
    public final i1_2 country = new i1_2(this.mutableCountry);
}
