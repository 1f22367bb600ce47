/*
 * Clickable text span holding an action; a click only calls getClass on it, which throws if action
 * is null.
 */
package app.graphics.render;

import android.text.style.ClickableSpan;
import android.view.View;

import spans.SpanImage;

public final class LinkSpan extends ClickableSpan {

   public final SpanImage action;

   public LinkSpan(SpanImage action) {
      this.action = action;
   }

   @Override
   public void onClick(View widget) {
    action.getClass();
   }
}
