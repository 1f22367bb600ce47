/*
 * Builds the not-found, oops, no-internet and no-tags empty states and shows them on an EmptyView
 * through showState. Each show method builds an EmptyVs from drawable and string resources and may
 * wrap a retry callback in an EmptyViewAdapter. It then passes both to showState. showState lets a
 * StateConfigurator fill a fresh EmptyViewBinders and adds a default binder for each slot left
 * null. It then binds all six child views. Only notFoundState is kept between calls.
 */
package app.emptystate

import app.binding.BindUtils
import app.binding.ClickBinder
import app.binding.ContentBinder
import app.binding.EmptyViewBinders
import app.callbacks.SwitchLambda
import app.configure.StateConfigurator
import app.functions.BinderPair
import app.parsing.AuthEventError
import app.parsing.AuthEventStatus
import app.parsing.AuthEventTracker
import app.viewfunctions.ViewFunction
import app.viewutils.ViewUtils
import com.evrilin.R
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextValues
import com.evrilin.widget.EmptyView

object EmptyViewStates {

    /**
     * Built once with the object, so its random id stays the same for every reader.
     */
    @JvmField
    val notFoundState: EmptyVs = run {

        val img = ImageValues.resource(R.drawable.img_search_no_results)
        val title = TextValues.resource(R.string.title_not_found)
        val subtitle = TextValues.resource(R.string.subtitle_not_found)

        EmptyVs(
                payload = EmptyStateModel.notFound,
                icon = img,
                title = title,
                subtitle = subtitle
        )
    }

    /**
     * Uses the same resources and payload as notFoundState, but builds a new EmptyVs, so each call
     * gets a new random id.
     */
    @JvmStatic
    fun showNotFound(view: EmptyView) {
        val img = ImageValues.resource(R.drawable.img_search_no_results)
        val title = TextValues.resource(R.string.title_not_found)
        val subtitle = TextValues.resource(R.string.subtitle_not_found)

        val state = EmptyVs(
                payload = EmptyStateModel.notFound,
                icon = img,
                title = title,
                subtitle = subtitle
        )
        showState(view, state, null)
    }

    /**
     * Reports to the tracker on every call, then passes the retry callback and a
     * ListFragmentAction on the same view to the adapter.
     */
    @JvmStatic
    fun showOops(view: EmptyView, onRetry: () -> Unit) {
        // Reported without a cause
        AuthEventTracker.tracker.report(AuthEventError(RuntimeException(null as Throwable?)), "Oops was caught", AuthEventStatus.ERROR)

        // Reads the property getter, which builds a new EmptyVs on each read.
        val oopsState = oopsState
        val adapter = EmptyViewAdapter(SwitchLambda(8, onRetry), ListFragmentAction(view, 1))
        showState(view, oopsState, adapter)
    }

    @JvmStatic
    fun showNoInternet(view: EmptyView, onRetry: () -> Unit) {
        val noInternetState = getNoInternetState()
        // Unlike showOops, the adapter gets no second action and nothing is reported.
        val adapter = EmptyViewAdapter(SwitchLambda(9, onRetry), null)
        showState(view, noInternetState, adapter)
    }

    /**
     * Custom getter, so each read builds a new oops state with both button labels set.
     */
    private val oopsState: EmptyVs
        get() {

            val img = ImageValues.resource(R.drawable.img_tech_work)
            val title = TextValues.resource(R.string.title_empty_view_oops)
            val subtitle = TextValues.resource(R.string.subtitle_empty_view_oops)
            val btn = TextValues.resource(R.string.btn_try_again)
            val btn2 = TextValues.resource(R.string.btn_contact_support)

            return EmptyVs(
                    payload = ErrorStarterState,
                    icon = img,
                    title = title,
                    subtitle = subtitle,
                    buttonText = btn,
                        smallButtonText =
                            btn2)
        }

