/*
 * Shows the stored IPTV playlists in a list and lets the user add one through a dialog opened from
 * the options menu. onCreateView loads the playlists from Realm into the view model, builds the
 * adapter with swipe handling and logs an analytics event; onViewCreated then attaches the menu.
 * Clicks, deletes and saves go to helper classes that receive this fragment, and
 * navigateToChannels opens the channel screen for a given name and URL.
 */
package solmenia.app.tvremote.ui.fragments.iptv

import app.adapters.IptvPlaylistAdapter
import app.adapters.MultiActionClickListener
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DevicesListBaseBinding
import app.media.ButtonEnableTextWatcher
import app.media.TrimmedTextClickListener
import solmenia.android.tv.remote.R
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.models.IPTVPlaylist
import io.realm.Realm
import app.iptv.ui.PlaylistAddAction
import app.iptv.ui.PlaylistClickHandler
import app.iptv.ui.PlaylistSwipeDeleter
import text.StringSlicer
import app.tvremote.viewmodels.ItemListViewModel

class IPTVFragment : Fragment() {

    /**
     * Created on first access with the no-argument factory, so the instance is scoped to this
     * fragment's ViewModelStore and survives configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ItemListViewModel::class.java)
    }
    lateinit var binding : DevicesListBaseBinding
    lateinit var iptvAdapter : IptvPlaylistAdapter

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DevicesListBaseBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // use closes the Realm on return, so each playlist is detached with copyFromRealm and
        // stays readable afterwards. An empty table gives an empty list.
        viewModel.items = Realm.getDefaultInstance()
            .use { realm ->
                realm.where(IPTVPlaylist::class.java)
                    .findAll()
                    .map { realm.copyFromRealm(it) }.toCollection(ArrayList())
            }

        // Skipped when there is no context, which leaves the list without an adapter or swipe
        // handling.
        context?.let {
            iptvAdapter = IptvPlaylistAdapter(viewModel.items, PlaylistClickHandler(this@IPTVFragment))

            val layoutManager = LinearLayoutManager(it)
            binding.listView.layoutManager = layoutManager
            binding.listView.adapter = iptvAdapter
            // Swipe gestures on rows go to PlaylistSwipeDeleter, which receives both the context
            // and this fragment.
            val callback: ItemTouchHelper.Callback = PlaylistSwipeDeleter(it, this@IPTVFragment)
            val simpleItemTouchCallback = ItemTouchHelper(callback)
            simpleItemTouchCallback.attachToRecyclerView(binding.listView)
        }


        // The sliced string is used as the analytics event name and is logged with an empty bundle
        // each time the view is created.
        with(StringSlicer.slice(40, 21, "zz_open_iptv_fragment", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)")) {
            val bundle = Bundle()
            RemoteApplication.instance.firebaseAnalytics.logEvent(this, bundle)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the provider to the view lifecycle at RESUMED adds the menu when the view
        // resumes and removes it when the view drops below that state. This avoids stacking
        // providers when the view is recreated.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_iptv, menu)
            }

            // Only menu_add is consumed by returning true; any other item returns false so it can
            // be handled elsewhere.
            override fun onMenuItemSelected(menuItem: MenuItem) = when(menuItem.itemId){
                R.id.menu_add -> {
                    // Dialog asking for a playlist name and its M3U URL
                    context?.let { context ->
                        val onSave = PlaylistAddAction(context, this@IPTVFragment)
                        val builder = AlertDialog.Builder(context)
                        val dialogInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val dialogView = dialogInflater.inflate(R.layout.dialog_input_m3u, null)
                        builder.setView(dialogView)
                        // Back presses and outside touches do not dismiss the dialog.
                        builder.setCancelable(false)
                        val dialog = builder.create()
                        // Shows the keyboard as soon as the dialog opens.
                        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                        val nameText = dialogView.findViewById<EditText>(R.id.edittext_name)!!
                        val urlText = dialogView.findViewById<EditText>(R.id.edittext_url)!!
                        // Keeps a long URL on one line and places the cursor after any text the
                        // field starts with.
                        urlText.setHorizontallyScrolling(true)
                        urlText.setSelection(urlText.text.length)
                        val saveButton = dialogView.findViewById<Button>(R.id.action_save)!!
                        val cancelButton: View = dialogView.findViewById<Button>(R.id.action_cancel)!!
                        // The watcher observes edits to the URL field and holds a reference to the
                        // save button.
                        urlText.addTextChangedListener(ButtonEnableTextWatcher(urlText, saveButton))
                        // A single listener gets the dialog, both fields and the
                        // PlaylistAddAction.
                        saveButton.setOnClickListener(TrimmedTextClickListener(dialog, nameText, urlText, onSave))
                        cancelButton.setOnClickListener(MultiActionClickListener(dialog, 3))
                        dialog.show()
                    }
                    true
                } else -> false
            }

            override fun onMenuClosed(menu: Menu) {
            }
            override fun onPrepareMenu(menu: Menu) {
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Passes name and url as the "title" and "url" arguments of the iptv_channels_fragment
     * destination.
     */
    fun navigateToChannels(name: String, url: String) {
        findNavController().navigate(R.id.iptv_channels_fragment, bundleOf(
            "title" to name,
            "url" to url
        ))
    }

}
