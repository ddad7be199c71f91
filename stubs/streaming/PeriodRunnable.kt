// Stand-in for the period's posted tasks (streaming package): kind 0 (tracks ended) and 1 (upstream format changed) both finish preparation.
package streaming

class PeriodRunnable(private val period: StreamingPeriod, private val kind: Int) : Runnable {

    override fun run() {
        period.prepared = true
    }
}
