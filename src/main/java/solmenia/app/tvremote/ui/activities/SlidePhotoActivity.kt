/*
 * Shows a full-screen pager over a copy of MainActivity.recentMediaItems, starting at the intent's
 * "position" extra. onCreate binds the layout to SlidePhotoViewModel, sets up the pager, attaches
 * playback listeners and observers for the slideshow state, the advance signal and the billing
 * upgrade state, and then starts the view model. UI refreshes are delegated to UiUpdateRunnable on
 * the UI thread, with mode 0 at creation and mode 1 on each refresh. The close menu item tears
 * down CastManager's media server and launch session before leaving.
 */
package solmenia.app.tvremote.ui.activities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.adapters.MediaItemAdapter
import app.observers.LambdaObserver
import app.binding.PlayerControlsBinding
import app.cast.CastManager
import app.tvremote.callbacks.AutoAdvanceObserver
import screens.BaseActivity
import app.tvremote.callbacks.KeepScreenOnObserver
import app.tvremote.callbacks.PageChangeListener
import app.tvremote.callbacks.PlaybackClickListener
import app.tvremote.callbacks.TouchConsumeListener
import app.tvremote.callbacks.UiUpdateRunnable
import app.tvremote.callbacks.UpgradeObserver
import app.tvremote.viewmodels.SlidePhotoViewModel
import solmenia.android.tv.remote.R
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.billing.BillingClientLifecycle
import solmenia.app.tvremote.helpers.AdManager
import solmenia.app.tvremote.models.MediaItem

/**
 * An activity that showcases a collection of photos.
 */
class SlidePhotoActivity : BaseActivity() {


    lateinit var binding: PlayerControlsBinding
    var controlsLayout: View? = null
    /**
     * Created on first access; NewInstanceFactory needs a no-argument constructor, and the
     * provider keeps the same instance across configuration changes of this activity.
     */
    val viewModel : SlidePhotoViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SlidePhotoViewModel::class.java)
    }
    lateinit var billingClientLifecycle : BillingClientLifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The cast assumes the generated binding for activity_slide_photo is a
        // PlayerControlsBinding; if it is not, it throws ClassCastException.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_slide_photo) as PlayerControlsBinding
        controlsLayout = binding.controlsLayout
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        billingClientLifecycle = (application as RemoteApplication).billingClientLifecycle
        // clone makes a shallow copy: later changes to the shared list do not reorder this pager,
        // but the MediaItem objects are shared.
        var items = MainActivity.recentMediaItems.clone() as ArrayList<MediaItem>
        val intent = intent
        // Falls back to 0 when the intent has no extras or no "position" key.
        val currentIndex = intent?.extras?.getInt("position") ?:0
        viewModel.mediaList = (items)
        viewModel.currentIndex = currentIndex
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        var layoutParams = binding.thumbnailView.layoutParams

        // Reads the theme's action bar height and uses it as the thumbnail view's height; the
        // value is read before the TypedArray is recycled.
        theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize)).apply {
            var height = getDimension(0,0f)
            recycle()
            layoutParams.height = height.toInt()
        }
        runOnUiThread(UiUpdateRunnable(this, 0))
        binding.pager.apply {
            adapter = MediaItemAdapter(viewModel.mediaList)
            // ViewPager2 keeps this many pages alive on each side of the current one.
            this.offscreenPageLimit = CONST_PAGE_LIMIT
            // false jumps straight to the starting item with no scroll animation.
            setCurrentItem(viewModel.currentIndex, false)
            registerOnPageChangeCallback(PageChangeListener(this@SlidePhotoActivity))
        }

        // One listener class serves all three buttons; the index tells them apart: 0 for play, 1
        // for previous, 2 for next.
        binding.playButton.setOnClickListener (PlaybackClickListener(this, 0))
        binding.prevButton.setOnClickListener (PlaybackClickListener(this, 1))
        binding.nextButton.setOnClickListener(PlaybackClickListener(this, 2))
        binding.seekBar.setOnTouchListener(TouchConsumeListener())
        // These observers are tied to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.slideshowRunning.observe(this, LambdaObserver(4, KeepScreenOnObserver(this)))
        viewModel.advanceDue.observe(this, LambdaObserver(5, AutoAdvanceObserver(this)));
        billingClientLifecycle.upgraded.observe(this, LambdaObserver(6, UpgradeObserver(this)))
        // Called after the list, the index and all observers are set, so the view model starts
        // with its full state in place.
        viewModel.start()
        AdManager.instance?.showInterstitial(this, false, null);
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.view_pager, menu)
        return true
    }

    override fun onResume() {
        super.onResume()
        supportActionBar?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        window?.statusBarColor = Color.TRANSPARENT
        // Controls are refreshed each time the activity returns to the foreground, not only when
        // it is created.
        refreshControls()
        RemoteApplication.instance.inBackground = false;

    }


    fun refreshControls() {
        // Posted through runOnUiThread, so this method can be called from any thread.
        runOnUiThread(UiUpdateRunnable(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_close -> {
            // The callback runs before teardown; the server is stopped before its reference is
            // cleared, and each CastManager field is nulled so later screens see no active
            // session.
            CastManager.connectFailedCallback?.invoke();
            val server = CastManager.mediaServer;
            server?.let {
                it.stop();
                CastManager.mediaServer = null
            }
            val launchSession = CastManager.launchSession;
            launchSession?.close(null);
            CastManager.launchSession = null;
            CastManager.mediaControl = null;
            // Both close and home leave by calling the superclass back handling directly.
            super.onBackPressed()
            true
        }
        android.R.id.home -> {
            super.onBackPressed()
            true
        }
        else -> {
            // If we got here, the user's action was not recognized.
            // Invoke the superclass to handle it.
            super.onOptionsItemSelected(item)
        }

    }
    companion object {
        const val CONST_ZERO = 0
        /**
         * Passed to the pager's offscreenPageLimit in onCreate.
         */
        const val CONST_PAGE_LIMIT = 3
        @JvmField var companionMarker = 0
    }
}
