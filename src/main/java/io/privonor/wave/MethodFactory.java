package io.privonor.wave;

import java.lang.reflect.Method;

/**
 * Creates instances by invoking a {@link Method} on a target with the
 * target class as its argument.
 */
public final class MethodFactory extends ReflectiveFactory {
    public final Method method;
    public final Object target;
    public final Class type;

    /**
     * @param method the method to invoke.
     * @param target the receiver of the call.
     * @param type   the {@link Class} argument passed to the method.
     */
    public MethodFactory(Method method, Object target, Class type) {
        this.method = method;
        this.target = target;
        this.type = type;
    }

    @Override
    public final Object create() {
        try {
            // The class is passed as the sole argument, so the method must take one
            // Class-compatible parameter. For a static method the target is ignored.
            return this.method.invoke(this.target, this.type);
        } catch (Throwable th) {
            // The original throwable is rethrown unwrapped, InvocationTargetException included.
            // The outer throw is never reached.
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final String toString() {
        return this.type.getName();
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
