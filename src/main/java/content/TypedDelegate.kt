/*
 * Lets one object act as many different callbacks, each working on the object held in delegate.
 * The constructor fixes kind and builds or stores delegate. Methods that differ by kind branch on
 * it, and most methods cast delegate to the one type they need. A call whose cast does not fit the
 * instance throws ClassCastException, so each instance can only serve the callbacks its
 * constructor prepared it for. The main paths are streaming load results for a StreamingPeriod or
 * MessageChannel, content info building and wrapping, a compare-and-set state cell, and camera
 * session failure cleanup.
 */
package content

import android.content.ClipData
import android.content.ClipDescription
import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.ContentInfo
import android.view.MenuItem
import android.view.Surface

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

import java.io.File
import java.io.IOException
import java.net.BindException
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import appbar.ActivityMenuHost
import callbacks.ResultCallback
import cameraimpl.DeferredSurface
import capture.SessionCompatBase
import capture.SessionController
import capture.SessionRepository
import capture.SynchronizedSession
import collections.FrozenList
import collectors.MappingCollector
import compat.ContentTriple
import config.ConfigHolder
import datastore.DataState
import datastore.FinalState
import datastore.StoreState
import datastore.UninitializedState
import datastore.UnreadState
import defaults.IntValueHolder
import dispatch.EventRunnable
import events.Dispatcher
import factories.ChannelFactory
import files.FileCallback
import files.FileTask
import flow.FlowSource
import flow.StateCell
import flow.ValueCollector
import flowinternal.Symbols
import holders.ValueHolder
import input.FormatChangeListener
import inputcontent.InputContentApi25
import layout.LayoutSpec
import loader.LoadAction
import loader.LoadActions
import loader.LoadCallback
import loader.LoadTask
import logging.CameraLog
import manifest.SegmentUri
import markers.Marker
import media.ProgressiveLoad
import media.StreamingException
import menu.CascadingMenuInfo
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.MenuPresenterCallback
import menu.SubMenuModel
import menutasks.HoverRunnable
import menuwidget.ActionMenuItemListener
import menuwidget.MenuHoverListener
import menuwidget.MenuPresenterImpl
import menuwidget.ToolbarItemClickListener
import menuwidget.ToolbarMenuListener
import menuwidget.WidgetListener
import provider.ValueProvider
import segments.SegmentIndex
import session.SessionException
import session.SessionState
import session.SessionStateImpl
import session.StateListener
import sessioncompat.HandlerHolder
import sessioncompat.SessionCompatApi28
import sessionflow.SessionConstants
import sessionflow.StateReducer
import signals.SignalListener
import streaming.ChannelLoadable
import streaming.DataLoadable
import streaming.LoadInfo
import streaming.LoaderInfo
import streaming.MessageChannel
import streaming.PeriodRunnable
import streaming.StreamingClient
import streaming.StreamingPeriod
import sync.SyncFlags
import tracking.FileTracker
import tracks.SeekInfo
import tracks.TrackOutputSink
import tracks.TrackSink
import upstream.LoaderActions
import upstream.LoaderCallback
import upstream.Loadable
import video.FrameListener
import video.VideoRenderer
import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoBuilderApi31
import viewcompat.ContentInfoSource
import viewcompat.ContentPayload

/**
 * One implementation shared by many callbacks; [kind] selects the behaviour where methods differ
 * and [delegate] holds the wrapped object.
 */
