/*
 * The two rate dialogs a list state can carry: ask to rate or remind to rate.
 */
package app.conversation2;

public enum RateDialogType {
	ASK_TO_RATE,
	REMIND_TO_RATE;

	RateDialogType() {
	}

}
