package app.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method name is required, while path defaults to empty and hasBody defaults to false.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpMethod {
  String method();

  String path() default "";

  /** Determines whether the annotated HTTP method has a request body. */
  boolean hasBody() default false;
}
