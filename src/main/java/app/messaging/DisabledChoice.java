/*
 * Boolean wrapper built on BooleanBase, with a shared FALSE instance ready for reuse.
 */
package app.messaging;

public final class DisabledChoice extends BooleanBase {

    public static final DisabledChoice FALSE = new DisabledChoice(false);

    public DisabledChoice(boolean z) {
        super(z);
    }
}
