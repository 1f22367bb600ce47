package jsonutil;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Set;

/** The qualifier set for a Moshi adapter lookup without JSON qualifier annotations (Moshi's "no annotations"). */
public final class JsonAnnotations {
    public static final Set<Annotation> annotations = Collections.emptySet();

    private JsonAnnotations() {
    }
}
