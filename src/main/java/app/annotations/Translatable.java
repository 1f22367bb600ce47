/*
 * Runtime-retained annotation holding one required string plus optional alternates, empty by
 * default.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Translatable {
    String[] alternate() default {};

    String value();
}
