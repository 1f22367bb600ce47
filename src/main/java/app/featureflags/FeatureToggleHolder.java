/*
 * Enum without constants, holding one shared MediaCodecHelper of kind 0.
 */
package app.featureflags;

public enum FeatureToggleHolder {
   ;

   public static final MediaCodecHelper defaultHelper = new MediaCodecHelper(0);
}
