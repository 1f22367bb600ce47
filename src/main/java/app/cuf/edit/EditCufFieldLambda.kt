/*
 * A callable whose kind picks the result: kind 0 builds the edit view that matches the type of the
 * current field value, kind 1 asks the fragment's field view whether it can leave, kind 2 asks the
 * presenter's delegate, and any other kind returns the presenter itself.
 */
package app.cuf.edit

import app.errors.ErrorReporter
import app.fields.edit.BooleanCufView
import app.fields.edit.DateCufView
import app.fields.edit.DateTimeFieldView
import app.fields.edit.InputCufView
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.edit.presentation.EditCufFragment

// kind selects which of the fragment's callbacks this instance serves.
internal class EditCufFieldLambda(private val fragment: EditCufFragment, private val kind: Int) : () -> Any? {

    override fun invoke() : Any? {
        when (kind) {
            // Text and Number both use InputCufView and differ only in the third argument: 1 for
            // text, 0 for number.
            0 -> {
                val state = this.fragment.viewModel.value
                val value =  state.valueState.value.value
                return when (value) {
                    is CufBo.Value.Text -> InputCufView(this.fragment, this.fragment.storeOwner, 1)
                    is CufBo.Value.Number -> InputCufView(this.fragment, this.fragment.storeOwner, 0)
                    is CufBo.Value.Date -> DateCufView(this.fragment, this.fragment.storeOwner)
                    is CufBo.Value.DateTime -> DateTimeFieldView(this.fragment, this.fragment.storeOwner)
                    is CufBo.Value.Boolean -> BooleanCufView(this.fragment, this.fragment.storeOwner)
                    else -> {
                        // Any other value type is reported and yields null, so callers must cope
                        // with having no view.
                        ErrorReporter.reportUnexpected()
                        null
                    }
                }
            }
            1 -> return this.fragment.fieldView().canLeave()
            2 -> return this.fragment.presenter.value.delegate.canLeave()
            else -> return this.fragment.presenter.value
        }
    }
}
