/*
 * Warning banner style with a warning icon and a surface background. It sets itself apart with a
 * warning border and on-warning text, all read from the theme's colors through the composer. One
 * shared INSTANCE serves every caller.
 */
package app.scheduled;

import app.callbacks.s_2;

import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

import com.evrilin.R;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.ImageValues;

public final class WarningMessageStyle implements MessageStyle {
   public static final WarningMessageStyle INSTANCE = new WarningMessageStyle();
   public static final ImageValue.Resource icon;

   static {
      // Built once in the static initializer, so getIcon always returns the same object.
      icon = ImageValues.of(R.drawable.ic_warning, null, 3);
   }

   @Override
   public final long backgroundColor(s_2 composer) {
      // Each color lookup sits between a W call with its own constant and a closing q(false) call.
      // The color is read from ThemeSwitcher.localColors in between.
      composer.W(-877822322);
      long color = ((AppColors)composer.k(ThemeSwitcher.localColors)).surface();
      composer.q(false);
      return color;
   }

   @Override
   public final long borderColor(s_2 composer) {
      composer.W(334592058);
      // Border and text take the warning colors, while the background keeps the plain surface
      // color.
      long color = ((AppColors)composer.k(ThemeSwitcher.localColors)).warning();
      composer.q(false);
      return color;
   }

   @Override
   public final ImageValue.Resource getIcon() {
      return icon;
   }

   @Override
   public final long textColor(s_2 composer) {
      composer.W(-1155096940);
      long color = ((AppColors)composer.k(ThemeSwitcher.localColors)).onWarning();
      composer.q(false);
      return color;
   }
}
