/*
 * Field view for editing a custom field as text, in one of two variants chosen by kind. The
 * constructor builds a g1_2 holder from the state class, two LazyFactory wrappers over a
 * LazyKt.lazy value and an AvatarClickAction; getPresenter and getViewModel both read that
 * holder's value and cast it to the variant's state type. bindViews extends the base views: the
 * kind 0 variant becomes a decimal number field capped at 17 characters, the other a multi-line
 * text field shown at up to four lines and capped at 329 characters.
 */
package app.fields.edit;

import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.i1_2;

import com.google.android.material.textfield.TextInputLayout;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufFragment;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.avatar.AvatarClickAction;
import app.compose.util.ComposeHelpers;
import app.cuf.edit.LazyFactory;
import drasarel.BaseTextDrasaRelState;
import drasarel.NumberDrasaRelState;
import drasarel.TextDrasaRelState;
import app.storypage.StoryPageLazySupplier;

public final class CufFieldDelegate extends BaseFieldView {
    /**
     * Chooses the variant in every method; in the constructor 1 means text and any other value
     * number, while the getters and bindViews treat 0 as number and any other value as text.
     */
    public final int kind;
    public final EditCufFragment fragment;
    public final i1_2 storeOwner;

    public CufFieldDelegate(EditCufFragment fragment, i1_2 storeOwner, int kind) {
        super();
        this.kind = kind;

        switch (kind) {
            // Text variant: the state class is TextDrasaRelState, and the lazy value comes from a
            // ClasspathScanner over the fragment provider.
            case 1: {
                this.fragment = fragment;
                this.storeOwner = storeOwner;

                AvatarClickAction action = new AvatarClickAction(this, 14);
                EditCufFragmentProvider provider = new EditCufFragmentProvider(fragment, 4);

                ClasspathScanner scanner = new ClasspathScanner(provider, 0);
                // LazyThreadSafetyMode.NONE skips synchronization, so this lazy value must only be
                // read from one thread.
                Lazy lazyViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, scanner);

                KClass kClass = Reflection.a.b(TextDrasaRelState.class);
                LazyFactory tagFactory = new LazyFactory(lazyViewModel, 22);
                LazyFactory lazyViewModelFactory = new LazyFactory(lazyViewModel, 23);

                // getPresenter and getViewModel read the result through getValue on this holder.
                this.viewModelLazy = new g1_2(kClass, tagFactory, action, lazyViewModelFactory);
                return;
            }
            // Number variant: the same wiring with NumberDrasaRelState as the state class and a
            // StoryPageLazySupplier as the source of the lazy value.
            default: {
                this.fragment = fragment;
                this.storeOwner = storeOwner;

                AvatarClickAction action = new AvatarClickAction(this, 13);
                EditCufFragmentProvider provider = new EditCufFragmentProvider(fragment, 3);

                StoryPageLazySupplier supplier = new StoryPageLazySupplier(provider, 29);
                Lazy lazyViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, supplier);

                KClass kClass = Reflection.a.b(NumberDrasaRelState.class);
                LazyFactory tagFactory = new LazyFactory(lazyViewModel, 20);
                LazyFactory lazyViewModelFactory = new LazyFactory(lazyViewModel, 21);

                this.viewModelLazy = new g1_2(kClass, tagFactory, action, lazyViewModelFactory);
                return;
            }
        }
    }

    /**
     * Final and assigned in both constructor branches, so it is set before any getter can run.
     */
    public final g1_2 viewModelLazy;

    @Override
    public final EditCufsBaseFragment getPresenter() {
        switch (kind) {
            case 0:
                return (NumberDrasaRelState) viewModelLazy.getValue();
            default:
                return (TextDrasaRelState) viewModelLazy.getValue();
        }
    }

    @Override
    public final EditCufFragment getFragment() {
        switch (kind) {
            case 0:
                return fragment;
            default:
                return fragment;
        }
    }

    @Override
    public final BaseTextDrasaRelState getViewModel() {
        switch (kind) {
            case 0:
                return (NumberDrasaRelState) viewModelLazy.getValue();
            default:
                return (TextDrasaRelState) viewModelLazy.getValue();
        }
    }

    @Override
    public final void bindViews(View view) {
        switch (kind) {
            case 0: {
                super.bindViews(view);

                TextInputLayout inputLayout = getInputLayout();
                inputLayout.setCounterEnabled(true);
                // The counter shows the same 17-character limit that the LengthFilter below
                // enforces.
                inputLayout.setCounterMaxLength(17);

                TextView inputField = getInputField();
                // Only digits and the dot can be typed, so the key listener rejects a minus sign
                // or a comma.
                DigitsKeyListener keyListener = DigitsKeyListener.getInstance("0123456789.");

                inputField.setKeyListener(keyListener);

                InputFilter[] oldFilters = inputField.getFilters();
                // The new array is one slot longer, so the existing filters keep their places and
                // the length filter goes in the last slot; with two existing filters it lands at
                // index 2.
                InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];

                ComposeHelpers.copyInto(oldFilters, 0, newFilters, 0, 14);

                int lengthLimit = 17;
                // Text beyond 17 characters is dropped, including pasted text.
                InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(lengthLimit);
                newFilters[oldFilters.length] = lengthFilter;

                inputField.setFilters(newFilters);

                int currentInputType = inputField.getInputType();
                // ORs in the decimal flag, so the input class the field already had is kept.
                inputField.setInputType(currentInputType | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                return;
            }
            default: {
                super.bindViews(view);

                TextInputLayout inputLayout = getInputLayout();
                inputLayout.setCounterEnabled(true);
                // The counter and the LengthFilter share the 329-character limit, so the counter
                // never shows a count past its maximum.
                inputLayout.setCounterMaxLength(329);

                TextView inputField = getInputField();
                int currentInputType = getInputField().getInputType();

                inputField.setInputType(currentInputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                // setMaxLines(4) caps the field's height at four lines of text; it does not cap
                // how many lines can be typed.
                inputField.setMaxLines(4);

                InputFilter[] oldFilters = inputField.getFilters();
                InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];

                ComposeHelpers.copyInto(oldFilters, 0, newFilters, 0, 14);

                int lengthLimit = 329;
                InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(lengthLimit);
                newFilters[oldFilters.length] = lengthFilter;

                inputField.setFilters(newFilters);
                return;
            }
        }
    }
}
