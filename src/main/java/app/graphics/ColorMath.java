/*
 * Static color helpers on packed ARGB ints via android.graphics.Color: XYZ-to-sRGB conversion,
 * alpha compositing and alpha replacement. No state is shared between calls. compositeColors
 * computes the output alpha first, then passes it to blendChannel for each of the three channels.
 */
package app.graphics;

import android.graphics.Color;

import validation.Preconditions;

public abstract class ColorMath {
   public static final ThreadLocal tempCache = new ThreadLocal<>();

   // Converts CIE XYZ components to an sRGB color int.
   public static int xyzToColor(double x, double y, double z) {
      double r_1 = ((-1.5372 * y) + (3.2406 * x) + (-0.4986 * z));
      double g_1 = ((1.8758 * y) + (-0.9689 * x) + (0.0415 * z));
      double b_1 = ((-0.204 * y) + (0.0557 * x) + (1.057 * z));
      // Inputs are taken on a 0–100 scale, so dividing by 100 brings the linear channels to
      // roughly 0–1 before the transfer curve is applied.
      r_1 = r_1 / 100;
      g_1 = g_1 / 100;
      b_1 = b_1 / 100;

      if (r_1 > 0.0031308) {
         r_1 = (1.055 * (Math.pow(r_1, 1 / 2.4))) - 0.055;
      } else {
         r_1 = 12.92 * r_1;
      }
      if (g_1 > 0.0031308) {
         g_1 = (1.055 * (Math.pow(g_1, 1 / 2.4))) - 0.055;
      } else {
         g_1 = 12.92 * g_1;
      }
      if (b_1 > 0.0031308) {
         b_1 = (1.055 * (Math.pow(b_1, 1 / 2.4))) - 0.055;
      } else {
         b_1 = 12.92 * b_1;
      }
      r_1 = r_1 * 255;
      g_1 = g_1 * 255;
      b_1 = b_1 * 255;
      int r = ((int) Math.round(r_1));
      int g = ((int) Math.round(g_1));
      int b = ((int) Math.round(b_1));
      // Out-of-gamut results are clamped so Color.rgb always gets 0–255; a rounded red of 270
      // becomes 255 and -3 becomes 0.
      if (r < 0) {
         r = 0;
      } else {
         r = Math.min(r, 255);
      }
      if (g < 0) {
         g = 0;
      } else {
         g = Math.min(g, 255);
      }
      if (b < 0) {
         b = 0;
      } else {
         b = Math.min(b, 255);
      }
      return Color.rgb(r, g, b);
   }

   public static int compositeColors(int fg, int bg) {
      int bgAlpha = Color.alpha(bg);
      int fgAlpha = Color.alpha(fg);
      // Output alpha is 255 minus the product of both transparencies. For fg alpha 128 over an
      // opaque bg this is 255 - 127*0/255 = 255.
      int a = 255 - (255 - fgAlpha) * (255 - bgAlpha) / 255;
      int r = blendChannel(Color.red(fg), fgAlpha, Color.red(bg), bgAlpha, a);
      int g = blendChannel(Color.green(fg), fgAlpha, Color.green(bg), bgAlpha, a);
      int b = blendChannel(Color.blue(fg), fgAlpha, Color.blue(bg), bgAlpha, a);
      return Color.argb(a, r, g, b);
   }

   public static int blendChannel(int src, int srcA, int dst, int dstA, int outA) {
      // If both colors are fully transparent, outA is 0, and returning 0 avoids a division by
      // zero.
      if (outA == 0) {
         return 0;
      } else {
         // Integer division truncates. Red 255 at alpha 128 over opaque black gives
         // (255*255*128)/(255*255) = 128.
         return (src * 255 * srcA + dst * dstA * (255 - srcA)) / (outA * 255);
      }
   }

   public static int setAlpha(int color, int alpha) {
      if (alpha >= 0 && alpha <= 255) {
         return alpha << 24 | (16777215 & color);
      }
      Preconditions.fail("alpha must be between 0 and 255.");
      return 0;
   }
}
