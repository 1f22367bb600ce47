package com.evrilin.ui.automations.starters.edit.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.resourceText as resource
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenInitialVs
import com.mobile.analytics.generated.EditConversationStarter
import app.ui.state.ViewClickListener
import app.discard.DiscardChangesClickListener
import editstarter.ChannelStatus
import caltevex.EditConversationStarterViewModel
import extensions.getCompatDrawable
import fieldedit.BaseCufFragment
import fieldstate.CufDisabledState
import fieldstate.CufErrorState
import fieldstate.CufLoadingState
import fieldstate.CufViewState

class EditConversationStarterFragment : BaseCufFragment(
    R.layout.fragment_edit_starter
) {
    override val viewModel: EditConversationStarterViewModel by viewModels {
        viewModelFactory
    }

    private val navArgs: EditConversationStarterFragmentArgs by navArgs()

    private val delegates = listOf(
        DiscardChangesClickListener(this) { viewModel.onDiscardChangesClick(it) },
        ViewClickListener(this) { viewModel.onNextActionButtonClick() },
        ViewClickListener({ viewModel }, { requireView() }, { viewLifecycleOwner }),
    )

    private lateinit var inputLayout: TextInputLayout
    internal lateinit var inputField: EditText
    private lateinit var labelView: TextView

    override fun delegates() = delegates

    /**
     * An error state re-enables input so the user can correct the caption. Disabled and loading
     * states lock it.
     */
    override fun render(state: CufViewState) {
        super.render(state)
        when (state) {
            is CufErrorState -> with(inputLayout) {
                isEnabled = true
                error = state.message?.getString(requireContext())
                // With no end icon drawable there is no clear button, so the end icon listener set
                // in onViewCreated cannot be triggered.
                endIconDrawable = if (state.clearable) {
                    this@EditConversationStarterFragment.getCompatDrawable(R.drawable.ic_clear_mobile)
                } else {
                    null
                }
            }
            is CufDisabledState -> inputLayout.isEnabled = false
            is CufLoadingState -> inputLayout.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputLayout = view.findViewById<TextInputLayout>(R.id.input_layout).apply {
            setEndIconOnClickListener { viewModel.onCaptionClearButtonClick() }
        }
        inputField = view.findViewById<TextInputEditText>(R.id.input_field).apply {
            // This also fires for setText from the captionText observer, so those updates reach
            // onCaptionChanged as well.
            addTextChangedListener {
                viewModel.onCaptionChanged(it.toString())
            }
        }
        labelView = this.view?.findViewById<View>(R.id.tv_label) as TextView

        viewModel.captionText.observe(viewLifecycleOwner) { inputField.setText(it) }
        viewModel.labelText.observe(viewLifecycleOwner) { labelView.text = it.getString(requireContext()) }
    }

    /**
     * Nav args are copied into the view model before anything reads them. editMode is set before
     * the analytics event, which reports isEditMode.
     */
    override fun setupScreen() {
        val args = navArgs.args
        viewModel.pageId = args.pageId
        viewModel.starterId = args.starterId
        // A missing caption becomes "", so the view model always holds a non-null caption.
        viewModel.caption = args.starterCaption ?: ""
        viewModel.flowNs = args.flowNs
        viewModel.channelId = args.channelId
        viewModel.isEnabled = args.isEnabled
        // Only flowNs decides the mode. A null flowNs means creation even when starterId is set.
        viewModel.editMode = if (args.flowNs == null) EditMode.CREATION else EditMode.EDIT
        viewModel.analytics.track(EditConversationStarter.Question.OpenedEvent(viewModel.pageId.toAccountIdParam(), viewModel.isEditMode.toIsEditParam()))
        // The baseline is taken after the "" default, so a null caption and an empty one count as
        // the same starting value.
        viewModel.initialCaption = viewModel.caption
        viewModel.screenInitialVs.value = EditFieldScreenInitialVs(
            title = resource(R.string.edit_starter_screen_title),
            actionTitle = when (viewModel.editMode) {
                EditMode.CREATION -> resource(R.string.edit_starter_next_action_title)
                EditMode.EDIT -> resource(R.string.action_save)
            },
        )
        viewModel.labelVs.value = ChannelStatus(
            channelIcon = TextValue.Chars(viewModel.caption, null),
            channelLabel = resource(R.string.edit_starter_screen_label)
        )
    }
}
