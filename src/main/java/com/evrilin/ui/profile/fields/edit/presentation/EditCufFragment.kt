package com.evrilin.ui.profile.fields.edit.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalActionHandler
import cufbase.BaseCufFragment
import app.cuf.edit.EditCufAction
import app.cuf.edit.EditCufFragmentArgs
import app.cuf.edit.SubmitCufResultAction
import cufstate.CufViewState
import app.discard.DiscardChangesClickListener
import editor.CufPresenter
import app.fields.edit.LongConsumer
import app.fields.edit.LongListener
import editor.createCufPresenter
import fragments.FragmentDelegate
import kotlin.LazyThreadSafetyMode
import app.ui.state.ViewClickListener

class EditCufFragment : BaseCufFragment(), LongListener, LongConsumer {

    /**
     * Built lazily without locking. The first access reads the navigation arguments, so it must
     * come after they are available.
     */
    val presenter: CufPresenter by lazy(LazyThreadSafetyMode.NONE) {
        createCufPresenter(this, argsFlow.args.value)
    }

    /**
     * Scoped to this fragment, not to a parent, so the edit state belongs to this screen alone.
     */
    override val stateHolder: EditCufViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[EditCufViewModel::class.java]
    }

    private val argsFlow by navArgs<EditCufFragmentArgs>()

    override val delegates = listOf<FragmentDelegate>(
            DiscardChangesClickListener(this) { stateHolder.discard() },
            ViewClickListener(this) { stateHolder.onSubTitleClicked() },
            ViewClickListener(
                    { stateHolder.onActionSwitchToggled() },
                    { stateHolder.onActionSwitchLabelClicked() },
                    { presenter }
            )
    )

    override fun applyState(state: CufViewState) {
        super.applyState(state)
        presenter.showState(state)
    }

    override fun onAction(action: Action) {
        // makes sure the presenter is created before the action is handled
        presenter
        GlobalActionHandler.handle(this, action, null)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        // The base class view takes precedence. The presenter inflates its own view only when the
        // base returns null.
        return super.onCreateView(inflater, container, savedInstanceState)
                ?: presenter.createView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(view, savedInstanceState)
    }

    /**
     * All the fields are assigned before startEditing runs, so it sees the page, handler, value
     * and result key from these arguments.
     */
    override fun bindArguments() {
        val args = argsFlow.args
        stateHolder.apply {
            pageId = args.pageId
            // A single-user cause gets a handler tied to that user id. A bulk cause gets one built
            // only from the view model.
            handler = when (val cause = args.cause) {
                is EditCufCause.Single -> EditCufAction(this, cause.userId)
                is EditCufCause.Bulk -> SubmitCufResultAction(this)
            }
            value = args.value
            resultKey = args.resultKey
            startEditing()
        }
    }

    /**
     * Forwarded only when the current presenter accepts timestamps. Otherwise the value is
     * dropped.
     */
    override fun onTimestamp(timestamp: Long) {
        (presenter as? LongConsumer)?.onTimestamp(timestamp)
    }

    override fun onLongValue(value: Long) {
        (presenter as? LongListener)?.onLongValue(value)
    }
}
