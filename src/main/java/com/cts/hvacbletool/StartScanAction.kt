/*
 * Adapts MainActivity.startScan into a () -> Unit callback, calling it once per invoke.
 */
package com.cts.hvacbletool

internal class StartScanAction(
    private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        activity.startScan()
    }
}
