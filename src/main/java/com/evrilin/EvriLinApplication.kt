package com.evrilin

import android.app.Application
import collect.EntryChecks
import collect.ServiceHolder
import collect.WorkerMap
import com.bumptech.glide.e_2
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.ui.livechat.common.worker.SendFileMessageWorker
import featureflags.FeatureToggleInitializer
import app.flow.ops.SequenceRunner
import registry.ServiceMap
import app.menu.PageRepository
import app.message.flow.AppInitializer
import app.message.flow.ChatStateInitializer
import app.message.flow.ConfigInitializer
import app.message.flow.DeferredInitializer
import app.message.flow.PassiveInitializer
import app.message.flow.StartupTask
import app.work.SendFileWorkerFactory

/**
 * Holds a registry of services keyed by their class, plus the initializer set and worker factory
 * that onCreate builds.
 */
open class EvriLinApplication : Application(), DaggerComponentProvider {
	@JvmField
	val serviceRegistry = ServiceMap(1)

	lateinit var initializers: PageRepository
	lateinit var workManager: SendFileWorkerFactory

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
		val appComponent = e_2.m(this)

		initializers =
			PageRepository(ServiceHolder.create(
				FeatureToggleInitializer,
				appComponent.locationProvider.get(),
				appComponent.billingProvider.get(),
				appComponent.clientProvider.get(),
				appComponent.messageSyncProvider.get(),
				appComponent.conversationProvider.get(),
				appComponent.alarmProvider.get(),
				appComponent.inboxProvider.get(),
				appComponent.tracker.get(),
				appComponent.configProvider.get(),
				appComponent.featureFlagProvider.get(),
				run {
					// The context and storage are resolved here; only the initializer goes into the set.
					appComponent.contextProvider.get()
					appComponent.provideAnalyticsStorage()
					ConfigInitializer(0)
				},
				run {
					// The storage is resolved for its side effect only; the result is discarded.
					appComponent.provideAnalyticsStorage()
					PassiveInitializer()
				},
				ConfigInitializer(1),
				StartupTask(
					appComponent.mediaProvider.get()
				),
				ChatStateInitializer(
					appComponent.createAppPreferences(),
					appComponent.createAppPreferences(),
					ServiceHolder.of(
						2,
						arrayOf<Any?>(
							appComponent.fileUploadProvider.get(),
							appComponent.connectivityProvider.get(),
						),
					),
					appComponent.retrofitProvider.get(),
				),
				DeferredInitializer(
					appComponent.retrofitProvider.get(),
					SequenceRunner(
						api = appComponent.userApiProvider.get(),
						prefs = appComponent.createAppPreferences(),
						dispatchers = appComponent.vibratorProvider.get(),
					)
				)
			))

		workManager = SendFileWorkerFactory(
			WorkerMap.of(
				1,
				arrayOf<Any?>(
					SendFileMessageWorker::class.java,
					appComponent.syncWorkerProvider,
				).also {
					// The worker class and its provider are checked as a pair before WorkerMap.of
					// receives the array.
					EntryChecks.checkEntry(SendFileMessageWorker::class.java, it[1])
				},
				null,
			)
		)

		// Every item must be an AppInitializer or this cast throws. onPostCreate runs for all
		// items before super.onCreate, and onCreate for all items after it.
		initializers.items.forEach {
			(it as AppInitializer).onPostCreate(this)
		}

		super.onCreate()

		initializers.items.forEach {
			(it as AppInitializer).onCreate(this)
		}
	}
}
