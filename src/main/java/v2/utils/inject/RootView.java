/*
 * Runtime-retained, inherited annotation for types that carries one int value, -1 by default,
 * which can be read through reflection at run time.
 */
package v2.utils.inject;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * FileName: RootView
 * Description: 根布局
 */
@Documented
@Inherited
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface RootView {
    int value() default -1;
}
