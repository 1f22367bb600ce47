/*
 * Binds a boolean custom field to a two-button radio group and to the BooleanDrasaRelState view
 * model. createView inflates the layout. onViewCreated then looks up the views, gives each button
 * a BooleanToggleListener (0 for true, 1 for false) and observes the view model's valueChanges,
 * mapped through SwitchMapper, for the fragment's view lifetime. showState enables or disables the
 * group from the field state and binds any error text. The lateinit views are set only in
 * onViewCreated, so calling showState before it throws UninitializedPropertyAccessException.
 */
package app.fields.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.i1_2
import app.account.content.DispatchFunction
import app.compose.FunctionObserver
import app.cuf.edit.LazyFactory
import app.inbox.SwitchMapper
import app.storypage.StoryPageLazySupplier
import app.ui.util2.UiUtils
import avatar.AvatarClickAction
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.profile.fields.edit.presentation.EditCufFragment
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment
import drasarel.BooleanDrasaRelState
import errors.ErrorReporter2
import fieldstate.CufDisabledState
import fieldstate.CufErrorState
import fieldstate.CufLoadingState
import fieldstate.CufViewState

class BooleanCufView(val fragment: EditCufFragment, val storeOwner: i1_2) : EditFieldView {
    
    lateinit var trueFalseGroup: RadioGroup
    
    lateinit var descriptionTv: TextView
    
    lateinit var errorTv: TextView
    
    val viewModel: ViewModelLazy<BooleanDrasaRelState>
    
    init {
        val factoryProducer = AvatarClickAction(this, 10);
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, StoryPageLazySupplier(EditCufFragmentProvider(fragment, 0), 26));
        // Nothing is created until viewModel.value is first read. The store and extras producers
        // both read ownerLazy, which has no locking (NONE), so that first read must happen on one
        // thread.
        viewModel = ViewModelLazy(BooleanDrasaRelState::class, LazyFactory(ownerLazy, 14), factoryProducer, LazyFactory(ownerLazy, 15));
    }
    
    override val presenter: EditCufsBaseFragment
        get() {
            // Each read goes through the lazy, so the first call is the one that creates or
            // fetches the view model.
            return viewModel.value;
        }
    
    public override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so the view comes back unattached to container.
        val v = inflater.inflate(R.layout.fragment_edit_custom_field_boolean, container, false);
        return v;
    }
    
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        trueFalseGroup = view.findViewById(R.id.rg_true_false);
        view.findViewById<RadioButton>(R.id.rb_true).setOnCheckedChangeListener(BooleanToggleListener(this, 0));
        view.findViewById<RadioButton>(R.id.rb_false).setOnCheckedChangeListener(BooleanToggleListener(this, 1));
        descriptionTv = view.findViewById(R.id.tv_description);
        errorTv = view.findViewById(R.id.tv_error);
        val changes = app.collections2.AppUtils.mapLiveData(viewModel.value.valueChanges, (SwitchMapper(28)));
        val lifecycleOwner = fragment.viewLifecycleOwner;
        // Observing with the view lifecycle owner rather than the fragment stops delivery when the
        // view is destroyed, so no callback touches views from an old layout.
        changes.e(lifecycleOwner, (FunctionObserver(DispatchFunction(this, 17), 26)));
    }
    
    public override fun showState(state: CufViewState) {
        if (state is CufDisabledState) {
            trueFalseGroup.setEnabled(false);
        }  else if (state is CufErrorState) {
            trueFalseGroup.setEnabled(true);
            // The description is shown only while there is no error to show.
            if (state.error == null) {
                UiUtils.setVisibleAnimated(descriptionTv, true);
            }  else {
                UiUtils.setVisibilityAnimated(descriptionTv, 8, true);
            }
            TextViewBinder.bindText(errorTv, state.error, true, 12);
        }  else if (state is CufLoadingState) {
            // Loading disables input just as the disabled state does; only an error state
            // re-enables it.
            trueFalseGroup.setEnabled(false);
        }  else {
            // Any other state leaves the views unchanged.
            ErrorReporter2.reportUnreachable();
        }
    }
}
