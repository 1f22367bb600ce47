/*
 * Base class for view models that turns global exceptions into navigation actions and sends them
 * through a navigation dispatcher. Its navigation and global action interfaces are delegated to
 * constructor arguments. By default the global action delegate is built on the same navigation
 * dispatcher, so both paths share one dispatch channel. Errors reaching the flow and throwable
 * helpers are passed to onGlobalException, whose callback calls handle(). handle() asks the
 * factory for an action and dispatches it when one is returned.
 */
package com.evrilin.common.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.evrilin.common.domain.exceptions.global.ExceptionNavigationActionFactory
import com.evrilin.common.domain.exceptions.global.GlobalExceptionHandler
import com.evrilin.common.domain.exceptions.global.GlobalExceptionNavigationActionFactory
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.presentation.delegate.globalaction.DefaultGlobalActionDelegate
import com.evrilin.common.presentation.delegate.globalaction.GlobalActionDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationDispatcherDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationLiveDataDispatcherDelegate
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.onContentError
import com.evrilin.domain.exceptions.pro.GlobalException
import com.evrilin.ui.action.GlobalAction
import com.evrilin.util.Event
import kotlinx.coroutines.flow.Flow

/**
 * Provide ability to:
 * - receive [GlobalException] and convert it into [NavigationAction]
 * - receive clicks of [GlobalAction] from design system token's
 * and call [NavigationAction] for it
 * - dispatch [NavigationAction] to observers of [getNavigation]
 */
abstract class BaseViewModel(
    private val navigationDispatcher: NavigationDispatcherDelegate = NavigationLiveDataDispatcherDelegate(),
    private val globalActionDispatcher: GlobalActionDelegate = DefaultGlobalActionDelegate(navigationDispatcher),
    defaultGlobalNavigationActionFactory: ExceptionNavigationActionFactory<in GlobalException> =
        GlobalExceptionNavigationActionFactory("GLOBAL_EXCEPTION_DIALOG_KEY"),
) : ViewModel(),
    NavigationDispatcherDelegate by navigationDispatcher,
    GlobalActionDelegate by globalActionDispatcher,
    GlobalExceptionHandler {
    /**
     * The cast only narrows the projected type of the argument; it is the same factory instance,
     * stored so that create can be called with a GlobalException.
     */
    @Suppress("UNCHECKED_CAST")
    private val defaultGlobalNavigationActionFactory = defaultGlobalNavigationActionFactory
        as ExceptionNavigationActionFactory<GlobalException>

    /**
     * Attaches block as the content error callback and, unless handleGlobal is false, also routes
     * global exceptions to the default handling.
     */
    protected fun <T> Flow<ContentBo<T>>.onContentError(
        handleGlobal: Boolean = true,
        block: suspend (Throwable) -> Unit,
    ): Flow<ContentBo<T>> {
        val contentFlow = onContentError(block)

        // Global handling wraps the flow that already has block attached; with handleGlobal false
        // the flow only gets block.
        return if (handleGlobal) contentFlow.handleGlobalException() else contentFlow
    }

    /**
     * Each GlobalException reported by onGlobalException on this flow goes to handle().
     */
    protected fun <T> Flow<ContentBo<T>>.handleGlobalException(): Flow<ContentBo<T>> =
        onGlobalException { it.handle() }

    /**
     * Intercept error, and process it by default
     * logic in current decorators, like ignore or show screen
     */
    protected fun Throwable.handleGlobalException() {
        // Here it is the GlobalException supplied by onGlobalException, not the receiver taken as
        // a plain Throwable.
        onGlobalException { it.handle() }
    }

    protected fun GlobalException.handle() {
        // If create returns null nothing is dispatched; otherwise the action goes to
        // dispatchNavigation, which the class forwards to navigationDispatcher.
        defaultGlobalNavigationActionFactory.create(this)?.let(::dispatchNavigation)
    }
}
