/*
 * Checks MultiTypeWrapper built from different argument shapes: a target object with an integer, a
 * bare context, or a size, rect and rotation. Each shape leads to different behaviour: camera
 * presence updates with rollback, feature-group resolution, event-store cleanup and upload, image
 * wrapping, and value equality. Collaborators are built by hand or as reflection proxies, and
 * results are read from shared logs, counters or the collaborators' own fields. The presence test
 * relies on call order: nothing happens until the provider is marked active, and a throwing
 * dependent listener undoes an update by replaying listeners with the old list.
 */
package app.camera

import android.content.ContentValues
import app.drawer.DrawerTaskRunnable
import android.graphics.Rect
import android.util.Size
import device.CameraSource
import feature.GroupableFeature
import image.ImageInfoHolder
import imaging.CameraImage
import imaging.CameraKey
import imaging.FeatureGroupRequest
import imaging.ResolutionSpec
import impl.CameraIdsListener
import impl.CameraInfoEntry
import impl.CameraValue
import impl.PresenceProvider
import impl.TagStore
import info.ImageDetails
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reader.ReaderHandle
import resolution.Resolved
import resolution.Unresolved
import store.EventStore
import taskexecimpl.SerialTaskExecutor
import work.ScheduledWork

@RunWith(RobolectricTestRunner::class)
class MultiTypeWrapperTest {

    /**
     * Keys made from the same single id compare equal, which the list comparisons against
     * provider.cameras rely on.
     */
    private fun key(id: String) = CameraKey(listOf(id), null)

    @Test
    fun cameraPresenceUpdatesModulesAndRollsBack() {
        // Every callback appends here in call order: "repo" for the registry, "dep" for dependent
        // listeners, "+" and "-" for single changes, and "changed" for the batch event. Assertions
        // compare the whole sequence, so the order matters.
        val log = mutableListOf<String>()
        val provider = PresenceProvider(CameraSource(listOf("0", "1", "2")))
        provider.cameras = mutableListOf(key("0"), key("1"))
        provider.registry = CameraIdsListener { log += "repo$it" }
        provider.dependentListeners += CameraIdsListener { log += "dep$it" }
        provider.listeners += object : PresenceProvider.Listener {
            override fun onCameraAdded(id: String) { log += "+$id" }
            override fun onCameraRemoved(id: String) { log += "-$id" }
            override fun onCamerasChanged(added: Set<CameraKey>, removed: Set<CameraKey>) { log += "changed" }
        }
        var refreshes = 0
        provider.refreshTrigger = PresenceProvider.Trigger { refreshes++ }
        val wrapper = MultiTypeWrapper(provider, 25)

        // While the provider's active flag is unset, both a presence update and an observable
        // error are ignored: nothing is logged and no refresh happens.
        wrapper.updateCameraPresence(listOf(key("1"), key("2")))
        wrapper.onObservableError(IllegalStateException())
        assertEquals(emptyList<String>(), log)
        assertEquals(0, refreshes)

        // Once active, going from {0,1} to {1,2} removes 0 first, then gives the registry and the
        // dependents the new list, then adds 2, then fires one batch event, and finally replaces
        // the camera list.
        provider.active.set(true)
        wrapper.updateCameraPresence(listOf(key("1"), key("2")))
        assertEquals(listOf("-0", "repo[1, 2]", "dep[1, 2]", "+2", "changed"), log)
        assertEquals(listOf(key("1"), key("2")), provider.cameras)

        log.clear()
        // Repeating the current list does nothing. A list holding key 9 logs nothing and raises
        // one refresh instead.
        wrapper.updateCameraPresence(listOf(key("1"), key("2")))
        wrapper.updateCameraPresence(listOf(key("9")))
        assertEquals(emptyList<String>(), log)
        assertEquals(1, refreshes)
        // After activation, an observable error also raises a refresh, bringing the count to 2.
        wrapper.onObservableError(IllegalStateException())
        assertEquals(2, refreshes)

        // This listener throws after the earlier dependent has received [0]. The update is then
        // undone: dependents get [1, 2] again, then the registry, then 1 and 2 are re-added and 0
        // is removed.
        provider.dependentListeners += CameraIdsListener { throw IllegalStateException("module down") }
        wrapper.updateCameraPresence(listOf(key("0")))
        assertEquals(
            listOf("-1", "-2", "repo[0]", "dep[0]", "dep[1, 2]", "repo[1, 2]", "+1", "+2", "-0"),
            log,
        )
        // After the rollback the provider still holds its earlier cameras, 1 and 2.
        assertEquals(listOf(key("1"), key("2")), provider.cameras)
    }

