/*
 * Contract for an editable field: an implementation creates its view from an inflater, a container
 * and arguments, sets it up in onViewCreated, exposes its presenter and renders a CufViewState
 * through showState.
 */
package app.fields.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cuf.state.CufViewState;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment;

public interface EditFieldView {
    void onViewCreated(View view, Bundle savedInstanceState);

    EditCufsBaseFragment getPresenter();

    View createView(LayoutInflater inflater, ViewGroup container, Bundle arguments);

    void showState(CufViewState state);
}
