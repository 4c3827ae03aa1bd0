// Stand-in for the phone (the host is Android; Robolectric stands in for it): starts MainActivity with Bluetooth on,
// the permissions granted and two stand-in monitors in range, then takes one action a line from standard input
// (tap ID, type ID TEXT, pick ID N, pull ID) and prints what the screen shows after each. Not a test: surefire skips
// it; the README's start command runs it through JUnitCore.
package com.cts.hvacbletool

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The phone's side of a run: Bluetooth on, the given monitors in range, MainActivity started. */
fun startPhone(vararg monitors: StandInMonitor, grantPermissions: Boolean = true): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    if (grantPermissions) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }
    shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
    monitors.forEach { it.advertise(app) }
    reloadsFinished = 0
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // The WebView stand-in finishes each page it is given, as a phone's renderer would.
    shadowOf(activity.findViewById<WebView>(R.id.localPortalWebView)).performSuccessfulPageLoadClientCallbacks()
    return activity
}

/** Runs what is posted to the main thread, scan timeouts included, and finishes a reloaded page. */
fun settle(activity: MainActivity) {
    val looper = shadowOf(Looper.getMainLooper())
    looper.idle()
    val webView = activity.findViewById<WebView>(R.id.localPortalWebView)
    val shadow = shadowOf(webView)
    if (shadow.reloadInvocations > reloadsFinished) {
        reloadsFinished = shadow.reloadInvocations
        // Robolectric's WebView never finishes a reload by itself, unlike a phone's renderer, so
        // the callback is called here once for each new reload.
        shadow.webViewClient.onPageFinished(webView, webView.url)
    }
    looper.runToEndOfTasks()
}

private var reloadsFinished = 0

/** The pull-to-refresh gesture: a long downward drag over the view. */
fun pull(view: View) {
    val time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 400f)
        .forEach { (action, y) -> view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, y, 0)) }
}

@RunWith(RobolectricTestRunner::class)
class PhoneStart {
    @Test
    fun run() {
        val monitors = arrayOf(StandInMonitor("HVAC Monitor 1", "00:11:22:33:44:01", "4821"),
            StandInMonitor("HVAC Monitor 2", "00:11:22:33:44:02", "7390"))
        val activity = startPhone(*monitors)
        monitors.forEach { println("In range: ${it.name} (${it.address}), pair code ${it.pairCode} on its label") }
        printScreen(activity)
        System.`in`.bufferedReader().lineSequence().filter(NonBlankLineFilter).forEach { line ->
            println("\n> $line")
            try {
                act(activity, line.trim())
                settle(activity)
            } catch (e: RuntimeException) {
                println("Could not do that: ${e.message}")
            }
            printScreen(activity)
        }
    }

    private fun act(activity: MainActivity, line: String) {
        val words = line.split(" ", limit = 3)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }
        if (words[0] == "pick" && words[1] == "dialog") {
            return shadowOf(dialog ?: error("no dialog is open")).clickOnItem(words[2].toInt() - 1)
        }
        dialog?.dismiss()
        val id = activity.resources.getIdentifier(words[1], "id", activity.packageName)
        val view = activity.findViewById<View>(id) ?: error("no view ${words[1]}")
        when (words[0]) {
            "tap" -> view.performClick()
            "type" -> (view as EditText).setText(words.getOrElse(2) { "" }.replace("\\n", "\n"))
            "pick" -> when (view) {
                is ListView -> (words[2].toInt() - 1).let {
                    view.performItemClick(null, it, view.getItemIdAtPosition(it))
                }
                is Spinner -> view.setSelection(words[2].toInt() - 1)
                else -> error("${words[1]} has no items")
            }
            "pull" -> pull(view)
            else -> error("unknown action ${words[0]}: use tap, type, pick or pull")
        }
    }

    private fun printScreen(activity: MainActivity) {
        printView(activity.findViewById<View>(android.R.id.content))
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { dialog ->
            val shadow = shadowOf(dialog)
            println("dialog: ${shadow.title}")
            val message = shadow.message
            if (message.isNullOrEmpty()) {
                shadow.items?.forEachIndexed { i, item -> println("dialog[${i + 1}]: $item") }
            } else {
                println("dialog message: $message")
            }
        }
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .forEach { println("intent: ${it.action} ${it.dataString}") }
    }

    private fun printView(view: View) {
        if (view.visibility != View.VISIBLE) return
        val name = if (view.id == View.NO_ID) null else view.resources.getResourceEntryName(view.id)
        when (view) {
            is ListView -> (0 until view.count).forEach { println("$name[${it + 1}]: ${view.getItemAtPosition(it)}") }
            is Spinner -> println("$name: ${view.selectedItem}")
            is TextView -> if (name != null && view.text.isNotEmpty()) println("$name: ${view.text}")
            is ViewGroup -> (0 until view.childCount).forEach { printView(view.getChildAt(it)) }
        }
    }
}
