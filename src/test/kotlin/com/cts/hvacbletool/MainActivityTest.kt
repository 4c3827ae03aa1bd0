/*
 * Robolectric tests that drive MainActivity only through its views, as a user would, then check
 * the texts, visibilities, dialogs and started activities each tap leaves. Two StandInMonitor
 * objects, each built with a name, an address and the pair code later confirmed, are passed to
 * startPhone. startPhone returns the activity, and its scan lists them in the order given. tap
 * clicks a view and then calls settle before anything is read, and connected() scans, picks the
 * first device and connects. Because the assertions read what the replies produce, they pin down
 * both the command names and the reply fields MainActivity relies on.
 */
package com.cts.hvacbletool

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The third argument is the pair code that the registration test's confirm step accepts.
     */
    private val monitor = StandInMonitor("HVAC Monitor 1", "00:11:22:33:44:01", "4821")
    private val other = StandInMonitor("HVAC Monitor 2", "00:11:22:33:44:02", "7390")

    /**
     * settle runs after each click, before the caller reads any view.
     */
    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        settle(this)
    }

    /**
     * Sets text without a click or settle; the next tap sends it.
     */
    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Clicks the row as a user would, so the activity's item listener receives that position.
     */
    private fun MainActivity.pickDevice(position: Int) {
        val list = findViewById<ListView>(R.id.deviceListView)
        list.performItemClick(null, position, list.getItemIdAtPosition(position))
    }

    /**
     * Position 0 is the first monitor listed, so every test built on this talks to monitor.
     */
    private fun connected() = startPhone(monitor, other).apply {
        tap(R.id.scanButton)
        pickDevice(0)
        tap(R.id.connectButton)
    }

    // Scan, connect and the screen's parts

    @Test
    fun scanListsTheMonitorsAndPickingOneShowsIt() {
        // Rows follow the order given to startPhone. Only stopScan writes "Scan finished", so the
        // scan has already stopped by the time tap returns.
        val activity = startPhone(monitor, other)
        activity.tap(R.id.scanButton)
        val list = activity.findViewById<ListView>(R.id.deviceListView)
        assertEquals(listOf("HVAC Monitor 1 (00:11:22:33:44:01)", "HVAC Monitor 2 (00:11:22:33:44:02)"),
            (0 until list.count).map { list.getItemAtPosition(it) })
        assertEquals("Scan finished: 2 device(s) found", activity.text(R.id.activitySummaryText))
        // Picking the second row must show it on the editor screen's label too.
        activity.pickDevice(1)
        assertEquals("Selected: HVAC Monitor 2 (00:11:22:33:44:02)", activity.text(R.id.selectedDeviceText))
        assertEquals(activity.text(R.id.selectedDeviceText), activity.text(R.id.editorSelectedDeviceText))
    }

    @Test
    fun connectingShowsTheStateEverywhereAndDisconnectingUndoesIt() {
        // The same connected text must reach all four state views. After disconnecting, a command
        // is refused because gatt is cleared.
        val activity = connected()
        val stateViews = listOf(R.id.connectionStateText, R.id.statusBarConnectionText,
            R.id.registrationConnectionStateText, R.id.editorConnectionStateText)
        stateViews.forEach { assertEquals("Connected to HVAC Monitor 1", activity.text(it)) }
        activity.tap(R.id.disconnectButton)
        stateViews.forEach { assertEquals("Disconnected", activity.text(it)) }
        activity.tap(R.id.getDeviceInfoButton)
        assertEquals("Connect to a device first", activity.text(R.id.activitySummaryText))
    }

    @Test
    fun connectWithNothingPickedAsksForADevice() {
        // connectSelectedDevice returns before touching the state views, so the connection text is
        // still the one the screen starts with.
        val activity = startPhone(monitor)
        activity.tap(R.id.connectButton)
        assertEquals("Select a device first", activity.text(R.id.activitySummaryText))
        assertEquals("Disconnected", activity.text(R.id.connectionStateText))
    }

    @Test
    fun scanWaitsForThePermissions() {
        // The scan tap only stores the action and asks for permissions, so the list stays empty.
        // Granting them and replaying the result with the recorded request code runs the stored
        // scan, which finds the one monitor.
        val activity = startPhone(monitor, grantPermissions = false)
        assertEquals("Bluetooth permissions needed", activity.text(R.id.permissionStateText))
        activity.tap(R.id.scanButton)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(0, activity.findViewById<ListView>(R.id.deviceListView).count)

        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(2) { PackageManager.PERMISSION_GRANTED })
        settle(activity)
        assertEquals("Bluetooth permissions granted", activity.text(R.id.permissionStateText))
        assertEquals(1, activity.findViewById<ListView>(R.id.deviceListView).count)
    }

    @Test
    fun aSectionButtonShowsOnlyItsSection() {
        // Diagnostics is made of two parts; afterwards only its button is selected.
        val activity = startPhone()
        activity.tap(R.id.sectionDiagnosticsButton)
        val shown = listOf(R.id.setupToolsSection, R.id.wifiToolsSection, R.id.serviceToolsSection,
            R.id.diagnosticsActionsSection, R.id.diagnosticsOutputSection, R.id.advancedCommandSection,
            R.id.advancedEditorsSection).filter { activity.findViewById<View>(it).visibility == View.VISIBLE }
        assertEquals(listOf(R.id.diagnosticsActionsSection, R.id.diagnosticsOutputSection), shown)
        assertEquals("Diagnostics", activity.text(R.id.sectionTitleText))
        assertTrue(activity.findViewById<View>(R.id.sectionDiagnosticsButton).isSelected)
        assertTrue(!activity.findViewById<View>(R.id.sectionSetupButton).isSelected)
    }

    // Commands over the link

    @Test
    fun wifiIsAppliedThenShownByTheStatus() {
        // clickOnItem(1) picks the second network the monitor reports. An ok reply with no other
        // fields reads "Done". The status reply's three fields appear in the monitor's order, and
        // its state and ssid feed the status bar.
        val activity = connected()
        activity.tap(R.id.scanWifiButton)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals("Garage-2G", activity.text(R.id.wifiSsidEditText))
        activity.type(R.id.wifiPasswordEditText, "secret")
        activity.tap(R.id.applyWifiButton)
        assertEquals("Done", activity.text(R.id.wifiCurrentStatusTextView))
        activity.tap(R.id.refreshWifiStatusButton)
        assertEquals("state: connected\nssid: Garage-2G\nip: 127.0.0.1", activity.text(R.id.wifiCurrentStatusTextView))
        assertEquals("Wi-Fi: connected Garage-2G", activity.text(R.id.statusBarWifiText))
    }

    @Test
    fun blankWifiNameSendsNothing() {
        // The response log stays empty because sendLine logs every line it writes, and none was
        // written.
        val activity = connected()
        activity.tap(R.id.applyWifiButton)
        assertEquals("Enter the Wi-Fi name", activity.text(R.id.wifiCurrentStatusTextView))
        assertEquals("", activity.text(R.id.responseTextView))
    }

    @Test
    fun deviceInfoIsShownAndItsIdKept() {
        // Line order is the key order of the info reply, and the ID also lands on the registration
        // screen.
        val activity = connected()
        activity.tap(R.id.getDeviceInfoButton)
        assertEquals("deviceId: HVAC-334401\nfirmware: 1.4.2\nmodel: HM-200",
            activity.text(R.id.serviceActionStatusText))
        assertEquals("Device ID: HVAC-334401", activity.text(R.id.registrationDeviceIdText))
    }

    @Test
    fun statusTailDropsBlankLinesAndClearEmptiesTheOutput() {
        // The monitor's log is expected to list the commands it received, in order, with blank
        // lines dropped. Clearing empties both output views.
        val activity = connected()
        activity.tap(R.id.rebootButton)
        activity.tap(R.id.getStatusTailButton)
        assertEquals("{\"cmd\":\"reboot\"}\n{\"cmd\":\"status_tail\"}", activity.text(R.id.statusTextView))
        activity.tap(R.id.clearStatusButton)
        assertEquals("", activity.text(R.id.statusTextView) + activity.text(R.id.responseTextView))
    }

    @Test
    fun customCommandsAreSentLineByLineAndAnErrorIsDescribed() {
        // The blank middle line is skipped, and the log is expected to show both commands before
        // either reply. The summary keeps the last reply's description, the unknown-command error.
        // Input made only of blank lines sends nothing and asks for a command.
        val activity = connected()
        activity.type(R.id.customCommandEditText, "{\"cmd\":\"ota_check\"}\n \n{\"cmd\":\"fly\"}")
        activity.tap(R.id.sendCustomCommandButton)
        assertEquals(listOf("> {\"cmd\":\"ota_check\"}", "> {\"cmd\":\"fly\"}",
            "{\"ok\":true,\"current\":\"1.4.2\",\"available\":\"1.4.2\"}",
            "{\"ok\":false,\"error\":\"Unknown command: fly\"}"), activity.text(R.id.responseTextView).lines())
        assertEquals("Error: Unknown command: fly", activity.text(R.id.activitySummaryText))

        activity.type(R.id.customCommandEditText, " \n")
        activity.tap(R.id.sendCustomCommandButton)
        assertEquals("Enter a command", activity.text(R.id.activitySummaryText))
    }

    // Calibration editor

    @Test
    fun calibrationIsReadChangedSavedAndReadBack() {
        // The editor text is pretty-printed with two-space indents, which the contains checks rely
        // on. Loading defaults shows 0 again without saving, and refreshing reads back the saved
        // 2.5.
        val activity = connected()
        activity.tap(R.id.getCalibrationButton)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.editorScreen).visibility)
        assertTrue(activity.text(R.id.editorEditText).contains("  \"tempOffset\": 0,\n"))
        val changed = activity.text(R.id.editorEditText).replace("\"tempOffset\": 0", "\"tempOffset\": 2.5")
        activity.type(R.id.editorEditText, changed)
        activity.tap(R.id.saveEditorButton)
        assertEquals("Saved", activity.text(R.id.editorMessageText))

        activity.tap(R.id.closeEditorButton)
        activity.tap(R.id.loadDefaultCalibrationButton)
        assertEquals("Defaults loaded: not saved to the device yet", activity.text(R.id.editorMessageText))
        assertTrue(activity.text(R.id.editorEditText).contains("\"tempOffset\": 0,"))
        activity.tap(R.id.refreshEditorButton)
        assertTrue(activity.text(R.id.editorEditText).contains("\"tempOffset\": 2.5,"))
    }

    @Test
    fun brokenCalibrationIsNotSent() {
        // Output is cleared after the read, so an empty response log shows the array was never
        // sent.
        val activity = connected()
        activity.tap(R.id.getCalibrationButton)
        activity.tap(R.id.clearStatusButton)
        activity.type(R.id.editorEditText, "[1, 2]")
        activity.tap(R.id.saveEditorButton)
        assertTrue(activity.text(R.id.editorMessageText).startsWith("Not valid JSON: "))
        assertEquals("", activity.text(R.id.responseTextView))
    }

    // Registration

    @Test
    fun registrationIsSavedReadBackAndConfirmed() {
        // Opening the screen sends info then reg_get. Fields are blanked locally and the screen
        // reopened, so the values seen afterwards come from reg_get, and spinner position 2 reads
        // back as R-454B. The saved Wi-Fi name shows in the monitor's status, and a wrong code
        // returns the monitor's message.
        val activity = connected()
        activity.tap(R.id.registerDeviceButton)
        assertEquals("Device ID: HVAC-334401", activity.text(R.id.registrationDeviceIdText))
        activity.type(R.id.registrationCustomerNameEditText, "Dana Reyes")
        activity.type(R.id.registrationSerialEditText, "SN-77")
        activity.findViewById<Spinner>(R.id.registrationRefrigerantSpinner).setSelection(2)
        activity.type(R.id.registrationWifiSsidEditText, "HomeNet")
        activity.type(R.id.registrationWifiPasswordEditText, "pw")
        activity.tap(R.id.saveRegistrationButton)
        assertEquals("Saved to the device", activity.text(R.id.registrationMessageText))

        activity.tap(R.id.closeRegistrationButton)
        activity.type(R.id.registrationCustomerNameEditText, "")
        activity.type(R.id.registrationSerialEditText, "")
        activity.findViewById<Spinner>(R.id.registrationRefrigerantSpinner).setSelection(0)
        activity.tap(R.id.registerDeviceButton)
        assertEquals("Dana Reyes", activity.text(R.id.registrationCustomerNameEditText))
        assertEquals("SN-77", activity.text(R.id.registrationSerialEditText))
        assertEquals("R-454B", activity.findViewById<Spinner>(R.id.registrationRefrigerantSpinner).selectedItem)
        activity.tap(R.id.refreshRegistrationWifiStatusButton)
        assertTrue(activity.text(R.id.registrationWifiStatusText).startsWith("state: connected\nssid: HomeNet"))

        activity.type(R.id.registrationPairCodeEditText, "0000")
        activity.tap(R.id.confirmRegistrationButton)
        assertEquals("Not confirmed: Wrong pair code", activity.text(R.id.registrationConfirmationResultText))
        activity.type(R.id.registrationPairCodeEditText, "4821")
        activity.tap(R.id.confirmRegistrationButton)
        assertEquals("Confirmed", activity.text(R.id.registrationConfirmationResultText))
    }

    @Test
    fun registrationNeedsTheCustomerNameAndThePairCode() {
        // With no customer name and no pair code, neither save nor confirm sends anything, as the
        // empty response log shows. A correct code with no registration saved is still not
        // confirmed.
        val activity = connected()
        activity.tap(R.id.registerDeviceButton)
        activity.tap(R.id.clearStatusButton)
        activity.tap(R.id.saveRegistrationButton)
        assertEquals("Enter the customer name", activity.text(R.id.registrationMessageText))
        activity.tap(R.id.confirmRegistrationButton)
        assertEquals("Enter the pair code", activity.text(R.id.registrationConfirmationResultText))
        assertEquals("", activity.text(R.id.responseTextView))
        activity.type(R.id.registrationPairCodeEditText, "4821")
        activity.tap(R.id.confirmRegistrationButton)
        assertEquals("Not confirmed: No registration saved", activity.text(R.id.registrationConfirmationResultText))
    }

    // Portal, dashboard and dialogs

    @Test
    fun setupPortalOpensReloadsAndCloses() {
        // openPortal refuses until a portal_start reply supplies the URL. "Loaded" shows that
        // onPageFinished ran, a pull triggers exactly one reload, and closing returns to the main
        // screen.
        val activity = connected()
        activity.tap(R.id.openLocalPortalButton)
        assertEquals("Enter the setup portal first", activity.text(R.id.activitySummaryText))
        activity.tap(R.id.enterSetupPortalButton)
        activity.tap(R.id.openLocalPortalButton)
        val webView = activity.findViewById<WebView>(R.id.localPortalWebView)
        assertEquals("http://127.0.0.1:8080/setup", shadowOf(webView).lastLoadedUrl)
        assertEquals("Loaded http://127.0.0.1:8080/setup", activity.text(R.id.portalStatusText))
        pull(activity.findViewById(R.id.portalSwipeRefreshLayout))
        assertEquals(1, shadowOf(webView).reloadInvocations)
        activity.tap(R.id.closePortalButton)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mainScrollView).visibility)
    }

    @Test
    fun dashboardOpensForTheDeviceOnceItsIdIsKnown() {
        // No activity starts until an info reply has set deviceId. After that, the started
        // intent's data is the dashboard URL with that ID appended.
        val activity = connected()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        activity.tap(R.id.openDashboardButton)
        assertEquals("Get device info first", activity.text(R.id.activitySummaryText))
        assertEquals(null, app.nextStartedActivity)
        activity.tap(R.id.getDeviceInfoButton)
        activity.tap(R.id.openDashboardButton)
        assertEquals("https://dashboard.example.com/devices/HVAC-334401", app.nextStartedActivity.dataString)
    }

    @Test
    fun instructionsAndAboutOpenTheirDialogs() {
        // The instructions dialog must mention the pair code. The about dialog's title is the app
        // name and its message the version line.
        val activity = startPhone()
        activity.tap(R.id.instructionsButton)
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains("pair code"))
        activity.tap(R.id.aboutButton)
        val about = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("HVAC BLE Tool: Version 1.0", "${about.title}: ${about.message}")
    }
}
