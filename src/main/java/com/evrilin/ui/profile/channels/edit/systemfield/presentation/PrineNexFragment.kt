package com.evrilin.ui.profile.channels.edit.systemfield.presentation

import app.callbacks.FragmentAction
import app.compose.LambdaObserver
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.formatResource
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenInitialVs
import com.evrilin.ui.profile.base.domain.bo.SufBo
import app.ui.misc.FragmentCallback
import gn.FieldType
import caltevex.FieldTextWatcher
import kn.PermissionLauncher
import l00.BaseCufFragment
import app.ui.state.CallbackLauncher
import m00.CufDisabledState
import m00.CufErrorState
import m00.CufLoadingState
import m00.CufViewState
import mb.FragmentResults
import app.discard.FragmentLauncher
import app.invite.LazyValueFunction
import app.lambdas.OwnerProducer
import app.channels.actions.DispatchingClickListener
import app.avatars.ComposeLambda
import app.core2.DispatchingHolder
import app.util7.Avatar
import app.collections2.AppUtils
import app.prinenex.EditFieldViewModel
import app.prinenex.PrineNexInitLambda
import app.prinenex.PrineNexSwitchLambda

/**
 * Edits a subscriber's email or phone field. The screen's mode and text come from the
 * PrineNexParams arguments.
 */
class PrineNexFragment : BaseCufFragment(R.layout.fragment_edit_field) {

    private val params: PrineNexParams by DispatchingHolder(this, 15, false)
    val viewModelDelegate: ViewModelLazy<EditFieldViewModel>
    override val viewModel: EditFieldViewModel
        get() = viewModelDelegate.value
    lateinit var inputLayout: TextInputLayout
    lateinit var inputField: EditText
    val launchers: List<PermissionLauncher>

    init {
        val factoryProducer = PrineNexSwitchLambda(this, 0)
        val ownerProducer = OwnerProducer(this, 18)
        // One lazy owner is shared by both providers, so the store and the extras come from the
        // same owner.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(ownerProducer, 19))
        viewModelDelegate = ViewModelLazy(
            EditFieldViewModel::class,
            LazyValueFunction(owner, 12),
            factoryProducer,
            LazyValueFunction(owner, 13)
        )
        // Built once in init, so provideLaunchers returns the same launcher instances on every
        // call.
        launchers = AppUtils.listOfArgs(
            FragmentLauncher(this, PrineNexInitLambda(this, 1)),
            CallbackLauncher(this, PrineNexSwitchLambda(this, 1)),
            CallbackLauncher(PrineNexSwitchLambda(this, 2), FragmentCallback(this, 19), FragmentAction(this, 17))
        )
    }

    override fun provideLaunchers(): List<PermissionLauncher> = launchers

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputLayout = view.findViewById<TextInputLayout>(R.id.input_layout).apply {
            setEndIconOnClickListener(DispatchingClickListener(this@PrineNexFragment, 3))
        }
        inputField = view.findViewById<TextInputEditText>(R.id.input_field).apply {
            addTextChangedListener(FieldTextWatcher(this@PrineNexFragment, 2))
        }
        // Observing with viewLifecycleOwner stops the updates when the view is destroyed, while
        // the fragment itself may live on.
        viewModel.viewState.e(viewLifecycleOwner, LambdaObserver(PrineNexInitLambda(this, 0), 19))
        // The key must match the one used by whoever sets the "replace_field" result.
        FragmentResults.setListener(this, "replace_field", ComposeLambda(this, 10))
    }

    /**
     * The base class renders first. Only the error state enables input again, while the disabled
     * and loading states both lock it. Any other state leaves the layout as it is.
     */
    override fun renderState(state: CufViewState) {
        super.renderState(state)
        when (state) {
            is CufErrorState -> {
                inputLayout.isEnabled = true
                // A null error clears the message.
                inputLayout.error = state.error?.getString(requireContext())
                // The clear icon is shown only when the state allows clearing. Otherwise the end
                // icon is removed.
                inputLayout.endIconDrawable = if (state.isClearable) Avatar.getDrawable(this, R.drawable.ic_clear_mobile) else null
            }
            is CufDisabledState -> inputLayout.isEnabled = false
            is CufLoadingState -> inputLayout.isEnabled = false
        }
    }

    /**
     * Copies the arguments into the view model before the initial view states are posted.
     */
    override fun setupViewModel() {
        with(viewModel) {
            pageId = params.pageId
            subscriberId = params.subscriberId
            value = params.value
            savedValue = params.valueToReplace
            // A null value starts the input as an empty string.
            input = value.value.orEmpty()
            screenInitialVs.k(
                when (value) {
                    is SufBo.Email -> {
                        // An empty value or one that is being replaced opens the screen in add mode.
                        val isAddedMode = value.value.isNullOrEmpty() || savedValue != null
                        EditFieldScreenInitialVs(
                            title = formatResource(if (isAddedMode) R.string.channels_title_add_email else R.string.channels_title_edit_email),
                            clearTitle = if (isAddedMode) null else formatResource(R.string.edit_field_clear_title_default)
                        )
                    }
                    is SufBo.Phone -> {
                        // Uses the same add-mode rule as email. In add mode there is no clear
                        // title.
                        val isAddedMode = value.value.isNullOrEmpty() || savedValue != null
                        EditFieldScreenInitialVs(
                            title = formatResource(if (isAddedMode) R.string.channels_title_add_phone else R.string.channels_title_edit_phone),
                            clearTitle = if (isAddedMode) null else formatResource(R.string.edit_field_clear_title_default)
                        )
                    }
                }
            )

            // Here a null value gives a null input rather than an empty string. The hint,
            // description and keyboard type follow the field kind.
            initialVs.k(
                when (value) {
                    is SufBo.Email -> PrineNexInitialVs(
                        input = value.value?.let { TextValue.Chars(it, null) },
                        hint = formatResource(R.string.edit_email_hint),
                        description = formatResource(R.string.edit_email_description),
                        keyboardType = FieldType.EMAIL
                    )

                    is SufBo.Phone -> PrineNexInitialVs(
                        input = value.value?.let { TextValue.Chars(it, null) },
                        hint = formatResource(R.string.edit_phone_hint),
                        description = formatResource(R.string.edit_phone_description),
                        keyboardType = FieldType.PHONE
                    )
                }
            )
        }
    }
}
