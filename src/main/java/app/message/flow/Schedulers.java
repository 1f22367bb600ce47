/*
 * Holds two shared ObjectFactory instances, each created once when the class loads.
 */
package app.message.flow;

import app.compose.ObjectFactory;

public abstract class Schedulers {

	public static final ObjectFactory ioScheduler = new ObjectFactory(8);
	public static final ObjectFactory computeScheduler = new ObjectFactory(9);
}
