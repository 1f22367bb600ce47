/*
 * Checked-change listener whose kind picks a behaviour. Kinds 0 and 1 enable the target button
 * exactly while the toggle is checked. Any other kind treats target as a Chip, lets its group
 * react, and then forwards the event to the chip's own listener.
 */
package app.livechat.shortcut;

import android.widget.Button;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final Button target;

   public CheckedChangeListener(Button target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      int kind = this.kind;
      switch(kind) {
      case 0:
         this.target.setEnabled(checked);
         return;
      case 1:
         this.target.setEnabled(checked);
         return;
      // Any kind other than 0 or 1 ends up here, so target must then be a Chip or the cast throws.
      default:
         Chip chip = (Chip)this.target;
         yh.e_2 checkedListener = chip.j;
         if (checkedListener != null) {
            cf0.h_2 group = (cf0.h_2)((yh.a_2)checkedListener).a;
            boolean changed;
            // Checking goes through a, unchecking goes through e with group.d, and each returns
            // whether something changed.
            if (checked) {
               changed = group.a(chip);
            } else {
               changed = group.e(chip, group.d);
            }

            // group.d is called only when the call above reported a change.
            if (changed) {
               group.d();
            }
         }

         // Runs whether or not the group step ran, and only when the chip has a listener set.
         CompoundButton.OnCheckedChangeListener listener = chip.i;
         if (listener != null) {
            listener.onCheckedChanged(button, checked);
         }
      }

   }
}
