package app.automations;

import app.emptystate2.Event2;

/**
 * Two shared instances. The class has no equals, so they compare by identity only.
 */
public final class KeywordOptionPair implements Event2 {

    public static final KeywordOptionPair first = new KeywordOptionPair();
    public static final KeywordOptionPair second = new KeywordOptionPair();
}
