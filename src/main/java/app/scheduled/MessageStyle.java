/*
 * Style contract for a message banner: three colors read through a composer, plus an icon.
 */
package app.scheduled;

import app.callbacks.s_2;

import com.evrilin.design.value.ImageValue;

public interface MessageStyle {
   long backgroundColor(s_2 composer);

   long borderColor(s_2 composer);

   ImageValue.Resource getIcon();

   long textColor(s_2 composer);
}
