/*
 * Runtime-retained parameter annotation; every ProductApi argument carries one, named with strings
 * such as vestId or start, and encoded is false unless set.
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
public @interface Query {
  /** The query parameter name. */
  String value();

  boolean encoded() default false;
}
