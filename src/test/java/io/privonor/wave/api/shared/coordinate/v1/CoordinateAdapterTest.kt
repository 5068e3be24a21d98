/*
 * Round-trips a Coordinate through its Wire adapter, and checks that decoding bytes holding only
 * field 1 throws IllegalStateException for the missing required field.
 */
package io.privonor.wave.api.shared.coordinate.v1

import com.squareup.wire.ProtoWriter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoordinateAdapterTest {
    @Test
    fun roundTripKeepsBothFields() {
        val coordinate = Coordinate(1.5f, -2.25f)
        assertEquals(coordinate, Coordinate.ADAPTER.decode(Coordinate.ADAPTER.encode(coordinate)))
    }

    @Test
    fun missingRequiredFieldIsRejected() {
        val buffer = Buffer()
        // Only tag 1 is written, so the other field is absent from the bytes.
        ProtoWriter(buffer).apply { com.squareup.wire.ProtoAdapter.FLOAT.encodeWithTag(this, 1, 3f) }
        assertThrows(IllegalStateException::class.java) { Coordinate.ADAPTER.decode(buffer.readByteArray()) }
    }
}
