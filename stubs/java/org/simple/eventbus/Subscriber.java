package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for AndroidEventBus's Subscriber annotation (library not served here): marks a
 * one-parameter method of a registered object as receiving events posted with the same tag.
 * Delivery is always on the main thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {

    /** The tag of the posts this method receives. */
    String tag() default EventBus.DEFAULT_TAG;
}
