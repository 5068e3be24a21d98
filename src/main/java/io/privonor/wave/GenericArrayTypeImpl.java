/*
 * Value implementation of GenericArrayType. equals defers to TypeUtils.typesEqual against any
 * GenericArrayType, and hashCode is the component type's hash. toString appends "[]" to the
 * component's name from AdapterLookup.typeToString.
 */
package io.privonor.wave;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {

    public final Type componentType;

    public GenericArrayTypeImpl(Type parameterType) {
        this.componentType = parameterType;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && TypeUtils.typesEqual(this, (GenericArrayType) obj);
    }

    @Override
    public Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public int hashCode() {
        // A null componentType makes this throw NullPointerException.
        return this.componentType.hashCode();
    }

    @Override
    public String toString() {
        return AdapterLookup.typeToString(this.componentType) + "[]";
    }
}
