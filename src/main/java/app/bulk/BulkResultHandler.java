/*
 * Turns the outcome of a bulk action into a snackbar. Depending on the id, invoke receives either
 * a BulkActionResultDto or a Throwable and checks it. It then resolves the lazy message and
 * dispatches it as a SnackbarAction on the view model's uiEvents. The argument never shapes the
 * text; only its type and presence are checked. The lazy message is read only inside invoke, so
 * the text is built when the outcome arrives rather than when the handler is created.
 */
package app.bulk;

import app.channels.events.SnackbarAction;

import com.evrilin.data.api.dto.BulkActionResultDto;
import com.evrilin.design.value.TextValue;

import viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Raw Function1, so invoke takes and returns Object; callers get Unit back whatever the id.
 */
public final class BulkResultHandler implements Function1 {
    // Even ids handle a result, odd ids handle a failure; both show the lazy message.
    public final int id;
    /**
     * Receives the dispatched events; it is assignable to BaseViewModel, whose uiEvents channel
     * carries the snackbar.
     */
    public final BulkActionViewModel viewModel;
    /**
     * Must yield a TextValue, since invoke casts its value; anything else throws
     * ClassCastException when the snackbar is built.
     */
    public final Lazy message;

    /**
     * The id comes last in the parameter list; it stays fixed for the handler's life and picks the
     * switch branch on every call.
     */
    public BulkResultHandler(BulkActionViewModel bulkActionViewModel, Lazy lazy, int i) {
        this.id = i;
        this.viewModel = bulkActionViewModel;
        this.message = lazy;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch ends in the same dispatch and differs only in the expected argument type.
        // Ids 0 to 12 are matched explicitly; any other id, including 13, negatives and larger
        // even numbers, falls to default and is treated as a failure.
        switch (this.id) {
            case 0: {
                ((BulkActionResultDto) obj).getClass();
                // The cast and getClass call above act as a check: a null argument throws
                // NullPointerException and one of the wrong type throws ClassCastException, so no
                // snackbar is dispatched in either case.
                SnackbarAction action = new SnackbarAction((TextValue) this.message.getValue());
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.uiEvents.dispatch(action);
                break;
            }
            case 1: {
                ((Throwable) obj).getClass();
                // Same check on the failure path: obj must be a non-null Throwable.
                SnackbarAction action = new SnackbarAction((TextValue) this.message.getValue());
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.uiEvents.dispatch(action);
                break;
            }
            case 2: {
                ((BulkActionResultDto) obj).getClass();
                SnackbarAction action = new SnackbarAction((TextValue) this.message.getValue());
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.uiEvents.dispatch(action);
                break;
            }
            case 3: {
                ((Throwable) obj).getClass();
                SnackbarAction action = new SnackbarAction((TextValue) this.message.getValue());
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.uiEvents.dispatch(action);
                break;
            }
            case 4: {
                ((BulkActionResultDto) obj).getClass();
                SnackbarAction action = new SnackbarAction((TextValue) this.message.getValue());
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.uiEvents.dispatch(action);
                break;
            }
            case 5: {
                ((Throwable) obj).getClass();
                SnackbarAction action = new SnackbarAction((TextValue) this.message.getValue());
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.uiEvents.dispatch(action);
                break;
            }
            case 6: {
                ((BulkActionResultDto) obj).getClass();
                SnackbarAction action = new SnackbarAction((TextValue) this.message.getValue());
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.uiEvents.dispatch(action);
                break;
            }
            case 7: {
                ((Throwable) obj).getClass();
                SnackbarAction action = new SnackbarAction((TextValue) this.message.getValue());
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.uiEvents.dispatch(action);
                break;
            }
            case 8: {
                ((BulkActionResultDto) obj).getClass();
                SnackbarAction action = new SnackbarAction((TextValue) this.message.getValue());
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.uiEvents.dispatch(action);
                break;
            }
            case 9: {
                ((Throwable) obj).getClass();
                SnackbarAction action = new SnackbarAction((TextValue) this.message.getValue());
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.uiEvents.dispatch(action);
                break;
            }
            case 10: {
                ((BulkActionResultDto) obj).getClass();
                SnackbarAction action = new SnackbarAction((TextValue) this.message.getValue());
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.uiEvents.dispatch(action);
                break;
            }
            case 11: {
                ((Throwable) obj).getClass();
                SnackbarAction action = new SnackbarAction((TextValue) this.message.getValue());
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.uiEvents.dispatch(action);
                break;
            }
            case 12: {
                ((BulkActionResultDto) obj).getClass();
                SnackbarAction action = new SnackbarAction((TextValue) this.message.getValue());
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.uiEvents.dispatch(action);
                break;
            }
            // Reached by ids above 12 or below 0; for example id 14 expects a Throwable here, so
            // passing it a BulkActionResultDto throws ClassCastException.
            default: {
                ((Throwable) obj).getClass();
                SnackbarAction action = new SnackbarAction((TextValue) this.message.getValue());
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.uiEvents.dispatch(action);
                break;
            }
        }
        // Unit.INSTANCE is the Kotlin unit value a Function1 callback returns when it produces
        // nothing.
        return Unit.INSTANCE;
    }
}
