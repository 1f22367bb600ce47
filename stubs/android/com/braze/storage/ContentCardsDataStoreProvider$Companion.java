// Stand-in for Braze's ContentCardsDataStoreProvider companion, under the compiled name its caller
// uses; missing from the served Braze android-sdk-base 33.1.0 (the app was built with a later
// Braze, whose members below are its compiled, renamed lambdas). It gives the text Braze logs.
package com.braze.storage;

import java.util.ArrayList;

public final class ContentCardsDataStoreProvider$Companion {
    private ContentCardsDataStoreProvider$Companion() {}

    public static String h(ArrayList<?> cards) {
        return "Migrated content cards: " + cards;
    }
}
