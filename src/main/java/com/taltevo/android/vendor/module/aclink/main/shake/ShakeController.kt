package com.taltevo.android.vendor.module.aclink.main.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRequest
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.shake.util.ShakeConfig
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.ble.data.BleDevice
import com.taltevo.rest.RestResponseBase
import kotlin.math.sqrt

/**
 * Shake to open: while the setting is on, a shake of the phone (acceleration well above gravity)
 * opens the chosen door device by Bluetooth with the user's key to it.
 */
class ShakeController private constructor() : SensorEventListener {

    private var config: ShakeConfig? = null
    private var context: Context? = null
    private var lastShake = 0L

    fun setShakeConfig(context: Context, config: ShakeConfig) {
        this.context = context.applicationContext
        this.config = config
        val sensors = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        sensors.unregisterListener(this)
        if (config.isShake && !config.macAddress.isNullOrEmpty()) {
            sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
                sensors.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        val g = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        val now = SystemClock.elapsedRealtime()
        if (g > SHAKE_G && now - lastShake > SHAKE_GAP_MS) {
            lastShake = now
            openDoor()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /** Finds the user's key to the chosen device, then opens it. */
    fun openDoor() {
        val context = context ?: return
        val mac = config?.macAddress ?: return
        val request = ListAesUserKeyRequest(context)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                val key = (response as? ListAesUserKeyRestResponse)?.response?.aesUserKeys
                    ?.firstOrNull { it.hardwareId.equals(mac, true) && !it.secret.isNullOrEmpty() } ?: return true
                AclinkController.instance().scan(object : AclinkController.ScanCallback {
                    private var device: BleDevice? = null

                    override fun scanStart() {}

                    override fun scanResult(bleDevice: BleDevice?) {
                        if (bleDevice != null && bleDevice.mac.equals(mac, true)) device = bleDevice
                    }

                    override fun scanStop() {
                        device?.let { AclinkController.instance().openDoor(it, key.secret, NO_CALLBACK) }
                    }
                })
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean = true

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {}
        }
        RestRequestManager.addRequest(request.call(), this)
    }

    companion object {
        private const val SHAKE_G = 2.5f
        private const val SHAKE_GAP_MS = 3000L

        private val NO_CALLBACK = object : AclinkController.AclinkControlCallback {
            override fun aclinkControl(bleDevice: BleDevice?, cmdType: Byte, errorCode: Int, content: String?) {}
            override fun onConnectSuccess(bleDevice: BleDevice?, status: Int) {}
            override fun onConnectFail() {}
            override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, status: Int) {}
        }

        private val instance = ShakeController()

        @JvmStatic
        fun getInstance(): ShakeController = instance
    }
}
