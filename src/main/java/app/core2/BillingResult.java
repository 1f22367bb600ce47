/*
 * Holds a billing response code, flags and debug message, and renders them as readable text by
 * looking the code up in a map of known response codes.
 */
package app.core2;

import app.callbacks.OffsetApplier;
import strings.Concatenator;

public final class BillingResult {
   public int responseCode;
   public int flags;
   public String debugMessage;

   public static OffsetApplier createDefault() {
      OffsetApplier result = new OffsetApplier(9);
      result.count = 0;
      result.payload = "";
      return result;
   }

   @Override
   public final String toString() {
      int code = this.responseCode;
      int ignored = com.google.android.gms.internal.play_billing.u_2.a;
      com.google.android.gms.internal.play_billing.b0_2 codes = com.google.android.gms.internal.play_billing.i_2.c;
      Integer key = code;
      // A code missing from the lookup map prints as RESPONSE_CODE_UNSPECIFIED instead of failing,
      // so an unexpected value still yields a readable string.
      return Concatenator.concat("Response Code: ",
              (!codes.containsKey(key) ? com.google.android.gms.internal.play_billing.i_2.RESPONSE_CODE_UNSPECIFIED
              : (com.google.android.gms.internal.play_billing.i_2) codes.get(key)).toString(), ", Debug Message: ",
              this.debugMessage);
   }
}
