/*
 * Base for field states edited as text; each subclass must react to every text change.
 */
package drasarel;

import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment;

public abstract class BaseTextDrasaRelState extends EditCufsBaseFragment {
    public abstract void onTextChanged(String updatedValue);
}
