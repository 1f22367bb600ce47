/*
 * A size constraint holding a fixed pixel count. Two instances are equal exactly when their px
 * values match, and hashCode uses px alone, so equal objects hash alike.
 */
package app.size;

public final class PixelSize implements SizeConstraint {
   public final int px;

   public PixelSize(int px) {
      this.px = px;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other instanceof PixelSize && this.px == ((PixelSize)other).px) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.px);
   }

   @Override
   public String toString() {
      return "Pixels(px=" + this.px + ")";
   }
}
