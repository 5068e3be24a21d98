/*
 * Holds nine optional integer fields about a signal and converts them to and from an org.json
 * JSONObject. Equality and hashing cover all nine fields, so two instances built from equivalent
 * JSON compare equal.
 */
package io.belriza

import org.json.JSONObject

class SignalInfo(
    private val signal: Int?,
    private val error: Int?,
    private val code: Int?,
    private val pid: Int?,
    private val uid: Int?,
    private val status: Int?,
    private val addr: Int?,
    private val value: Int?,
    private val band: Int?
) {
    /**
     * Each key is read with opt plus a safe cast, so a missing key and a non-Int value such as a
     * Long or String both become null rather than throwing.
     */
    constructor(json: JSONObject) : this(
        json.opt("signal") as? Int,
        json.opt("error") as? Int,
        json.opt("code") as? Int,
        json.opt("pid") as? Int,
        json.opt("uid") as? Int,
        json.opt("status") as? Int,
        json.opt("addr") as? Int,
        json.opt("value") as? Int,
        json.opt("band") as? Int
    )

    override fun toString(): String {
        return "SignalInfo(signal=$signal, error=$error, code=$code, pid=$pid, uid=$uid, " +
            "status=$status, addr=$addr, value=$value, band=$band)"
    }

    /**
     * JSONObject.put with a null value removes the key, so null fields are left out; the JSON
     * constructor reads those missing keys back as null.
     */
    fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put("signal", this.signal)
        json.put("error", this.error)
        json.put("code", this.code)
        json.put("pid", this.pid)
        json.put("uid", this.uid)
        json.put("status", this.status)
        json.put("addr", this.addr)
        json.put("value", this.value)
        json.put("band", this.band)

        return json
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignalInfo) return false

        if (signal != other.signal) return false
        if (error != other.error) return false
        if (code != other.code) return false
        if (pid != other.pid) return false
        if (uid != other.uid) return false
        if (status != other.status) return false
        if (addr != other.addr) return false
        if (value != other.value) return false
        if (band != other.band) return false

        return true
    }

    /**
     * Each field adds to the result with the usual multiplier of 31, and null counts as 0, which
     * matches equals treating null fields as equal.
     */
    override fun hashCode(): Int {
        var result = signal?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (pid?.hashCode() ?: 0)
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (addr?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (band?.hashCode() ?: 0)
        return result
    }
}
