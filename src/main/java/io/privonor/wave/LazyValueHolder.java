package io.privonor.wave;

import kotlin.jvm.functions.Function0;

public abstract class LazyValueHolder {
    public final Object value;
    public final Function0 factory;

    /**
     * mask is ignored; this form just delegates to the two-argument constructor.
     */
    public LazyValueHolder(Object obj, Function0 function0, int mask) {
        this(obj, function0);
    }

    public LazyValueHolder(Object obj, Function0 function0) {
        this.value = obj;
        this.factory = function0;
        // Touches the filter instance so its class is initialized.
        GrpcErrorFilter grpcErrorFilter = GrpcErrorFilter.INSTANCE;
    }
}
