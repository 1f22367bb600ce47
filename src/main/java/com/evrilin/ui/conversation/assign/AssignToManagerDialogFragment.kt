/*
 * Shows a bottom sheet that lists a page's managers, so the user can assign one to the
 * conversation or unassign it. A dialog-scoped AssignToManagerViewModel loads the list and
 * publishes a ContentVs state that the view renders. Taps go to the ConversationViewModel shared
 * with the conversation screen, and then the sheet dismisses. Injection in onAttach must come
 * first, because both view models are built from the injected factory.
 */
package com.evrilin.ui.conversation.assign

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrilin.di.userScopedInjector
import com.evrilin.data.prefs.UserPrefs

class AssignToManagerDialogFragment() : BottomSheetDialogFragment() {

    /** The form the conversation screen opens it with: the arguments travel in the fragment's bundle. */
    constructor(args: AssignToManagerDialogFragmentArgs) : this() {
        arguments = args.toBundle()
    }

    /**
     * Set by the injector in onAttach; both viewModels delegates read it lazily on first access,
     * so touching them earlier throws.
     */
    lateinit var factory: ViewModelFactory

    lateinit var prefs: UserPrefs

    private lateinit var recyclerView: RecyclerView

    private lateinit var progressBar: ProgressBar

    private lateinit var contentErrorView: TextView

    private lateinit var adapter: ManagersAdapter

    val viewModel: ConversationViewModel by viewModels(
        // Opened by navigation over the conversation screen, the parent is the NavHostFragment: the screen is its primary fragment.
        ownerProducer = { requireParentFragment().let { it.childFragmentManager.primaryNavigationFragment ?: it } },
        factoryProducer = { factory }
    )

    private val viewModel1: AssignToManagerViewModel by viewModels(
        factoryProducer = { factory }
    )

    /**
     * Read from the arguments bundle, which is filled either by navigation or by the secondary
     * constructor.
     */
    private val dialogArgs: AssignToManagerDialogFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the current manager's id, or null when there is none; this runs again whenever
        // the fragment is recreated.
        viewModel1.getManagers(dialogArgs.pageId, dialogArgs.manager?.id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.dialog_assign_to_manager, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each cast throws if the layout lacks that id or the view has another type.
        val list = this.view?.findViewById<View>(R.id.list) as RecyclerView
        // Both callbacks act on the shared conversation view model and then dismiss the sheet.
        list.adapter = ManagersAdapter(
            { managerId ->
                viewModel.assignToManager(managerId)
                dismiss()
            },
            {
                viewModel.unassign()
                dismiss()
            }
        ).also { adapter = it }
        list.itemAnimator = null
        recyclerView = list
        progressBar = this.view?.findViewById<View>(R.id.progress) as ProgressBar
        contentErrorView = this.view?.findViewById<View>(R.id.content_error) as TextView
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed; Loading
        // and Error only toggle their own views, which leaves earlier items in the list.
        viewModel1.state.observe(viewLifecycleOwner) { state ->
            progressBar.isVisible = state is ContentVs.Loading
            contentErrorView.isVisible = state is ContentVs.Error
            if (state is ContentVs.Data) adapter.setItems(state.value)
        }
    }
}
