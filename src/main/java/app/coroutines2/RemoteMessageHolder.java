/*
 * Holds one Firebase messaging v_2 value behind a final field that cannot be reassigned.
 */
package app.coroutines2;

import com.google.firebase.messaging.v_2;

public final class RemoteMessageHolder {
   public final v_2 message;

   public RemoteMessageHolder(v_2 message) {
      this.message = message;
   }
}
