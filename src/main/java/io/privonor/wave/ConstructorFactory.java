package io.privonor.wave;

import java.lang.reflect.Constructor;

/**
 * Creates instances through a no-argument {@link Constructor}.
 */
public final class ConstructorFactory extends ReflectiveFactory {
    public final Constructor constructor;
    public final Class type;

    /**
     * @param constructor the constructor used by {@link #create}.
     * @param type        the target class, used by {@link #toString}.
     */
    public ConstructorFactory(Constructor constructor, Class type) {
        this.constructor = constructor;
        this.type = type;
    }

    /**
     * Instantiates via the constructor; checked reflective exceptions are
     * rethrown unwrapped.
     */
    @Override
    public final Object create() {
        try {
            return this.constructor.newInstance();
        } catch (Throwable th) {
            // Throws the original throwable without wrapping, InvocationTargetException included.
            // The outer throw is never reached.
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final String toString() {
        return this.type.getName();
    }

    /**
     * The cast to T is erased at runtime, so any throwable, checked ones included, passes through
     * as is.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