    /**
     * Sets only the main button label, so smallButtonText stays null.
     */
    private fun getNoInternetState(): EmptyVs {

        val img = ImageValues.resource(R.drawable.img_no_internet_connection)
        val title = TextValues.resource(R.string.title_empty_view_no_connection)
        val subtitle = TextValues.resource(R.string.subtitle_empty_view_no_connection)
            val btn = TextValues.resource(R.string.btn_try_again)

        return EmptyVs(
                payload = EmptyStarterState,
                icon = img,
                title = title,
                subtitle = subtitle,
                buttonText = btn
        )
    }

    /**
     * Every binder slot is either set by the configurator or replaced by a default. The six child
     * views are then bound in order: icon, small icon, title, subtitle, button, second button.
     */
    @JvmStatic
    fun showState(view: EmptyView, state: EmptyVs, adapter: EmptyViewAdapter?) {

        val configurator = StateConfigurator(state, adapter, view, 20)

        // Resets the view before any binder is created or applied.
        ViewUtils.resetView(view, false)

        val binders = EmptyViewBinders()
        // The configurator may set some binders from the state and adapter, and any it skips stay
        // null.
        configurator.invoke(binders)

        // Views left unconfigured by the state get default binders
        if (binders.iconBinder == null) {
            // Both icon slots share one default shape and title and subtitle share another. Both
            // buttons get a ClickBinder with a null last argument.
            binders.iconBinder = BinderPair(27, ViewFunction(0, 16), ContentBinder(0, 1))
        }
        if (binders.smallIconBinder == null) {
            binders.smallIconBinder = BinderPair(27, ViewFunction(0, 16), ContentBinder(0, 1))
        }
        if (binders.titleBinder == null) {
            binders.titleBinder = BinderPair(27, ViewFunction(0, 18), ContentBinder(0, 0))
        }
        if (binders.subTitleBinder == null) {
            binders.subTitleBinder = BinderPair(27, ViewFunction(0, 18), ContentBinder(0, 0))
        }
        if (binders.btnBinder == null) {
            binders.btnBinder = BinderPair(27, ViewFunction(0, 17), ClickBinder(0, 0, null))
        }
        if (binders.btn2Binder == null) {
            binders.btn2Binder = BinderPair(27, ViewFunction(0, 17), ClickBinder(0, 0, null))
        }

        // Each elvis turns a nullable field into the non-null binder that bind takes, and it
        // throws only if a field is still null here.
        val iconBinder = binders.iconBinder
                ?: throw UninitializedPropertyAccessException("lateinit property iconBinder has not been initialized")
        BindUtils.bind(view.icon, iconBinder)
        val smallIconBinder = binders.smallIconBinder
                ?: throw UninitializedPropertyAccessException("lateinit property smallIconBinder has not been initialized")
        BindUtils.bind(view.smallIcon, smallIconBinder)
        val titleBinder = binders.titleBinder
                ?: throw UninitializedPropertyAccessException("lateinit property titleBinder has not been initialized")
        BindUtils.bind(view.title, titleBinder)
        val subTitleBinder = binders.subTitleBinder
                ?: throw UninitializedPropertyAccessException("lateinit property subTitleBinder has not been initialized")
        BindUtils.bind(view.subTitle, subTitleBinder)
        val btnBinder = binders.btnBinder
                ?: throw UninitializedPropertyAccessException("lateinit property btnBinder has not been initialized")
        BindUtils.bind(view.btn, btnBinder)
        val btn2Binder = binders.btn2Binder
                ?: throw UninitializedPropertyAccessException("lateinit property btn2Binder has not been initialized")
        BindUtils.bind(view.btn2, btn2Binder)
    }

	/**
	 * Shows the no-tags state with no adapter, using the same showState path.
	 */
	@JvmStatic
	fun showNoTags(view: EmptyView) {
		val state = getNoTagsState()
		showState(view, state, null)
	}

	/**
	 * Sets only the icon, title and subtitle, so smallIcon and both button labels stay null.
	 */
	private fun getNoTagsState(): EmptyVs {

		val icon = ImageValues.resource(R.drawable.img_tags)
		val title = TextValues.resource(R.string.title_no_tags)
		val subtitle = TextValues.resource(R.string.subtitle_no_tags)

		return EmptyVs(
				payload = EmptyStateModel.noTags,
				icon = icon,
				title = title,
				subtitle = subtitle
		)
	}

}
