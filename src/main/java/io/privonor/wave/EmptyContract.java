/*
 * Interface that declares no methods, so implementing it adds only the type.
 */
package io.privonor.wave;

public interface EmptyContract {
}
