package content

import android.content.ClipData
import android.content.ClipDescription
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContentInfo
import android.view.MenuItem
import android.view.Surface
import android.view.Window
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import appbar.ActivityMenuHost
import cameraimpl.DeferredSurface
import capture.SessionController
import capture.SessionRepository
import capture.SynchronizedSession
import config.ConfigHolder
import datastore.DataState
import datastore.FinalState
import datastore.UninitializedState
import datastore.UnreadState
import events.Dispatcher
import factories.ChannelFactory
import flow.StateCell
import inputcontent.InputContentImpl
import loader.LoadActions
import loader.LoadTask
import media.ProgressiveLoad
import media.StreamingException
import menu.CascadingMenuInfo
import menu.CascadingPopup
import menu.MenuEntry
import menu.MenuModel
import menu.MenuPresenterCallback
import menu.SubMenuModel
import menuwidget.MenuPresenterImpl
import menuwidget.ToolbarMenuListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import session.SessionException
import session.SessionStateImpl
import session.StateListener
import streaming.LoadInfo
import streaming.LoaderInfo
import streaming.StreamingClient
import streaming.StreamingPeriod
import sync.SyncFlags
import tracking.FileTracker
import upstream.Loadable
import upstream.LoaderActions
import video.VideoRenderer
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.BindException
import java.net.InetAddress
import java.net.Socket
import java.time.Duration
import java.util.concurrent.CancellationException
import java.util.function.Predicate
import javax.net.SocketFactory

@RunWith(RobolectricTestRunner::class)
class TypedDelegateTest {

    private val main = Handler(Looper.getMainLooper())

