/*
 * Tests TypedDelegate, a class built around different targets: a clip, a URI, a state cell, a
 * listener set, a reducer, a streaming period or channel, a session, a menu, a renderer or a file
 * tracker, often with an integer kind. Each test checks that the matching callback reaches the
 * wrapped object with that object's rules. The rtsp helper builds a streaming period, a listener
 * of kind 21 and a track, which the load tests share. Menu hover tests advance the main looper by
 * exact times to observe delays.
 */
package content

import android.content.*
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.*
import android.view.*
import androidx.appcompat.widget.*
import appbar.ActivityMenuHost
import cameraimpl.DeferredSurface
import capture.*
import config.ConfigHolder
import datastore.*
import events.Dispatcher
import factories.ChannelFactory
import flow.StateCell
import inputcontent.InputContentImpl
import loader.*
import media.*
import menu.*
import menuwidget.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import session.*
import streaming.*
import sync.SyncFlags
import tracking.FileTracker
import upstream.Loadable
import upstream.LoaderActions
import video.VideoRenderer
import java.io.*
import java.lang.reflect.Proxy
import java.net.*
import java.time.Duration
import java.util.concurrent.CancellationException
import java.util.function.Predicate

@RunWith(RobolectricTestRunner::class)
class TypedDelegateTest {

    private val main = Handler(Looper.getMainLooper())
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun contentInfo() {
        val clip = ClipData.newPlainText("l", "t")
        val builder = TypedDelegate(clip, ContentInfo.SOURCE_INPUT_METHOD)
        val link = Uri.parse("https://media.test/link")
        builder.setLinkUri(link)
        builder.setExtras(Bundle().apply { putString("k", "v") })
        builder.setFlags(1)
        // build() returns an object whose compat is again a TypedDelegate, and toString wraps the
        // platform ContentInfo in "ContentInfoCompat{...}".
        val info = builder.build().compat as TypedDelegate
        assertSame(clip, info.getClip())
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, info.getSource())
        assertEquals(1, info.getFlags())
        assertEquals(link, info.getWrapped().linkUri)
        assertEquals("v", info.getWrapped().extras!!.getString("k"))
        assertEquals("ContentInfoCompat{" + info.getWrapped() + "}", info.toString())

