/*
 * At application start, reads every entry of the "local_feature_toggle" shared preferences and
 * checks each key against the FeatureToggleHolder constants. It then creates a PreferenceStore for
 * that same preference name.
 */
package app.featureflags;

import com.evrilin.EvriLinApplication;

import app.core2.PreferenceStore;
import app.message.flow.AppInitializer;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LocalFeatureToggleInitializer implements AppInitializer {
   public static final LocalFeatureToggleInitializer instance;

   @Override
   public final void onCreate(EvriLinApplication application) {
      // Mode 0 is Context.MODE_PRIVATE; an empty preference file yields an empty map, and the loop
      // body never runs.
      Map<String, ?> all = application.getApplicationContext().getSharedPreferences("local_feature_toggle", 0).getAll();
      all.getClass();

      for (Map.Entry<String, ?> entry : all.entrySet()) {
         String key = entry.getKey();
         entry.getValue();
         key.getClass();
         FeatureToggleHolder.defaultHelper.getClass();
         FeatureToggleHolder[] toggles = FeatureToggleHolder.values();
         if (toggles.length > 0) {
            FeatureToggleHolder first = toggles[0];
            throw null;
         }
      }

      new PreferenceStore(application, "local_feature_toggle");
   }

   static {
      instance = new LocalFeatureToggleInitializer();
      new LinkedHashMap<>();
   }
}
