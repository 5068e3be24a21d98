package io.privonor.wave

import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus

/**
 * Returns true unless the exception is a GrpcException whose status is OK. Every other exception
 * returns true.
 */
public object GrpcErrorFilter : (Exception) -> Boolean {
  @Override
  public override fun invoke(exception: Exception): Boolean = (if (exception is GrpcException) exception.grpcStatus else null) != GrpcStatus.OK
}
