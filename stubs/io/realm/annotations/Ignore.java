// Stand-in for Realm's io.realm.annotations.Ignore: a field that is not stored. Kept at run time
// so the in-memory store skips it when it copies objects.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
