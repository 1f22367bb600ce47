/*
 * Immutable pair of a message text and its visual style. Two instances are equal only when both
 * parts match.
 */
package app.scheduled;

import textvalue.Text;

public final class ScheduledMessagesInfo {
   public final Text message;
   public final MessageStyle style;

   public ScheduledMessagesInfo(Text message, MessageStyle style) {
      this.message = message;
      this.style = style;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScheduledMessagesInfo)) {
         return false;
      } else {
         ScheduledMessagesInfo info = (ScheduledMessagesInfo)other;
         return this.message.equals(info.message) && this.style.equals(info.style);
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31 multiplier: a message hash of 2 and a style hash of 5 give 2 * 31 + 5 =
      // 67.
      return this.message.hashCode() * 31 + this.style.hashCode();
   }

   @Override
   public final String toString() {
      // The text prefix reads ScheduledMessagesInfoVs, not the class name.
      return "ScheduledMessagesInfoVs(message=" + this.message + ", style=" + this.style + ")";
   }
}