    @Test
    fun contentInfo() {
        val clip = ClipData.newPlainText("label", "text")
        val builder = TypedDelegate(clip, ContentInfo.SOURCE_KEYBOARD)
        val link = Uri.parse("content://media.test/link")
        builder.setLinkUri(link)
        builder.setExtras(Bundle().apply { putString("k", "v") })
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT)
        val info = builder.build().compat as TypedDelegate
        assertEquals(4, info.kind)
        assertSame(clip, info.getClip())
        assertEquals(ContentInfo.SOURCE_KEYBOARD, info.getSource())
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags())
        assertEquals(link, info.getWrapped().linkUri)
        assertEquals("v", info.getWrapped().extras!!.getString("k"))
        assertEquals("ContentInfoCompat{" + info.getWrapped() + "}", info.toString())

        val content = Uri.parse("content://media.test/a")
        val input = TypedDelegate(content, ClipDescription("l", arrayOf("image/png")), link).delegate as InputContentImpl
        assertEquals(content, input.getContentUri())
        assertEquals(link, input.getLinkUri())
        assertEquals("image/png", input.getDescription().getMimeType(0))
    }

    @Test
    fun stateStoreMergesByKindAndVersion() {
        val store = TypedDelegate(26)
        assertSame(UninitializedState.instance, store.getState())
        val unread = UnreadState(0)
        store.updateState(unread)
        assertSame(unread, store.getState())
        val v3 = DataState(3)
        store.updateState(v3)
        store.updateState(DataState(3))
        assertSame(v3, store.getState())
        val v4 = DataState(4)
        store.updateState(v4)
        assertSame(v4, store.getState())
        val final = FinalState(Int.MAX_VALUE)
        store.updateState(final)
        store.updateState(DataState(Int.MAX_VALUE))
        store.updateState(UnreadState(0))
        assertSame(final, store.getState())
        assertNull(TypedDelegate(StateCell(null), 0).getState())
    }

    @Test
    fun dispatchAndReduce() {
        val seen = ArrayList<Any?>()
        val listeners = TypedDelegate(11)
        @Suppress("UNCHECKED_CAST")
        (listeners.delegate as HashSet<Any?>).addAll(listOf(StateListener { seen.add(it) }, StateListener { seen.add(it) }))
        listeners.dispatchState("s")
        assertEquals(listOf("s", "s"), seen)

        val config = ConfigHolder().apply { value = "cfg" }
        val reducer = TypedDelegate(config, 0)
        val first = reducer.reduce(null)
        assertEquals(1, first.count)
        assertSame("cfg", first.config)
        for (status in intArrayOf(0, 5, 6, 7)) {
            assertEquals(3, reducer.reduce(SessionStateImpl(2, status, 0, 0, 0, null, ArrayList())).count)
        }
        try {
            reducer.reduce(first)
            throw AssertionError("status 1 reduced")
        } catch (e: SessionException) {
            assertEquals(-1, e.code)
        }
    }

    private fun rtsp(uri: String): Triple<StreamingPeriod, TypedDelegate, LoadInfo.Track> {
        val period = StreamingPeriod(main, ChannelFactory(1))
        val listener = TypedDelegate(period, 21)
        val sockets = object : SocketFactory() {
            override fun createSocket(host: String?, port: Int) = Socket()
            override fun createSocket(host: String?, port: Int, local: InetAddress?, localPort: Int) = Socket()
            override fun createSocket(host: InetAddress?, port: Int) = Socket()
            override fun createSocket(host: InetAddress?, port: Int, local: InetAddress?, localPort: Int) = Socket()
        }
        period.client = StreamingClient(Uri.parse(uri), listener, sockets)
        return Triple(period, listener, LoadInfo.Track(Uri.parse("$uri/track1")))
    }

    @Test
    fun streamingLoadErrors() {
        val (period, listener, track) = rtsp("rtsp://media.test/s")
        val loadable: LoadTask = LoaderInfo(period, track, 0, ChannelFactory(1)).loadInfo.loadable
        val early = IOException("early")
        assertSame(LoadActions.dontRetry, listener.onLoadError(loadable, 0, 0, early, 1))
        assertSame(early, period.preparationError)
        period.prepared = true
        val bind = IOException(BindException())
        repeat(3) { assertSame(LoadActions.retry, listener.onLoadError(loadable, 0, 0, bind, 1)) }
        assertSame(LoadActions.dontRetry, listener.onLoadError(loadable, 0, 0, bind, 1))
        assertNull(period.playbackException)
        listener.onLoadError(loadable, 0, 0, IOException("x"), 1)
        assertEquals("rtsp://media.test/s/track1", (period.playbackException as StreamingException).message)
    }

    @Test
    fun completedLoadSwitchesToTcpOnceOrCancelsItsOwnLoader() {
        val (period, listener, track) = rtsp("rtsp://media.test/s")
        val client = period.client
        val kept = LoaderInfo(period, track, 0, ChannelFactory(1))
        val done = LoaderInfo(period, track, 1, ChannelFactory(1))
        period.loaderInfos.addAll(listOf(kept, done))
        kept.trackOutput.largestQueuedTimestampUs = 5
        done.trackOutput.largestQueuedTimestampUs = 7
        listener.onLoadCompleted(done.loadInfo.loadable as LoadTask, 0, 0)
        assertTrue(done.canceled)
        assertFalse(kept.canceled || period.usingTcp)

        val old = LoaderInfo(period, track, 2, ChannelFactory(1))
        period.loaderInfos.add(old)
        period.selectedLoadInfos.add(old.loadInfo)
        client.sessionId = "session"
        client.authRequested = true
        kept.trackOutput.largestQueuedTimestampUs = 0
        listener.onLoadCompleted(old.loadInfo.loadable as LoadTask, 0, 0)
        val fresh = period.loaderInfos[2] as LoaderInfo
        assertTrue(period.usingTcp && old.canceled && kept.canceled && fresh.loading)
        assertSame(done, period.loaderInfos[1])
        assertEquals(listOf(fresh.loadInfo), period.selectedLoadInfos)
        assertEquals(29, fresh.loadInfo.loadable.channelFactory.kind)
        assertTrue(client.messageChannel!!.socket != null && client.sessionId == null && !client.authRequested)
        val channel = client.messageChannel
        listener.onLoadCompleted(fresh.loadInfo.loadable as LoadTask, 0, 0)
        assertSame(channel, client.messageChannel)

        val (failing, failingListener, failingTrack) = rtsp("rtsp:/nohost")
        val loader = LoaderInfo(failing, failingTrack, 0, ChannelFactory(1))
        failing.loaderInfos.add(loader)
        failingListener.onLoadCompleted(loader.loadInfo.loadable as LoadTask, 0, 0)
        assertTrue(failing.playbackException is StreamingException && loader.canceled && failing.usingTcp)
    }

    @Test
    fun progressiveLoad() {
        val errors = ArrayList<IOException>()
        val load = ProgressiveLoad { errors.add(it) }
        val delegate = TypedDelegate(load, 0)
        SyncFlags.enabled = false
        delegate.onLoadCompleted(null as Loadable?, 0, 0)
        assertTrue(errors[0].cause is ConcurrentModificationException && !load.completed)
        SyncFlags.enabled = true
        delegate.onLoadCompleted(null as Loadable?, 0, 0)
        assertTrue(load.completed)
        val error = IOException()
        assertSame(LoaderActions.dontRetry, delegate.onLoadError(null as Loadable?, 0, 0, error, 1))
        assertSame(error, errors[1])
    }

    @Test
    fun failedSessions() {
        val controller = SessionController()
        val opening = TypedDelegate(controller, 27)
        for (state in SessionController.State.values().dropLast(1)) {
            controller.state = state
            opening.onFailure(IOException())
            assertEquals(state.ordinal in 4..6, controller.state == SessionController.State.RELEASED)
        }
        controller.state = SessionController.State.CLOSED
        opening.onFailure(CancellationException())
        assertSame(SessionController.State.CLOSED, controller.state)
        assertTrue(controller.opener.stopped)

        val repository = SessionRepository()
        val surfaces = List(2) { DeferredSurface().apply { useCount = 1 } }
        val ahead = SynchronizedSession(repository, listOf(surfaces[0]))
        val failed = SynchronizedSession(repository, listOf(surfaces[1]))
        val after = SynchronizedSession(repository, null)
        repository.sessions.addAll(listOf(ahead, failed, after))
        repeat(2) { TypedDelegate(failed, 0).onFailure(IOException()) }
        assertTrue(surfaces.all { it.useCount == 0 })
        assertTrue(ahead.closeHelper.ended && failed.closeHelper.ended && !after.closeHelper.ended)
        assertEquals(listOf<Any>(ahead, after), repository.sessions.toList())
    }

    @Test
    fun menus() {
        val opened = ArrayList<MenuModel>()
        val root = MenuModel()
        val presenter = MenuPresenterImpl(root)
        presenter.callback = object : MenuPresenterCallback {
            override fun onOpenSubMenu(subMenu: MenuModel) = opened.add(subMenu)
            override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {}
        }
        val menus = TypedDelegate(presenter, 0)
        val sub = SubMenuModel(SubMenuModel(root, RoboMenuItem()), RoboMenuItem())
        assertFalse(menus.onOpenSubMenu(root))
        assertTrue(menus.onOpenSubMenu(sub))
        assertEquals(listOf(sub), opened)
        menus.onCloseMenu(sub, false)
        assertTrue(root.closed)

        val context = RuntimeEnvironment.getApplication()
        val toolbar = Toolbar(context)
        val selected = ArrayList<MenuItem>()
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, _, args ->
            selected.add(args[1] as MenuItem)
        } as Window.Callback
        toolbar.G0 = ActivityMenuHost(ActivityMenuHost.Host(ActivityMenuHost.WindowHolder(callback)))
        val view = ActionMenuView(context).apply { y0 = ToolbarMenuListener(toolbar) }
        val items = TypedDelegate(view, 0)
        val item = RoboMenuItem(1)
        assertTrue(items.onMenuItemSelected(null, item))
        assertEquals(listOf<MenuItem>(item), selected)
        toolbar.E0.handlers.add(Predicate { true })
        assertTrue(items.onMenuItemSelected(null, RoboMenuItem(2)))
        assertEquals(1, selected.size)

        val popup = CascadingPopup(main)
        val next = CascadingMenuInfo(MenuModel())
        popup.menuInfos.addAll(listOf(CascadingMenuInfo(root), next))
        val hover = TypedDelegate(popup, 0)
        val entry = MenuEntry()
        hover.onItemHoverEnter(root, entry)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199))
        assertFalse(next.closed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertTrue(next.closed && popup.openedItem === entry)
        next.closed = false
        hover.onItemHoverEnter(root, entry)
        hover.onItemHoverExit(root, entry)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(next.closed)
    }

    @Test
    fun framesAndFiles() {
        val firstFrames = ArrayList<Any?>()
        val renderer = VideoRenderer(Dispatcher({ output: Any?, _: Long -> firstFrames.add(output) }, main))
        val frames = TypedDelegate(renderer, 0)
        frames.onFrameDropped()
        frames.onFirstFrameRendered()
        assertEquals(0, renderer.droppedFrames)
        assertFalse(renderer.renderedFirstFrame)
        val surface = Surface(SurfaceTexture(0))
        renderer.outputSurface = surface
        frames.onFrameDropped()
        frames.onFirstFrameRendered()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, renderer.droppedFrames)
        assertTrue(renderer.renderedFirstFrame)
        assertEquals(listOf<Any?>(surface), firstFrames)

        val tracker = FileTracker()
        val files = TypedDelegate(tracker, 0)
        files.onFileProcessed(null, File("a"), true)
        assertTrue(tracker.allSucceeded.get())
        files.onFileProcessed(null, File("b"), false)
        assertEquals(setOf(File("a"), File("b")), tracker.files)
        assertFalse(tracker.allSucceeded.get())
    }
}
