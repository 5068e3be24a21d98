/*
 * Converts PendingRequestInfo to and from a JSON object with the keys "request" and "adRevenue",
 * passing each value to an adapter obtained from Moshi. While reading, a bit mask records whether
 * adRevenue appeared. If it did, the plain constructor is called. If not, a cached reflective
 * constructor that takes the mask is used, so the declared default for adRevenue applies. Writing
 * always emits both keys and throws on a null value.
 */
package io.privonor.wave.repo

import io.privonor.wave.selectName
import io.privonor.wave.EncodedOptionsFactory
import io.privonor.wave.JsonAdapter
import io.privonor.wave.JsonReader
import io.privonor.wave.JsonUtil
import io.privonor.wave.JsonWriter
import io.privonor.wave.Moshi
import io.privonor.wave.PrefixedOptions
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest
import io.privonor.wave.repo.BillingRepository.PendingRequestInfo
import java.lang.reflect.Constructor

internal class BillingRepository_PendingRequestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PendingRequestInfo>() {
  private final val options: PrefixedOptions = EncodedOptionsFactory.createOptions("request", "adRevenue")

  private final val requestAdapter: JsonAdapter<NotifyRequest> = moshi.adapter(NotifyRequest::class.java,
      emptySet<Annotation>(), "request")

  /**
   * The boxed Double class lets a JSON null produce a null adRevenue instead of failing.
   */
  private final val adRevenueAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
      emptySet<Annotation>(), "adRevenue")

  @Volatile
  private final var cachedConstructor: Constructor<PendingRequestInfo>? = null

  public override fun fromJson(reader: JsonReader): PendingRequestInfo {
    var request: NotifyRequest? = null
    var adRevenue: Double? = null
    // All bits start set; a set bit asks the mask-taking constructor to use that parameter's
    // default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // request
          request = requestAdapter.fromJson(reader)
          // A JSON null for request fails here, before any construction is attempted.
          if (request == null) {
            throw JsonUtil.unexpectedNull("request", "request", reader)
          }
        }
        1 -> {
          // adRevenue
          adRevenue = adRevenueAdapter.fromJson(reader)
          // Clears bit 1 (value 2), the adRevenue position: -1 and -3 gives -3. This happens even
          // when the JSON value was null, so an explicit null overrides the default.
          mask0 = mask0 and -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -3 means adRevenue was read, so no defaults are needed. A mask still at -1 means
    // the key was absent.
    return if (mask0 == -3) {
      PendingRequestInfo(request = request ?: throw JsonUtil.missingProperty("request", "request", reader),
          adRevenue = adRevenue)
    }
    else {
      val localConstructor: Constructor<PendingRequestInfo>? = this@BillingRepository_PendingRequestInfoJsonAdapter.cachedConstructor
      // The constructor is looked up once with extra Int mask and marker parameters, then cached.
      // If two threads race, each does the lookup and stores the same constructor.
      val resolvedConstructor: Constructor<PendingRequestInfo> = localConstructor ?: PendingRequestInfo::class.java.getDeclaredConstructor(NotifyRequest::class.java,
          Double::class.javaObjectType, Int::class.javaPrimitiveType!!, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER!!).also { it ->
        this@BillingRepository_PendingRequestInfoJsonAdapter.cachedConstructor = it
      }
      resolvedConstructor.newInstance(request ?: throw JsonUtil.missingProperty("request",
          "request", reader), adRevenue, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: PendingRequestInfo?): Unit {
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("request")
    requestAdapter.toJson(writer, value.request)
    writer.name("adRevenue")
    adRevenueAdapter.toJson(writer, value.adRevenue)
    writer.endObject()
  }

  public override fun toString(): String = buildString(capacity = 58) {
    append("GeneratedJsonAdapter(")
    append("BillingRepository.PendingRequestInfo")
    append(')')
  }
}
