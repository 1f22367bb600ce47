/*
 * Renders a contacts list as a two-argument function whose stored kind picks the helper: kind 0
 * uses ContactsList, any other kind uses ContactsListOrEmpty, each given the same data, view and
 * composer.
 */
package app.automations2;

import app.callbacks.s_2;

import app.util.TrackedArrayList;
import app.util.helpers.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final TrackedArrayList data;
    public final ContactsActions view;

    /**
     * The third int argument is not stored.
     */
    public ContentLambda(TrackedArrayList data, ContactsActions view, int ignored, int kind) {
        this.kind = kind;
        this.data = data;
        this.view = view;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind2 = kind;
        s_2 composer = (s_2) o;
        ((Integer) o1).getClass();
        switch (kind2) {
            case 0:
                {
                    int spacing = a1.c_2.l(7);
                    AppHelpers.ContactsList(data, this.view, composer, spacing);
                    break;
                }
            default:
                {
                    int spacing = a1.c_2.l(7);
                    AppHelpers.ContactsListOrEmpty(data, this.view, composer, spacing);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
