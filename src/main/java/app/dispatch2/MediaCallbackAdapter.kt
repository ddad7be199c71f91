/*
 * Implements many listener and loader interfaces in one class. Each call picks its behaviour from
 * the integer kind and casts the untyped delegate to what that method needs: a stream period, a
 * composite period, an array of child loaders, a file store, a profile-install receiver or a
 * suspend block. The secondary constructors choose the delegate. Load callbacks branch only on
 * kind 17 versus everything else. Most other methods ignore kind and depend on the delegate's
 * runtime type, so a mismatched pairing throws a ClassCastException at the cast.
 */
package app.dispatch2

import android.os.Handler

import androidx.profileinstaller.ProfileInstallReceiver

import buffers.BufferPool

import diagnostics.ResultCallback

import flowinternal.ScopedCollector

import flows.ValueCollector
import flows.ValueFlow

import java.io.File
import java.io.IOException
import java.io.Serializable
import java.net.BindException
import java.util.UUID

import kotlin.coroutines.coroutineContext

import loader.LoadCallback
import loader.LoadScheduler
import loader.Loadable

import loaderrors.LoadErrorAction

import loading.SequenceLoader

import manifest.SegmentUri

import media.MimeTypeUtil
import media.TrackFormat
import media.TrackGroupInfo
import media.Uuids

import mediasource.LoadRequestCallback
import mediasource.LoadSource
import mediasource.PeriodCallback
import mediasource.TrackGroupList

import period.ChildPeriod
import period.CompositePeriod
import period.PeriodSettings

import playerimpl.Capabilities

import providers.InstanceProvider
import providers.LazyProvider

import segments.SegmentIndex

import sessionerrors.SessionError

import sessions.SessionHandle

import sessionsupport.SessionConfig
import sessionsupport.SessionEventDispatcher

import sourceerrors.SourceException
import sourceerrors.SourceListener

import storage.StoreConfig
import storage.StoreHandle
import storage.VersionedFileStore

import streaming.ChunkLoadable
import streaming.StreamLoadable
import streaming.StreamLoader
import streaming.StreamPeriod
import streaming.StreamSourceException
import streaming.StreamTask
import streaming.StreamTrack

import tasks.SuccessListener
import tasks.TaskSource

import util.Logger
import util.Platform

