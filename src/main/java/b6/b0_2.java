package b6;

import android.os.Bundle;

/** Navigation's NavDirections under its short name, whose members the app names b (arguments) and c (action id). */
public interface b0_2 extends androidx.navigation.NavDirections {
    Bundle b();

    int c();

    @Override
    default Bundle getArguments() {
        return b();
    }

    @Override
    default int getActionId() {
        return c();
    }
}