open class TypedDelegate : ValueProvider, MenuHoverListener, ContentInfoBuilder, ContentInfoSource, MenuPresenterCallback,
    MenuCallback, WidgetListener, SignalListener, SegmentIndex, LoaderCallback, FileCallback, FrameListener,
    TrackOutputSink, LoadCallback, FormatChangeListener, StateReducer, FlowSource, ResultCallback {

    /**
     * Its runtime type depends on the constructor and kind. Every method that casts it assumes the
     * type built for that instance.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Nothing here checks that value matches kind. Kinds 21 and 27, which the load and failure
     * callbacks branch on, can only be set through this constructor.
     */
    constructor(value: Any?, kind: Int) {

        this.kind = kind
        delegate = value
    }

    /**
     * Kind 3 is a ContentInfo builder. setLinkUri, setExtras, setFlags and build all cast delegate
     * to ContentInfo.Builder, so they work only on this kind.
     */
    constructor(clipData: ClipData?, source: Int) {

        kind = 3
        delegate = ContentInfoBuilderApi31.create(clipData, source)
    }

    /**
     * On API 25 and above the content goes into InputContentApi25; on older releases it goes into
     * a ContentTriple.
     */
    constructor(uri: Uri?, clipDescription: ClipDescription?, linkUri: Uri?) {

        kind = 10

        delegate = if (Build.VERSION.SDK_INT >= 25) InputContentApi25(
            uri,
            clipDescription,
            linkUri
        ) else ContentTriple(uri, clipDescription, linkUri, 15)
    }

    /**
     * Kind 4 wraps a finished ContentInfo, which getFlags, getSource, getClip, getWrapped and
     * toString read. build() creates instances through this constructor.
     */
    constructor(inputContentInfo: ContentInfo) {

        kind = 4
        delegate = inputContentInfo
    }

    /**
     * Kind 11 gets the listener set that dispatchState walks. Kind 26 gets the state cell used by
     * getState and updateState, starting uninitialized. Any kind not listed gets
     * IntValueHolder(2).
     */
    constructor(kind: Int) {

        this.kind = kind

        when (kind) {
            11 -> delegate = HashSet<Any?>()
            12 -> delegate = null
            16 -> delegate = LayoutSpec(5, 1.0f, false, 1)
            26 -> delegate = StateCell(UninitializedState.instance)
            else -> delegate = IntValueHolder(2)
        }
    }

    /**
     * The API 28 path is given null in place of the handler, so the handler is used only below API
     * 28.
     */
    constructor(session: CameraCaptureSession?, handler: Handler?) {

        kind = 29

        delegate = if (Build.VERSION.SDK_INT >= 28) SessionCompatApi28(session, null)
        else SessionCompatBase(session, HandlerHolder(handler))
    }

    /**
     * It is set by every constructor and never changes afterwards, so the branch a method takes is
     * fixed for the life of the instance.
     */
    @JvmField
    val kind: Int

    /**
     * Every error goes to the load's callback and ends the load, no matter what errorCount is.
     */
    override fun onLoadError(
        loadable: Loadable?,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): LoadAction? {

        (delegate as ProgressiveLoad).callback.onError(error)

        return LoaderActions.dontRetry
    }

    override fun onLoadCanceled(loadable: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {}

    /**
     * A dropped frame is counted only while the renderer has an output surface;
     * countDroppedFrames(0, 1) records one dropped frame.
     */
    override fun onFrameDropped() {

        val renderer = delegate as VideoRenderer

        if (renderer.outputSurface != null) {

            renderer.countDroppedFrames(0, 1)
        }
    }

    override fun seekMap(seekMap: SeekInfo?) {}

    /**
     * Kind 21 handles StreamingPeriod loads and every other kind handles MessageChannel loads.
     * Only a BindException cause on a prepared period can lead to a retry.
     */
    override fun onLoadError(
        loadTask: LoadTask?,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): LoadAction? {

        when (kind) {

            21 -> {
                val loadable = loadTask as DataLoadable?
                val period = delegate as StreamingPeriod

                // Before preparation the error is only stored as the preparation error, and the
                // load is not retried.
                if (!period.prepared) {

                    period.preparationError = error

                } else if (error.cause is BindException) {

                    // Port binding failures are retried a few times
                    if (period.portBindingRetryCount++ < 3) {

                        // This is reached when the counter was 0, 1 or 2 before the increment, so
                        // there are at most three retries. The fourth bind failure finds 3, which
                        // is not below 3, and falls through to dontRetry.
                        return LoadActions.retry
                    }

                } else {

                    // This assumes loadTask is a non-null DataLoadable. The exception message is
                    // the track URI.
                    period.playbackException = StreamingException(loadable!!.trackInfo.uri.toString(), error)
                }

                return LoadActions.dontRetry
            }

            else -> {
                loadTask as ChannelLoadable?

                val channel = delegate as MessageChannel

                // A failure on a closed channel is dropped without telling the client.
                if (!channel.closed) {

                    val messageListener: Dispatcher? = channel.messageListener

                    (messageListener?.target as StreamingClient?)?.onReceivingFailed(error)
                }

                return LoadActions.dontRetry
            }
        }
    }

    /**
     * For kind 21, a completed load either cancels its matching loader or, when nothing has been
     * buffered, moves the whole period over once to new loaders.
     */
    override fun onLoadCompleted(loadTask: LoadTask?, elapsedRealtimeMs: Long, loadDurationMs: Long) {

        when (kind) {

            21 -> {
                val loadable = loadTask as DataLoadable?
                val period = delegate as StreamingPeriod

                // With data already buffered, only the LoaderInfo whose loadable is this one is
                // cancelled; the method returns whether or not a match is found.
                if (period.getBufferedPositionUs() != 0L) {

                    for (element in period.loaderInfos) {

                        val loaderInfo = element as LoaderInfo

                        if (loaderInfo.loadInfo.loadable === loadable) {

                            loaderInfo.cancelLoad()

                            return
                        }
                    }

                    return
                }

                // usingTcp is set at the end, so this rebuild runs at most once per period.
                if (!period.usingTcp) {

                    val client: StreamingClient = period.client

                    try {

                        client.close()

                        // The new channel is set on the client before it opens, on a socket the
                        // client opens for its own URI.
                        val channel = MessageChannel(Dispatcher(client))
                        client.messageChannel = channel
                        channel.open(client.openSocket(client.uri))

                        // The session id and auth fields are cleared after the reopen, so no
                        // values from the old connection remain.
                        client.sessionId = null
                        client.authRequested = false
                        client.authInfo = null

                    } catch (exception: IOException) {

                        // An IOException does not stop the rebuild. It is stored as a playback
                        // exception on the StreamingPeriod reached through the client's listener.
                        val playbackException = StreamingException(exception as Throwable)

                        (client.listener.delegate as StreamingPeriod).playbackException = playbackException
                    }

                    period.dataChannelFactory!!

                    // Every new loader created below shares this one factory.
                    val channelFactory = ChannelFactory(29)
                    val loaderInfos = period.loaderInfos
                    val newLoaderInfos = ArrayList<Any?>(loaderInfos.size)
                    val selectedLoadInfos = period.selectedLoadInfos
                    val newSelectedLoadInfos = ArrayList<Any?>(selectedLoadInfos.size)

                    var i = 0

                    while (i < loaderInfos.size) {

                        val loaderInfo = loaderInfos[i] as LoaderInfo

                        if (!loaderInfo.canceled) {

                            val loadInfo: LoadInfo = loaderInfo.loadInfo
                            // The new loader keeps index i as its id, so track(id) still finds it
                            // by position in loaderInfos.
                            val newLoaderInfo = LoaderInfo(period, loadInfo.track, i, channelFactory)

                            newLoaderInfos.add(newLoaderInfo)
                            newLoaderInfo.startLoading()

                            // The selection is checked against the old loadInfo and carried over
                            // as the new one. For example, [A active and selected, B cancelled]
                            // becomes [A' started, B], and the selection becomes [A'.loadInfo].
                            if (selectedLoadInfos.contains(loadInfo)) {

                                newSelectedLoadInfos.add(newLoaderInfo.loadInfo)
                            }

                        } else {

                            newLoaderInfos.add(loaderInfo)
                        }

                        i++
                    }

                    // The snapshot is taken before clear() because loaderInfos is emptied in place
                    // below.
                    val oldLoaderInfos = FrozenList.copyOf(loaderInfos)

                    // Both lists are refilled in place, so anything holding these list objects
                    // sees the new contents.
                    loaderInfos.clear()
                    loaderInfos.addAll(newLoaderInfos)
                    selectedLoadInfos.clear()
                    selectedLoadInfos.addAll(newSelectedLoadInfos)

                    var j = 0

                    // The old loaders are cancelled only after the swap. This includes cancelled
                    // entries that were carried into the new list unchanged.
                    while (j < oldLoaderInfos.size) {

                        (oldLoaderInfos[j] as LoaderInfo).cancelLoad()
                        j++
                    }

                    period.usingTcp = true
                }
            }

            else -> {
                loadTask as ChannelLoadable?
            }
        }
    }

    /**
     * Kind 27 handles a SessionController and every other kind handles a SynchronizedSession.
     */
    override fun onFailure(error: Throwable?) {

        when (kind) {

            27 -> {
                val controller = delegate as SessionController

                synchronized(controller.lock) {

                    // The opener is shut down on every failure. Closing is limited to the three
                    // listed state ordinals and skips cancellations.
                    controller.opener.shutdown()

                    val ordinal = controller.state.ordinal

                    if ((ordinal == 4 || ordinal == 5 || ordinal == 6) && error !is CancellationException) {

                        CameraLog.errorWithCause("CaptureSession", "Opening session with fail " + controller.state, error)
                        controller.finishClose()
                    }
                }
            }

            else -> {
                // The held surfaces are released and then set to null, so running this cleanup
                // again on the same session releases nothing twice.
                val session = delegate as SynchronizedSession

                synchronized(session.lock) {

                    val surfaces = session.heldSurfaces

                    if (surfaces != null) {

                        for (surface in surfaces as List<DeferredSurface>) {

                            surface.releaseUse()
                        }

                        session.heldSurfaces = null
                    }
                }

                session.closeHelper.onSessionEnd()

                val repository: SessionRepository = session.repository

                // The snapshot lets the set change during the loop. Only sessions ahead of this
                // one are cleaned up: for [S1, S2, this, S4], S1 and S2 are cleaned and S4 is
                // untouched. If this session is not in the snapshot, every session in it is
                // cleaned.
                for (element in repository.getSessionsSnapshot() as ArrayList<SynchronizedSession>) {

                    if (element === session) {

                        break
                    }

                    synchronized(element.lock) {

                        val surfaces = element.heldSurfaces

                        if (surfaces != null) {

                            for (surface in surfaces as List<DeferredSurface>) {

                                surface.releaseUse()
                            }

                            element.heldSurfaces = null
                        }
                    }

                    element.closeHelper.onSessionEnd()
                }

                // The failed session leaves the repository last, under the repository's own lock.
                synchronized(repository.lock) {

                    (repository.sessions as LinkedHashSet<Any?>).remove(session)
                }
            }
        }
    }

    /**
     * Opening the presenter's own root menu is refused. Other submenus go to the presenter
     * callback, and the result is false when there is no callback.
     */
    override fun onOpenSubMenu(subMenu: MenuModel): Boolean {

        val presenter = delegate as MenuPresenterImpl

        if (subMenu === presenter.menu) {

            return false
        }

        (subMenu as SubMenuModel).item!!

        val callback: MenuPresenterCallback? = presenter.callback

        return callback?.onOpenSubMenu(subMenu) ?: false
    }

    override fun onLoadCanceled(loadTask: LoadTask?, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {

        when (kind) {

            21 -> {
                loadTask as DataLoadable?
            }

            else -> {
                loadTask as ChannelLoadable?
            }
        }
    }

    override fun getFlags(): Int {

        return (delegate as ContentInfo).getFlags()
    }

    override fun getWrapped(): ContentInfo {

        return delegate as ContentInfo
    }

    override fun onSignal(value: Int) {}

    override fun getSource(): Int {

        return (delegate as ContentInfo).getSource()
    }

    /**
     * This does nothing when the ActionMenuView has no builder callback.
     */
    override fun onMenuModeChange(menu: MenuModel?) {

        val callback: MenuCallback? = (delegate as ActionMenuView).mMenuBuilderCallback

        if (callback != null) {

            callback.onMenuModeChange(menu)
        }
    }

    /**
     * The raw value is read through the field updater, and the Symbols.nullValue marker comes back
     * as null.
     */
    fun getState(): StoreState? {

        val cell = delegate as StateCell
        val nullValue: Marker = Symbols.nullValue
        val value = StateCell.stateUpdater.get(cell)

        return (if (value === nullValue) null else value) as StoreState?
    }

    /**
     * A cause is attached only when one is given. Either way the error replaces the period's
     * preparation error.
     */
    fun onSessionFailed(message: String?, cause: IOException?) {

        val error = if (cause == null) IOException(message) else IOException(message, cause)

        (delegate as StreamingPeriod).preparationError = error
    }

    /**
     * This compare-and-set loop rereads the cell after any lost race. Unread and uninitialized
     * states are always replaced. A DataState is replaced only by a strictly higher version: with
     * stored version 3, a new version 3 keeps the old state and version 4 replaces it. A
     * FinalState is never replaced, and any other state type throws.
     */
    fun updateState(newState: StoreState) {

        var cell: StateCell
        var nullValue: Any?
        var current: Any?

        // Retries until the stored state is swapped without interference
        do {

            cell = delegate as StateCell
            nullValue = Symbols.nullValue
            current = StateCell.stateUpdater.get(cell)

            if (current === nullValue) {

                current = null
            }

            val state = current as StoreState?

            val updated: StoreState = when (state) {

                is UnreadState, UninitializedState.instance -> newState

                is DataState -> if (newState.version > state.version) newState else state

                is FinalState -> state

                else -> throw NoWhenBranchMatchedException()
            }

            // The cell stores the marker, not null, so the expected value has to be the marker
            // again for the compare to match.
            if (current == null) {

                current = nullValue
            }

        } while (!cell.compareAndSet(current, updated))
    }

    /**
     * This locks on this object while walking the kind-11 set. Listeners are called in HashSet
     * order, which is unspecified.
     */
    @Synchronized
    fun dispatchState(state: Any?) {

        for (listener in delegate as HashSet<StateListener>) {

            listener.onStateUpdate(state)
        }
    }

    /**
     * getTimeUs, getSegmentNum, getFirstSegmentNum, getDurationUs, getSegmentCount and
     * getAvailableSegmentCount together describe one segment, number 0, that starts at 0 and lasts
     * the whole period.
     */
    override fun getTimeUs(segmentNum: Long): Long {

        return 0L
    }

    override fun onSuccess(result: Any?) {

        when (kind) {

            27 -> result as Void?
            else -> result as Void?
        }
    }

    /**
     * The platform ContentInfo is wrapped through the ContentInfo constructor, so the payload
     * holds a kind-4 instance.
     */
    override fun build(): ContentPayload {

        val info = (delegate as ContentInfo.Builder).build()

        return ContentPayload(TypedDelegate(info))
    }

    /**
     * Closing a submenu first closes its whole root menu without animation; the presenter callback
     * is told afterwards.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {

        if (menu is SubMenuModel) {

            menu.parentMenu.getRootMenu().close(false)
        }

        (delegate as MenuPresenterImpl).callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    /**
     * The collector is wrapped in a MappingCollector, and this suspends for as long as the
     * Dispatcher's collect runs.
     */
    override suspend fun collect(collector: ValueCollector) {

        (delegate as Dispatcher).collect(MappingCollector(collector, 3))
    }

    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long {

        return periodDurationUs
    }

    override fun getClip(): ClipData {

        return (delegate as ContentInfo).getClip()
    }

    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long {

        return 0L
    }

    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {

        return -9223372036854775807L
    }

    /**
     * The delegate itself is the URL of the single segment.
     */
    override fun getSegmentUrl(segmentNum: Long): SegmentUri? {

        return delegate as SegmentUri?
    }

    /**
     * Like setLinkUri and setFlags, this writes straight to the kind-3 platform builder.
     */
    override fun setExtras(bundle: Bundle?) {

        ContentInfoBuilderApi31.setExtras(
            delegate as ContentInfo.Builder,
            bundle
        )
    }

    /**
     * Only a null state or a status of 0, 5, 6 or 7 is accepted; any other status throws
     * SessionException(-1). The count goes up by one, so null gives 1 and a count of 2 gives 3.
     * The new state gets the config value and a new empty list.
     */
    override fun reduce(state: SessionState?): SessionStateImpl {

        val baseValue = SessionConstants.baseValue

        if (state != null) {

            val status = (state as SessionStateImpl).status

            if (status != 0 && status != 5 && status != 6 && status != 7) {

                throw SessionException(-1)
            }
        }

        return SessionState.create(
            if (state != null) 1 + (state as SessionStateImpl).count else 1,
            1,
            0,
            0L,
            0L,
            (delegate as ConfigHolder).value,
            ArrayList<Any?>()
        )
    }

    /**
     * The toolbar's E0 handles the item first. If it does not, the host window callback behind G0
     * gets it with feature id 0. With no click listener on the view, the result is false.
     */
    override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem): Boolean {

        val listener: ActionMenuItemListener? = (delegate as ActionMenuView).mOnMenuItemClickListener
        var handled = false

        if (listener != null) {

            val toolbar: Toolbar = (listener as ToolbarMenuListener).toolbar
            val consumed: Boolean

            if (toolbar.E0.onMenuItemSelected(item)) {

                consumed = true
            } else {

                val clickListener: ToolbarItemClickListener? = toolbar.G0

                consumed = if (clickListener != null) {

                    (clickListener as ActivityMenuHost).host.windowHolder.callback.onMenuItemSelected(0, item)
                } else {

                    false
                }
            }

            if (consumed) {

                handled = true
            }
        }

        return handled
    }

    /**
     * This removes only the callbacks posted with this menu as the token, which is the token
     * onItemHoverEnter uses.
     */
    override fun onItemHoverExit(menu: MenuModel?, item: MenuEntry?) {

        (delegate as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {

        return 0L
    }

    /**
     * endTracks and onUpstreamChanged both post a PeriodRunnable, with codes 0 and 1, so the work
     * runs later on the period's handler thread.
     */
    override fun endTracks() {

        val period = delegate as StreamingPeriod

        period.handler.post(PeriodRunnable(period, 0))
    }

    override fun setLinkUri(uri: Uri?) {

        ContentInfoBuilderApi31.setLinkUri(
            delegate as ContentInfo.Builder,
            uri
        )
    }

    /**
     * Nothing happens without a surface. The event is posted only if the dispatcher has a handler,
     * but renderedFirstFrame is set either way.
     */
    override fun onFirstFrameRendered() {

        val renderer = delegate as VideoRenderer
        val surface: Surface? = renderer.outputSurface

        if (surface != null) {

            val dispatcher: Dispatcher = renderer.eventDispatcher
            val handler = dispatcher.handler as Handler?

            if (handler != null) {

                val elapsedRealtime = SystemClock.elapsedRealtime()

                handler.post(EventRunnable(dispatcher, surface, elapsedRealtime, 3))
            }

            renderer.renderedFirstFrame = true
        }
    }

    override fun setFlags(flags: Int) {

        ContentInfoBuilderApi31.setFlags(
            delegate as ContentInfo.Builder,
            flags
        )
    }

    /**
     * Every file is recorded, success or not. A single failure clears allSucceeded, and nothing
     * here sets it back.
     */
    override fun onFileProcessed(task: FileTask?, file: File?, success: Boolean) {

        val tracker = delegate as FileTracker

        (tracker.files as HashSet<File?>).add(file)

        if (!success) {

            (tracker.allSucceeded as AtomicBoolean).set(false)
        }
    }

    override fun onUpstreamChanged() {

        val period = delegate as StreamingPeriod

        period.handler.post(PeriodRunnable(period, 1))
    }

    override fun isExplicit(): Boolean {

        return true
    }

    /**
     * id is used directly as an index into loaderInfos, so an id out of range throws.
     */
    override fun track(id: Int, type: Int): TrackSink? {

        val loaderInfo = (delegate as StreamingPeriod).loaderInfos[id] as LoaderInfo

        return loaderInfo.trackOutput
    }

    /**
     * Only kind 4 prints the wrapped ContentInfo.
     */
    override fun toString(): String {

        return when (kind) {

            4 -> "ContentInfoCompat{" + (delegate as ContentInfo?) + "}"
            else -> super.toString()
        }
    }

    override fun getFirstSegmentNum(): Long {

        return 0L
    }

    /**
     * All pending hover callbacks are cancelled, then the hovered menu is found in menuInfos. The
     * next level is the following entry, or null for the last one: with [root, sub], hovering in
     * root targets sub and hovering in sub targets null. A menu that is not in the list posts
     * nothing.
     */
    override fun onItemHoverEnter(menu: MenuModel?, item: MenuEntry?) {

        val popup = delegate as CascadingPopup

        popup.handler.removeCallbacksAndMessages(null)

        val menuInfos = popup.menuInfos
        val size: Int = menuInfos.size
        var i = 0

        while (true) {

            if (i >= size) {

                i = -1

                break
            }

            if (menu === (menuInfos[i] as CascadingMenuInfo).menu) {

                break
            }

            ++i
        }

        if (i == -1) {

            return
        }

        i++

        val nextItem: CascadingMenuInfo? = if (i < menuInfos.size) {

            menuInfos[i] as CascadingMenuInfo
        } else {

            null
        }

        // Opening the next submenu is delayed slightly so quick hovers do not flicker
        val uptime = SystemClock.uptimeMillis() + 200L

        // The menu is the token, so onItemHoverExit for this menu can cancel the post.
        popup.handler.postAtTime(HoverRunnable(5, this, nextItem, item, menu), menu, uptime)
    }

    override fun getSegmentCount(periodDurationUs: Long): Long {

        return 1L
    }

    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {

        return 1L
    }

    /**
     * The flag is read under its lock. While it is off, the load fails with an IOException that
     * wraps a ConcurrentModificationException instead of completing.
     */
    override fun onLoadCompleted(loadable: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long) {

        val load = delegate as ProgressiveLoad

        val enabled: Boolean = synchronized(SyncFlags.lock) {

            SyncFlags.enabled
        }

        if (!enabled) {

            val error = IOException(ConcurrentModificationException())

            load.callback.onError(error)

        } else {

            load.complete()
        }
    }

    override fun onEvent(value: Int) {}

    /**
     * This returns the holder's current value, which for the default kinds is the
     * IntValueHolder(2) built in the constructor.
     */
    override fun provide(): Any? {

        return (delegate as ValueHolder).value
    }
}
