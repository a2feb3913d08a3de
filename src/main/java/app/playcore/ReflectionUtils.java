/*
 * Looks up fields and methods by name, walking up from a class through its superclasses and making
 * what it finds accessible. Every failure, whether a member is missing, access is refused or the
 * invoked method throws, is rethrown as an IllegalStateException.
 */
package app.playcore;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflective access to the hidden members of the platform's class loaders.
 */
final class ReflectionUtils {
    /**
     * The method is looked up on the target's runtime class with these three exact parameter
     * types.
     */
    static Object invokeMethod(Object target, String name, Class type1, Object arg1, Class type2, Object arg2, Class type3, Object arg3) {
        Method method = findMethod(target.getClass(), name, type1, type2, type3);
        return invoke(method, target, arg1, arg2, arg3);
    }

    /**
     * Calls the static DexPathList.optimizedPathFor(File, File) on the given class.
     */
    static Object invokeOptimizedPathFor(Class cls, Class type1, Object arg1, Class type2, Object arg2) {
        Method method = findMethod(cls, "optimizedPathFor", type1, type2);
        // The target is null because the method is static.
        return invoke(method, null, arg1, arg2);
    }

    static Field findField(Object target, String name) {
        // A field may be declared on a superclass of the target's class, so each class up the
        // chain is tried in turn.
        for (Class cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                // Private fields can only be read and written after this call.
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalStateException("Field " + name + " not found in " + target.getClass().getName());
    }

    static Object getField(Object target, String name) {
        try {
            return findField(target, name).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read field " + name, e);
        }
    }

    private static Method findMethod(Class start, String name, Class... types) {
        // The method must match the parameter types exactly; the first class up the chain that
        // declares it wins.
        for (Class cls = start; cls != null; cls = cls.getSuperclass()) {
            try {
                Method method = cls.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new IllegalStateException("Method " + name + " not found in " + start.getName());
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // An InvocationTargetException means the invoked method itself threw, and that cause
            // is kept inside this exception.
            throw new IllegalStateException("Failed to invoke " + method.getName(), e);
        }
    }
}
