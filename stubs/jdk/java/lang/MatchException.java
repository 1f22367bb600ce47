/*
 * Stands in for Java 21's java.lang.MatchException (the exception a pattern switch throws when no case matches) on the
 * Java 17 runtime the tests run on. Android's runtime has it; the Places SDK (places 6.0.2) names it in code the JVM's
 * verifier checks when the app builds its PlacesClient. The tests patch it into java.base (--patch-module).
 */
package java.lang;

public final class MatchException extends RuntimeException {
    public MatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
