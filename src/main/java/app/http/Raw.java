/*
 * Runtime-retained parameter annotation with only an encoding string that defaults to binary; it
 * is like Param without a name.
 */
package app.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Raw {
    String encoding() default "binary";

}
