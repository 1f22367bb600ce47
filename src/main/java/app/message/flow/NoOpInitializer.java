/*
 * Overrides only onPostCreate, with an empty body; onCreate keeps the default.
 */
package app.message.flow;

import com.evrilin.EvriLinApplication;

/**
 * 空操作初始化器
 */
public final class NoOpInitializer implements AppInitializer {

	@Override
	public void onPostCreate(EvriLinApplication application) {
	}

}
