/*
 * Runtime-retained annotation holding a single string value, empty by default.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Label {
    /**
     * 标签的值
     */
    String value() default "";
}
