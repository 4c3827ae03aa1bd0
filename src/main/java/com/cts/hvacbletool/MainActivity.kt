/*
 * Finds HVAC monitors with a timed Bluetooth LE scan, connects to the one the user picks and talks
 * to it in newline-ended JSON lines. Commands are written to one characteristic and replies arrive
 * as notifications on another. Each send queues a reply handler in replyHandlers, so replies are
 * matched to commands purely by arrival order. Scan and GATT callbacks move onto the main thread
 * before they touch shared state, and they ignore events from any BluetoothGatt other than the
 * current gatt. Views are grouped into screens (showScreen) and sections (showSection); each shows
 * the chosen ones and hides the rest.
 */
package com.cts.hvacbletool

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.cts.hvacbletool.databinding.ActivityMainBinding
import com.google.android.material.button.MaterialButton
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.util.TimeZone
import java.util.UUID

/**
 * The app's one screen: finds HVAC monitors over Bluetooth LE, connects to one and runs every other job as a JSON
 * command over that link.
 */
class MainActivity : Activity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var deviceAdapter: ArrayAdapter<String>
    /**
     * Null when the device has no Bluetooth service. It is lazy, so it is first read when
     * scanning, state or stop code asks for it.
     */
    private val bluetoothAdapter by lazy { getSystemService(BluetoothManager::class.java)?.adapter }
    /**
     * Main-thread handler, used only for the scan timeout.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Found devices in the order they were found. The list is kept index-for-index with
     * deviceAdapter, so a tapped list position maps straight to devices[position].
     */
    private val devices = mutableListOf<BluetoothDevice>()
    private var selectedDevice: BluetoothDevice? = null
    private var scanning = false
    /**
     * Action waiting on a permission request. A later request replaces it, so only the latest tap
     * runs once permissions are granted.
     */
    private var pendingAction: (() -> Unit)? = null
    private var gatt: BluetoothGatt? = null
    /**
     * Set only after service discovery finds the command characteristic. sendLine refuses to send
     * while this or gatt is null.
     */
    private var commandCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * One handler per command written, oldest first; each complete reply line goes to the head.
     * The queue is cleared on disconnect, so late replies from an old link find no handler.
     */
    private val replyHandlers = ArrayDeque<(JSONObject) -> Unit>()
    /**
     * Bytes of the reply line still being received, carried across notifications until a newline
     * arrives.
     */
    private val replyBytes = ByteArrayOutputStream()
    /**
     * Set from a good info reply; the dashboard button needs it.
     */
    private var deviceId: String? = null
    /**
     * Set from a good portal_start reply; openPortal needs it.
     */
    private var portalUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        deviceAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        with(binding) {
            deviceListView.adapter = deviceAdapter
            // Positions match devices because the scan callback adds to devices and deviceAdapter
            // together.
            deviceListView.setOnItemClickListener { _, _, position, _ -> selectDevice(devices[position]) }
            // Both Bluetooth actions go through runWithPermissions, so a first tap may only ask
            // for permissions and run the action later.
            scanButton.setOnClickListener { runWithPermissions(StartScanAction(this@MainActivity)) }
            connectButton.setOnClickListener { runWithPermissions(ConnectSelectedDeviceAction(this@MainActivity)) }
            disconnectButton.setOnClickListener { disconnect() }
            instructionsButton.setOnClickListener { showDialog("Instructions", INSTRUCTIONS) }
            aboutButton.setOnClickListener {
                val version = packageManager.getPackageInfo(packageName, 0).versionName
                showDialog(getString(R.string.app_name), "Version $version")
            }
            sectionSetupButton.setOnClickListener {
                showSection(sectionSetupButton, "Register the unit, enter its setup portal, open its dashboard.",
                    setupToolsSection)
            }
            sectionWifiButton.setOnClickListener {
                showSection(sectionWifiButton, "Set the monitor's Wi-Fi and check its connection.", wifiToolsSection)
            }
            sectionServiceButton.setOnClickListener {
                showSection(sectionServiceButton, "Device info, time sync, updates, reboot and reset.",
                    serviceToolsSection)
            }
            sectionDiagnosticsButton.setOnClickListener {
                showSection(sectionDiagnosticsButton, "The monitor's status log and the raw replies.",
                    diagnosticsActionsSection, diagnosticsOutputSection)
            }
            sectionAdvancedButton.setOnClickListener {
                showSection(sectionAdvancedButton, "Raw commands, one JSON object a line, and calibration.",
                    advancedCommandSection, advancedEditorsSection)
            }
            // Runs after the Setup listener is set, so the screen opens on the Setup section with
            // its button selected.
            sectionSetupButton.performClick()

            scanWifiButton.setOnClickListener { pickNetwork(wifiSsidEditText, wifiCurrentStatusTextView) }
            applyWifiButton.setOnClickListener {
                val ssid = wifiSsidEditText.text.toString()
                // A blank SSID sends nothing, while an empty password is sent as is.
                if (ssid.isBlank()) {
                    wifiCurrentStatusTextView.text = "Enter the Wi-Fi name"
                    return@setOnClickListener
                }
                send(command("wifi_set").put("ssid", ssid).put("password", wifiPasswordEditText.text.toString())) {
                    wifiCurrentStatusTextView.text = describe(it)
                }
            }
            refreshWifiStatusButton.setOnClickListener { sendWifiStatus("wifi_status", wifiCurrentStatusTextView) }
            reconnectWifiButton.setOnClickListener { sendWifiStatus("wifi_reconnect", wifiCurrentStatusTextView) }

            getDeviceInfoButton.setOnClickListener { send(command("info"), ::showDeviceInfo) }
            syncDeviceInfoButton.setOnClickListener {
                // Time is sent in whole seconds since the epoch, so 1_700_000_123_456 ms becomes
                // 1700000123, together with the default time zone's ID.
                val sync = command("sync_info").put("time", System.currentTimeMillis() / 1000)
                    .put("timezone", TimeZone.getDefault().id)
                send(sync) { serviceActionStatusText.text = describe(it) }
            }
            checkOtaUpdateButton.setOnClickListener { sendForService("ota_check") }
            rebootButton.setOnClickListener { sendForService("reboot") }
            factoryResetButton.setOnClickListener { sendForService("factory_reset") }

            getStatusTailButton.setOnClickListener {
                send(command("status_tail")) { reply ->
                    statusTextView.text = if (reply.optBoolean("ok")) {
                        reply.optString("log").lines().filter(NonBlankLineFilter).joinToString("\n")
                    } else {
                        describe(reply)
                    }
                }
            }
            clearStatusButton.setOnClickListener {
                statusTextView.text = ""
                responseTextView.text = ""
            }
            sendCustomCommandButton.setOnClickListener {
                // Each kept line is sent exactly as written, not parsed here, and gets its own
                // reply handler. The summary ends up showing whichever reply is handled last. With
                // no lines, only the prompt is shown, because the forEach does nothing.
                val lines = customCommandEditText.text.toString().lines().filter(NonBlankLineFilter)
                if (lines.isEmpty()) showActivity("Enter a command")
                lines.forEach { line -> sendLine(line) { showActivity(describe(it)) } }
            }

            // Reading and refreshing both send cal_get; loading defaults sends cal_default and
            // shows a different message.
            getCalibrationButton.setOnClickListener { readCalibration("cal_get", "Read from the device") }
            refreshEditorButton.setOnClickListener { readCalibration("cal_get", "Read from the device") }
            loadDefaultCalibrationButton.setOnClickListener {
                readCalibration("cal_default", "Defaults loaded: not saved to the device yet")
            }
            saveEditorButton.setOnClickListener { saveCalibration() }
            closeEditorButton.setOnClickListener { showScreen(mainScrollView) }

            // Opens the registration screen and sends two commands in a row, info then reg_get.
            // Their replies reach the handlers in that order.
            registerDeviceButton.setOnClickListener {
                showScreen(registrationScreen)
                send(command("info"), ::showDeviceInfo)
                readRegistration()
            }
            refreshRegistrationButton.setOnClickListener { readRegistration() }
            saveRegistrationButton.setOnClickListener { saveRegistration() }
            confirmRegistrationButton.setOnClickListener { confirmRegistration() }
            scanRegistrationWifiButton.setOnClickListener {
                send(command("wifi_scan")) { reply ->
                    registrationWifiStatusText.text = if (!reply.optBoolean("ok")) describe(reply) else {
                        networks(reply).joinToString("\n").ifEmpty { "No networks found" }
                    }
                }
            }
            scanRegistrationWifiForSsidButton.setOnClickListener {
                pickNetwork(registrationWifiSsidEditText, registrationWifiStatusText)
            }
            refreshRegistrationWifiStatusButton.setOnClickListener {
                sendWifiStatus("wifi_status", registrationWifiStatusText)
            }
            closeRegistrationButton.setOnClickListener { showScreen(mainScrollView) }

            enterSetupPortalButton.setOnClickListener {
                send(command("portal_start")) { reply ->
                    if (reply.optBoolean("ok")) {
                        // A good reply must carry url; the URL is kept for openPortal.
                        portalUrl = reply.getString("url")
                        showActivity("Setup portal at $portalUrl")
                    } else {
                        showActivity(describe(reply))
                    }
                }
            }
            openLocalPortalButton.setOnClickListener { openPortal() }
            // When a page finishes loading, the status names it and any pull-to-refresh spinner
            // stops.
            localPortalWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    portalStatusText.text = "Loaded $url"
                    portalSwipeRefreshLayout.setRefreshing(false)
                }
            }
            // Pull to refresh reloads the page now in the WebView; onPageFinished then ends the
            // spinner.
            portalSwipeRefreshLayout.setOnRefreshListener {
                portalStatusText.text = "Loading ${localPortalWebView.url}"
                localPortalWebView.reload()
            }
            closePortalButton.setOnClickListener { showScreen(mainScrollView) }
            openDashboardButton.setOnClickListener {
                // The dashboard URL is the dashboard_url string with the device ID appended. It is
                // opened by whatever app handles ACTION_VIEW.
                val id = deviceId ?: return@setOnClickListener showActivity("Get device info first")
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.dashboard_url) + id)))
            }
        }
        // This is only the starting text; onRequestPermissionsResult updates it later.
        binding.permissionStateText.text =
            if (hasPermissions()) "Bluetooth permissions granted" else "Bluetooth permissions needed"
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so the status bar shows any change to Bluetooth made while
        // the activity was away.
        showBluetoothState()
    }

    override fun onDestroy() {
        // Ends the scan timeout and the GATT connection along with the activity.
        stopScan()
        disconnect()
        super.onDestroy()
    }

    /**
     * True only when every entry of PERMISSIONS is granted.
     */
    private fun hasPermissions() = PERMISSIONS.all { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    /** Runs the action now when the Bluetooth permissions are granted, else asks for them and runs it once granted. */
    private fun runWithPermissions(action: () -> Unit) {
        if (hasPermissions()) {
            action()
        } else {
            pendingAction = action
            requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The pending action is taken and cleared before the check, so a denied request drops it
        // for good. An empty grantResults, as when the request is cancelled, counts as denied.
        if (requestCode != REQUEST_PERMISSIONS) return
        val action = pendingAction
        pendingAction = null
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            binding.permissionStateText.text = "Bluetooth permissions granted"
            action?.invoke()
        } else {
            binding.permissionStateText.text = "Bluetooth permissions denied"
        }
    }

    private fun showBluetoothState() {
        val adapter = bluetoothAdapter
        // Three outcomes: no adapter at all, adapter on, adapter off.
        binding.statusBarBluetoothText.text = when {
            adapter == null -> "Bluetooth: unavailable"
            adapter.isEnabled -> "Bluetooth: on"
            else -> "Bluetooth: off"
        }
    }

    private fun showActivity(text: String) {
        binding.activitySummaryText.text = text
    }

    /**
     * Results arrive off the main thread, so each is handled through runOnUiThread. A device
     * already listed by address is skipped, so repeated advertisements from one device add a
     * single row.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            runOnUiThread {
                val device = result.device
                if (devices.none { it.address == device.address }) {
                    devices.add(device)
                    deviceAdapter.add(label(device))
                    showActivity("Found ${devices.size} device(s)")
                }
            }
        }

        // Marks the scan stopped. The timeout still fires later, but stopScan then returns early
        // and the error stays on screen.
        override fun onScanFailed(errorCode: Int) {
            runOnUiThread {
                scanning = false
                showActivity("Scan failed: error $errorCode")
            }
        }
    }

    private val stopScanAfterPeriod = Runnable { stopScan() }

    /**
     * Clears the previous results, starts a scan with no filters and schedules stopScan after
     * SCAN_PERIOD_MS (10 s).
     */
    fun startScan() {
        showBluetoothState()
        val scanner = bluetoothAdapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
        if (scanner == null) {
            showActivity("Bluetooth is off: turn it on to scan")
            return
        }
        // Ends any running scan and cancels its timeout first, so a second tap restarts the full
        // 10 s window.
        stopScan()
        devices.clear()
        deviceAdapter.clear()
        scanning = true
        showActivity("Scanning…")
        scanner.startScan(scanCallback)
        handler.postDelayed(stopScanAfterPeriod, SCAN_PERIOD_MS)
    }

    private fun stopScan() {
        // The timeout is removed before the scanning check, so any call cancels it even when no
        // scan is running.
        handler.removeCallbacks(stopScanAfterPeriod)
        if (!scanning) return
        scanning = false
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        showActivity("Scan finished: ${devices.size} device(s) found")
    }

    /**
     * A device with no name shows as "Unknown (" followed by its address and ")".
     */
    private fun label(device: BluetoothDevice) = "${device.name ?: "Unknown"} (${device.address})"

    /**
     * Writes the same label to the three screens that show the selection.
     */
    private fun selectDevice(device: BluetoothDevice) {
        selectedDevice = device
        val text = "Selected: ${label(device)}"
        binding.selectedDeviceText.text = text
        binding.registrationSelectedDeviceText.text = text
        binding.editorSelectedDeviceText.text = text
    }

    /**
     * Mirrors the state to four views and to the activity summary.
     */
    private fun showConnectionState(text: String) {
        binding.connectionStateText.text = text
        binding.statusBarConnectionText.text = text
        binding.registrationConnectionStateText.text = text
        binding.editorConnectionStateText.text = text
        showActivity(text)
    }

    /**
     * Ends the scan and any old link first. The new gatt is stored at once, so callbacks can tell
     * it from a closed one; autoConnect is false.
     */
    fun connectSelectedDevice() {
        val device = selectedDevice ?: return showActivity("Select a device first")
        stopScan()
        disconnect()
        showConnectionState("Connecting to ${device.name ?: device.address}…")
        gatt = device.connectGatt(this, false, gattCallback)
    }

    /**
     * gatt is cleared before closing, so events that still arrive for the old connection fail the
     * g == gatt checks. Pending reply handlers and partial reply bytes are dropped with it. Does
     * nothing when not connected.
     */
    private fun disconnect() {
        val current = gatt ?: return
        gatt = null
        commandCharacteristic = null
        replyHandlers.clear()
        replyBytes.reset()
        current.disconnect()
        current.close()
        showConnectionState("Disconnected")
    }

    /**
     * The steps run as a chain: connected, then requestMtu, then onMtuChanged starts
     * discoverServices, then onServicesDiscovered enables notifications and takes the command
     * characteristic. Any state other than connected, for the current gatt, tears the link down.
     */
    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            runOnUiThread {
                if (g != gatt) return@runOnUiThread
                if (newState == BluetoothProfile.STATE_CONNECTED) g.requestMtu(MTU) else disconnect()
            }
        }

        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) {
            // Discovery starts whatever status the MTU request reports.
            runOnUiThread { if (g == gatt) g.discoverServices() }
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            runOnUiThread {
                if (g != gatt) return@runOnUiThread
                val service = g.getService(SERVICE_UUID)
                // A device without the service is dropped, and "Not an HVAC device" replaces the
                // "Disconnected" that disconnect shows.
                if (service == null) {
                    disconnect()
                    showActivity("Not an HVAC device")
                    return@runOnUiThread
                }
                val replies = service.getCharacteristic(REPLY_UUID)
                // Notifications are turned on both locally and in the reply characteristic's CCCD
                // descriptor.
                g.setCharacteristicNotification(replies, true)
                g.writeDescriptor(replies.getDescriptor(CCCD_UUID), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                // Set last, so commands can only be sent once notifications have been requested.
                commandCharacteristic = service.getCharacteristic(COMMAND_UUID)
                showConnectionState("Connected to ${g.device.name ?: g.device.address}")
            }
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic,
                                             value: ByteArray) {
            // Uses the callback overload that hands over the value, so the bytes come from the
            // argument.
            runOnUiThread { if (g == gatt) onReplyBytes(value) }
        }
    }

    /** Collects notification bytes; each newline ends one reply, handed to the oldest waiting handler. */
    private fun onReplyBytes(value: ByteArray) {
        // Example: the chunks {"ok":tr and ue} plus a newline both append to replyBytes, and only
        // that newline ends the line, which then parses as {"ok":true}.
        for (byte in value) {
            if (byte != '\n'.code.toByte()) {
                replyBytes.write(byte.toInt())
                continue
            }
            // Decoding waits for a newline, so a UTF-8 character split across notifications is
            // whole by then. Whitespace around the line is trimmed.
            val line = replyBytes.toString(Charsets.UTF_8.name()).trim()
            replyBytes.reset()
            // Blank lines, such as a lone newline, use up no handler.
            if (line.isEmpty()) continue
            appendResponse(line)
            // A line that is not a JSON object still uses up a handler, as an error reply carrying
            // the raw text, so later replies stay matched to their commands.
            val reply = try {
                JSONObject(line)
            } catch (e: JSONException) {
                JSONObject().put("ok", false).put("error", "Unreadable reply: $line")
            }
            // With no handler waiting, the reply is only logged.
            replyHandlers.removeFirstOrNull()?.invoke(reply)
        }
    }

    private fun appendResponse(line: String) {
        // The first line goes in as is and later ones after a newline, so the log never starts
        // with an empty line.
        binding.responseTextView.append(if (binding.responseTextView.text.isEmpty()) line else "\n$line")
    }

    /**
     * Every command is an object with cmd, to which callers add their fields.
     */
    private fun command(name: String) = JSONObject().put("cmd", name)

    private fun send(command: JSONObject, onReply: (JSONObject) -> Unit) = sendLine(command.toString(), onReply)

    /** Writes one command line to the device; its reply goes to onReply. Not connected: nothing is sent. */
    private fun sendLine(line: String, onReply: (JSONObject) -> Unit) {
        val g = gatt
        val characteristic = commandCharacteristic
        if (g == null || characteristic == null) return showActivity("Connect to a device first")
        // The handler is queued before the write, so it is waiting by the time the reply comes
        // back.
        replyHandlers.addLast(onReply)
        // Each sent line appears in the response log with a "> " prefix.
        appendResponse("> $line")
        g.writeCharacteristic(characteristic, line.toByteArray(), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
    }

    /** A reply for a text view: its error, its fields as "key: value" lines, or "Done" when it has none. */
    private fun describe(reply: JSONObject): String {
        // A missing ok counts as a failure: {"ok":false} gives "Error: unknown".
        if (!reply.optBoolean("ok")) return "Error: ${reply.optString("error", "unknown")}"
        // Lines follow the order keys() yields, and every field except ok is shown.
        // {"ok":true,"state":"connected","ssid":"X"} gives "state: connected" and "ssid: X" on two
        // lines, while {"ok":true} gives "Done".
        val fields = reply.keys().asSequence().filter { it != "ok" }.map { "$it: ${reply.get(it)}" }.toList()
        return if (fields.isEmpty()) "Done" else fields.joinToString("\n")
    }

    private fun showDialog(title: String, message: String) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", null).show()
    }

    /**
     * Shows only the given one of the four screens.
     */
    private fun showScreen(screen: View) {
        with(binding) {
            listOf(mainScrollView, registrationScreen, editorScreen, portalScreen).forEach {
                it.visibility = if (it == screen) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Shows only the listed parts of the seven sections and marks only the pressed button
     * selected. The section title is taken from the button's text.
     */
    private fun showSection(button: MaterialButton, description: String, vararg parts: View) {
        with(binding) {
            listOf(setupToolsSection, wifiToolsSection, serviceToolsSection, diagnosticsActionsSection,
                diagnosticsOutputSection, advancedCommandSection, advancedEditorsSection).forEach {
                it.visibility = if (it in parts) View.VISIBLE else View.GONE
            }
            listOf(sectionSetupButton, sectionWifiButton, sectionServiceButton, sectionDiagnosticsButton,
                sectionAdvancedButton).forEach { it.isSelected = it == button }
            sectionTitleText.text = button.text
            sectionDescriptionText.text = description
        }
    }

    /**
     * A missing networks array gives an empty list; every entry is read as a string.
     */
    private fun networks(reply: JSONObject): List<String> {
        val networks = reply.optJSONArray("networks") ?: return emptyList()
        return List(networks.length()) { networks.getString(it) }
    }

    /** Scans for Wi-Fi networks and lets the user pick one into target. */
    private fun pickNetwork(target: EditText, status: TextView) {
        send(command("wifi_scan")) { reply ->
            val names = networks(reply).toTypedArray()
            // A failure is reported before an empty list is. The dialog writes the chosen name
            // into target and sends nothing.
            when {
                !reply.optBoolean("ok") -> status.text = describe(reply)
                names.isEmpty() -> status.text = "No networks found"
                else -> AlertDialog.Builder(this).setTitle("Wi-Fi networks")
                    .setItems(names) { _, which -> target.setText(names[which]) }.show()
            }
        }
    }

    /**
     * The status bar changes only on success. State "connected" with ssid "Home" gives "Wi-Fi:
     * connected Home", and when both are empty the text trims to "Wi-Fi:".
     */
    private fun sendWifiStatus(name: String, status: TextView) {
        send(command(name)) { reply ->
            status.text = describe(reply)
            if (reply.optBoolean("ok")) {
                binding.statusBarWifiText.text = "Wi-Fi: ${reply.optString("state")} ${reply.optString("ssid")}".trim()
            }
        }
    }

    /**
     * The status always shows the reply, but deviceId is kept only from a good reply, which must
     * carry that key.
     */
    private fun showDeviceInfo(reply: JSONObject) {
        binding.serviceActionStatusText.text = describe(reply)
        if (!reply.optBoolean("ok")) return
        deviceId = reply.getString("deviceId")
        binding.registrationDeviceIdText.text = "Device ID: $deviceId"
    }

    private fun sendForService(name: String) =
        send(command(name)) { binding.serviceActionStatusText.text = describe(it) }

    /**
     * Opens the editor whatever the outcome. On failure the editor text is left as it was and the
     * message shows the error. toString(2) pretty-prints with two-space indents.
     */
    private fun readCalibration(name: String, message: String) {
        send(command(name)) { reply ->
            with(binding) {
                showScreen(editorScreen)
                editorTitleText.text = "Calibration"
                if (reply.optBoolean("ok")) editorEditText.setText(reply.getJSONObject("calibration").toString(2))
                editorMessageText.text = if (reply.optBoolean("ok")) message else describe(reply)
            }
        }
    }

    /**
     * Only a JSON object is accepted. Text that fails to parse, or an array such as [1, 2], sends
     * nothing and shows the parser's message.
     */
    private fun saveCalibration() {
        val calibration = try {
            JSONObject(binding.editorEditText.text.toString())
        } catch (e: JSONException) {
            binding.editorMessageText.text = "Not valid JSON: ${e.message}"
            return
        }
        send(command("cal_set").put("calibration", calibration)) {
            binding.editorMessageText.text = if (it.optBoolean("ok")) "Saved" else describe(it)
        }
    }

    /** The registration form: each field or spinner under its key in the device's registration object. */
    private val registrationFields by lazy {
        // Lazy because binding is only set in onCreate. linkedMapOf keeps this order, which
        // becomes the key order of the saved object.
        with(binding) {
            linkedMapOf<String, View>(
                "customerName" to registrationCustomerNameEditText,
                "customerPhone" to registrationCustomerPhoneEditText,
                "customerEmail" to registrationCustomerEmailEditText,
                "customerAddress" to registrationCustomerAddressEditText,
                "customerCity" to registrationCustomerCityEditText,
                "customerState" to registrationCustomerStateEditText,
                "zip" to registrationZipEditText,
                "make" to registrationMakeEditText,
                "model" to registrationModelEditText,
                "serial" to registrationSerialEditText,
                "mfgDate" to registrationMfgDateEditText,
                "unitType" to registrationUnitTypeSpinner,
                "refrigerant" to registrationRefrigerantSpinner,
                "timezone" to registrationTimezoneSpinner,
                "compMax" to registrationCompMaxEditText,
                "condMax" to registrationCondMaxEditText,
                "blowMax" to registrationBlowMaxEditText,
                "notes" to registrationNotesEditText,
                "wifiSsid" to registrationWifiSsidEditText,
                "wifiPassword" to registrationWifiPasswordEditText,
            )
        }
    }

    /**
     * Missing keys read as empty strings, which clear the text fields. A spinner moves only when
     * one of its items equals the value; otherwise it keeps its selection.
     */
    private fun readRegistration() {
        send(command("reg_get")) { reply ->
            if (!reply.optBoolean("ok")) {
                binding.registrationMessageText.text = describe(reply)
                return@send
            }
            val registration = reply.getJSONObject("registration")
            registrationFields.forEach { (key, view) ->
                val value = registration.optString(key)
                when (view) {
                    is Spinner -> (0 until view.count).firstOrNull { view.getItemAtPosition(it) == value }
                        ?.let { view.setSelection(it) }
                    is EditText -> view.setText(value)
                }
            }
            binding.registrationMessageText.text = "Read from the device"
        }
    }

    private fun saveRegistration() {
        // Only the customer name is required. Every field is saved as a string: the selected item
        // for a spinner, the text for a text field.
        if (binding.registrationCustomerNameEditText.text.isBlank()) {
            binding.registrationMessageText.text = "Enter the customer name"
            return
        }
        val registration = JSONObject()
        registrationFields.forEach { (key, view) ->
            val value = if (view is Spinner) view.selectedItem else (view as TextView).text
            registration.put(key, value.toString())
        }
        send(command("reg_set").put("registration", registration)) {
            binding.registrationMessageText.text = if (it.optBoolean("ok")) "Saved to the device" else describe(it)
        }
    }

    private fun confirmRegistration() {
        // A pair code that is blank after trimming sends nothing. A good reply shows "Confirmed"
        // only when its confirmed flag is true; otherwise it shows the device's message.
        val pairCode = binding.registrationPairCodeEditText.text.toString().trim()
        if (pairCode.isEmpty()) {
            binding.registrationConfirmationResultText.text = "Enter the pair code"
            return
        }
        send(command("reg_confirm").put("pairCode", pairCode)) { reply ->
            binding.registrationConfirmationResultText.text = when {
                !reply.optBoolean("ok") -> describe(reply)
                reply.optBoolean("confirmed") -> "Confirmed"
                else -> "Not confirmed: ${reply.optString("message")}"
            }
        }
    }

    private fun openPortal() {
        // Needs the URL from a portal_start reply, which it loads in the in-app WebView on the
        // portal screen.
        val url = portalUrl ?: return showActivity("Enter the setup portal first")
        showScreen(binding.portalScreen)
        binding.portalStatusText.text = "Loading $url"
        binding.localPortalWebView.loadUrl(url)
    }

    companion object {
        val SERVICE_UUID: UUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E")
        val COMMAND_UUID: UUID = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E")
        val REPLY_UUID: UUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E")
        val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        /**
         * Scanning and connecting both check these runtime permissions, added in Android 12.
         */
        private val PERMISSIONS = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        private const val REQUEST_PERMISSIONS = 1
        /**
         * Each scan stops after this long unless stopped sooner.
         */
        private const val SCAN_PERIOD_MS = 10_000L
        /**
         * Requested right after connecting, before service discovery starts.
         */
        private const val MTU = 517
        private const val INSTRUCTIONS = "1. Scan and pick the HVAC monitor.\n" +
            "2. Connect to it.\n" +
            "3. Set its Wi-Fi under Wi-Fi.\n" +
            "4. Register the unit and customer under Setup.\n" +
            "5. Confirm the registration with the pair code on the monitor's label."
    }
}
