/*
 * Hosts an edit-field screen whose buttons mirror a view model's state. onAttach gets a view model
 * factory from a per-application service registry, building and registering it on first use.
 * onViewCreated binds the toolbar, title, action and optional clear button, sends their clicks to
 * FieldClickListener with codes 0, 1 and 2, and routes the view model's initial state, view state
 * and actions through EditFieldCallback kinds 1, 2 and 0. Subclasses supply initContent, which
 * runs in onCreate before any view exists, and getViewModel, which is first read in onViewCreated.
 */
package app.field.edit

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.e1_2
import androidx.lifecycle.i1_2
import androidx.lifecycle.x0_2
import app.common.singleton.StateTransitionDebouncer
import app.compose.support.ObserverAdapter
import app.di.ViewModelFactories
import app.di.ViewModelFactory
import app.di4.BaseLogoutActivity
import app.flow.FunctionObserver
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.common.presentation.progressbutton.ProgressButton
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalActionHandler
import cufstate.CufDisabledState
import cufstate.CufErrorState
import cufstate.CufLoadingState
import cufstate.CufViewState
import fragments.BaseFragment

abstract class BaseCufFragment : BaseFragment {

    lateinit var factory: ViewModelFactory
    var toolbar: Toolbar? = null
    lateinit var actionView: ProgressButton
    lateinit var titleView: TextView
    var clearView: ProgressButton? = null

    constructor() : super(0)

    constructor(layoutId: Int) : super(layoutId)

    /**
     * Error re-enables both buttons and stops their progress; the action button's final enabled
     * state comes from the second setEnabled call, so it follows state.isEnabled. Disabled shows
     * progress on the action button and locks the clear button; loading does the reverse. Any
     * other state leaves the buttons as they are.
     */
    open fun renderState(state: CufViewState) {
        when (state) {
            is CufErrorState -> {
                actionView.setProgress(false)
                clearView?.setEnabled(true)
                clearView?.setProgress(false)
                actionView.setEnabled(true)
                actionView.setEnabled(state.isEnabled)
            }

            is CufDisabledState -> {
                actionView.setProgress(true)
                clearView?.setEnabled(false)
            }

            is CufLoadingState -> {
                clearView?.setProgress(true)
                actionView.setEnabled(false)
            }
        }
    }

    /**
     * Returns the factory set in onAttach; because factory is lateinit, calling this before
     * onAttach throws.
     */
    fun viewModelFactory(): i1_2 = factory

    open fun handleAction(action: Action) {
        GlobalActionHandler.handle(this, action, null)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)

        val activity = requireActivity() as BaseLogoutActivity

        val application = e_2.i(activity)

        // The lookup and the put happen under one lock, so only one ViewModelFactories instance is
        // registered per application and later fragments reuse it.
        val factories = synchronized(ViewModelFactories::class.java) {
            application.getService(ViewModelFactories::class.java)
                ?: run {
                    val viewModelFactories =
                        e_2
                            .m(application)
                            .appComponent()
                            .plusViewModelFactories()
                    application.putService(ViewModelFactories::class.java, viewModelFactories)
                    viewModelFactories
                }
        }
        factory = (factories as ViewModelFactories).viewModelFactories()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar, title and action button are required, so a layout lacking one makes its
        // cast fail; the clear button uses a safe cast and may be absent.
        toolbar = (getView()?.findViewById<View>(R.id.toolbar) as Toolbar).apply {
            setNavigationOnClickListener(FieldClickListener(this@BaseCufFragment, 0))
        }

        titleView = getView()?.findViewById<View>(R.id.tv_title) as TextView

        actionView = (getView()?.findViewById<View>(R.id.btn_action) as ProgressButton).apply {
            setOnClickListener(FieldClickListener(this@BaseCufFragment, 1))
            // Each button gets its own debouncer tied to the fragment's lifecycle.
            setLatch(StateTransitionDebouncer(0L, 500L, x0_2.h(this@BaseCufFragment.lifecycle)))
        }

        clearView = (getView()?.findViewById<View>(R.id.btn_clear) as? ProgressButton)?.apply {
            setOnClickListener(FieldClickListener(this@BaseCufFragment, 2))
            setLatch(StateTransitionDebouncer(0L, 500L, x0_2.h(this@BaseCufFragment.lifecycle)))
        }

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
        // again if the view is recreated.
        getViewModel().initialVs.observe(viewLifecycleOwner, FunctionObserver(EditFieldCallback(this, 1), 8))
        e1_2.a(getViewModel().viewState).observe(viewLifecycleOwner, FunctionObserver(EditFieldCallback(this, 2), 8))
        getViewModel().actions.observe(viewLifecycleOwner, ObserverAdapter(EditFieldCallback(this, 0)))

        // These keys match the tags EditFieldCallback uses when it shows the two confirmation
        // dialogs in this child fragment manager.
        childFragmentManager.setFragmentResultListener("confirm_clear_field", this, ConfirmResultListener(this, 1))
        childFragmentManager.setFragmentResultListener("confirm_discard_changes", this, ConfirmResultListener(this, 0))
    }

    abstract fun getViewModel(): CufScreenState

    abstract fun initContent()
}
