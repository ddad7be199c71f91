/*
 * Adapts many unrelated objects behind several interfaces, with the integer kind fixed at
 * construction deciding how each call treats the wrapped object. The secondary constructors choose
 * the kind and build the wrapped value. Most methods cast wrapped to the type their role expects,
 * so calling a method that does not match the wrapper's kind fails with a ClassCastException. The
 * larger paths are camera presence reconciliation with rollback, a recursive feature group search,
 * event store cleanup and upload, and image reader delegation that wraps each acquired image. The
 * only state is wrapped and kind.
 */
package app.camera

import android.content.Context
import android.graphics.Rect
import android.media.Image
import android.util.Size
import android.view.Surface
import android.widget.EditText
import android.widget.TextView

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.lifecycle.MutableLiveData

import clock.ClockSource
import component.Binding
import component.CompositeComponent
import component.PairedComponent
import component.SourceConfig
import consumer.ValueConsumer
import device.CameraSource
import factory.InstanceFactory
import feature.GroupableFeature
import featuregroup.ResolvedFeatures
import futures.ResultCallback
import image.ConfigurationException
import image.ImageInfoHolder
import imaging.CameraImage
import imaging.CameraKey
import imaging.ClosableHandle
import imaging.FeatureGroupRequest
import imaging.ImageSource
import imaging.ResolutionSpec
import imaging.WrappedImage
import impl.CameraIdsListener
import impl.CameraInfoEntry
import impl.CameraValue
import impl.ConfigHolder
import impl.ConfigValues
import impl.ImageAvailableListener
import impl.ImagePlane
import impl.PresenceProvider
import impl.QuirkRegistry
import impl.TagStore
import info.ImageDetails
import inject.InstanceSource
import listener.ForwardingListener
import loader.ConvertingLoader
import loader.DataConverter
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import module.ModuleHandle
import pipeline.ComponentSpec
import provider.ValueProvider
import quirks.QuirkSettings
import reader.ReaderHandle
import resolution.ResolutionResult
import resolution.Resolved
import resolution.Unresolved
import scheduler.ComponentPair
import scheduler.UploadTask
import store.CursorMappers
import store.EventStore
import store.EventStoreContract
import store.SchemaHelper
import store.StoreConfig
import sync.GuardedWork
import task.PendingTask
import text.TextViewHelper
import transport.BackendContext
import transport.ContextBinding
import util.CameraLog
import util.FeatureGroupChecks
import window.WindowLayoutListener

import java.nio.ByteBuffer
import java.util.concurrent.Executor

