/*
 * Unpacks a CombinedState's connector, label and settings, casting each to its concrete type, into
 * three final fields.
 */
package app.core2;

import options.ResultOptions;

public final class ResultTriple {
   public final ChannelIdCompanion connector;
   public final String label;
   public final ResultOptions settings;

   public ResultTriple(CombinedState triple) {
      this.connector = (ChannelIdCompanion)triple.connector;
      this.label = (String)triple.label;
      this.settings = (ResultOptions)triple.settings;
   }
}
