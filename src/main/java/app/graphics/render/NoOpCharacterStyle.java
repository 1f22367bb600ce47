/*
 * Character style whose updateDrawState leaves the paint untouched, so applying it changes
 * nothing.
 */
package app.graphics.render;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class NoOpCharacterStyle extends CharacterStyle {
   @Override
   public void updateDrawState(TextPaint tp) {
   }
}
