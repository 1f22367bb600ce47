/*
 * Handles two kinds of callbacks for FieldsFragment, chosen by index. Index 0 renders a
 * FieldsState into the list and the empty view, and any other index reads a GlobalAction from a
 * result Bundle and passes it to the view model's global action handler. Each rendering branch
 * sets one of the two views GONE and calls setVisibleAnimated on the other. Every path returns
 * Unit except an unrecognised state, which reports an error and returns null.
 */
package app.profile.fields

import android.os.Bundle
import android.view.View
import app.adapters.bind
import app.bundle.util.AppUtils
import app.emptystate.EmptyViewState
import app.emptystate.OperationId
import app.emptystate.showState
import app.errors.ErrorReporter2
import app.profile2.FieldsState
import app.profile2.FieldsStateConstants
import app.profile2.FieldsStateLoaded
import app.ui.util2.setVisibilityAnimated
import app.ui.util2.setVisibleAnimated
import com.evrilin.R
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.profile.fields.base.FieldsFragment

/**
 * Renders the fields state (index 0) or forwards a global action from a fragment result (other index).
 */
class FieldsStateObserver(
    private val fragment: FieldsFragment,
    private val index: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (index) {
            // A null value is ignored and still yields Unit, so nothing changes on screen.
            0 -> if (value != null) {
                when (val state = value as FieldsState) {
                    // Loading leaves both views as they are.
                    FieldsStateConstants.LOADING_STATE -> Unit
                    FieldsStateConstants.EMPTY_STATE -> {
                        fragment.recyclerView.setVisibilityAnimated(View.GONE, false)
                        fragment.emptyView.setVisibleAnimated(false)
                        fragment.emptyView.showState(
                            EmptyViewState(
                                OperationId.UP_NOT_FOUND,
                                ImageValues.resource(R.drawable.img_cufs),
                                TextViewBinder.formatResource(R.string.title_no_fields),
                                TextViewBinder.formatResource(R.string.subtitle_no_fields),
                                null,
                                null,
                                201,
                            ),
                            null,
                        )
                    }
                    is FieldsStateLoaded -> {
                        fragment.recyclerView.setVisibleAnimated(false)
                        fragment.emptyView.setVisibilityAnimated(View.GONE, false)
                        // Only the loaded state carries items, and they go straight to the
                        // adapter.
                        fragment.fieldsAdapter.bind(state.items)
                    }
                    else -> {
                        ErrorReporter2.reportError()
                        return null
                    }
                }
            }
            else -> {
                // The value must be a non-null Bundle here, or the cast fails; a missing or null
                // GLOBAL_EXCEPTION_DIALOG_KEY entry is skipped without any action.
                val bundle = value as Bundle
                val action = AppUtils.getParcelableCompat(
                    bundle,
                    GlobalAction::class.java,
                    "GLOBAL_EXCEPTION_DIALOG_KEY",
                ) as GlobalAction?
                if (action != null) {
                    fragment.viewModel.globalActionHandler.handle(action)
                }
            }
        }
        return Unit
    }
}
