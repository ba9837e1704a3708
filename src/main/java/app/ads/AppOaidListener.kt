package app.ads

/** Receives the OAID that OaidHelper reads from the MSA SDK ("" when it has none). */
interface AppOaidListener {
    fun handleOaid(oaid: String?)
}
