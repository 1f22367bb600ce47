package app.message.flow;

import com.evrilin.EvriLinApplication;

/**
 * Unit that sets up one part of the app when the application starts.
 */
public interface AppInitializer {

  /**
   * Both hooks do nothing by default, so an implementer overrides only the phase it needs.
   */
  default void onCreate(EvriLinApplication app) {}

  default void onPostCreate(EvriLinApplication app) {}
}