    @Test
    fun featureGroupPrefersEarlierOptionalFeatures() {
        val preview = GroupableFeature("preview")
        val hdr = GroupableFeature("hdr")
        val fps = GroupableFeature("fps60")
        val stab = GroupableFeature("stabilization")
        // Preview is required, and the optional candidates are tried in the order of the list
        // passed below.
        val request = FeatureGroupRequest(setOf(preview), listOf<Any>("preview use case"))
        // hdr is unsupported and all three supported ones exceed the group size, so {fps, preview} wins.
        val camera = MultiTypeWrapper(CameraInfoEntry(setOf(preview, fps, stab), 2))
        val result = camera.resolveFeatureGroup(request, arrayListOf(hdr, fps, stab), 0, emptyList())
        assertEquals(setOf(fps, preview), (result as Resolved).group.features)

        // When the required preview is unsupported, resolution returns the shared Unresolved
        // instance rather than a new object.
        val noPreview = MultiTypeWrapper(CameraInfoEntry(setOf(fps), 2))
        assertSame(Unresolved.INSTANCE, noPreview.resolveFeatureGroup(request, arrayListOf(fps), 0, emptyList()))
    }

    @Test
    fun eventStoreDeletesOldEventsAndUploadsActiveContexts() {
        // Wrapping the application context and calling get() yields an EventStore, and the test
        // writes rows straight into its database.
        val store = MultiTypeWrapper(RuntimeEnvironment.getApplication()).get() as EventStore
        val db = store.getDatabase()
        val now = System.currentTimeMillis()
        // One day in milliseconds: 24·60·60·1000 = 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        for ((id, name) in listOf(1L to "alpha", 2L to "beta", 3L to "gamma")) {
            db.insert("transport_contexts", null, ContentValues().apply { put("_id", id); put("backend_name", name); put("priority", 0) })
        }
        // Context 1 has one event 8 days old, context 2 has events 0 and 1 day old, and context 3
        // has one event 30 days old.
        for ((context, age) in listOf(1L to 8 * day, 2L to 0L, 2L to day, 3L to 30 * day)) {
            db.insert("events", null, ContentValues().apply { put("context_id", context); put("timestamp_ms", now - age) })
        }

        // Two of the four events are deleted. Since only beta is uploaded afterwards, the events
        // that remain are context 2's recent ones.
        assertEquals(2, MultiTypeWrapper(store, 14).runDatabaseOperation())
        val uploaded = mutableListOf<String>()
        // The upload callback asserts that it runs outside a database transaction, and records the
        // backend name, attempt number and force flag.
        val work = ScheduledWork(SerialTaskExecutor(), store) { context, attempt, force ->
            assertFalse(db.inTransaction())
            uploaded += "${context.backendName}/$attempt/$force"
        }
        // A single run uploads only the context that still has events, as attempt 1 without force.
        DrawerTaskRunnable(work, 1).run()
        assertEquals(listOf("beta/1/false"), uploaded)
    }

    @Test
    fun imagesAreWrappedWithSizeAndTimestamp() {
        // The proxy image reports 640×480 and an info with timestamp 42; every other method
        // returns null.
        val image = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CameraImage::class.java)) { _, m, _ ->
            when (m.name) {
                "getWidth" -> 640
                "getHeight" -> 480
                "getImageInfo" -> ImageInfoHolder(ImageDetails(null, TagStore.EMPTY, 42L))
                else -> null
            }
        } as CameraImage
        // The reader proxy hands out the image only for acquireLatestImage, so acquireNextImage
        // yields null through the wrapper.
        val reader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReaderHandle::class.java)) { _, m, _ ->
            if (m.name == "acquireLatestImage") image else null
        } as ReaderHandle
        val source = MultiTypeWrapper(reader, 5)
        val latest = source.acquireLatestImage()!!
        assertEquals("640x480@42", "${latest.width}x${latest.height}@${latest.imageInfo.timestamp}")
        assertNull(source.acquireNextImage())

        // Built from size, crop rect and rotation, the wrapper compares by value and hashes like a
        // ResolutionSpec with the same fields. Changing the rotation alone makes it unequal.
        val spec = MultiTypeWrapper(Size(4, 3), Rect(0, 0, 4, 3), 90)
        assertEquals(spec, spec)
        assertEquals(spec, MultiTypeWrapper(Size(4, 3), Rect(0, 0, 4, 3), 90))
        assertEquals(ResolutionSpec(Size(4, 3), Rect(0, 0, 4, 3), 90).hashCode(), spec.hashCode())
        assertNotEquals(spec, MultiTypeWrapper(Size(4, 3), Rect(0, 0, 4, 3), 0))
        // toString nests the value's own text, so a value printing X becomes [Result: <Value: X>].
        assertEquals("[Result: <Value: X>]", MultiTypeWrapper(object : CameraValue { override fun toString() = "X" }, 26).toString())
    }
}