/** Callback adapter whose behaviour depends on [kind]; [delegate] holds the state for that kind. */
class MediaCallbackAdapter(
    var delegate: Any?,
    val kind: Int,
) : SourceListener,
    LoadRequestCallback,
    SessionHandle,
    SegmentIndex,
    LoadCallback,
    PeriodCallback,
    SuccessListener,
    ValueFlow,
    SequenceLoader,
    InstanceProvider,
    ResultCallback {
    /**
     * Kind 6 gets period settings, kind 8 a buffer pool, and any other kind a LinkedHashMap with
     * capacity 0, load factor 0.75 and access order (the third argument true), so iteration
     * follows most recent access.
     */
    constructor(kind: Int) : this(
        if (kind == 6) {
            PeriodSettings(5, 1.0f, false, 0)
        } else if (kind == 8) {
            BufferPool(13)
        } else {
            LinkedHashMap<Any?, Any?>(0, 0.75f, true)
        },
        kind,
    )

    /**
     * The flag is ignored and the delegate starts as null, so any method that casts delegate to a
     * non-null type throws until delegate is assigned.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * Stores the suspend block as the delegate with kind 25; collect later invokes it against a
     * scoped wrapper of the collector.
     */
    constructor(function: suspend ValueCollector.() -> Unit) : this(function, 25)

    /**
     * Together with segmentCount and availableSegmentCount returning 1, firstSegmentIndex and
     * segmentIndexAt returning 0 and segmentDuration returning the period duration, the index
     * describes a single segment that starts at 0 and spans the whole period.
     */
    override fun segmentStartTime(segmentIndex: Long): Long {
        return 0L
    }

    override fun onLoadError(
        loadable: Loadable,
        timeMs: Long,
        durationMs: Long,
        error: IOException,
        errorCount: Int,
    ): LoadErrorAction {
        // Kind 17 records the error on the stream period and retries only bind failures; every
        // other kind tells the loader's listener unless the loader was released, and never
        // retries.
        when (kind) {
            17 -> {
                val streamLoadable = loadable as StreamLoadable
                val period = delegate as StreamPeriod
                // Before preparation any error, a bind failure included, is stored as
                // preparationError and is not retried.
                if (!period.prepared) {
                    period.preparationError = error
                } else if (error.cause is BindException) {
                    // The count is read before it is incremented, so counts 0, 1 and 2 retry; the
                    // fourth BindException sees 3 and falls through to NO_RETRY.
                    val retries = period.bindRetryCount
                    period.bindRetryCount = retries + 1
                    if (retries < 3) return LoadScheduler.RETRY
                } else {
                    // After preparation, other errors become a SourceException that carries the
                    // request location as a string.
                    period.playbackError = SourceException(streamLoadable.request.location.toString(), error)
                }
                return LoadScheduler.NO_RETRY
            }

            else -> {
                val chunkLoadable = loadable as ChunkLoadable
                if (!(delegate as StreamLoader).released) {
                    val listener = (delegate as StreamLoader).listener
                    listener.onReceivingFailed(error)
                }
                return LoadScheduler.NO_RETRY
            }
        }
    }

    override fun onLoadCanceled(
        loadable: Loadable,
        timeMs: Long,
        durationMs: Long,
        released: Boolean,
    ) {
        // On cancel this only casts the loadable to the type for the kind, so a loadable of the
        // wrong type throws; no state changes.
        when (kind) {
            17 -> loadable as StreamLoadable
            else -> loadable as ChunkLoadable
        }
    }

    /**
     * The finally block releases the scoped collector's interception whether the suspend block
     * completes, throws or is cancelled.
     */
    override suspend fun collect(collector: ValueCollector) {
        val scopedCollector = ScopedCollector(collector, coroutineContext)
        try {
            (delegate as suspend (ScopedCollector) -> Unit).invoke(scopedCollector)
        } finally {
            scopedCollector.releaseIntercepted()
        }
    }

    override fun segmentDuration(
        segmentIndex: Long,
        periodDuration: Long,
    ): Long {
        return periodDuration
    }

    /**
     * acquire and release do nothing, so no reference count is kept; getState always returns 1 and
     * getError always returns null.
     */
    fun acquire(dispatcher: SessionEventDispatcher?) {}

    fun getError(): SessionError? {
        return null
    }

    fun getConfig(): SessionConfig? {
        // The nullable cast lets a null delegate return null instead of throwing.
        return delegate as SessionConfig?
    }

    fun getSchemeUuid(): UUID {
        return Uuids.DEFAULT
    }

    fun getState(): Int {
        return 1
    }

    /**
     * The error is logged first; the event dispatcher then receives it only if it has a handler,
     * otherwise logging is the only effect.
     */
    fun onAudioSinkError(e: Exception) {
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", e)
        val events = (delegate as AudioRenderer).eventDispatcher
        val handler = events.handler as Handler?
        if (handler != null) {
            // Posting delivers the event later on the handler's looper thread instead of on the
            // caller's thread.
            handler.post(EventRunnable(4, events, e))
        }
    }

    /**
     * A StreamSourceException restarts the period once; after a restart, or for any other error
     * including null, the error is stored as playbackError.
     */
    fun onPlaybackError(error: SourceException?) {
        val period = delegate as StreamPeriod
        if (error is StreamSourceException && !period.restarted) {
            StreamPeriod.restart(period)
        } else {
            period.playbackError = error
        }
    }

    /**
     * Each child calls this when it is ready; only the call that brings pendingPrepareCount to 0
     * or below goes on to merge the track groups and notify the parent callback.
     */
    fun onChildPrepared() {
        val period = delegate as CompositePeriod
        // Pre-decrement: with 3 children the first two calls leave 2 and 1 and return, and the
        // third reaches 0 and continues.
        if (--period.pendingPrepareCount > 0) return
        val children = period.children
        var groupCount = 0
        // The first pass sizes the array, so children with 2 and 3 groups give groupCount 5.
        for (child in children) {
            child.checkPrepared()
            groupCount += child.trackGroups.length
        }
        val trackGroups = arrayOfNulls<TrackGroupInfo>(groupCount)
        var groupIndex = 0
        // The second pass copies groups in child order: the first child's two groups fill indices
        // 0 and 1, and the second child's fill 2 to 4.
        for (child in period.children) {
            child.checkPrepared()
            val length = child.trackGroups.length
            var i = 0
            while (i < length) {
                child.checkPrepared()
                trackGroups[groupIndex] = child.trackGroups.get(i)
                i = i + 1
                groupIndex = groupIndex + 1
            }
        }
        period.trackGroups = TrackGroupList(trackGroups)
        // The callback is notified only after trackGroups has been assigned, so the callback can
        // read the merged list.
        period.callback.onPrepared(period)
    }

    fun onSessionError(
        message: String?,
        cause: IOException?,
    ) {
        // A null cause produces an IOException that carries only the message.
        val error = if (cause == null) IOException(message) else IOException(message, cause)
        (delegate as StreamPeriod).preparationError = error
    }

    fun release(dispatcher: SessionEventDispatcher?) {}

    fun requiresSecureDecoder(mimeType: String?): Boolean {
        return false
    }

    /**
     * A null MIME type and any non-image type get capability 0. AVIF needs SDK 34 and HEIF/HEIC
     * need SDK 26 to get 4, and they get 1 below that. WebP, PNG, JPEG and BMP get 4 at every
     * level, and other image types get 1. For example, HEIC gets 1 on SDK 25 and 4 on SDK 26.
     */
    fun supportsFormat(format: TrackFormat): Int {
        val mimeType = format.mimeType
        if (mimeType != null && MimeTypeUtil.isImage(mimeType)) {
            val sdkInt = Platform.SDK_INT
            return when (mimeType) {
                "image/avif" -> if (sdkInt >= 34) Capabilities.create(4, 0, 0, 0) else Capabilities.create(1, 0, 0, 0)
                "image/heif", "image/heic" -> if (sdkInt >= 26) Capabilities.create(4, 0, 0, 0) else Capabilities.create(1, 0, 0, 0)
                "image/webp", "image/png", "image/jpeg", "image/bmp" -> Capabilities.create(4, 0, 0, 0)
                else -> Capabilities.create(1, 0, 0, 0)
            }
        }
        return Capabilities.create(0, 0, 0, 0)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            23 -> {
                // For kind 23 the delegate is another adapter whose own delegate holds the task
                // source, and the task is marked done.
                result as Void?
                ((delegate as MediaCallbackAdapter).delegate as TaskSource).task.markDone()
            }

            else -> {
                // A stored file is deleted only if the result list does not name it and its
                // recorded version differs from the store's current version.
                val fileNames = result as List<*>
                val store = delegate as VersionedFileStore
                val currentVersion = store.versionSource.currentVersion()
                // With currentVersion 3: a listed file is kept, an unlisted file at version 3 is
                // kept, and an unlisted file at version 2 is deleted.
                for (file in store.listFiles() as ArrayList<File>) {
                    if (!fileNames.contains(file.name) &&
                        VersionedFileStore.readVersion(file, true) != currentVersion
                    ) {
                        VersionedFileStore.deleteFile(file)
                    }
                }
            }
        }
    }

    override fun continueLoading(position: Long): Boolean {
        var madeProgress = false
        var progressedThisRound: Boolean
        // Keeps loading while any child made progress in the last round.
        do {
            val nextPosition = nextLoadPosition()
            // Loading ends once every loader reports Long.MIN_VALUE, or the array is empty, and
            // the result is whether any earlier round made progress.
            if (nextPosition == Long.MIN_VALUE) return madeProgress
            val loaders = delegate as Array<SequenceLoader>
            progressedThisRound = false
            for (loader in loaders) {
                val loaderPosition = loader.nextLoadPosition()
                // With position 500 and loaders at 400, 600 and MIN_VALUE, nextPosition is 400.
                // The first loader qualifies, the second does not, and the third is excluded from
                // the <= test.
                if (loaderPosition == nextPosition || loaderPosition != Long.MIN_VALUE && loaderPosition <= position) {
                    // The call is the right operand of an eager or, so every qualifying loader
                    // runs even after another has reported progress.
                    progressedThisRound = progressedThisRound or loader.continueLoading(position)
                }
            }
            madeProgress = madeProgress or progressedThisRound
        } while (progressedThisRound)
        return madeProgress
    }

    /**
     * Takes the minimum over loaders and ignores any that report Long.MIN_VALUE. For example, 700,
     * MIN_VALUE and 300 give 300. If every loader reports MIN_VALUE, or the array is empty, the
     * result is Long.MIN_VALUE.
     */
    override fun nextLoadPosition(): Long {
        val loaders = delegate as Array<SequenceLoader>
        var l = Long.MAX_VALUE
        for (loader in loaders) {
            val position = loader.nextLoadPosition()
            if (position != Long.MIN_VALUE) {
                l = Math.min(l, position)
            }
        }
        return if (l == Long.MAX_VALUE) Long.MIN_VALUE else l
    }

    override fun segmentIndexAt(
        time: Long,
        periodDuration: Long,
    ): Long {
        return 0L
    }

    override fun nextSegmentAvailableTime(
        periodDuration: Long,
        now: Long,
    ): Long {
        // Returns Long.MIN_VALUE + 1 for all arguments.
        return -9223372036854775807L
    }

    override fun segmentUri(segmentIndex: Long): SegmentUri? {
        // The delegate is returned as the URI for every segment index.
        return delegate as SegmentUri?
    }

    /**
     * Returns true at the first loader that is loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        val loaders = delegate as Array<SequenceLoader>
        for (loader in loaders) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    override fun onResultReceived(
        code: Int,
        data: Serializable?,
    ) {
        // Unknown codes, 9 included, log an empty string.
        val str = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 log at error level and pass data, cast to a Throwable, as the
        // exception; all other codes log at debug level. In both cases the receiver's result code
        // is then set.
        if (code != 6 && code != 7 && code != 8) {
            android.util.Log.d("ProfileInstaller", str)
        } else {
            android.util.Log.e("ProfileInstaller", str, data as Throwable?)
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    override fun firstAvailableSegmentIndex(
        periodDuration: Long,
        now: Long,
    ): Long {
        return 0L
    }

    override fun onDiagnosticReceived() {
        android.util.Log.d(
            "ProfileInstaller",
            "DIAGNOSTIC_PROFILE_IS_COMPRESSED",
        )
    }

    /**
     * Uses the same minimum rule as nextLoadPosition; a lone loader that reports Long.MAX_VALUE
     * also gives Long.MIN_VALUE.
     */
    override fun bufferedPosition(): Long {
        val loaders = delegate as Array<SequenceLoader>
        var l = Long.MAX_VALUE
        for (loader in loaders) {
            val position = loader.bufferedPosition()
            if (position != Long.MIN_VALUE) {
                l = Math.min(l, position)
            }
        }
        return if (l == Long.MAX_VALUE) Long.MIN_VALUE else l
    }

    override fun onSourceChanged() {
        val period = delegate as StreamPeriod
        // The period's handler runs the task later, not the thread that reported the change.
        period.handler.post(StreamTask(period, 1))
    }

    override fun isExplicit(): Boolean {
        return true
    }

    override fun onContinueLoadingRequested(source: LoadSource) {
        // The child is used only for the cast; the request is forwarded for the whole composite
        // period.
        val child = source as ChildPeriod
        val period = delegate as CompositePeriod
        period.callback.onContinueLoadingRequested(period)
    }

    override fun firstSegmentIndex(): Long {
        return 0L
    }

    override fun reevaluateBuffer(position: Long) {
        val loaders = delegate as Array<SequenceLoader>
        for (loader in loaders) {
            loader.reevaluateBuffer(position)
        }
    }

    override fun segmentCount(periodDuration: Long): Long {
        return 1L
    }

    override fun availableSegmentCount(
        periodDuration: Long,
        now: Long,
    ): Long {
        return 1L
    }

    override fun onLoadCompleted(
        loadable: Loadable,
        timeMs: Long,
        durationMs: Long,
    ) {
        when (kind) {
            17 -> {
                val streamLoadable = loadable as StreamLoadable
                val period = delegate as StreamPeriod
                // If a seek is pending, the load is canceled only on the track that owns this
                // loadable, and the client state becomes 1. With no pending seek, the period is
                // restarted if it has not been restarted already.
                if (period.pendingSeekPosition() != 0L) {
                    var i = 0
                    while (true) {
                        val tracks = period.tracks
                        if (i >= tracks.size) {
                            break
                        }
                        val track = tracks[i] as StreamTrack
                        // Identity comparison: only the track that holds this exact loadable
                        // object is canceled, and the scan stops at the first match.
                        if (track.loadInfo.loadable === streamLoadable) {
                            track.cancelLoad()
                            break
                        }
                        i = i + 1
                    }
                    // The state is set even when no track matched.
                    period.client.state = 1
                } else {
                    if (!period.restarted) {
                        StreamPeriod.restart(period)
                    }
                }
            }

            else -> {
                // For other kinds completion only checks the loadable's type.
                loadable as ChunkLoadable
            }
        }
    }

    override fun provide(): Any? {
        // Each call constructs a new StoreHandle around a lazy provider of the delegate config.
        val provider = LazyProvider.of(delegate as StoreConfig?)
        return StoreHandle(provider)
    }
}
