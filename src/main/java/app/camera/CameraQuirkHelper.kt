/*
 * Gates camera workarounds on a single `enabled` flag that each constructor sets, either directly
 * or from whether a known quirk is registered. `tryEnable` can later switch the flag on under the
 * object's monitor. The request checks and `logDebug` only act while the flag is true. The
 * companion's `withFlashOff` rebuilds a capture config with the flash forced off.
 */
package app.camera

import capture.CaptureConfigBuilder

import cameracore.CaptureConfigSnapshot
import cameracore.OptionsBuilder
import cameracore.OptionsSnapshot
import cameracore.QuirkRegistry

import captureoptions.CaptureRequestOption

import android.hardware.camera2.CaptureRequest
import android.util.Log

import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk

import app.bootstrap.Bootstrap

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

import rules.CameraQuirkRule
import devicequirks.QuirkSettings

class CameraQuirkHelper : CameraQuirkRule {

    /**
     * Selects the quirk lookup in the single-argument constructor; the other members do not read
     * it after construction.
     */
    val mode: Int
    /**
     * Written under the monitor in `tryEnable`, but read without locking by `logDebug` and the
     * request checks.
     */
    var enabled: Boolean = false

    /**
     * Only `mode` is recorded here, so `enabled` keeps its false default.
     */
    constructor(mode: Int, collapse: Boolean) {
        this.mode = mode
    }

    constructor(enabled: Boolean, mode: Int) {
        this.mode = mode
        this.enabled = enabled
    }

    /**
     * This constructor fixes `mode` at 0 and enables only if the given registry reports the
     * preview 3A thread-crash quirk.
     */
    constructor(quirks: QuirkRegistry) {
        this.mode = 0
        this.enabled = quirks.contains(Preview3AThreadCrashQuirk::class.java)
    }

    /**
     * Each mode reads one quirk: mode 2 the torch-closed-after-capture quirk and mode 4 the
     * surface-order quirk from `Bootstrap`. Every other mode reads the still-capture
     * flash-stop-repeating quirk. A non-null lookup result enables the helper.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            2 -> {
                this.enabled = QuirkSettings.quirks.get(TorchIsClosedAfterImageCapturingQuirk::class.java) != null
            }
            4 -> {
                this.enabled = Bootstrap.instance.get(SurfaceOrderQuirk::class.java) != null
            }
            else -> {
                this.enabled = QuirkSettings.quirks.get(StillCaptureFlashStopRepeatingQuirk::class.java) != null
            }
        }
    }

    /**
     * Returns true only for the call that flips `enabled` from false to true, and wakes threads
     * waiting on this object. Later calls return false, so callers can use the result to run
     * one-time work exactly once.
     */
    fun tryEnable(): Boolean {
        synchronized(this) {
            if (mode == 3) {
                if (!enabled) {
                    enabled = true
                    (this as java.lang.Object).notifyAll()
                    return true
                }
                return false
            }
            if (!enabled) {
                enabled = true
                (this as java.lang.Object).notifyAll()
                return true
            }
            return false
        }
    }

    /**
     * Messages are dropped unless `enabled` is set; the tag is prefixed, so "Flash" becomes
     * "AS/Flash".
     */
    fun logDebug(tag: String, message: String) {
        if (enabled) {
            Log.d("AS/$tag", message)
        }
    }

    /**
     * Both this helper's flag and the caller's flag must be true, otherwise the list is not
     * scanned. Elements are cast to `CaptureRequest` as they are read, so a foreign element throws
     * `ClassCastException`.
     */
    fun hasTorchRequest(localFlags: ArrayList<*>, enabled: Boolean): Boolean {
        if (this.enabled && enabled) {
            for (req in localFlags as ArrayList<CaptureRequest>) {
                val flash = req.get(CaptureRequest.FLASH_MODE)
                // 2 is FLASH_MODE_TORCH
                if (flash != null && flash == 2) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns true on the first request whose AE mode is 2 or 3, for example [1, 3] gives true.
     * Each request must carry `CONTROL_AE_MODE`, because a missing value throws at the `!!`.
     */
    fun hasAutoExposureRequest(requests: ArrayList<*>, enabled: Boolean): Boolean {
        if (this.enabled && enabled) {
            for (req in requests as ArrayList<CaptureRequest>) {
                val aeMode = req.get(CaptureRequest.CONTROL_AE_MODE)!!
                // 2 and 3 are the auto-flash and always-flash AE modes
                if (aeMode == 2 || aeMode == 3) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        /**
         * Builds a new config rather than changing `config`, so the caller's snapshot is left
         * intact.
         */
        @JvmStatic
        fun withFlashOff(config: CaptureConfigSnapshot): CaptureConfigSnapshot {
            val builder = CaptureConfigBuilder()
            builder.templateType = config.templateType
            // Surfaces go into a set, so a surface listed twice ends up once in the copy.
            for (surface in Collections.unmodifiableList(config.surfaces)) {
                (builder.surfaces as HashSet<Any?>).add(surface)
            }
            builder.addImplementationOptions(config.implementationOptions)
            // Value 0 for `FLASH_MODE` is Camera2's `FLASH_MODE_OFF`; this option set is added
            // after the copied implementation options.
            val options = OptionsBuilder.create()
            options.insertOption(
                CaptureRequestOption.createCaptureRequestOption(CaptureRequest.FLASH_MODE),
                0
            )
            builder.addImplementationOptions(
                CaptureRequestOption(
                    OptionsSnapshot.from(options),
                    5
                )
            )
            return builder.build()
        }
    }
}
