/*
 * Marker interface extending Wire's Service with no methods of its own.
 */
package io.privonor.wave;

import com.squareup.wire.Service;

public interface WireApiService extends Service {
}
