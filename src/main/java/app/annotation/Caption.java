/*
 * Declares a runtime-retained annotation carrying one string, empty unless set.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Caption {
    /**
     * 标题的值
     */
    String value() default "";
}
