/*
 * Encodes a TCModel to a TC string and reads it back. The core header fields are read with
 * BitReader, then the purpose, special-feature and vendor bit sets are read with Encoding, and
 * each must list the same ids it was given. A second test checks that the vendor consent encoder
 * picks range encoding for a lone high id and a bitfield for a few low ids.
 */
package io.privonor.wave

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.BitSet
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TcStringCodecTest {
    private fun ids(set: IntBitSet) = set.items.asSequence().toList()

    @Test
    fun encodedModelDecodesToTheSameChoices() {
        val model = TCModel().apply {
            version = 2
            created = Date()
            lastUpdated = Date()
            cmpId = 409
            consentLanguage = "EN"
            publisherCC = "DE"
            purposeConsents.add(IntBitSet.from(listOf(1, 2, 3, 4, 10)))
            purposeLegitimateInterests.add(IntBitSet.from(listOf(2, 7)))
            specialFeatureOptIns.add(IntBitSet.from(listOf(1)))
            vendorConsents.add(IntBitSet.from(listOf(1, 2, 3, 4, 5, 755)))
            vendorLegitimateInterests.add(IntBitSet.from(listOf(8)))
        }
        val reader = BitReader(CodecUtils.decodeBase64(TCModelEncoder(model).encode()))
        assertEquals(2, reader.readInt6(BinaryNode.CORE_VERSION).toInt())
        assertEquals(409, reader.readInt12(BinaryNode.CORE_CMP_ID))
        assertEquals("DE", reader.readLetters(BinaryNode.CORE_PUBLISHER_CC))
        val decoded = Encoding(reader, emptyArray())
        assertEquals(listOf(1, 2, 3, 4, 10), ids(decoded.purposesConsent))
        assertEquals(listOf(2, 7), ids(decoded.purposesLITransparency))
        assertEquals(listOf(1), ids(decoded.specialFeatureOptIns))
        assertEquals(listOf(1, 2, 3, 4, 5, 755), ids(decoded.vendorConsent))
        assertEquals(listOf(8), ids(decoded.vendorLegitimateInterest))
    }

    /** Bit 16, after the 16-bit max vendor id, says whether the section holds ranges. */
    private fun isRange(vendors: List<Int>): Boolean {
        val writer = VendorConsentEncoder(BitSet()).add(IntBitSet.from(vendors)).encode(false)
        return BitReader(writer.toByteArray()).readBoolAt(16)
    }

    @Test
    fun vendorSectionUsesRangesOnlyWhenShorterThanTheBitfield() {
        // Worked: vendor 1000 alone needs a 1000-bit bitfield, far longer than a single range
        // entry; ids 1, 3 and 7 fit a seven-bit bitfield, shorter than any range list.
        assertTrue(isRange(listOf(1000)))
        assertFalse(isRange(listOf(1, 3, 7)))
    }
}