// Shared adapter: [kind] selects which role the wrapped object plays.
class MultiTypeWrapper(
    var wrapped: Any?,
    val kind: Int,
) : ConfigHolder, ImageSource, ResultCallback, GuardedWork, InstanceFactory, ValueProvider, ImagePlane, LoaderFactory {

    /**
     * Wraps the context in a ContextBinding under kind 22; no method here branches on 22, so such
     * a wrapper always takes the default branches.
     */
    constructor(context: Context) : this(ContextBinding(context, 3), 22)

    /**
     * Builds wrapped from the kind: a quirk lookup in the global registry for 1 and for every
     * unlisted kind, null for 4, a LiveData for 27, a DataConverter for 29. The lookups are cast
     * to nullable types, so wrapped is null when the registry has no such quirk.
     */
    constructor(kind: Int) : this(
        when (kind) {
            1 -> QuirkSettings.registry.get(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
            4 -> null
            27 -> MutableLiveData().also { HashMap<Any?, Any?>() }
            29 -> DataConverter(7)
            else -> QuirkSettings.registry.get(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
        },
        kind,
    )

    /**
     * Reads the quirk from the given registry instead of the global one and stores it under kind
     * 2; a missing quirk leaves wrapped null.
     */
    constructor(quirks: QuirkRegistry) : this(
        quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?,
        2,
    )

    /**
     * Kind 10 holds a ResolutionSpec, and toString, equals and hashCode all delegate to it, so
     * such wrappers can serve as map keys.
     */
    constructor(size: Size, rect: Rect, rotation: Int) : this(ResolutionSpec(size, rect, rotation), 10)

    /**
     * Kind 19 holds the camera info, which resolveFeatureGroup casts wrapped to; that method casts
     * whatever the kind is.
     */
    constructor(cameraInfo: CameraInfoEntry) : this(cameraInfo, 19)

    /**
     * Kind 13 holds a helper bound to the view; no method here branches on 13.
     */
    constructor(view: TextView) : this(TextViewHelper(view), 13)

    /**
     * Kind 12 holds a helper bound to the field; no method here branches on 12.
     */
    constructor(text: EditText) : this(EditTextHelper(text), 12)

    /**
     * Kind 26 formats a CameraValue as "[Result: <Value: ...>]" around the value's own string;
     * other kinds fall back to the default object string.
     */
    override fun toString(): String =
        when (kind) {
            10 -> (wrapped as ResolutionSpec).toString()
            26 -> "[Result: <" + ("Value: " + (wrapped as CameraValue)) + ">]"
            else -> super.toString()
        }

    override fun equals(other: Any?): Boolean = when (kind) {
        // Two kind-10 wrappers are equal when their wrapped specs are. hashCode returns the spec's
        // hash to stay consistent with this.
        10 -> other is MultiTypeWrapper && other.kind == 10 && (wrapped as ResolutionSpec) == other.wrapped
        else -> super.equals(other)
    }

    override fun hashCode(): Int = when (kind) {
        10 -> (wrapped as ResolutionSpec).hashCode()
        else -> super.hashCode()
    }

    private fun discardError(error: Throwable) {}

    /**
     * For kind 25, only an active provider reacts: it logs and asks for a refresh if a trigger is
     * set, while an inactive provider drops the error silently. Every other kind just logs the
     * error.
     */
    fun onObservableError(error: Throwable) {
        when (kind) {
            25 -> {
                val provider = wrapped as PresenceProvider
                if (provider.active.get()) {
                    CameraLog.warn(
                        "CameraPresencePrvdr",
                        "Error from source camera presence observable. Triggering refresh.",
                        error,
                    )
                    val refreshTrigger = provider.refreshTrigger
                    if (refreshTrigger != null) refreshTrigger.trigger()
                }
            }

            else -> {
                CameraLog.warn("ObserverToConsumerAdapter", "Unexpected error in Observable", error)
            }
        }
    }

    /**
     * For kind 25, reconciles the provider's camera list with the ids the camera source reports;
     * every other kind hands the value to a ValueConsumer unchanged.
     */
    fun updateCameraPresence(o: Any?) {
        when (kind) {
            25 -> {
                // A null list is treated as no cameras and becomes an empty id list below.
                val cameras = (o) as List<CameraKey>?
                val provider = wrapped as PresenceProvider
                // An inactive provider or one without a camera source ignores the update entirely.
                if (!provider.active.get()) {
                    return
                }

                val cameraSource: CameraSource = provider.cameraSource ?: return
                val cameraIds: List<String?>
                if (cameras != null) {
                    val ids: MutableList<String?> = ArrayList<String?>(cameras.size)
                    cameraIds = ids
                    val cameraIterator = cameras.iterator()
                    while (cameraIterator.hasNext()) {
                        val camera = cameraIterator.next()
                        ids.add(camera.primaryId())
                    }
                } else {
                    cameraIds = emptyList<String?>()
                }

                try {
                    // The source is updated first; if it throws, a refresh is requested and none
                    // of the provider's state or modules are touched.
                    cameraSource.updateCameraIds(cameraIds)
                } catch (e: Exception) {
                    CameraLog.warn("CameraPresencePrvdr", "CameraFactory failed to update. Triggering refresh.", e)
                    val refreshTrigger = provider.refreshTrigger
                    if (refreshTrigger != null) refreshTrigger.trigger()
                    return
                }

                // The new list comes from the ids the source reports after the update, not from
                // the incoming list, and each key carries a single id. The capacity falls back to
                // 10 when the ids are not a Collection.
                val availableIds = cameraSource.getAvailableCameraIds()
                val newCameras: MutableList<CameraKey> =
                    ArrayList<CameraKey>((availableIds as? Collection<*>)?.size ?: 10)
                val idIterator = availableIds.iterator()
                while (idIterator.hasNext()) {
                    val ids = arrayOfNulls<String>(1)
                    val id = idIterator.next() as String
                    ids[0] = id
                    val idList = mutableListOf<String?>(*ids)
                    newCameras.add(CameraKey(idList, null))
                }

                val oldCameras = provider.cameras.toList()
                // List equality also compares order. If old is [A, B] and new is [B, A], the
                // method goes on: both difference sets are empty, but the registry and listeners
                // still receive the new ids and the list is replaced.
                if (newCameras == oldCameras) {
                    return
                }

                val oldSet: Set<CameraKey> = oldCameras.toSet()
                val newSet: Set<CameraKey> = newCameras.toSet()
                // For old {A, B} and new {B, C}, added is {C} and removed is {A}.
                val addedCameras: Set<CameraKey> = newSet - oldSet
                val removedCameras: Set<CameraKey> = oldSet - newSet
                // Records each module only after it has accepted the new ids, so the rollback
                // undoes just those modules.
                val updatedModules: MutableList<Any?> = ArrayList<Any?>()

                val newIds: MutableList<String?> = ArrayList<String?>(newCameras.size)
                val newCameraIterator = newCameras.iterator()
                while (newCameraIterator.hasNext()) {
                    val camera = newCameraIterator.next()
                    newIds.add(camera.primaryId())
                }

                try {
                    val removedIterator = removedCameras.iterator()
                    while (removedIterator.hasNext()) {
                        val camera = removedIterator.next()
                        // Removal callbacks fire before the registry and listeners learn the new
                        // ids.
                        provider.onCameraRemoved(camera.primaryId())
                    }

                    val registry = provider.registry
                    if (registry != null) {
                        CameraLog.debug("CameraPresencePrvdr", "Updating CameraRepository...")
                        registry.onCameraIdsUpdated(newIds)
                        // A module that throws is never appended, so the rollback does not call it
                        // again.
                        updatedModules.add(registry)
                        CameraLog.debug("CameraPresencePrvdr", "CameraRepository updated successfully.")
                    }

                    if (!provider.dependentListeners.isEmpty()) {
                        CameraLog.debug(
                            "CameraPresencePrvdr",
                            "Updating " + provider.dependentListeners.size + " dependent listeners...",
                        )

                        val listeners = provider.dependentListeners.iterator()
                        while (listeners.hasNext()) {
                            val dependent = listeners.next()
                            dependent.onCameraIdsUpdated(newIds)
                            updatedModules.add(dependent)
                        }
                    }

                    // The stored list is replaced only after every module has accepted the new
                    // ids; the added callbacks and the change notice follow.
                    provider.cameras = newCameras

                    val addedIterator = addedCameras.iterator()
                    while (addedIterator.hasNext()) {
                        val camera = addedIterator.next()
                        provider.onCameraAdded(camera.primaryId())
                    }

                    provider.onCamerasChanged(addedCameras, removedCameras)
                } catch (e: Exception) {
                    CameraLog.warn("CameraPresencePrvdr", "A core module failed to update. Rolling back changes.", e)

                    // Rebuilds the previous id list so the modules can be pointed back at it.
                    val oldIds: MutableList<String?> = ArrayList<String?>(oldCameras.size)
                    val oldCameraIterator = oldCameras.iterator()
                    while (oldCameraIterator.hasNext()) {
                        val camera = oldCameraIterator.next()
                        oldIds.add(camera.primaryId())
                    }

                    // Restore the updated modules in reverse order of update.
                    val rollbackIterator = updatedModules.reversed().iterator()
                    while (rollbackIterator.hasNext()) {
                        // Both the registry and the dependent listeners are handled here as
                        // CameraIdsListener. A failing rollback is logged and the loop moves on to
                        // the remaining modules.
                        val dependent = rollbackIterator.next() as CameraIdsListener
                        try {
                            dependent.onCameraIdsUpdated(oldIds)
                        } catch (rollbackError: Exception) {
                            CameraLog.warn("CameraPresencePrvdr", "Failed to rollback listener: $dependent", rollbackError)
                        }
                    }

                    // Inverts the callbacks, re-adding removed cameras and removing added ones.
                    // This runs for every camera in both sets, whether or not its forward callback
                    // ran before the failure.
                    val removedIterator = removedCameras.iterator()
                    while (removedIterator.hasNext()) {
                        val camera = removedIterator.next()
                        provider.onCameraAdded(camera.primaryId())
                    }

                    val addedIterator = addedCameras.iterator()
                    while (addedIterator.hasNext()) {
                        val camera = addedIterator.next()
                        provider.onCameraRemoved(camera.primaryId())
                    }
                }
            }

            else -> {
                (wrapped as ValueConsumer).accept(o)
            }
        }
    }

    /**
     * Kinds 8 and 9 close the wrapped image or handle and ignore the error argument; every other
     * kind does nothing.
     */
    override fun closeSafely(error: Throwable?) {
        when (kind) {
            8 -> {
                (wrapped as CameraImage).close()
            }

            9 -> {
                (wrapped as ClosableHandle).close()
            }
            else -> Unit
        }
    }

    /**
     * Delegates to the reader and wraps the result; when the reader has no image, null is
     * returned.
     */
    override fun acquireNextImage(): CameraImage? = wrapImage((wrapped as ReaderHandle).acquireNextImage())

    /**
     * Searches include and exclude choices for the features from startIndex onward, always trying
     * inclusion first. The first group that resolves therefore keeps earlier features whenever it
     * can. For [A, B] the groups are tried as {A, B}, {A}, {B}, then {}, each joined with the
     * required features. That is up to 2^n leaf checks.
     */
    fun resolveFeatureGroup(
        request: FeatureGroupRequest,
        features: ArrayList<GroupableFeature>,
        startIndex: Int,
        currentGroupFeatures: List<GroupableFeature>,
    ): ResolutionResult {
        // At a leaf the chosen features are joined with the required ones. Each feature must
        // report itself supported, then the whole group is validated, and any failure gives
        // Unresolved.
        if (startIndex >= features.size) {
            val resolvedFeatures: Set<GroupableFeature> =
                currentGroupFeatures.union(request.requiredFeatures as Set<GroupableFeature>)

            CameraLog.debug(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = " + resolvedFeatures + ", useCases = " + (request.useCases as List<*>)
            )
            val resolvedGroup = ResolvedFeatures(resolvedFeatures)
            val camera = wrapped as CameraInfoEntry
            val requiredFeatures = resolvedFeatures.iterator()
            // Checks every feature first and only validates once the iterator is exhausted. A
            // break from either step falls through to Unresolved, and validation exceptions are
            // logged rather than thrown.
            while (true) {
                if (!requiredFeatures.hasNext()) {
                    try {
                        FeatureGroupChecks.validate(camera, request, resolvedGroup)
                    } catch (e: IllegalArgumentException) {
                        CameraLog.error("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                        break
                    } catch (e: ConfigurationException) {
                        CameraLog.error("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                        break
                    }
                    return Resolved(ResolvedFeatures(resolvedFeatures))
                }
                val feature = requiredFeatures.next()
                if (!feature.isSupported(request, camera)) {
                    CameraLog.debug("CameraInfoInternal", "$feature is not supported.")
                    break
                }
            }
            return Unresolved.INSTANCE
        }
        // Inclusion branch: adds the feature at startIndex and recurses on the rest.
        val nextIndex = startIndex + 1
        val newCurrentGroupFeatures: List<GroupableFeature> =
            currentGroupFeatures + features[startIndex]
        val resolutionWithFeature = resolveFeatureGroup(request, features, nextIndex, newCurrentGroupFeatures)
        if (resolutionWithFeature is Resolved) {
            return resolutionWithFeature
        }
        // Reached only when including the feature could not resolve, so the same search runs
        // without it.
        return resolveFeatureGroup(request, features, nextIndex, currentGroupFeatures)
    }

    /**
     * Kind 16 builds a PairedComponent from the pair; any other kind builds a CompositeComponent
     * from the spec's four modules, two bindings and layout listener.
     */
    override fun create(): Any? =
        when (kind) {
            16 -> {
                val pair = wrapped as ComponentPair
                PairedComponent(
                    pair.source as SourceConfig,
                    pair.layoutListener as WindowLayoutListener,
                )
            }
            else -> {
                val defaults = CompositeComponent.defaults
                val spec = wrapped as ComponentSpec
                CompositeComponent(
                    spec.firstModule as ModuleHandle,
                    spec.secondModule as ModuleHandle,
                    spec.thirdModule as ModuleHandle,
                    spec.fourthModule as ModuleHandle,
                    spec.inputBinding as Binding,
                    spec.outputBinding as Binding,
                    spec.layoutListener as WindowLayoutListener,
                )
            }
        }

    /**
     * Builds a new EventStore on every call, whatever the kind, from two fresh clocks, the default
     * config and the schema the instance source supplies.
     */
    override fun get(): Any? {
        val firstClock = ClockSource(7)
        val secondClock = ClockSource(6)
        val config = StoreConfig.DEFAULT
        val schema = (wrapped as InstanceSource).get()
        return EventStore(firstClock, secondClock, config, schema as SchemaHelper)
    }

    /**
     * Kind 14 deletes events older than the store's maximum age and returns how many rows were
     * removed. With a clock time of 100000 and an eventMaxAge of 60000 the cutoff is 40000, so
     * rows with timestamp_ms below 40000 go.
     */
    override fun runDatabaseOperation(): Any? {
        when (kind) {
            14 -> {
                val store = wrapped as EventStoreContract
                // Casts to the concrete store to reach its clock, config and database.
                val eventStore = store as EventStore
                val cutoff = eventStore.clock.getTime() - eventStore.config.eventMaxAge
                val writable = eventStore.getDatabase()
                writable.beginTransaction()
                // The delete is kept only if setTransactionSuccessful runs. If it throws,
                // endTransaction rolls the delete back and the exception propagates.
                val deleted = try {
                    val count = writable.delete(
                        "events",
                        "timestamp_ms < ?",
                        arrayOf(java.lang.String.valueOf(cutoff)),
                    )
                    writable.setTransactionSuccessful()
                    count
                } finally {
                    writable.endTransaction()
                }
                return deleted
            }
            else -> {
                val task = wrapped as UploadTask
                val eventStore = task.eventStore as EventStore
                val db = eventStore.getDatabase()
                db.beginTransaction()
                val storeList = try {
                    // The join returns each transport context that has at least one event, once;
                    // contexts without events are left out.
                    val activeContexts = db.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>(),
                    )
                    // The transaction ends before the uploads, so the uploads run outside it.
                    val stores = EventStore.tryWithCursor(activeContexts, CursorMappers.TRANSPORT_CONTEXTS) as List<BackendContext>
                    db.setTransactionSuccessful()
                    stores
                } finally {
                    db.endTransaction()
                }
                // Every active context is uploaded with the same arguments, and the method returns
                // null.
                for (storeToWrite in storeList) {
                    task.uploader.upload(storeToWrite, 1, false)
                }
                return null
            }
        }
    }

    /**
     * The registry argument is ignored; each call returns a new loader around the wrapped
     * converter.
     */
    override fun createSession(registry: LoaderRegistry?): Loader? =
        ConvertingLoader(wrapped as DataConverter, 1)

    override fun getHeight(): Int = (wrapped as ReaderHandle).getHeight()

    override fun getWidth(): Int = (wrapped as ReaderHandle).getWidth()

    /**
     * Hands the reader a ForwardingListener that carries this wrapper as well as the caller's
     * listener.
     */
    override fun addListener(listener: ImageAvailableListener?, executor: Executor?) {
        val wrapper = ForwardingListener(6, this, listener)
        (wrapped as ReaderHandle).addListener(wrapper, executor)
    }

    /**
     * Same wrapping as acquireNextImage, including a null result when no image is available.
     */
    override fun acquireLatestImage(): CameraImage? = wrapImage((wrapped as ReaderHandle).acquireLatestImage())

    override fun getPlaneCount(): Int = (wrapped as ReaderHandle).getPlaneCount()

    /**
     * The plane accessors expect wrapped to be an Image.Plane rather than a reader.
     */
    override fun getPixelStride(): Int = (wrapped as Image.Plane).pixelStride

    override fun getRowStride(): Int = (wrapped as Image.Plane).rowStride

    override fun getBuffer(): ByteBuffer = (wrapped as Image.Plane).buffer

    /**
     * Kinds 8 and 9 ignore success; every other kind runs the pending task and ignores the result
     * value.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            8 -> Unit
            9 -> Unit
            else -> (wrapped as PendingTask).run()
        }
    }

    override fun close() {
        (wrapped as ReaderHandle).close()
    }

    override fun getImageFormat(): Int = (wrapped as ReaderHandle).getImageFormat()

    override fun release() {
        (wrapped as ReaderHandle).release()
    }

    /**
     * Returns the wrapped object itself as the configuration, without copying it.
     */
    override fun getConfig(): ConfigValues = wrapped as ConfigValues

    override fun getSurface(): Surface = (wrapped as ReaderHandle).getSurface()

    companion object {
        @JvmStatic
        fun wrapImage(image: CameraImage?): WrappedImage? {
            if (image == null) {
                return null
            }
            val emptyTags = TagStore.EMPTY
            return WrappedImage(
                image,
                Size(image.getWidth(), image.getHeight()),
                ImageInfoHolder(ImageDetails(null, emptyTags, image.getImageInfo().getTimestamp())),
            )
        }
    }
}
