package io.privonor.wave.sentry.model

import io.privonor.wave.er
import io.privonor.wave.js
import io.privonor.wave.rr
import io.privonor.wave.s80
import io.privonor.wave.wr
import io.privonor.wave.xr
import io.privonor.wave.zr

@Suppress("unused", "RedundantVisibilityModifier", "PublicApiImplicitType", "MemberVisibilityCanBePrivate")
@OptIn(ExperimentalStdlibApi::class)
public class SentryUserJsonAdapter(
  joshi: er
) : rr<SentryUser>() {
  /**
   * Keep this name order in step with the indices in fromJson's when branches.
   */
  private val options: xr =
      wr.a("id", "username")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: rr<String> = joshi.a(String::class.java,
      emptySet(), "id")

  /**
   * Neither field has a default, so no mask or reflective constructor is needed. A missing key and
   * an explicit null both throw.
   */
  public override fun fromJson(reader: zr): SentryUser {
    var id: String? = null
    var username: String? = null
    reader.b()
    while (reader.f()) {
      when (reader.a(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) throw s80.b("id", "id", reader) 
        }
        1 -> {
          username = stringAdapter.fromJson(reader)
          if (username == null) throw s80.b("username", "username", reader) 
        }
        -1 -> {
          // Unknown name, skip it.
          reader.r()
          reader.s()
        }
      }
    }
    reader.d()
    return SentryUser(
        id = id ?: throw s80.a("id", "id", reader),
        username = username ?: throw s80.a("username", "username", reader)
    )
  }

  public override fun toJson(writer: js, value: SentryUser?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.a("id")
    stringAdapter.toJson(writer, value.id)
    writer.a("username")
    stringAdapter.toJson(writer, value.username)
    writer.e()
  }

  public override fun toString(): String =
      buildString(32) {
          append("GeneratedJsonAdapter").append('(').append("SentryUser").append(')') }
}
