package app.size;

/**
 * The axis constraint that fixes no pixel count (Size2.AUTO uses it for both axes).
 */
public final class Dimension implements SizeConstraint {
   public static final Dimension AUTO = new Dimension();

   private Dimension() {
   }

   @Override
   public String toString() {
      return "Undefined";
   }
}
