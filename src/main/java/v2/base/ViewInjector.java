package v2.base;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import v2.utils.inject.RootView;

/**
 * Reads the v2.utils.inject annotations of a screen, dialog or window class.
 */
final class ViewInjector {

    private ViewInjector() {
    }

    /**
     * The layout named by the class's @RootView (or a superclass's), or -1 when there is none.
     */
    static int rootView(Class<?> type) {
        RootView rootView = type.getAnnotation(RootView.class);
        return rootView == null ? -1 : rootView.value();
    }

    /**
     * Runs the no-argument methods carrying the annotation, declared on target's class and its
     * superclasses below base; superclass methods run first. The methods are usually package-private.
     */
    static void invoke(Object target, Class<?> base, Class<? extends Annotation> annotation) {
        List<Class<?>> types = new ArrayList<>();
        for (Class<?> type = target.getClass(); type != null && type != base; type = type.getSuperclass()) {
            types.add(0, type);
        }
        for (Class<?> type : types) {
            for (Method method : type.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(annotation) || method.getParameterTypes().length != 0) {
                    continue;
                }
                method.setAccessible(true);
                try {
                    method.invoke(target);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
