// Stand-in for AndroidEventBus's @Subscriber (not served by any registry): marks a method, private ones
// included, that EventBus.post calls for events of its tag.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    ThreadMode mode();

    String tag();
}
