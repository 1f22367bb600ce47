/*
 * A click listener whose type field, fixed by the constructor used, picks one of two actions. Type
 * 0 registers a back-press callback with the fragment's activity dispatcher, bound to the
 * fragment's view lifecycle. Type 1 gets a LiveData from the supplier and observes it with the
 * view lifecycle owner of the fragment held in the SwitchFunction's target. Each emitted value is
 * passed to the listener. Each click adds one more registration.
 */
package app.ui.state;

import android.view.View;

import androidx.fragment.app.j0_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.y_2;

import app.compose.support.ObserverAdapter;
import app.livedata.LiveDataSource;
import app.ui.misc.SwitchFunction;

import functions.FunctionAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import navigation.BackPressCallback;

import permissions.PermissionLauncher;

public final class ViewClickListener implements PermissionLauncher {

    // 0: registers a back press callback, otherwise observes live data from the supplier
    public final int type;
    /**
     * Holds the fragment for type 0 and the SwitchFunction for type 1. onClick casts it to match.
     */
    public final Object owner;
    public final Function0 spec;
    /**
     * Holds the BackPressCallback for type 0 and a Function1 for type 1.
     */
    public final Object listener;

    public ViewClickListener(j0_2 context, Function0 listener) {
        type = 0;
        this.owner = context;
        this.spec = listener;
        this.listener = new BackPressCallback(this, 2, false);
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                ((j0_2) this.owner).requireActivity().getOnBackPressedDispatcher().a(
                        ((j0_2) this.owner).getViewLifecycleOwner(),
                        (BackPressCallback) this.listener
                );
                return;
            default:
                // The supplier is called at click time, not at construction, so the LiveData
                // current at the click is observed.
                g0_2 liveData = ((LiveDataSource) this.spec.invoke()).getLiveData();
                // The SwitchFunction's target must be a j0_2, or the cast throws.
                y_2 viewLifecycleOwner = ((j0_2) ((SwitchFunction) this.owner).target).getViewLifecycleOwner();
                Function1 forwarder = (Function1) this.listener;
                liveData.e(viewLifecycleOwner, new ObserverAdapter(new FunctionAdapter(forwarder, 1)));
        }
    }

    public ViewClickListener(Function0 objectToDecideWhen, SwitchFunction events, Function1 listener) {
        this.type = 1;
        this.spec = objectToDecideWhen;
        this.owner = events;
        this.listener = listener;
    }
}
