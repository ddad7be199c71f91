/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor records a target
 * object and a kind number, and run() switches on the kind, casting the target to the type that
 * branch expects, so a target of the wrong type fails with ClassCastException when run. Kinds 10
 * and 28 can repost this same instance, on the player's handler or through postOnAnimation, so one
 * object repeats until its stop condition holds. Kind 6 drains a SequentialRunner's queue through
 * drainQueue, which uses the runner's queue lock and workerState. The two special-purpose
 * constructors fix the kind at 14 or 22.
 */
package app.drawer;

import actionbar.MenuWindowCallback;
import actionbar.ToolbarMenuHost;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.Messenger;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import api.ApiClient;

import apiclient.ClientConnection;
import apiclient.RequestMonitor;
import apiclient.SignInConnection;

import app.camera.MultiTypeWrapper;
import app.camera.TaggedLogger;
import app.dispatch2.MediaCallbackAdapter;

import autoscroll.ListAutoScroller;
import autoscroll.ScrollRamp;

import cache.ActiveResourceTracker;

import cacheref.ResourceReference;

import com.bumptech.glide.RequestManager;
import com.ryanheise.just_audio.AudioPlayer;

import compat.ViewSupport;

import connection.ConnectionStatus;

import content.InstalledPackSync;
import content.NoOpListener;
import content.PackLocation;
import content.PackService;
import content.PackStorage;

import dropdown.DropDownList;

import futures.CancellableFuture;

import handlers.EntryConsumer;

import holders.ClearableHolder;

import listeners.ListenerQueue;

import media.MediaEncoder;
import media.MediaTask;

import menu.MenuModel;

import messaging.ClientRegistration;

import player.FragmentTransitionSet;

import providers.InstanceProvider;

import recycler.ChangeInfo;
import recycler.DefaultItemAnimator;
import recycler.FastScroller;
import recycler.ItemAnimator;
import recycler.MoveInfo;
import recycler.PendingAnimationRunner;
import recycler.RemoveAnimationListener;
import recycler.ViewHolder;

import requests.RequestHandle;

import scanner.AutoZoomController;
import scanner.ListTaskRunnable;
import scanner.ZoomEvent;

import sequential.HandlerTask;
import sequential.SequentialRunner;
import sequential.WorkerState;

import signout.SignOutCallback;

import splitreceiver.ReceiverRegistration;

import splitregistry.ReceiverRegistrations;

import splitstate.SplitCompatState;

import taskexec.TaskExecutor;

import taskexecimpl.SerialTaskExecutor;

import tasks.CompletableTask;
import tasks.ExecutorListener;

import util.Logger;

