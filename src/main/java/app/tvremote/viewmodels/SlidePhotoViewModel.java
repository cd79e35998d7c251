/*
 * Drives a photo slideshow that casts each photo to the connected device. The pager sets mediaList
 * and currentIndex, then calls start or onCurrentIndexChanged, and each of these casts the item at
 * currentIndex from an IO coroutine. scheduleAutoAdvance restarts a 7500 ms cycle made of a
 * delayed task on the main-thread handler and a countdown timer that raises progress by 50 on each
 * 50 ms tick. onCleared stops both so nothing fires after the model is gone.
 */
package app.tvremote.viewmodels;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import app.cast.CastManager;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.MediaItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import common.TaskRunnable;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

public final class SlidePhotoViewModel extends androidx.lifecycle.ViewModel {
    public androidx.lifecycle.MutableLiveData<Boolean> isPlaying = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
    public androidx.lifecycle.MutableLiveData<Integer> playIconRes = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(R.mipmap.ic_play_small));
    public androidx.lifecycle.MutableLiveData<Long> progress = new androidx.lifecycle.MutableLiveData<>(0L);
    public androidx.lifecycle.MutableLiveData<Boolean> slideshowRunning = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
    public androidx.lifecycle.MutableLiveData<Boolean> advanceDue = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
    /**
     * Must be set before start, castMedia or hasNextItem, because all three read its size
     * directly.
     */
    public ArrayList<solmenia.app.tvremote.models.MediaItem> mediaList;
    /**
     * Index into mediaList; castMedia does nothing for values at or past its size.
     */
    public int currentIndex;
    /**
     * Main-looper handler that holds the delayed task; removeCallbacksAndMessages(null) clears
     * every pending item on it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs for 7500 ms with a tick every 50 ms. Each tick calls progress.setValue, so the view
     * model must be built on the main thread, whose looper the timer's callbacks then use.
     */
    public final CountDownTimer timer = new CountDownTimer(7500L, 50L) {
        @Override // android.os.CountDownTimer
        public void onFinish() {
        }

        // Advances the progress by one tick, wrapping back to zero past 8000 ms.
        @Override // android.os.CountDownTimer
        public void onTick(long ms) {
            Long p = (Long) progress.getValue();
            if (p == null) {
                p = 0L;
            }
            // A null progress counts as 0. Over one 7500 ms run, progress climbs in 50 ms steps to
            // about 7500, so the reset to 0 past 8000 only applies when progress started above 0.
            long v = p.longValue() + 50;
            androidx.lifecycle.MutableLiveData<Long> pd = progress;
            if (v > 8000) {
                v = 0;
            }
            pd.setValue(Long.valueOf(v));
        }
    };

    // Restarts the slide timer while the slideshow is running.
    public final void scheduleAutoAdvance() {
        // Clears any pending advance first, so a repeat call leaves at most one task queued, and a
        // call made while stopped leaves none.
        handler.removeCallbacksAndMessages(null);
        Boolean running = slideshowRunning.getValue();
        // Nothing is restarted unless slideshowRunning is true, and a null value here would throw.
        if (running.booleanValue()) {
            // The task's delay equals the timer's length, so the progress run and the advance end
            // together.
            handler.postDelayed(new TaskRunnable(this, 21), 7500L);
            // Cancelling before start keeps a single timer run going, and progress goes back to 0
            // so the bar begins empty.
            timer.cancel();
            progress.setValue(0L);
            timer.start();
        }
    }

    @Override
    protected void onCleared() {
        // Drops the pending advance and stops the ticks, so neither touches this view model after
        // it is cleared.
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        super.onCleared();
    }

    // Casts the item the slideshow opens on.
    public final void start() {
        castMedia();
    }

    // Casts the item the pager has moved to.
    public final void onCurrentIndexChanged() {
        castMedia();
    }

    // Casts the current item, if there is one, from a background coroutine.
    public final void castMedia() {
        // Example: with three items, index 2 casts the last one and index 3 returns without
        // casting. A negative index would throw from get.
        int cur = currentIndex;
        ArrayList<solmenia.app.tvremote.models.MediaItem> ml = mediaList;
        MediaItem mediaItem = null;
        if (cur < ml.size()) {
            ArrayList<solmenia.app.tvremote.models.MediaItem> ml2 = mediaList;
            mediaItem = ml2.get(currentIndex);
        }
        if (mediaItem == null) {
            return;
        }
        // Each call makes a new scope with its own Job on the IO dispatcher. The cast therefore
        // runs off the main thread and is not cancelled by onCleared.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CastMediaTask(mediaItem, null));
    }


    public final boolean hasNextItem() {
        int cur = currentIndex;
        ArrayList<solmenia.app.tvremote.models.MediaItem> ml = mediaList;
        // Example: with three items, index 1 gives true and index 2 gives false; an empty list
        // gives false for index 0.
        return cur < ml.size() - 1;
    }

    /**
     * Coroutine body for one cast. create copies it with a new continuation, invoke builds that
     * copy and runs it, and invokeSuspend calls CastManager.castMedia once without suspending.
     */
    static final class CastMediaTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public final MediaItem item;

        public CastMediaTask(MediaItem item, Continuation<? super CastMediaTask> continuation) {
            super(2, (Continuation) continuation);
            this.item = item;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new CastMediaTask(item, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((CastMediaTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CastManager.castMedia(item);
            return Unit.INSTANCE;
        }
    }
}
