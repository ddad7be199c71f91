/*
 * Tests CameraQuirkHelper's constructor forms and helpers under Robolectric. Quirk-backed helpers
 * read the global QuirkSettings or QuirkSettingsHolder, which reset empties after every test so no
 * state leaks between tests. Other tests cover a one-shot enable that wakes threads waiting on the
 * helper's monitor, tagged debug logging, checks over lists of CaptureRequests, and copying a
 * capture config with the flash off.
 */
package app.camera

import androidx.camera.core.impl.QuirkSettingsHolder
import android.hardware.camera2.CaptureRequest
import android.util.Log
import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk
import cameracore.CaptureConfigSnapshot
import cameracore.OptionsBuilder
import cameracore.OptionsSnapshot
import captureoptions.CaptureRequestOption
import devicequirks.QuirkSettings
import impl.QuirkRegistry
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CameraQuirkHelperTest {

    @After
    fun reset() {
        // Clears both global quirk sources: QuirkSettings and the observable state behind
        // QuirkSettingsHolder.
        QuirkSettings.quirks = QuirkRegistry(emptyList())
        QuirkSettingsHolder.sInstance.mObservable.setState(emptyList())
    }

    /**
     * Builds a CaptureRequest by reflection through the Builder constructor that takes a
     * CameraMetadataNative. key is set to value only when key is not null.
     */
    private fun request(key: CaptureRequest.Key<Int>?, value: Int): CaptureRequest {
        val native = Class.forName("android.hardware.camera2.impl.CameraMetadataNative")
        val builder = CaptureRequest.Builder::class.java
            .getConstructor(native, Boolean::class.java, Int::class.java, String::class.java, Set::class.java)
            .newInstance(native.getConstructor().newInstance(), false, -1, "0", null)
        if (key != null) builder.set(key, value)
        return builder.build()
    }

    @Test
    fun quirkFlagsComeFromSettingsBootstrapAndRegistry() {
        // Modes 2, 3 and 9 follow the QuirkSettings registry. Mode 2 turns on with
        // TorchIsClosedAfterImageCapturingQuirk, and modes 3 and 9 with
        // StillCaptureFlashStopRepeatingQuirk.
        assertFalse(CameraQuirkHelper(2).enabled)
        QuirkSettings.quirks = QuirkRegistry(listOf(TorchIsClosedAfterImageCapturingQuirk()))
        assertTrue(CameraQuirkHelper(2).enabled)
        assertFalse(CameraQuirkHelper(3).enabled)
        QuirkSettings.quirks = QuirkRegistry(listOf(StillCaptureFlashStopRepeatingQuirk()))
        assertTrue(CameraQuirkHelper(3).enabled)
        assertTrue(CameraQuirkHelper(9).enabled)
        // Mode 4 reads Bootstrap.instance, which Bootstrap's registration keeps in step with the settings.
        assertFalse(CameraQuirkHelper(4).enabled)
        QuirkSettingsHolder.sInstance.mObservable.setState(listOf(SurfaceOrderQuirk()))
        assertTrue(CameraQuirkHelper(4).enabled)
        // A registry passed in directly decides the flag: true when it holds
        // Preview3AThreadCrashQuirk, false when it is empty.
        assertTrue(CameraQuirkHelper(cameracore.QuirkRegistry(listOf(Preview3AThreadCrashQuirk()))).enabled)
        assertFalse(CameraQuirkHelper(cameracore.QuirkRegistry(emptyList())).enabled)
    }

    @Test
    fun tryEnableSucceedsOnceAndWakesWaiters() {
        // Mode 3 starting disabled. The waiter loops in wait() until enabled becomes true.
        val helper = CameraQuirkHelper(3, false)
        val woke = CountDownLatch(1)
        val waiter = Thread {
            synchronized(helper) { while (!helper.enabled) (helper as Object).wait() }
            woke.countDown()
        }
        waiter.start()
        // Waits until the waiter is parked in wait(), so the test shows tryEnable waking a thread
        // that is really waiting.
        while (waiter.state != Thread.State.WAITING) Thread.sleep(1)
        // Only the first call returns true, because the second finds the flag already set.
        assertTrue(helper.tryEnable())
        assertFalse(helper.tryEnable())
        assertTrue(woke.await(5, TimeUnit.SECONDS))
        val other = CameraQuirkHelper(5, true)
        assertTrue(other.tryEnable())
        assertFalse(other.tryEnable())
        // With the boolean first, tryEnable fails even on the first call, unlike the (5, true)
        // form.
        assertFalse(CameraQuirkHelper(true, 5).tryEnable())
    }

    @Test
    fun logDebugOnlyWhenEnabled() {
        // Only the enabled helper logs, at DEBUG, under the given tag with "AS/" in front.
        CameraQuirkHelper(false, 1).logDebug("Cam", "off")
        CameraQuirkHelper(true, 1).logDebug("Cam", "on")
        val logs = ShadowLog.getLogsForTag("AS/Cam")
        assertEquals(listOf("on"), logs.map { it.msg })
        assertEquals(Log.DEBUG, logs[0].type)
    }

    @Test
    fun torchAndAutoExposureNeedBothFlagsAndAMatchingRequest() {
        // FLASH_MODE 2 is torch mode in camera2. hasTorchRequest is true only when the helper is
        // enabled, the flag argument is true and every request is a torch request, since a list
        // holding a request without one gives false.
        val torch = arrayListOf(request(CaptureRequest.FLASH_MODE, 1), request(CaptureRequest.FLASH_MODE, 2))
        val on = CameraQuirkHelper(true, 1)
        assertTrue(on.hasTorchRequest(torch, true))
        assertFalse(on.hasTorchRequest(torch, false))
        assertFalse(CameraQuirkHelper(false, 1).hasTorchRequest(torch, true))
        assertFalse(on.hasTorchRequest(arrayListOf(request(CaptureRequest.FLASH_MODE, 1), request(null, 0)), true))
        // AE modes 2 and 3 (auto flash and always flash) count. Mode 1 alone, a false flag or an
        // empty list do not.
        for (mode in listOf(2, 3)) {
            assertTrue(on.hasAutoExposureRequest(arrayListOf(request(CaptureRequest.CONTROL_AE_MODE, 1), request(CaptureRequest.CONTROL_AE_MODE, mode)), true))
        }
        assertFalse(on.hasAutoExposureRequest(arrayListOf(request(CaptureRequest.CONTROL_AE_MODE, 1)), true))
        assertFalse(on.hasAutoExposureRequest(arrayListOf(request(CaptureRequest.CONTROL_AE_MODE, 3)), false))
        assertFalse(on.hasAutoExposureRequest(arrayListOf<CaptureRequest>(), true))
    }

    @Test
    fun withFlashOffCopiesTheConfigAndTurnsTheFlashOff() {
        val options = OptionsBuilder.create()
        options.insertOption("exposure", 4)
        val config = CaptureConfigSnapshot(2, listOf("surfaceA", "surfaceB"), OptionsSnapshot.from(options))
        // The copy keeps the template type, surfaces and existing options, and adds FLASH_MODE 0
        // (off).
        val copy = CameraQuirkHelper.withFlashOff(config)
        assertEquals(2, copy.templateType)
        assertEquals(listOf("surfaceA", "surfaceB"), copy.surfaces)
        val flash = CaptureRequestOption.createCaptureRequestOption(CaptureRequest.FLASH_MODE)
        assertEquals(mapOf("exposure" to 4, flash to 0), copy.implementationOptions.values)
    }
}
