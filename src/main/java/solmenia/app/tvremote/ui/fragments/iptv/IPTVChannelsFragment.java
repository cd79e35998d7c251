/*
 * Downloads an IPTV playlist from the url passed in the fragment arguments and lists its channels.
 * onCreate reads the url; onCreateView binds PlaylistViewModel to the layout, attaches an
 * M3uItemAdapter holding a CastChannelAction for this fragment, and observes the playlist so that
 * ChannelListUpdater refreshes the list. When the device is online and the view model holds no
 * playlist yet, a Retrofit request runs on an IO thread and reports to ResponseHandler or
 * ErrorDialogHandler on the main thread; onDestroyView disposes it. Each view creation may also
 * show an interstitial ad and logs an analytics event.
 */
package solmenia.app.tvremote.ui.fragments.iptv;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.network.IPTVService;

import app.adapters.M3uItemAdapter;
import app.binding.ProgressBinding2;
import app.iptv.ui.CastChannelAction;
import app.iptv.ui.ChannelListUpdater;
import app.util.NetworkState;
import app.tvremote.googlephotos.CallbackAdapter;
import app.controllers.RemoteController;
import text.StringSlicer;
import app.tvremote.viewmodels.ErrorDialogHandler;
import app.tvremote.viewmodels.PlaylistViewModel;
import app.tvremote.viewmodels.ResponseHandler;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.LazyKt;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class IPTVChannelsFragment extends Fragment {

	public static final int INITIAL_TAB = 0;
	public static int requestCode;

	/**
	 * Resolved on the first getValue through IptvViewModelProvider; because the ViewModel outlives
	 * view recreation, the null check on playlist can skip a repeat download.
	 */
	public final Lazy viewModel = LazyKt.lazy(new IptvViewModelProvider());
	public ProgressBinding2 binding;
	public RemoteController listener;
	public M3uItemAdapter channelsAdapter;

	/**
	 * Stays empty when there are no arguments or the url key is missing.
	 */
	public String url = "";

	/**
	 * Kept so that onDestroyView can cancel a running download; it is null when no request was
	 * started.
	 */
	private Disposable downloadDisposable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			String url = bundle.getString("url");
			// getString yields null for a missing key, which is replaced by an empty string.
			this.url = url != null ? url : "";
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		binding = (ProgressBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_iptv_channels,
				container, false, null);
		binding.setLifecycleOwner(getViewLifecycleOwner());
		binding.setListModel((PlaylistViewModel) viewModel.getValue());
		Context context = getContext();
		if (context != null) {
			channelsAdapter = new M3uItemAdapter(context, new CastChannelAction(this));
			LinearLayoutManager layoutManager = new LinearLayoutManager(context);
			binding.itemsList.setLayoutManager(layoutManager);
			binding.itemsList.setAdapter(channelsAdapter);
		}
		((PlaylistViewModel) viewModel.getValue()).playlist
				.observe(getViewLifecycleOwner(), new CallbackAdapter(2, new ChannelListUpdater(this)));
		// When offline, the fragment shows a toast and makes no request; the observer still
		// receives any playlist the view model already holds.
		if (NetworkState.Companion.isOnline()) {
			PlaylistViewModel playlistViewModel = (PlaylistViewModel) viewModel.getValue();
			FragmentActivity activity = requireActivity();
			// Download the playlist only when none is loaded yet
			if (playlistViewModel.playlist.getValue() == null) {
				// Set to true before subscribing, so the flag is raised while the download runs.
				playlistViewModel.connected.setValue(Boolean.TRUE);
				// Builds a new Retrofit client with the RxJava2 call adapter and the Gson
				// converter for each download, against the Google APIs base URL.
				IPTVService service = new Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
						.addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.googleapis.com/")
						.build().create(IPTVService.class);
				// subscribeOn runs the network call on the IO scheduler, and observeOn delivers
				// both callbacks on the main thread.
				Observable request = service.downloadFile(url).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
				// Success goes to ResponseHandler with the view model; errors go to
				// ErrorDialogHandler, which also receives the activity captured above.
				downloadDisposable = request.subscribe(new CallbackAdapter(13, new ResponseHandler(playlistViewModel)),
						new CallbackAdapter(14, new ErrorDialogHandler(playlistViewModel, activity)));
			}
		} else {
			Toast.makeText(requireContext(), getResources().getString(R.string.network_error),
					Toast.LENGTH_LONG).show();
		}
		// Requests an interstitial only when AdManager has a static instance.
		AdManager instance = AdManager.instance;
		if (instance != null) {
			instance.showInterstitial(requireActivity(), false, null);
		}
		// StringSlicer derives the event name from the literal, and it is logged with an empty
		// bundle on every view creation.
		String eventName = StringSlicer.slice(40, 30, "zz_open_iptv_channels_fragment", 0,
				"this as java.lang.String\u2026ing(startIndex, endIndex)");
		FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
		firebaseAnalytics.logEvent(eventName, new Bundle());
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Disposing ends the subscription so that neither handler runs after the view is gone; the
		// field is then reset for the next onCreateView.
		if (downloadDisposable != null) {
			downloadDisposable.dispose();
			downloadDisposable = null;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Only hosts implementing RemoteController are kept; otherwise listener stays null until
		// onDetach clears it.
		if (context instanceof RemoteController) {
			listener = (RemoteController) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	/**
	 * Supplies LazyKt.lazy with a fragment-scoped ViewModelProvider whose NewInstanceFactory
	 * builds PlaylistViewModel through its no-argument constructor.
	 */
	final class IptvViewModelProvider extends Lambda implements Function0 {

		IptvViewModelProvider() {
			super(0);
		}

		@Override
		public Object invoke() {
			return new ViewModelProvider(IPTVChannelsFragment.this, new ViewModelProvider.NewInstanceFactory())
					.get(PlaylistViewModel.class);
		}
	}
}
