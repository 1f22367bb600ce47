/*
 * Immutable four-sided inset value that converts to and from android.graphics.Insets. The factory
 * method of returns the shared EMPTY instance when all sides are zero, so callers may share one
 * object. equals and hashCode compare by value, so that sharing never affects comparisons.
 */
package app.graphics;

import android.graphics.Insets;

import com.google.android.gms.internal.measurement.r4_2;

public final class EdgeInsets {
   public static final EdgeInsets EMPTY;
   public final int left;
   public final int top;
   public final int right;
   public final int bottom;

   public static EdgeInsets of(int left, int top, int right, int bottom) {
      // Going through of instead of the constructor avoids an allocation for the all-zero case.
      // EMPTY is assigned in the static block, which runs during class initialization.
      return left == 0 && top == 0 && right == 0 && bottom == 0 ? EMPTY : new EdgeInsets(left, top, right, bottom);
   }

   public static EdgeInsets fromPlatform(Insets insets) {
      return of(insets.left, insets.top, insets.right, insets.bottom);
   }

   public EdgeInsets(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public Insets toPlatform() {
      return Insets.of(this.left, this.top, this.right, this.bottom);
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && EdgeInsets.class == o.getClass()) {
         EdgeInsets insets = (EdgeInsets)o;
         if (this.bottom != insets.bottom) {
            return false;
         } else if (this.left != insets.left) {
            return false;
         } else if (this.right != insets.right) {
            return false;
         } else {
            return this.top == insets.top;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Each field is folded in with multiplier 31; (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
      int result = this.left;
      result = 31 * result + this.top;
      result = 31 * result + this.right;
      result = 31 * result + this.bottom;
      return result;
   }

   public String toString() {
      StringBuilder sb = new StringBuilder("Insets{left=");
      sb.append(this.left);
      sb.append(", top=");
      sb.append(this.top);
      sb.append(", right=");
      sb.append(this.right);
      sb.append(", bottom=");
      return r4_2.m(sb, this.bottom, '}');
   }

   static {
      EMPTY = new EdgeInsets(0, 0, 0, 0);
   }
}
