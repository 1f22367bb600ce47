/*
 * Paints a solid color over the whole draw area. applyAlpha and applyColorFilter store their
 * arguments and return true, and onDraw reads those stored values when it fills a rectangle with
 * the color. Equality and hash code depend only on the color.
 */
package app.draw;

import app.drawing.Color2;
import app.drawing.ColorFilter2;

import app.drawscope.DrawContext;

public final class ColorPainter extends Painter {
   public final long color;
   /**
    * Starts fully opaque; applyAlpha overwrites it, and the next onDraw reads it.
    */
   public float alpha2 = 1.0F;
   /**
    * Stays null until applyColorFilter is called, and onDraw passes whatever is stored at that
    * moment.
    */
   public ColorFilter2 colorFilter2;
   public final long intrinsicSize;

   public ColorPainter(long color) {
      this.color = color;
      this.intrinsicSize = 9205357640488583168L;
   }

   @Override
   public final boolean applyAlpha(float alpha) {
      this.alpha2 = alpha;
      return true;
   }

   @Override
   public final boolean applyColorFilter(ColorFilter2 colorFilter) {
      this.colorFilter2 = colorFilter;
      return true;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ColorPainter)) {
            return false;
         }

         ColorPainter otherPainter = (ColorPainter)other;
         // Compares colors with Color2.isSameColor, so alpha and color filter play no part in
         // equality.
         if (!Color2.isSameColor(this.color, otherPainter.color)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final long getIntrinsicSize() {
      return this.intrinsicSize;
   }

   public final int hashCode() {
      int zeroValue = Color2.ZeroValue;
      // Hashes only the color, which matches equals.
      return Long.hashCode(this.color);
   }

   @Override
   public final void onDraw(DrawContext drawScope) {
      float alpha = this.alpha2;
      ColorFilter2 colorFilter = this.colorFilter2;
      // Draws one rectangle filled with the color, applying the stored alpha and color filter.
      DrawContext.drawRect(drawScope, this.color, 0L, 0L, alpha, colorFilter, 86);
   }

   public final String toString() {
      return "ColorPainter(color=" + Color2.toColorString(this.color) + ")";
   }
}