import work.ScheduledWork;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class DrawerTaskRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * The object the chosen branch acts on; its required type depends on kind, for example
     * DrawerDragCallback for 0, SequentialRunner for 6 and LiveData for 15.
     */
    public final Object target;

    // Runs queued tasks one after another until the queue is empty; restores the interrupt flag afterwards.
    public void drainQueue() {
        // started records that this call has claimed the worker; interrupted gathers any interrupt
        // status that was cleared between tasks.
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                Runnable runnable;
                synchronized (((SequentialRunner) this.target).queue) {
                    // Only the first pass under the lock claims the worker. If the worker is
                    // already RUNNING, this call returns and leaves the queue to the drain that
                    // owns it.
                    if (!started) {
                        SequentialRunner runner = (SequentialRunner) this.target;
                        if (runner.workerState == WorkerState.RUNNING) {
                            return;
                        }
                        // Counts each drain that starts.
                        runner.workerRunCount++;
                        runner.workerState = WorkerState.RUNNING;
                        started = true;
                    }
                    // The empty check and the switch to IDLE happen in the same synchronized block
                    // as the poll, so no other holder of the queue lock sees an empty queue while
                    // the worker is still RUNNING.
                    runnable = (Runnable) ((SequentialRunner) this.target).queue.poll();
                    if (runnable == null) {
                        ((SequentialRunner) this.target).workerState = WorkerState.IDLE;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task, so a task does not see an
                // interrupt left over from an earlier one; finally restores the flag.
                interrupted |= Thread.interrupted();
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    Logger.error("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DrawerDragCallback drawerDragCallback = (DrawerDragCallback) this.target;
                // Peek position: for the left drawer childLeft = edgeSize - drawerWidth, so edge
                // 20 and drawer 300 give -280 and leave 20 px showing. For the right drawer it is
                // parentWidth - edgeSize, so 1080 - 20 gives 1060.
                int childLeft = drawerDragCallback.dragHelper.edgeSize;
                int gravity = drawerDragCallback.gravity;
                boolean leftEdge = gravity == Gravity.LEFT;
                DrawerLayout drawerLayout = drawerDragCallback.drawerLayout;
                View drawerView = leftEdge ? drawerLayout.findDrawerWithGravity(Gravity.LEFT) : drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
                if (leftEdge) {
                    childLeft += drawerView != null ? -drawerView.getWidth() : 0;
                } else {
                    childLeft = drawerLayout.getWidth() - childLeft;
                }
                // Slides only when the drawer shows less than the peek position (a left drawer
                // further left, a right drawer further right), so a drawer that is open or already
                // peeking is not pulled back.
                if (drawerView != null && ((leftEdge && drawerView.getLeft() < childLeft) || (!leftEdge && drawerView.getLeft() > childLeft))) {
                    // A drawer with any lock mode other than 0 is left where it is.
                    if (drawerLayout.getDrawerLockMode(drawerView) == 0) {
                        DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawerView.getLayoutParams();
                        drawerDragCallback.dragHelper.smoothSlideViewTo(drawerView, childLeft, drawerView.getTop());
                        // isPeeking is set here and cleared in onViewCaptured when a real drag
                        // takes the drawer.
                        layoutParams.isPeeking = true;
                        drawerLayout.invalidate();
                        int otherGravity = Gravity.LEFT;
                        if (gravity == Gravity.LEFT) {
                            otherGravity = Gravity.RIGHT;
                        }
                        View otherDrawer = drawerLayout.findDrawerWithGravity(otherGravity);
                        if (otherDrawer != null) {
                            drawerLayout.closeDrawer(otherDrawer);
                        }
                        // Every child receives one synthetic ACTION_CANCEL, which is recycled
                        // after dispatch; mChildrenCanceledTouch is checked first and set
                        // afterwards, so a repeat run with the flag still set skips the dispatch.
                        if (!drawerLayout.mChildrenCanceledTouch) {
                            long now = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            int childCount = drawerLayout.getChildCount();
                            for (int i2 = 0; i2 < childCount; i2++) {
                                drawerLayout.getChildAt(i2).dispatchTouchEvent(cancelEvent);
                            }
                            cancelEvent.recycle();
                            drawerLayout.mChildrenCanceledTouch = true;
                        }
                        break;
                    }
                }
                break;
            case 1:
                ScheduledWork scheduledWork = (ScheduledWork) this.target;
                TaskExecutor taskExecutor = scheduledWork.taskExecutor;
                MultiTypeWrapper multiTypeWrapper = new MultiTypeWrapper(scheduledWork, 15);
                // The cast requires taskExecutor to be a SerialTaskExecutor; the wrapped work is
                // handed to runTask on that executor.
                SerialTaskExecutor serialTaskExecutor = (SerialTaskExecutor) taskExecutor;
                serialTaskExecutor.runTask(multiTypeWrapper);
                return;
            case 2:
                ActiveResourceTracker tracker = (ActiveResourceTracker) this.target;
                tracker.getClass();
                // Blocks on the reference queue until the thread is interrupted. The interrupt is
                // re-asserted and the loop ends.
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued; each one is handed to
                        // cleanupReference in turn.
                        tracker.cleanupReference((ResourceReference) ((ReferenceQueue) tracker.referenceQueue).remove());
                    } catch (InterruptedException ignored) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 3:
                MediaCodec mediaCodec = ((MediaEncoder) this.target).codecHolder.codec;
                // The end of input is signalled only when a codec exists; with no codec this kind
                // does nothing.
                if (mediaCodec != null) {
                    mediaCodec.signalEndOfInputStream();
                    return;
                }
                return;
            case 4:
                try {
                    ((MediaTask) this.target).execute();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 5:
                EntryConsumer entryConsumer = (EntryConsumer) this.target;
                // getAndSet(null) checks and clears the pending task in one atomic step, so the
                // handler callback is removed only if a task was still pending.
                if (((HandlerTask) entryConsumer.task).pendingTask.getAndSet(null) != null) {
                    ((Handler) entryConsumer.handler).removeCallbacks((HandlerTask) entryConsumer.task);
                    return;
                }
                return;
            case 6:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SequentialRunner) this.target).queue) {
                        ((SequentialRunner) this.target).workerState = WorkerState.IDLE;
                    }
                    throw e;
                }
            case 7:
                ((CancellableFuture) this.target).cancel(true);
                return;
            case 8:
                ClearableHolder holder = (ClearableHolder) this.target;
                holder.value = null;
                holder.owner = null;
                return;
            case 9:
                ClientRegistration clientRegistration = (ClientRegistration) this.target;
                // Clients are keyed by the messenger's binder, so that binder identifies the entry
                // to remove.
                clientRegistration.service.clients.remove(((Messenger) clientRegistration.messengerHolder.messenger).getBinder());
                return;
            case 10:
                AudioPlayer audioPlayer = (AudioPlayer) this.target;
                // Polling loop: once the player is gone it stops. Otherwise it syncs the current
                // index, then reposts itself after 200 ms in playback state 2, after 500 ms in
                // state 3 with playWhenReady, after 1000 ms in state 3 without it, and stops in
                // any other state.
                if (AudioPlayer.getPlayer(audioPlayer) != null) {
                    if (((FragmentTransitionSet) AudioPlayer.getPlayer(audioPlayer)).getCurrentIndex() != AudioPlayer.getCurrentIndex(audioPlayer)) {
                        AudioPlayer.updateCurrentIndex(audioPlayer);
                    }
                    int playbackState = ((FragmentTransitionSet) AudioPlayer.getPlayer(audioPlayer)).getPlaybackState();
                    if (playbackState != 2) {
                        if (playbackState == 3) {
                            if (((FragmentTransitionSet) AudioPlayer.getPlayer(audioPlayer)).getPlayWhenReady()) {
                                AudioPlayer.getHandler(audioPlayer).postDelayed(this, 500L);
                                return;
                            } else {
                                AudioPlayer.getHandler(audioPlayer).postDelayed(this, 1000L);
                                return;
                            }
                        }
                        return;
                    }
                    AudioPlayer.getHandler(audioPlayer).postDelayed(this, 200L);
                    return;
                }
                return;
            case 11:
                ((ClientConnection) this.target).handleConnected();
                return;
            case 12:
                ApiClient apiClient = ((ClientConnection) ((SignOutCallback) this.target).connection).client;
                // The disconnect reason is the client's class name followed by a fixed sign-out
                // sentence.
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 13:
                ((SignInConnection) this.target).resultHandler.deliverResult(new ConnectionStatus(4));
                return;
            case 14:
                throw null;
            case 15:
                Object pendingValue;
                // Takes the pending value and resets the slot to NOT_SET under mDataLock, then
                // calls setValue after leaving the lock, so setValue runs without holding
                // mDataLock.
                synchronized (((LiveData) this.target).mDataLock) {
                    pendingValue = ((LiveData) this.target).mPendingData;
                    ((LiveData) this.target).mPendingData = LiveData.NOT_SET;
                }
                ((LiveData) this.target).setValue(pendingValue);
                return;
            case 16:
                RequestManager requestManager = (RequestManager) this.target;
                // Registers the request manager as a listener on its own lifecycle.
                requestManager.lifecycle.addListener(requestManager);
                return;
            case 17:
                AutoZoomController autoZoomController = (AutoZoomController) this.target;
                synchronized (autoZoomController.lock) {
                    // Zoom resets to 1 only when all of these hold under the lock: state 2, not
                    // closed, a zoom future that exists and is not cancelled, current zoom above
                    // 1, and idle time of at least options.resetIdleTime.
                    if (autoZoomController.state == 2 && !autoZoomController.closed.get() && autoZoomController.zoomFuture != null && !autoZoomController.zoomFuture.isCancelled() && autoZoomController.currentZoom > 1.0f && autoZoomController.idleTime() >= autoZoomController.options.resetIdleTime) {
                        AutoZoomController.logger.debug("AutoZoom", "Reset zoom = 1");
                        autoZoomController.setZoom(1.0f, ZoomEvent.SCANNER_AUTO_ZOOM_AUTO_RESET, null);
                    }
                }
                return;
            case 18:
                FastScroller fastScroller = (FastScroller) this.target;
                int animationState = fastScroller.animationState;
                ValueAnimator valueAnimator = fastScroller.showHideAnimator;
                // Hides the scroller: state 1 cancels the running animation first, state 2 goes
                // straight on, and any other state returns untouched. The animator then runs from
                // its current value to 0 over 500 ms, with state set to 3.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                fastScroller.animationState = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 19:
                RecyclerView recyclerView = (RecyclerView) this.target;
                ItemAnimator itemAnimator = recyclerView.mItemAnimator;
                if (itemAnimator != null) {
                    DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) itemAnimator;
                    ArrayList pendingRemovals = defaultItemAnimator.pendingRemovals;
                    boolean removalsEmpty = pendingRemovals.isEmpty();
                    ArrayList pendingMoves = defaultItemAnimator.pendingMoves;
                    boolean movesEmpty = pendingMoves.isEmpty();
                    ArrayList pendingChanges = defaultItemAnimator.pendingChanges;
                    boolean changesEmpty = pendingChanges.isEmpty();
                    ArrayList pendingAdditions = defaultItemAnimator.pendingAdditions;
                    boolean additionsEmpty = pendingAdditions.isEmpty();
                    // Animations start only when some list has pending items;
                    // mPostedAnimatorRunner is cleared at the end in every case, including when
                    // there is no item animator.
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        Iterator it = pendingRemovals.iterator();
                        while (it.hasNext()) {
                            ViewHolder viewHolder = (ViewHolder) it.next();
                            View view = viewHolder.itemView;
                            ViewPropertyAnimator animator = view.animate();
                            // Each removal is recorded in removeAnimations and fades its alpha to
                            // 0 over removeDuration; the pending list is emptied after the loop.
                            defaultItemAnimator.removeAnimations.add(viewHolder);
                            animator.setDuration(defaultItemAnimator.removeDuration).alpha(0.0f).setListener(new RemoveAnimationListener(defaultItemAnimator, viewHolder, animator, view)).start();
                        }
                        pendingRemovals.clear();
                        if (!movesEmpty) {
                            // Pending moves are copied into a new batch kept in movesList before
                            // the pending list is cleared. With removals pending they start after
                            // removeDuration on the first item's view; otherwise they run at once.
                            ArrayList moves = new ArrayList();
                            moves.addAll(pendingMoves);
                            defaultItemAnimator.movesList.add(moves);
                            pendingMoves.clear();
                            PendingAnimationRunner movesRunner = new PendingAnimationRunner(defaultItemAnimator, moves, 0);
                            if (!removalsEmpty) {
                                View view2 = ((MoveInfo) moves.get(0)).holder.itemView;
                                WeakHashMap weakHashMap = ViewSupport.propertyAnimators;
                                view2.postOnAnimationDelayed(movesRunner, defaultItemAnimator.removeDuration);
                            } else {
                                movesRunner.run();
                            }
                        }
                        if (!changesEmpty) {
                            // Changes follow the same pattern as moves: a copied batch kept in
                            // changesList, delayed by removeDuration only when removals are
                            // pending.
                            ArrayList changes = new ArrayList();
                            changes.addAll(pendingChanges);
                            defaultItemAnimator.changesList.add(changes);
                            pendingChanges.clear();
                            ListTaskRunnable changesRunner = new ListTaskRunnable(defaultItemAnimator, changes, 8, false);
                            if (!removalsEmpty) {
                                View view3 = ((ChangeInfo) changes.get(0)).oldHolder.itemView;
                                WeakHashMap weakHashMap2 = ViewSupport.propertyAnimators;
                                view3.postOnAnimationDelayed(changesRunner, defaultItemAnimator.removeDuration);
                            } else {
                                changesRunner.run();
                            }
                        }
                        if (!additionsEmpty) {
                            ArrayList additions = new ArrayList();
                            additions.addAll(pendingAdditions);
                            defaultItemAnimator.additionsList.add(additions);
                            pendingAdditions.clear();
                            PendingAnimationRunner additionsRunner = new PendingAnimationRunner(defaultItemAnimator, additions, 1);
                            // Additions run at once only when nothing else is pending.
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                additionsRunner.run();
                            } else {
                                // Otherwise additions wait for the longer of the active move and
                                // change durations, plus the remove duration. Example: removals
                                // and moves pending, no changes, remove 120 and move 250 give
                                // max(250, 0) + 120 = 370 ms.
                                long totalDelay = Math.max(movesEmpty ? 0L : defaultItemAnimator.moveDuration, changesEmpty ? 0L : defaultItemAnimator.changeDuration) + (removalsEmpty ? 0L : defaultItemAnimator.removeDuration);
                                View view4 = ((ViewHolder) additions.get(0)).itemView;
                                WeakHashMap weakHashMap3 = ViewSupport.propertyAnimators;
                                view4.postOnAnimationDelayed(additionsRunner, totalDelay);
                            }
                        }
                    }
                }
                recyclerView.mPostedAnimatorRunner = false;
                return;
            case 20:
                ((StaggeredGridLayoutManager) this.target).checkForGaps();
                return;
            case 21:
                ToolbarMenuHost toolbarMenuHost = (ToolbarMenuHost) this.target;
                MenuWindowCallback windowCallback = toolbarMenuHost.windowCallback;
                Menu menu = toolbarMenuHost.getMenu();
                // Item-change dispatch is paused while the menu is rebuilt and resumed in finally,
                // even if a callback throws.
                MenuModel menuModel = menu instanceof MenuModel ? (MenuModel) menu : null;
                if (menuModel != null) {
                    menuModel.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // The menu is cleared, then refilled by the window callback; if create or
                    // prepare returns false, it is cleared again so that no partly built menu
                    // remains.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                        return;
                    }
                    return;
                } finally {
                    if (menuModel != null) {
                        menuModel.startDispatchingItemsChanged();
                    }
                }
            case 22:
                Object delegate = ((MediaCallbackAdapter) this.target).getDelegate();
                return;
            case 23:
                PackStorage packStorage = (PackStorage) this.target;
                // Only pack directories with listable contents are handled. Old versions are
                // pruned first; if the supplied version differs from the latest on disk, stale.tmp
                // is created inside that latest version's directory, so latest 7 gives
                // <dir>/7/stale.tmp. A failure to create it is only logged.
                for (File file : (ArrayList<File>) packStorage.getPackDirectories()) {
                    if (file.listFiles() != null) {
                        PackStorage.deleteOldVersions(file);
                        long latestVersion = PackStorage.latestVersion(file, false);
                        if (packStorage.versionSupplier.getVersion() != latestVersion) {
                            File staleMarker = new File(new File(file, String.valueOf(latestVersion)), "stale.tmp");
                            try {
                                staleMarker.createNewFile();
                            } catch (IOException ignored) {
                                PackStorage.logger.warn("Could not write staleness marker.", new Object[0]);
                            }
                        }
                        // Each child of the pack directory is then pruned in the same way.
                        for (File versionDir : file.listFiles()) {
                            PackStorage.deleteOldVersions(versionDir);
                        }
                    }
                }
                return;
            case 24:
                InstalledPackSync packSync = (InstalledPackSync) this.target;
                PackService packService = (PackService) packSync.serviceProvider.get();
                PackStorage installedStorage = packSync.storage;
                installedStorage.getClass();
                HashMap map = new HashMap();
                TaggedLogger packLogger = PackStorage.logger;
                HashMap<String, PackLocation> map2 = new HashMap<>();
                try {
                    // Maps pack name to PackLocation for each pack that has a path and an assets
                    // directory; an IOException ends the scan, keeping the entries already
                    // collected.
                    for (File packDir : (ArrayList<File>) installedStorage.getPackDirectories()) {
                        String packPath = installedStorage.getPackPath(packDir.getName());
                        PackLocation packLocation = null;
                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");
                            if (assetsDir.isDirectory()) {
                                packLocation = new PackLocation(packPath, assetsDir.getCanonicalPath());
                            } else {
                                packLogger.warn("Failed to find assets directory: %s", assetsDir);
                            }
                        }
                        if (packLocation != null) {
                            map2.put(packDir.getName(), packLocation);
                        }
                    }
                } catch (IOException e3) {
                    packLogger.warn("Could not process directory while scanning installed packs: %s", e3);
                }
                for (String packName : map2.keySet()) {
                    // For each pack found, the latest version directory is chosen (narrowed to
                    // int), then the latest entry inside it; that inner value is what syncPacks
                    // receives for the pack name.
                    int version = (int) PackStorage.latestVersion(new File(installedStorage.getRootDirectory(), packName), true);
                    map.put(packName, PackStorage.latestVersion(new File(new File(installedStorage.getRootDirectory(), packName), String.valueOf(version)), true));
                }
                // syncPacks gets the version map, and two listeners are attached, each with an
                // executor obtained from executorProvider; flushIfComplete follows each add.
                CompletableTask packTask = packService.syncPacks(map);
                InstanceProvider executorProvider = packSync.executorProvider;
                Executor executor = (Executor) executorProvider.get();
                MediaCallbackAdapter mediaCallbackAdapter = new MediaCallbackAdapter(installedStorage, 29);
                packTask.getClass();
                ExecutorListener executorListener = new ExecutorListener(executor, mediaCallbackAdapter);
                ListenerQueue listenerQueue = packTask.listenerQueue;
                listenerQueue.add(executorListener);
                packTask.flushIfComplete();
                Executor failureExecutor = (Executor) executorProvider.get();
                NoOpListener noOpListener = NoOpListener.INSTANCE;
                listenerQueue.add(new ExecutorListener(failureExecutor, noOpListener));
                packTask.flushIfComplete();
                return;
            case 25:
                DropDownList dropDownList = (DropDownList) this.target;
                // Drops the pending hover-resolution runnable before refreshing the drawable
                // state.
                dropDownList.resolveHoverRunnable = null;
                dropDownList.drawableStateChanged();
                return;
            case 26:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 27:
                ((ViewPager) this.target).setScrollState(0);
                return;
            case 28:
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                if (autoScroller.animating) {
                    // A pending reset restarts the ramp: start time and delta base become now,
                    // stop time becomes -1 (none), and stopValue becomes 0.5.
                    boolean needsReset = autoScroller.needsReset;
                    ScrollRamp scroller = autoScroller.scroller;
                    if (needsReset) {
                        autoScroller.needsReset = false;
                        scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1L;
                        scroller.deltaTime = scroller.startTime;
                        scroller.stopValue = 0.5f;
                    }
                    // Scrolling ends once the ramp-down period after a set stopTime has passed, or
                    // when shouldAnimate() is false; clearing animating ends the reposting.
                    if ((scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.effectiveRampDown) || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    View targetView = autoScroller.target;
                    // A single ACTION_CANCEL goes to the target view the first time through after
                    // needsCancel is set, then the flag is cleared.
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long eventTime = SystemClock.uptimeMillis();
                        MotionEvent scrollCancelEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        targetView.onTouchEvent(scrollCancelEvent);
                        scrollCancelEvent.recycle();
                    }
                    // A deltaTime of 0 means the start time was never recorded.
                    if (scroller.deltaTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    float rampValue = scroller.getValueAt(currentTime);
                    long elapsed = currentTime - scroller.deltaTime;
                    scroller.deltaTime = currentTime;
                    // The ramp value r is shaped by 4r - 4r², which is 0 at r = 0 and r = 1 and
                    // peaks at 1 when r = 0.5. Example: r 0.5, elapsed 16 ms and velocity 2 give 1
                    // × 16 × 2 = 32 px.
                    int delta = (int) (((rampValue * 4.0f) + ((-4.0f) * rampValue * rampValue)) * elapsed * scroller.targetVelocityY);
                    autoScroller.listView.scrollListBy(delta);
                    WeakHashMap weakHashMap4 = ViewSupport.propertyAnimators;
                    // Reposts itself for the next animation frame while scrolling continues.
                    targetView.postOnAnimation(this);
                    return;
                }
                return;
            default:
                Context context = (Context) this.target;
                AtomicReference atomicReference = SplitCompatState.instanceRef;
                try {
                    // Kinds above 28 reach this branch and need a Context target. The context's
                    // receiver registration is set always-on and refreshed under its own lock; a
                    // SecurityException is logged and ignored.
                    ReceiverRegistration receiverRegistration = ReceiverRegistrations.forContext(context);
                    synchronized (receiverRegistration) {
                        receiverRegistration.alwaysOn = true;
                        receiverRegistration.refresh();
                    }
                    return;
                } catch (SecurityException ignored) {
                    Log.e("SplitCompat", "Failed to set broadcast receiver to always on.");
                    return;
                }
        }
    }

    /**
     * kind must match the target's type, because run() casts the target according to kind.
     */
    public DrawerTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DrawerTaskRunnable(RequestMonitor requestMonitor, RequestHandle requestHandle) {
        this.kind = 14;
        this.target = requestHandle;
    }

    public DrawerTaskRunnable(MediaCallbackAdapter mediaCallbackAdapter, int i) {
        this.kind = 22;
        this.target = mediaCallbackAdapter;
    }
}
