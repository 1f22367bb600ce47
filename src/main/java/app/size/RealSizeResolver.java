/*
 * Size resolver that always reports Size2.AUTO and returns it at once, without using the
 * continuation to suspend. Equality, hash and text all come from that one constant, so every
 * RealSizeResolver equals every other one and all share one hash.
 */
package app.size;

import kotlin.coroutines.Continuation;

public final class RealSizeResolver implements SizeResolver {
   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (!(other instanceof RealSizeResolver) || !Size2.AUTO.equals(Size2.AUTO)) {
            return false;
         }

         result = true;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public Object getSize(Continuation continuation) {
      return Size2.AUTO;
   }

   @Override
   public int hashCode() {
      return Size2.AUTO.hashCode();
   }

   @Override
   public String toString() {
      return "RealSizeResolver(size=" + Size2.AUTO + ")";
   }
}
