package io.privonor.wave.sentry.model

import io.privonor.wave.er
import io.privonor.wave.js
import io.privonor.wave.rr
import io.privonor.wave.s70
import io.privonor.wave.s80
import io.privonor.wave.wr
import io.privonor.wave.xr
import io.privonor.wave.zr

import java.lang.reflect.Constructor

@Suppress("unused", "RedundantVisibilityModifier", "PublicApiImplicitType", "MemberVisibilityCanBePrivate")
@OptIn(ExperimentalStdlibApi::class)
public class SentryStacktraceJsonAdapter(
  joshi: er
) : rr<SentryStacktrace>() {
  private val options: xr = wr.a("frames")

  private val listOfStackFrameAdapter: rr<List<SentryStacktrace.StackFrame>> =
      joshi.a(s70.a(List::class.java,
      SentryStacktrace.StackFrame::class.java), emptySet(), "frames")

  @Volatile
  private var constructorRef: Constructor<SentryStacktrace>? = null

  public override fun fromJson(reader: zr): SentryStacktrace {
    var frames: List<SentryStacktrace.StackFrame>? = null
    // Bit 0 stands for the defaulted frames parameter. A set bit tells the synthetic constructor
    // to use the default.
    var mask0 = -1
    reader.b()
    while (reader.f()) {
      when (reader.a(options)) {
        0 -> {
          frames = listOfStackFrameAdapter.fromJson(reader)
          // An explicit JSON null for frames is rejected; only an absent key falls back to
          // emptyList().
          if (frames == null) throw s80.b("frames", "frames", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.r()
          reader.s()
        }
      }
    }
    reader.d()
    // mask0 stays -1 when "frames" never appears, so the reflective path runs and the default
    // emptyList() applies.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SentryStacktrace(
          frames = frames as List<SentryStacktrace.StackFrame>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val toStringResult = this.constructorRef ?: SentryStacktrace::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, s80.d).also { this.constructorRef = it }
      // frames may still be null here; the synthetic constructor ignores it because bit 0 is set.
      val mask1 = frames
      toStringResult.newInstance(
          mask1,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: js, value: SentryStacktrace?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.a("frames")
    listOfStackFrameAdapter.toJson(writer, value.frames)
    writer.e()
  }

  public override fun toString(): String =
      buildString(38) {
          append("GeneratedJsonAdapter").append('(').append("SentryStacktrace").append(')') }
}
