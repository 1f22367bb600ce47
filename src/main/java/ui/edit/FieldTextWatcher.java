/*
 * Text watcher shared by several editors; kind selects the behaviour and target is cast to the
 * matching object. After an edit, kinds 0 and 2 store the text in a view model and publish a state
 * whose flag is true for non-blank text. Kind 1 does nothing after an edit, and other kinds hand
 * the text to a field view's model. During an edit only kind 1 acts, updating a search view.
 * beforeTextChanged ignores every kind.
 */
package ui.edit;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.prinenex.EditFieldViewModel;
import app.fields.edit.BaseFieldView;

import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterFragment;
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexFragment;

import formstate.CufErrorState;

import strings.StringUtils2;

public final class FieldTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public FieldTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void afterEdit(Editable editable) {
    }

    private final void beforeEditA(int start, int before, int count, CharSequence text) {
    }

    private final void beforeEditB(int start, int before, int count, CharSequence text) {
    }

    private final void changeA(int start, int before, int count, CharSequence text) {
    }

    private final void changeB(int start, int before, int count, CharSequence text) {
    }

    private final void changeC(int start, int before, int count, CharSequence text) {
    }

    private final void changeD(int start, int before, int count, CharSequence text) {
    }

    private final void changeE(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                EditConversationStarterViewModel viewModel = ((EditConversationStarterFragment)target).getViewModel();
                // String.valueOf turns a null Editable into the text "null" rather than throwing.
                viewModel.initialCaption = String.valueOf(editable);
                // The caption is stored before the new state is published, so anything reading the
                // state sees the updated caption.
                viewModel.state.setValue(new CufErrorState(!StringUtils2.isBlank(viewModel.initialCaption), null));
                break;
            case 1:
                break;
            case 2:
                EditFieldViewModel viewModel2 = ((PrineNexFragment)target).getViewModel();
                viewModel2.inputText = String.valueOf(editable);
                // Same steps as kind 0, applied to a different fragment's view model and its
                // inputText field.
                viewModel2.state.setValue(new CufErrorState(!StringUtils2.isBlank(viewModel2.inputText), null));
                break;
            default:
                BaseFieldView fieldView = (BaseFieldView) target;
                // Any kind other than 0, 1 or 2, including 3, expects target to be a
                // BaseFieldView.
                fieldView.getViewModel().onTextChanged(String.valueOf(editable));
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int before, int count) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (kind) {
            case 0:
                break;
            case 1:
                SearchView v = (SearchView) target;
                // Stores the field's current text on the search view before the visibility logic
                // below reads it.
                v.v0 = v.p_3.getText();
                boolean hasText = !TextUtils.isEmpty(v.v0);
                v.t(hasText);
                int visibility = View.GONE;
                // v.w is shown only when v.t0 is set, v.m0 is not, and the text is empty, and in
                // that case v.u is hidden; otherwise v.w is hidden.
                if (v.t0 && !v.m0 && !hasText) {
                    v.u.setVisibility(View.GONE);
                    visibility = View.VISIBLE;
                }
                v.w.setVisibility(visibility);
                v.p();
                v.s();
                // v.V.g receives the text only when v.V is set and the text differs from v.u0;
                // v.u0 is updated on every change, so repeating the same text does not call it
                // again.
                if (v.V != null && !TextUtils.equals(text, v.u0)) {
                    v.V.g(text.toString());
                }
                v.u0 = text.toString();
                break;
            default:
                break;
        }
    }
}
