/*
 * Creates objects by reflectively invoking a static method with the stored class and Object.class
 * as its two arguments; its string form is the class name.
 */
package io.privonor.wave;

import java.lang.reflect.Method;

public final class ReflectiveObjectFactory extends ReflectiveFactory {
    public final Method method;
    public final Class type;

    public ReflectiveObjectFactory(Method method, Class type) {
        this.method = method;
        this.type = type;
    }

    @Override
    public final Object create() {
        try {
            // The null receiver requires a static method. A throwable from invoke, including an
            // InvocationTargetException wrapper, propagates without being wrapped again.
            return this.method.invoke((Object) null, new Object[]{this.type, Object.class});
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return this.type.getName();
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
