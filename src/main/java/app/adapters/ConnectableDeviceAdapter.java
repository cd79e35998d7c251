package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;

import app.binding.FooterBinding;
import app.tvremote.viewmodels.StringPairViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists discovered devices, one row per entry of items. The list is read directly, so changes to
 * it show only after a matching notify call.
 */
public final class ConnectableDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1<Integer, Unit> onItemClick;
    public ArrayList<ConnectableDevice> items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConnectableDevice item = getItem(position);
        // The cast holds because onCreateViewHolder only ever creates DeviceViewHolder.
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;

        StringPairViewModel stringPairViewModel = deviceViewHolder.viewModel;
        // fall back to the model name when the device has no friendly name
        String friendlyName = item.getFriendlyName();
        if (friendlyName == null) {
            friendlyName = item.getModelName();
        }
        stringPairViewModel.title.k(friendlyName);
        stringPairViewModel.subtitle.k(item.getIpAddress());

        deviceViewHolder.binding.setFooterModel(deviceViewHolder.viewModel);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        FooterBinding binding = FooterBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new DeviceViewHolder(binding);
    }

    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public FooterBinding binding;
        public StringPairViewModel viewModel;

        public DeviceViewHolder(FooterBinding footerBinding) {
            super(footerBinding.getRoot());
            binding = footerBinding;
            viewModel = new StringPairViewModel();

            // The listener is built once per holder, not on every bind.
            binding.setFooterClickListener(new com.google.android.material.snackbar.a_2(1, this, ConnectableDeviceAdapter.this));
        }
    }

    /**
     * items is stored by reference, not copied, so the caller's later edits to that list reach
     * this adapter.
     */
    public ConnectableDeviceAdapter(ArrayList<ConnectableDevice> items, Function1<Integer, Unit> onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside items, for example if items shrank
     * without a notify call.
     */
    public final ConnectableDevice getItem(int position) {
        Object obj = this.items.get(position);
        return (ConnectableDevice) obj;
    }
}
