package viewmodel

import com.evrilin.common.domain.exceptions.global.ExceptionNavigationActionFactory
import com.evrilin.common.domain.exceptions.global.GlobalExceptionNavigationActionFactory
import com.evrilin.common.presentation.delegate.globalaction.DefaultGlobalActionDelegate
import com.evrilin.common.presentation.delegate.globalaction.GlobalActionDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationDispatcherDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationLiveDataDispatcherDelegate
import com.evrilin.domain.exceptions.pro.GlobalException

/**
 * The app's view model base (com.evrilin.common.presentation.BaseViewModel: navigation and global actions) under the name the
 * decompiled view models of this package import. A class, not a typealias, so the Java importers can extend it too; the
 * parameters and their defaults are the base's.
 */
abstract class BaseViewModel(
    navigationDispatcher: NavigationDispatcherDelegate = NavigationLiveDataDispatcherDelegate(),
    globalActionDispatcher: GlobalActionDelegate = DefaultGlobalActionDelegate(navigationDispatcher),
    defaultGlobalNavigationActionFactory: ExceptionNavigationActionFactory<in GlobalException> =
        GlobalExceptionNavigationActionFactory("GLOBAL_EXCEPTION_DIALOG_KEY"),
) : com.evrilin.common.presentation.BaseViewModel(navigationDispatcher, globalActionDispatcher, defaultGlobalNavigationActionFactory)
