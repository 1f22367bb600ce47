/*
 * Helpers that turn text-style values into Android spans on a Spannable. Color, size and locale
 * spans each cover start to end. convertTextUnit converts a packed text-unit value relative to a
 * font size. Unit values are sorted by o_2.b into two known type codes: one is converted through
 * the density and the other is used as a multiplier.
 */
package app.spans;

import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import d3.a_2;
import d3.b_2;

import j3.c_2;
import j3.o_2;
import j3.p_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.math.MathKt;

import app.drawing.f0_2;

public abstract class SpanUtils {
   public static final float convertTextUnit(long textUnit, float fontSize, c_2 density) {
      long type = o_2.b(textUnit);
      if (p_2.a(type, 4294967296L)) {
         // The comparison is negated, so a factor up to 1.05, or a NaN factor, takes the direct
         // density conversion.
         if (!(density.X() > 1.05D)) {
            return density.v0(textUnit);
         } else {
            long fontSizeUnit = density.H(fontSize);
            // Scales in proportion to fontSize: if o_2.c gives 14 for textUnit and 10 for the
            // font-size unit, the result is fontSize times 1.4.
            return fontSize * (o_2.c(textUnit) / o_2.c(fontSizeUnit));
         }
      } else {
         // The second type multiplies fontSize directly, and any other type yields NaN, which
         // callers receive unchanged.
         return p_2.a(type, 8589934592L) ? fontSize * o_2.c(textUnit) : Float.NaN;
      }
   }

   public static final void applyColorSpan(Spannable spannable, long color, int start, int end) {
      // 16L marks an unspecified color
      if (color != 16L) {
         // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
         // take on the span.
         spannable.setSpan(new ForegroundColorSpan(f0_2.w(color)), start, end, 33);
      }

   }

   public static final void applySizeSpan(Spannable spannable, long fontSize, c_2 density, int start, int end) {
      long type = o_2.b(fontSize);
      if (p_2.a(type, 4294967296L)) {
         // AbsoluteSizeSpan with dip set to false expects pixels, so the converted value is
         // rounded to a whole number.
         spannable.setSpan(new AbsoluteSizeSpan(MathKt.roundToInt(density.v0(fontSize)), false), start, end, 33);
      } else if (p_2.a(type, 8589934592L)) {
         spannable.setSpan(new RelativeSizeSpan(o_2.c(fontSize)), start, end, 33);
      }

   }

   public static final void applyLocaleSpan(Spannable spannable, b_2 localeList, int start, int end) {
      // A null list adds no span at all.
      if (localeList != null) {
         ArrayList locales = new ArrayList(ub0.b_2.Z(localeList, 10));
         Iterator iterator = ((List)localeList.a).iterator();

         while(iterator.hasNext()) {
            // Each entry's a field supplies one java.util.Locale for the platform LocaleList built
            // below.
            locales.add(((a_2)iterator.next()).a);
         }

         Locale[] localeArray = (Locale[])locales.toArray(new Locale[0]);
         Locale[] localeCopy = Arrays.copyOf(localeArray, localeArray.length);
         LocaleList platformLocales = new LocaleList(localeCopy);
         spannable.setSpan(new LocaleSpan(platformLocales), start, end, 33);
      }

   }
}
