package com.taltevo.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Registers an activity or fragment under route paths (e.g. "forum-circle/index"). The query
 * parameters of a route URL are handed to the screen as extras/arguments: those named in
 * {@link #longParams()} / {@link #booleanParams()} as long / boolean, all others as strings.
 * The classes carrying it are listed in {@link com.taltevo.android.router.RouteTable}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Router {
    String[] value();

    String[] stringParams() default {};

    String[] longParams() default {};

    String[] booleanParams() default {};
}
