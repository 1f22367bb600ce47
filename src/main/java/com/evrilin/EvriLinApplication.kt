package com.evrilin

import android.app.Application
import androidx.work.Configuration
import com.evrilin.appinitializers.AppInitializers
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.di.worker.EvrilinWorkerFactory
import registry.ServiceMap

/**
 * Holds a registry of services keyed by their class, plus the initializer set and worker factory
 * that onCreate builds.
 */
open class EvriLinApplication : Application(), DaggerComponentProvider, Configuration.Provider {
	@JvmField
	val serviceRegistry = ServiceMap(1)

	lateinit var initializers: AppInitializers
	lateinit var workerFactory: EvrilinWorkerFactory

	/** WorkManager initializes on demand with the graph's worker factory (no WorkManagerInitializer in the manifest). */
	override val workManagerConfiguration: Configuration get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

	/**
	 * Registering a second service under the same class replaces the first.
	 */
	fun <T : Any> putService(clazz: Class<T>, service: T) {
		serviceRegistry.services[clazz] = service
	}

	/**
	 * Returns null when nothing is registered for the class; the cast is unchecked, so a wrong
	 * entry fails only at the caller.
	 */
	fun <T : Any> getService(clazz: Class<T>): T? {
		return serviceRegistry.services[clazz] as T?
	}

	/** Screens cache their components in the same registry, under the component class. */
	fun <T : Any> getComponent(clazz: Class<T>): T? = getService(clazz)

	fun putComponent(clazz: Class<*>, component: Any) {
		serviceRegistry.services[clazz] = component
	}

	/** DaggerComponentProvider over the same registry, so app().getOrPut and getComponent share entries. */
	override fun <T : Any> get(componentClass: Class<T>): T? = getService(componentClass)

	override fun <T : Any> put(componentClass: Class<T>, component: T) = putService(componentClass, component)

	override fun <T : Any> remove(componentClass: Class<T>) {
		serviceRegistry.services.remove(componentClass)
	}

	final override fun onCreate() {
		// The graph sets initializers and workerFactory (EvriLinApplication_MembersInjector).
		appComponent.inject(this)

		// Every initializer's preCreate runs before super.onCreate, and postCreate for all after it.
		initializers.preCreate(this)

		super.onCreate()

		initializers.postCreate(this)
	}
}
