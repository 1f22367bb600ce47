/*
 * Two shared ValidationResult instances, first and second, that carry no data of their own.
 */
package app.automation.flow;

import com.google.android.gms.internal.measurement.h5_2;

public final class FennoZaResult extends ValidationResult {

    public static final FennoZaResult first = new FennoZaResult();
    public static final FennoZaResult second = new FennoZaResult();
}
