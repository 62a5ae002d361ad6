/*
 * Runs the system ping with fixed counts and deadlines and reads its text output. Each public
 * method picks its flags, calls ping(), and matches one regex against whatever text comes back, so
 * any run without the expected phrase ends as 0.
 */
package com.draratra.app.utils

import kotlin.math.ceil

/**
 * Delay and loss through the system `ping` command. The probe runs in a child process, so no
 * socket work happens on the calling thread, but the call blocks until ping ends (at most its -w
 * deadline). A null host, or a ping that cannot run or gives no figure, returns 0.
 */
object PingUtil2 {

    /**
     * Matches the first time= figure in the output, which belongs to the first reply.
     */
    private val RTT = Regex("time=([0-9.]+)")
    private val LOSS = Regex("([0-9.]+)% packet loss")

    /** Round trip of one echo in whole ms, rounded up (a reply is at least 1), 0 when none. */
    fun getRTT(host: String?): Int {
        val out = ping(host, "-c", "1", "-w", "1") ?: return 0
        // Example: time=0.04 ms rounds up to 1 and time=12.3 to 13. A missing reply line or an
        // unparsable number gives 0.
        return RTT.find(out)?.groupValues?.get(1)?.toDoubleOrNull()?.let { ceil(it).toInt() } ?: 0
    }

    /** Percentage of three echoes lost, 0 when ping cannot tell. */
    fun getPacketLossFloat(host: String?): Float {
        val out = ping(host, "-c", "3", "-i", "0.2", "-w", "2") ?: return 0f
        return LOSS.find(out)?.groupValues?.get(1)?.toFloatOrNull() ?: 0f
    }

    private fun ping(host: String?, vararg args: String): String? {
        if (host.isNullOrBlank()) return null
        return try {
            // The host is passed as its own argument, not as shell text. Stderr is merged into the
            // output, so ping's error text goes through the same regexes and matches nothing.
            val process = ProcessBuilder(listOf("ping", *args, host))
                .redirectErrorStream(true).start()
            // Reads until ping closes its output, then waits for it to exit. The exit code is not
            // checked; only the text is used.
            process.inputStream.bufferedReader().use { it.readText() }.also { process.waitFor() }
        } catch (e: Exception) {
            null
        }
    }
}