        val content = Uri.parse("content://media.test/a")
        val input = TypedDelegate(content, ClipDescription("l", arrayOf("image/*")), link).delegate as InputContentImpl
        assertEquals(content, input.getContentUri())
        assertEquals(link, input.getLinkUri())
    }

    @Test
    fun stateStore() {
        // A store of kind 26 starts in the shared uninitialized state.
        val store = TypedDelegate(26)
        assertSame(UninitializedState.instance, store.getState())
        val v3 = DataState(3)
        val final = FinalState(Int.MAX_VALUE)
        // Each pair is a state to apply and the instance expected afterwards, where null means the
        // new one. An equal DataState(3) keeps the earlier instance, and after FinalState every
        // update is ignored.
        for ((state, kept) in listOf(UnreadState(0) to null, v3 to null, DataState(3) to v3, DataState(4) to null,
                final to null, DataState(Int.MAX_VALUE) to final, UnreadState(0) to final)) {
            store.updateState(state)
            assertSame(kept ?: state, store.getState())
        }
        assertNull(TypedDelegate(StateCell(null), 0).getState())
    }

    @Test
    fun dispatchAndReduce() {
        val seen = ArrayList<Any?>()
        val listeners = TypedDelegate(11)
        (listeners.delegate as HashSet<Any?>).addAll(List(2) { StateListener { seen.add(it) } })
        listeners.dispatchState("s")
        assertEquals(listOf("s", "s"), seen)

        val reducer = TypedDelegate(ConfigHolder().apply { value = "cfg" }, 0)
        val first = reducer.reduce(null)
        assertTrue(first.count == 1 && first.config == "cfg")
        // For a session state with count 2, each status 0, 5, 6 and 7 yields count 3. Reducing
        // null yields count 1 and copies the held config.
        for (status in intArrayOf(0, 5, 6, 7)) {
            assertEquals(3, reducer.reduce(SessionStateImpl(2, status, 0, 0, 0, null, ArrayList())).count)
        }
        assertEquals(-1, assertThrows(SessionException::class.java) { reducer.reduce(first) }.code)
    }

    private fun rtsp(uri: String): Triple<StreamingPeriod, TypedDelegate, LoadInfo.Track> {
        val period = StreamingPeriod(main, ChannelFactory(1))
        val listener = TypedDelegate(period, 21)
        // The socket factory returns an unconnected Socket, so no real network is used.
        period.client = StreamingClient(Uri.parse(uri), listener) { _, _ -> Socket() }
        return Triple(period, listener, LoadInfo.Track(Uri.parse("$uri/track1")))
    }

    @Test
    fun streamingLoadErrors() {
        val (period, listener, track) = rtsp("rtsp://media.test/s")
        val loadable: LoadTask = LoaderInfo(period, track, 0, ChannelFactory(1)).loadInfo.loadable
        val early = IOException()
        // Before the period is prepared, an error is kept as preparationError and the load is not
        // retried.
        assertSame(LoadActions.dontRetry, listener.onLoadError(loadable, 0, 0, early, 1))
        assertSame(early, period.preparationError)
        period.prepared = true
        val bind = IOException(BindException())
        // After preparation, an error caused by BindException is retried three times and then
        // dropped, still without a playback error.
        repeat(3) { assertSame(LoadActions.retry, listener.onLoadError(loadable, 0, 0, bind, 1)) }
        assertSame(LoadActions.dontRetry, listener.onLoadError(loadable, 0, 0, bind, 1))
        assertNull(period.playbackException)
        listener.onLoadError(loadable, 0, 0, IOException(), 1)
        // Any other IOException becomes a StreamingException whose message is the track URI.
        assertEquals("rtsp://media.test/s/track1", (period.playbackException as StreamingException).message)
        val channel = MessageChannel(Dispatcher(period.client))
        val lost = IOException("lost")
        // An error on the open message channel stops retries and becomes the playback error's
        // cause. Once the channel is closed, further errors leave that cause in place.
        assertSame(LoadActions.dontRetry, TypedDelegate(channel, 0).onLoadError(null as LoadTask?, 0, 0, lost, 1))
        assertSame(lost, period.playbackException!!.cause)
        channel.close()
        TypedDelegate(channel, 0).onLoadError(null as LoadTask?, 0, 0, IOException(), 1)
        assertSame(lost, period.playbackException!!.cause)
    }

    @Test
    fun completedLoad() {
        val (period, listener, track) = rtsp("rtsp://media.test/s")
        val client = period.client
        val kept = LoaderInfo(period, track, 0, ChannelFactory(1))
        val done = LoaderInfo(period, track, 1, ChannelFactory(1))
        period.loaderInfos.addAll(listOf(kept, done))
        kept.trackOutput.largestQueuedTimestampUs = 5
        done.trackOutput.largestQueuedTimestampUs = 7
        // Completing one of two loaders cancels only that loader and keeps the period off TCP.
        listener.onLoadCompleted(done.loadInfo.loadable as LoadTask, 0, 0)
        assertTrue(done.canceled && !kept.canceled && !period.usingTcp)

        val old = LoaderInfo(period, track, 2, ChannelFactory(1))
        period.loaderInfos.add(old)
        period.selectedLoadInfos.add(old.loadInfo)
        client.sessionId = "s"
        kept.trackOutput.largestQueuedTimestampUs = 0
        // The old loader is selected, a session id is set, and the kept loader's largest timestamp
        // is 0. Completing the old loader then switches to TCP: both loaders are cancelled and the
        // old one is replaced in place by a loading fresh one of channel kind 29.
        listener.onLoadCompleted(old.loadInfo.loadable as LoadTask, 0, 0)
        val fresh = period.loaderInfos[2] as LoaderInfo
        assertTrue(period.usingTcp && old.canceled && kept.canceled && fresh.loading && done === period.loaderInfos[1])
        assertEquals(listOf(fresh.loadInfo), period.selectedLoadInfos)
        assertEquals(29, fresh.loadInfo.loadable.channelFactory.kind)
        // The switch also opens a new message channel with a socket and clears the session id.
        // Completing the fresh loader does not reconnect again.
        assertTrue(client.messageChannel!!.socket != null && client.sessionId == null)
        val channel = client.messageChannel
        listener.onLoadCompleted(fresh.loadInfo.loadable as LoadTask, 0, 0)
        assertSame(channel, client.messageChannel)

        // With no host in the URI, completion records a StreamingException and cancels the loader,
        // while still marking TCP.
        val (failing, fl, t) = rtsp("rtsp:/nohost")
        val loader = LoaderInfo(failing, t, 0, ChannelFactory(1)).also { failing.loaderInfos.add(it) }
        fl.onLoadCompleted(loader.loadInfo.loadable as LoadTask, 0, 0)
        assertTrue(failing.playbackException is StreamingException && loader.canceled && failing.usingTcp)
    }

    @Test
    fun progressiveLoad() {
        val errors = ArrayList<IOException>()
        val load = ProgressiveLoad { errors.add(it) }
        val delegate = TypedDelegate(load, 0)
        // With SyncFlags off, completion reports an IOException caused by
        // ConcurrentModificationException and does not complete. With it on, the load completes
        // without a new error, so errors[0] is still the first one.
        for (on in listOf(false, true)) {
            SyncFlags.enabled = on
            delegate.onLoadCompleted(null as Loadable?, 0, 0)
            assertTrue(errors[0].cause is ConcurrentModificationException && load.completed == on)
        }
        val error = IOException()
        // A load error is passed to the callback unchanged and never retried.
        assertSame(LoaderActions.dontRetry, delegate.onLoadError(null as Loadable?, 0, 0, error, 1))
        assertSame(error, errors[1])
    }

    @Test
    fun failedSessions() {
        val controller = SessionController()
        val opening = TypedDelegate(controller, 27)
        // Each state except the last is tried in turn. An IOException releases the controller only
        // from ordinals 4 to 6.
        for (state in SessionController.State.values().dropLast(1)) {
            controller.state = state
            opening.onFailure(IOException())
            assertEquals(state.ordinal in 4..6, controller.state == SessionController.State.RELEASED)
        }
        controller.state = SessionController.State.CLOSED
        // A cancellation in CLOSED leaves the state alone but stops the opener.
        opening.onFailure(CancellationException())
        assertTrue(controller.state == SessionController.State.CLOSED && controller.opener.stopped)

        val repository = SessionRepository()
        val surfaces = List(2) { DeferredSurface().apply { useCount = 1 } }
        val ahead = SynchronizedSession(repository, listOf(surfaces[0]))
        val failed = SynchronizedSession(repository, listOf(surfaces[1]))
        val after = SynchronizedSession(repository, null)
        repository.sessions.addAll(listOf(ahead, failed, after))
        // A failed session ends itself and every session ahead of it, but not the ones after it.
        // Only the failed one is removed from the repository.
        TypedDelegate(failed, 0).onFailure(IOException())
        assertTrue(ahead.closeHelper.ended && failed.closeHelper.ended && !after.closeHelper.ended)
        assertEquals(listOf<Any>(ahead, after), repository.sessions.toList())
        TypedDelegate(failed, 0).onFailure(IOException())
        // After the second failure, both deferred surfaces have had their use counts brought down
        // to 0.
        assertTrue(surfaces.all { it.useCount == 0 })
    }

    @Test
    fun menus() {
        val opened = ArrayList<MenuModel>()
        val root = MenuModel()
        val presenter = MenuPresenterImpl(root)
        presenter.callback = object : MenuPresenterCallback {
            override fun onOpenSubMenu(subMenu: MenuModel) = opened.add(subMenu)
            override fun onCloseMenu(menu: MenuModel, all: Boolean) {}
        }
        val menus = TypedDelegate(presenter, 0)
        val sub = SubMenuModel(SubMenuModel(root, RoboMenuItem()), RoboMenuItem())
        // The root menu is refused and not forwarded. A nested submenu is forwarded to the
        // callback and accepted.
        assertFalse(menus.onOpenSubMenu(root))
        assertTrue(menus.onOpenSubMenu(sub))
        assertEquals(listOf(sub), opened)
        menus.onCloseMenu(sub, false)
        // Closing a submenu closes the root menu.
        assertTrue(root.closed)

        val context = RuntimeEnvironment.getApplication()
        val toolbar = Toolbar(context)
        val selected = ArrayList<MenuItem>()
        // The proxy records the menu item, which is the second argument of any Window.Callback
        // method.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, _, args ->
            selected.add(args[1] as MenuItem)
        } as Window.Callback
        toolbar.G0 = ActivityMenuHost(ActivityMenuHost.Host(ActivityMenuHost.WindowHolder(callback)))
        val view = ActionMenuView(context).apply { mOnMenuItemClickListener = ToolbarMenuListener(toolbar) }
        val items = TypedDelegate(view, 0)
        val item = RoboMenuItem(1)
        // The item is reported as handled and reaches the window callback.
        assertTrue(items.onMenuItemSelected(null, item))
        toolbar.E0.handlers.add(Predicate { true })
        // After a predicate returning true is added, item 2 is still reported as handled, but only
        // item 1 ever reaches the window callback.
        assertTrue(items.onMenuItemSelected(null, RoboMenuItem(2)))
        assertEquals(listOf<MenuItem>(item), selected)

        val popup = CascadingPopup(main)
        val next = CascadingMenuInfo(MenuModel())
        popup.menuInfos.addAll(listOf(CascadingMenuInfo(root), next))
        val hover = TypedDelegate(popup, 0)
        val entry = MenuEntry()
        // Leaving the item before the delay cancels the pending open, so nothing closes even 300
        // ms later.
        hover.onItemHoverEnter(root, entry)
        hover.onItemHoverExit(root, entry)
        looper.idleFor(Duration.ofMillis(300))
        assertFalse(next.closed)
        hover.onItemHoverEnter(root, entry)
        // The pending action fires at exactly 200 ms: it closes the next cascaded menu and records
        // the hovered entry as opened.
        looper.idleFor(Duration.ofMillis(199))
        assertFalse(next.closed)
        looper.idleFor(Duration.ofMillis(1))
        assertTrue(next.closed && popup.openedItem === entry)
    }

    @Test
    fun framesAndFiles() {
        val firstFrames = ArrayList<Any?>()
        val renderer = VideoRenderer(Dispatcher({ output: Any?, _: Long -> firstFrames.add(output) }, main))
        val frames = TypedDelegate(renderer, 0)
        val surface = Surface(SurfaceTexture(0))
        // The loop runs once with no output surface and once with a real one. Only one drop is
        // counted, and the first-frame event carries only the real surface.
        for (output in listOf(null, surface)) {
            renderer.outputSurface = output
            frames.onFrameDropped()
            frames.onFirstFrameRendered()
        }
        // The first-frame event is posted to the main looper, so it arrives only when the looper
        // is idled.
        looper.idle()
        assertTrue(renderer.droppedFrames == 1 && renderer.renderedFirstFrame)
        assertEquals(listOf<Any?>(surface), firstFrames)

        val tracker = FileTracker()
        // Each processed file is added to the set, and allSucceeded stays true until one file
        // reports false.
        val files = TypedDelegate(tracker, 0)
        files.onFileProcessed(null, File("a"), true)
        assertTrue(tracker.allSucceeded.get())
        files.onFileProcessed(null, File("b"), false)
        assertEquals(setOf(File("a"), File("b")), tracker.files)
        assertFalse(tracker.allSucceeded.get())
    }
}
