/*
 * Mirrors playback on the connected device in LiveData: thumbnail, play state, position, duration
 * and volume. Four Connect SDK listeners write device responses into those fields. The play-state
 * listener drives a one-second poll through a main-looper Handler, starting it on Playing and
 * stopping it on states other than Playing and Finished. seekTo moves the position at once, asks
 * the device to seek, and restarts polling once the device answers. The thumbnail is chosen only
 * once, in the constructor, from CastManager.currentMedia.
 */
package app.tvremote.viewmodels;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.cast.CastManager;
import solmenia.app.tvremote.models.Song;

import java.util.concurrent.TimeUnit;
import common.TaskRunnable;

public final class MediaPlayerViewModel extends ViewModel {

    public MutableLiveData<String> thumbnail;
    public MutableLiveData<MediaControl.PlayStateStatus> playState;
    public MutableLiveData<Long> position;
    public MutableLiveData<Long> duration;
    public MutableLiveData<Integer> volume;
    /**
     * Bound to the main looper, so the poll task runs on the UI thread.
     */
    public Handler handler;
    public TaskRunnable pollRunnable;
    /**
     * Set by startPolling and cleared by stopPolling; neither method reads it.
     */
    public boolean isPolling;
    public final MediaControl.DurationListener durationListener;
    public final MediaControl.PositionListener positionListener;
    public final MediaControl.PlayStateListener playStateListener;
    public final VolumeControl.VolumeListener volumeListener;
    public long lastSeekPosition;
    public boolean seeking;
    public boolean volumeDragging;
    public boolean subscribed;

    public MediaPlayerViewModel() {
        thumbnail = new MutableLiveData<>();
        playState = new MutableLiveData(MediaControl.PlayStateStatus.Buffering);
        position = new MutableLiveData(0L);
        duration = new MutableLiveData(0L);
        volume = new MutableLiveData(0);
        handler = new Handler(Looper.getMainLooper());
        pollRunnable = new TaskRunnable(this, 22);

        lastSeekPosition = -1;

        // With no current media the thumbnail stays unset.
        if (CastManager.currentMedia != null) {
            if (CastManager.currentMedia.isVideo()) {
                thumbnail.setValue(CastManager.currentMedia.getThumbnailPath());
            } else {
                // A non-video item that is a Song gets its album ID appended to the album-art
                // content URI, and any other non-video item gets a fixed image address.
                Song currentSong = CastManager.currentMedia instanceof Song ?
                        (Song)CastManager.currentMedia : null;
                if(currentSong != null){
                    Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
                    Uri albumUri = ContentUris.withAppendedId(albumArtUri, currentSong.getAlbumId());
                    thumbnail.setValue(albumUri.toString());
                }else {
                    thumbnail.setValue("http://pluspng.com/img-png/music-png-1920.png");
                }
            }
        }
        positionListener = new MediaControl.PositionListener() {

            @Override
            public void onSuccess(Long position) {
                MediaPlayerViewModel.this.position.setValue(position.longValue());
            }

            // Errors are ignored here, so the last known position stays shown.
            @Override
            public void onError(ServiceCommandError error) {

            }
        };

        durationListener = new MediaControl.DurationListener() {

            @Override
            public void onSuccess(final Long duration){
                MediaPlayerViewModel.this.duration.setValue(duration.longValue());
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        };

        playStateListener = new MediaControl.PlayStateListener() {

            @Override
            public void onSuccess(final MediaControl.PlayStateStatus status) {
                playState.setValue(status);
                // Playing restarts the poll and requests the duration when a media control exists.
                // Finished resets the position to 0 but leaves any poll running. Every other state
                // stops the poll.
                switch (status) {
                    case Playing:
                        MediaPlayerViewModel.this.startPolling();
                        if (CastManager.mediaControl != null) {
                            CastManager.mediaControl.getDuration(MediaPlayerViewModel.this.durationListener);
                        }
                        break;
                    case Finished:
                        MediaPlayerViewModel.this.position.setValue(0L);
                        break;
                    default:
                        MediaPlayerViewModel.this.stopPolling();
                        break;
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        };
        volumeListener = new VolumeControl.VolumeListener() {

            @Override
            public void onSuccess(final Float volume) {
                // Ignore device updates while the user drags the volume control
                if (volumeDragging) {
                    return;
                }
                // The device reports volume as a fraction, which is truncated to a whole percent
                // (0.5 becomes 50) and also copied into CastManager.pendingValue.
                int volumeInPercent = (int) (volume * 100);
                MediaPlayerViewModel.this.volume.setValue(volumeInPercent);
                CastManager.pendingValue = volumeInPercent;
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        };
    }

    public final void seekTo(long value) {
        // Without a media control the call does nothing, and the shown position stays unchanged.
        if (CastManager.mediaControl == null) {
            return;
        }
        // The position is set before the device confirms, so the UI shows the seek target at once.
        position.setValue(value);

        // Polling restarts whether the seek succeeds or fails, so the position resyncs with the
        // device either way.
        CastManager.mediaControl.seek(value, new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                startPolling();
            }

            @Override
            public void onError(ServiceCommandError error) {
                startPolling();
            }
        });
    }

    public final void startPolling() {
        isPolling = true;
        // Posts the poll task to run once after 1000 ms.
        handler.postDelayed(pollRunnable, TimeUnit.SECONDS.toMillis(1L));
    }

    public final void stopPolling() {
        isPolling = false;
        // Removes any pending posts of the poll task from the handler.
        handler.removeCallbacks(pollRunnable);
    }
}
