/*
 * Creates objects by reflectively invoking a static method with the stored class and integer code
 * as its two arguments. Its string form is the class name.
 */
package io.privonor.wave;

import java.lang.reflect.Method;

public final class ReflectiveIntFactory extends ReflectiveFactory {
    public final int code;
    public final Method method;
    public final Class type;

    public ReflectiveIntFactory(Method method, Class type, int code) {
        this.method = method;
        this.type = type;
        this.code = code;
    }

    @Override
    public final Object create() {
        try {
            // The null receiver requires a static method. Any throwable is rethrown unchanged, so
            // a failure inside the method surfaces as the reflective InvocationTargetException
            // wrapper.
            return this.method.invoke((Object) null, new Object[]{this.type, Integer.valueOf(this.code)});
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
