/*
 * Immutable pair of width and height constraints, with a shared AUTO instance that has
 * Dimension.AUTO on both sides. Equality compares width and then height, so two sizes are equal
 * only when both sides match.
 */
package app.size;

public final class Size2 {
   public static final Size2 AUTO;
   public final SizeConstraint height;
   public final SizeConstraint width;

   static {
      AUTO = new Size2(Dimension.AUTO, Dimension.AUTO);
   }

   /**
    * Both sides must be non-null, because equals and hashCode call methods on them without a
    * check.
    */
   public Size2(SizeConstraint width, SizeConstraint height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (!(other instanceof Size2)) {
            return false;
         }

         Size2 size = (Size2)other;
         if (!this.width.equals(size.width) || !this.height.equals(size.height)) {
            return false;
         }

         result = true;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Combines the two hashes as 31 * width hash + height hash, which agrees with equals. For
      // example, a width hashing 1 and a height hashing 2 give 33.
      int widthHash = this.width.hashCode();
      return this.height.hashCode() + widthHash * 31;
   }

   @Override
   public String toString() {
      return "Size(width=" + this.width + ", height=" + this.height + ")";
   }
}
