// Stand-in for an HVAC monitor (a device, not rebuilt): a plain one on Robolectric's Bluetooth shadows. It
// advertises under the name and address given to it, offers the app's GATT service on connectGatt and answers each
// command from its own state, with its replies split over several notifications.
package com.cts.hvacbletool

import android.app.Application
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

class StandInMonitor(val name: String, val address: String, val pairCode: String) {
    private var wifiSsid = ""
    private var wifiPassword = ""
    private var calibration = JSONObject(DEFAULT_CALIBRATION)
    private var registration: JSONObject? = null
    private val log = StringBuilder()
    val deviceId = "HVAC-" + address.replace(":", "").takeLast(6)

    /** Puts this monitor in range of the app's Bluetooth adapter; call before the app scans. */
    fun advertise(app: Application) {
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { gatt -> connect(gatt) }
        // Fixed signal of -60 and no scan record, so the result carries no advertised data.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, null, -60, 0L))
    }

    private fun connect(gatt: BluetoothGatt) {
        val shadow = shadowOf(gatt)
        val app = shadow.gattCallback
        val service = BluetoothGattService(MainActivity.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val commands = BluetoothGattCharacteristic(MainActivity.COMMAND_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        val replies = BluetoothGattCharacteristic(MainActivity.REPLY_UUID,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
        replies.addDescriptor(BluetoothGattDescriptor(MainActivity.CCCD_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(commands)
        service.addCharacteristic(replies)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(replies)
        val main = Handler(Looper.getMainLooper())
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) =
                app.onConnectionStateChange(g, status, newState)

            override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(g, mtu, status)

            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)

            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                app.onCharacteristicWrite(g, c, status)
                if (c.uuid != MainActivity.COMMAND_UUID || !shadow.isConnected) return
                val reply = (answer(String(c.value)).toString() + "\n").toByteArray()
                // Fixed 20-byte chunks, the payload of the default 23-byte ATT MTU, whatever MTU
                // the app negotiated.
                reply.asList().chunked(NOTIFICATION_SIZE).forEach { chunk ->
                    main.post { app.onCharacteristicChanged(g, replies, chunk.toByteArray()) }
                }
            }
        })
        main.post { shadow.notifyConnection(address) }
    }

    /** The reply to one command line. */
    fun answer(line: String): JSONObject {
        log.append(line).append("\n\n")
        val reply = JSONObject().put("ok", true)
        try {
            val request = JSONObject(line)
            when (val cmd = request.getString("cmd")) {
                "info" -> reply.put("deviceId", deviceId).put("firmware", FIRMWARE).put("model", MODEL)
                "sync_info" -> reply.put("deviceId", deviceId).put("firmware", FIRMWARE).put("model", MODEL)
                    .put("time", request.getLong("time")).put("timezone", request.getString("timezone"))
                "ota_check" -> reply.put("current", FIRMWARE).put("available", FIRMWARE)
                "reboot" -> {}
                "factory_reset" -> {
                    wifiSsid = ""
                    wifiPassword = ""
                    calibration = JSONObject(DEFAULT_CALIBRATION)
                    registration = null
                }
                "wifi_scan" -> reply.put("networks", JSONArray(NETWORKS))
                "wifi_set" -> setWifi(request.getString("ssid"), request.getString("password"))
                "wifi_status", "wifi_reconnect" -> {
                    // Any non-empty password joins a listed network. The password itself is never
                    // checked.
                    val connected = wifiSsid in NETWORKS && wifiPassword.isNotEmpty()
                    reply.put("state", if (connected) "connected" else if (wifiSsid.isEmpty()) "not set" else "failed")
                        .put("ssid", wifiSsid).put("ip", if (connected) "127.0.0.1" else "")
                }
                "status_tail" -> reply.put("log", log.toString())
                "cal_get" -> reply.put("calibration", calibration)
                "cal_default" -> reply.put("calibration", JSONObject(DEFAULT_CALIBRATION))
                "cal_set" -> calibration = request.getJSONObject("calibration")
                "reg_get" -> reply.put("registration", registration ?: JSONObject())
                "reg_set" -> request.getJSONObject("registration").let {
                    registration = it
                    val ssid = it.optString("wifiSsid")
                    if (ssid.isNotBlank()) setWifi(ssid, it.optString("wifiPassword"))
                }
                "reg_confirm" -> {
                    val confirmed = registration != null && request.getString("pairCode") == pairCode
                    reply.put("confirmed", confirmed).put("message", when {
                        registration == null -> "No registration saved"
                        confirmed -> "Registration confirmed"
                        else -> "Wrong pair code"
                    })
                }
                "portal_start" -> reply.put("url", "http://127.0.0.1:8080/setup")
                else -> return error("Unknown command: $cmd")
            }
        } catch (e: JSONException) {
            return error(e.message ?: "Bad command")
        }
        return reply
    }

    private fun setWifi(ssid: String, password: String) {
        wifiSsid = ssid
        wifiPassword = password
    }

    private fun error(message: String) = JSONObject().put("ok", false).put("error", message)

    companion object {
        const val FIRMWARE = "1.4.2"
        const val MODEL = "HM-200"
        val NETWORKS = listOf("HomeNet", "Garage-2G", "Shop 5G")
        const val DEFAULT_CALIBRATION = """{"tempOffset":0,"pressureOffset":0,"currentScale":1,"humidityOffset":0}"""
        private const val NOTIFICATION_SIZE = 20
    }
}
