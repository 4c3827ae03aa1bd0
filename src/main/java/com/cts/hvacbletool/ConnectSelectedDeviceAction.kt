/*
 * Adapts MainActivity.connectSelectedDevice into a () -> Unit callback, calling it once per
 * invoke.
 */
package com.cts.hvacbletool

internal class ConnectSelectedDeviceAction(
    private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        activity.connectSelectedDevice()
    }
}
