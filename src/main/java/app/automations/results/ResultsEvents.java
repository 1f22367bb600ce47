/*
 * Callbacks a results screen triggers for retry, support contact and dismissal.
 */
package app.automations.results;

public interface ResultsEvents {

    void onRetryClick();

    void onContactSupportClick();

    void dismiss();
}
