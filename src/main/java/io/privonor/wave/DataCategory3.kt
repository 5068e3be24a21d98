/*
 * Option value wrapping one consent ad partner as a BaseOptions subtype.
 */
package io.privonor.wave

data class DataCategory3(val adPartner: ConsentAdPartner) : BaseOptions()
