/*
 * Sets volumeDragging in the view model while the bar is held. On release, the progress, taken as
 * a percent, goes into the volume LiveData and then to the connected device's VolumeControl.
 */
package controls;

import android.widget.SeekBar;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.VolumeControl;

import app.cast.CastManager;
import app.tvremote.viewmodels.MediaPlayerViewModel;
import solmenia.app.tvremote.ui.fragments.castcontrol.CastControlFragment;

/**
 * Sets the device volume, in percent, when the user lets go of the volume bar.
 */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CastControlFragment fragment;

    public VolumeSeekListener(CastControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        fragment.getViewModel().volumeDragging = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        MediaPlayerViewModel viewModel = fragment.getViewModel();
        viewModel.volumeDragging = false;
        int percent = seekBar.getProgress();
        viewModel.volume.setValue(percent);
        ConnectableDevice device = CastManager.connectedDevice;
        VolumeControl volumeControl = device != null ? device.getCapability(VolumeControl.class) : null;
        // Without a connected device or a volume capability, only the view model's volume changes.
        if (volumeControl != null) {
            // VolumeControl takes a fraction from 0 to 1, so progress 40 becomes 0.4f; dividing by
            // a float keeps it from truncating to 0.
            volumeControl.setVolume(percent / 100f, null);
        }
    }
}
