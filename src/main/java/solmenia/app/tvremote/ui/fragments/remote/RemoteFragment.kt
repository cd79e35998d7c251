/*
 * Builds one binding that holds seven remote layouts (layoutSamsung, layoutLg, layoutSony,
 * layoutGarralia, layoutAndroidtv, layoutFiretv, layoutRoku). It binds every button, swipe area
 * and mode selector, and sizes each layout's arrow and number pads once its controls have been
 * measured. Each button is bound through a helper or listener class that receives this fragment
 * and an integer selector, so the pair of class and number fixes what the button does. CastManager
 * checks pick which layout's colour keys and mode selector follow the stored tvRcuMode preference.
 * The lifecycle runs onAttach, onCreateView, onViewCreated, onViewStateRestored, then EventBus
 * delivery between onStart and onStop.
 */
package solmenia.app.tvremote.ui.fragments.remote

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.cast.CastManager
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import app.binding.RemoteLayoutBinding
import solmenia.android.tv.remote.R
import helpers.ClickBinder
import java.util.Timer
import kotlin.math.min
import app.remote.gesture.DirectionalKeyHandler
import app.remote.gesture.FragmentRefreshTask
import app.remote.gesture.GuardedSwipeHandler
import app.remote.gesture.KeyClickListener
import app.remote.gesture.RemoteActionHandler
import app.remote.gesture.RemoteActionRunnable
import app.remote.gesture.RemoteButtonClickListener
import app.remote.gesture.RemoteButtonClickListener2
import app.remote.gesture.RemoteButtonClickListener3
import app.remote.gesture.RemoteButtonHandler
import app.remote.gesture.RemoteButtonListener
import app.remote.gesture.RemoteButtonListener2
import app.remote.gesture.RemoteKeyClickListener
import app.remote.gesture.RemoteKeyHandler
import app.remote.gesture.RemoteKeyListener
import app.remote.gesture.RemoteLayoutChangeListener
import app.remote.gesture.KeyClickListener2 as RemoteModeClickListener
import app.remote.gesture.RemoteModeSelectListener
import app.remote.gesture.RemoteSwipeHandler
import app.remote.gesture.TouchpadTouchListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.media.PreferenceStore
import app.controllers.RemoteController
import remote.RemoteEvent
import app.util.AppUtils
import app.tvremote.viewmodels.InputSourceViewModel
import androidx.activity.Utils2

class RemoteFragment : Fragment() {
    /**
     * Set in onCreateView, and every bind, resize and visibility method reads it, so calling any
     * of them before the view exists throws UninitializedPropertyAccessException. No onDestroyView
     * override resets it, so it keeps pointing at the last inflated hierarchy.
     */
    lateinit var binding: RemoteLayoutBinding
    /**
     * Assigned in onAttach from the attached context. This class does not read it afterwards, and
     * nothing here sets it back to null.
     */
    @JvmField var host: RemoteController? = null

    @JvmField var touching = false
    @JvmField var dragging = false

    /**
     * Public gesture state: one boolean and two floats starting at 0f, untouched by any method in
     * this class.
     */
    @JvmField var multiTouch = false
    @JvmField var downX = 0f
    @JvmField var downY = 0f

    /**
     * Integer counterparts of the float fields, both starting at 0 and likewise left alone by this
     * class.
     */
    @JvmField var scrollX: Int = 0
    @JvmField var scrollY: Int = 0

    companion object {
        /**
         * Compile-time constant, inlined at each use site and visible to Java as a static field on
         * RemoteFragment.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Starts at 0 and is not updated anywhere in this class.
     */
    @JvmField var lastEventTime: Long = 0

    /**
     * Nullable slot for a FragmentRefreshTask that starts null and is never assigned here, so any
     * user must null-check it.
     */
    @JvmField var scrollRepeatTask: FragmentRefreshTask? = null

    /**
     * Created on first access, which happens in onCreateView when the binding receives it.
     * NewInstanceFactory builds InputSourceViewModel through its no-argument constructor, and
     * passing this fragment as owner scopes the instance to the fragment's ViewModelStore, so it
     * survives configuration changes together with the fragment. First access needs the fragment
     * attached, because a detached fragment has no ViewModelStore and throws
     * IllegalStateException.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(InputSourceViewModel::class.java)
    }

    /**
     * NaN marks that no value has been recorded yet. NaN compares unequal to every number, itself
     * included, so a test for the unset state must use isNaN() rather than ==.
     */
    @JvmField var lastX = Float.NaN
    @JvmField var lastY = Float.NaN

    /**
     * java.util.Timer starts its own background thread when constructed, so each fragment instance
     * owns one thread from creation until onDestroy cancels it. The field is never replaced, and a
     * cancelled Timer rejects any further schedule call with IllegalStateException.
     */
    @JvmField var timer = Timer()

    /**
     * True until the first updateRemoteSelection call clears it. No method here sets it back, so
     * it stays false for the rest of the instance's life.
     */
    var firstLaunch = true

    /**
     * Starts false; no method in this class reads or writes it.
     */
    @JvmField var lgControlsResized = false

    // Creates the shared preference store on first use
    private fun preferenceStore(): PreferenceStore {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
        }
        // The branch above fills the shared instance when it is empty, so this assertion only
        // throws if PreferenceStore.instance is cleared between that check and this read.
        return PreferenceStore.instance!!
    }

    /**
     * Binds layoutAndroidtv through three mechanisms: RemoteButtonListener2 objects set directly,
     * Utils2.bindKeyButton calls that receive the button, and RemoteModeClickListener objects for
     * btnNetflix, btnYoutube and btnAmazon. It touches only views under layoutAndroidtv, so its
     * position relative to the other binders does not matter.
     */
    fun bindAndroidTvListeners() = with(binding) {
        // RemoteButtonListener2 selectors here run from 9 to 29, each used once, with btnHome
        // taking 20. bindGarraliaListeners uses 0 to 8, so across the two methods every value from
        // 0 to 29 appears exactly once. Reusing a number would give two buttons identically built
        // listeners.
        layoutAndroidtv.btnPower.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 9))
        layoutAndroidtv.btnHome.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 20))
        // Utils2.bindKeyButton takes the fragment, a selector and the button itself. This method
        // hands it 0 to 13 and 17 to 22, and bindLgListeners hands it 24 to 29.
        Utils2.bindKeyButton(this@RemoteFragment, 1, layoutAndroidtv.btnSubtitle)
        Utils2.bindKeyButton(this@RemoteFragment, 12, layoutAndroidtv.btnTv)

        Utils2.bindKeyButton(this@RemoteFragment, 17, layoutAndroidtv.btnApps)
        Utils2.bindKeyButton(this@RemoteFragment, 18, layoutAndroidtv.btnExit)
        Utils2.bindKeyButton(this@RemoteFragment, 19, layoutAndroidtv.btnBack)
        Utils2.bindKeyButton(this@RemoteFragment, 20, layoutAndroidtv.btnFavorite)
        Utils2.bindKeyButton(this@RemoteFragment, 21, layoutAndroidtv.btnUp)
        Utils2.bindKeyButton(this@RemoteFragment, 22, layoutAndroidtv.btnDown)

        layoutAndroidtv.btnLeft.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 10))
        layoutAndroidtv.btnRight.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 11))
        layoutAndroidtv.btnEnter.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 12))
        layoutAndroidtv.btnRed.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 13))
        layoutAndroidtv.btnGreen.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 14))
        layoutAndroidtv.btnYellow.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 15))
        layoutAndroidtv.btnBlue.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 16))


        layoutAndroidtv.btnPlay
            .setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 17))
        layoutAndroidtv.btnPause.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 18))
        layoutAndroidtv.btnStop.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 19))
        layoutAndroidtv.btnForward.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 21))
        layoutAndroidtv.btnRewind.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 22))
        layoutAndroidtv.btnRecord.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 23))

        layoutAndroidtv.btnMute.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 24))
        layoutAndroidtv.btnVolDown.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 25))
        layoutAndroidtv.btnVolUp.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 26))
        layoutAndroidtv.btnChDown.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 27))
        layoutAndroidtv.btnChUp.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 28))
        layoutAndroidtv.btnTools.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 29))


        // Digit keys follow selector = digit + 2, so btn0 gets 2 and btn7 gets 9. btnCaption takes
        // 0 and btnSubtitle takes 1 below that range, and btnSearch takes 13, right after btnTv's
        // 12.
        Utils2.bindKeyButton(this@RemoteFragment, 0, layoutAndroidtv.btnCaption)
        Utils2.bindKeyButton(this@RemoteFragment, 2, layoutAndroidtv.btn0)
        Utils2.bindKeyButton(this@RemoteFragment, 3, layoutAndroidtv.btn1)
        Utils2.bindKeyButton(this@RemoteFragment, 4, layoutAndroidtv.btn2)
        Utils2.bindKeyButton(this@RemoteFragment, 5, layoutAndroidtv.btn3)
        Utils2.bindKeyButton(this@RemoteFragment, 6, layoutAndroidtv.btn4)
        Utils2.bindKeyButton(this@RemoteFragment, 7, layoutAndroidtv.btn5)
        Utils2.bindKeyButton(this@RemoteFragment, 8, layoutAndroidtv.btn6)
        Utils2.bindKeyButton(this@RemoteFragment, 9, layoutAndroidtv.btn7)
        Utils2.bindKeyButton(this@RemoteFragment, 10, layoutAndroidtv.btn8)
        Utils2.bindKeyButton(this@RemoteFragment, 11, layoutAndroidtv.btn9)
        Utils2.bindKeyButton(this@RemoteFragment, 13, layoutAndroidtv.btnSearch)


        // RemoteModeClickListener is the import alias of KeyClickListener2, a different class from
        // the KeyClickListener used for layoutSamsung and layoutSony. Its selectors here (14 to
        // 16, plus 23 for the layoutLg power key) therefore share no numbering with that class.
        layoutAndroidtv.btnNetflix.setOnClickListener(
            RemoteModeClickListener(this@RemoteFragment, 14)
        )

        layoutAndroidtv.btnYoutube.setOnClickListener(
            RemoteModeClickListener(this@RemoteFragment, 15)
        )

        layoutAndroidtv.btnAmazon.setOnClickListener(
            RemoteModeClickListener(this@RemoteFragment, 16)
        )

        // Every layout's mode selector gets a RemoteModeSelectListener with its own number:
        // layoutGarralia 0, layoutAndroidtv 1, layoutLg 2, layoutRoku 3, layoutSamsung mode 4 and
        // input 5, layoutSony 6, layoutFiretv 7. Each value from 0 to 7 is used once.
        layoutAndroidtv.segmentedMode.setOnPositionChangedListener(
            RemoteModeSelectListener(
                this@RemoteFragment,
                1
            )
        )
    }

    /**
     * Binds layoutLg through five mechanisms: RemoteModeClickListener for power,
     * RemoteButtonClickListener and RemoteButtonClickListener2 objects, and the ClickBinder.bind
     * and Utils2.bindKeyButton helpers. It touches only layoutLg views and is reached through
     * bindRemoteListeners.
     */
    fun bindLgListeners() = with(binding) {
        layoutLg.btnPower.setOnClickListener(
            RemoteModeClickListener(this@RemoteFragment, 23)
        )
        layoutLg.btnHome.setOnClickListener(
            RemoteButtonClickListener(this@RemoteFragment, 4)
        )

        ClickBinder.bind(this@RemoteFragment, 15, layoutLg.btnSubtitle)
        ClickBinder.bind(this@RemoteFragment, 26, layoutLg.btnTv)

        // RemoteButtonClickListener2 gets 0 to 7 in this method: btnYoutube 0, btnAmazon 1, then
        // btnApps through btnDown as 2 to 7. The layoutRoku block in bindRemoteListeners uses 8 to
        // 29, so each value from 0 to 29 is taken once across the two.
        layoutLg.btnApps.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 2)
        )
        layoutLg.btnExit.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 3)
        )
        layoutLg.btnAudio.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 4)
        )
        layoutLg.btnExternalInput.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 5)
        )

        layoutLg.btnUp.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 6)
        )
        layoutLg.btnDown.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 7)
        )

        // btnLeft to btnYellow use Utils2.bindKeyButton with 24 to 29, while btnBlue goes through
        // ClickBinder.bind with 0. The four colour keys therefore are not bound through the same
        // helper.
        Utils2.bindKeyButton(this@RemoteFragment, 24, layoutLg.btnLeft)
        Utils2.bindKeyButton(this@RemoteFragment, 25, layoutLg.btnRight)
        Utils2.bindKeyButton(this@RemoteFragment, 26, layoutLg.btnEnter)
        Utils2.bindKeyButton(this@RemoteFragment, 27, layoutLg.btnRed)
        Utils2.bindKeyButton(this@RemoteFragment, 28, layoutLg.btnGreen)
        Utils2.bindKeyButton(this@RemoteFragment, 29, layoutLg.btnYellow)
        ClickBinder.bind(this@RemoteFragment, 0, layoutLg.btnBlue)

        // RemoteButtonClickListener numbers in this method are 1 to 7 and 29: btnPlay 1, btnPause
        // 2, btnStop 3, btnHome 4, btnForward 5, btnRewind 6, btnRecord 7, btnNetflix 29.
        layoutLg.btnPlay.setOnClickListener(
            RemoteButtonClickListener(this@RemoteFragment, 1)
        )
        layoutLg.btnPause.setOnClickListener(
            RemoteButtonClickListener(this@RemoteFragment, 2)
        )
        layoutLg.btnStop.setOnClickListener(
            RemoteButtonClickListener(this@RemoteFragment, 3)
        )
        layoutLg.btnForward.setOnClickListener(
            RemoteButtonClickListener(this@RemoteFragment, 5)
        )
        layoutLg.btnRewind.setOnClickListener(
            RemoteButtonClickListener(this@RemoteFragment, 6)
        )
        layoutLg.btnRecord.setOnClickListener(
            RemoteButtonClickListener(this@RemoteFragment, 7)
        )

        ClickBinder.bind(this@RemoteFragment, 8, layoutLg.btnMute)
        ClickBinder.bind(this@RemoteFragment, 9, layoutLg.btnVolDown)
        ClickBinder.bind(this@RemoteFragment, 10, layoutLg.btnVolUp)
        ClickBinder.bind(this@RemoteFragment, 11, layoutLg.btnChDown)
        ClickBinder.bind(this@RemoteFragment, 12, layoutLg.btnChUp)
        ClickBinder.bind(this@RemoteFragment, 13, layoutLg.btnTools)
        ClickBinder.bind(this@RemoteFragment, 14, layoutLg.btnCaption)

        // ClickBinder digits follow selector = digit + 16, so btn4 gets 20. Together with btnBlue
        // 0, btnMute to btnTools 8 to 13, btnCaption 14, btnSubtitle 15, btnTv 26, btnList 27 and
        // btnSearch 28, the helper's numbers in this method are 0 and 8 to 28, each once.
        ClickBinder.bind(this@RemoteFragment, 16, layoutLg.btn0)
        ClickBinder.bind(this@RemoteFragment, 17, layoutLg.btn1)
        ClickBinder.bind(this@RemoteFragment, 18, layoutLg.btn2)
        ClickBinder.bind(this@RemoteFragment, 19, layoutLg.btn3)
        ClickBinder.bind(this@RemoteFragment, 20, layoutLg.btn4)
        ClickBinder.bind(this@RemoteFragment, 21, layoutLg.btn5)
        ClickBinder.bind(this@RemoteFragment, 22, layoutLg.btn6)
        ClickBinder.bind(this@RemoteFragment, 23, layoutLg.btn7)
        ClickBinder.bind(this@RemoteFragment, 24, layoutLg.btn8)
        ClickBinder.bind(this@RemoteFragment, 25, layoutLg.btn9)
        ClickBinder.bind(this@RemoteFragment, 27, layoutLg.btnList)
        ClickBinder.bind(this@RemoteFragment, 28, layoutLg.btnSearch)

        layoutLg.btnNetflix.setOnClickListener(
            RemoteButtonClickListener(
                this@RemoteFragment,
                29
            )
        )

        layoutLg.btnYoutube.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 0)
        )
        layoutLg.btnAmazon.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 1)
        )

        layoutLg.segmentedMode.setOnPositionChangedListener(
            RemoteModeSelectListener(
                this@RemoteFragment,
                2
            )
        )
    }

    /**
     * Wires Roku, Samsung, Sony and Fire TV directly, then calls the LG, Garralia and Android TV
     * binders, so this one call covers every layout. Calling it again replaces the click listeners
     * rather than adding to them, because a view keeps a single OnClickListener.
     */
    fun bindRemoteListeners() = with(binding) {
        // Every layoutRoku button uses RemoteButtonClickListener2, and every selector from 8 to 29
        // appears exactly once in this block.
        layoutRoku.btnBack.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 8)
        )

        layoutRoku.btnHome.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 19))

        layoutRoku.btnPlay.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 22))

        layoutRoku.btnInfo.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 23))

        layoutRoku.btnUp.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 24))

        layoutRoku.btnDown.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 25))

        layoutRoku.btnLeft.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 26))

        layoutRoku.btnRight.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 27))

        layoutRoku.btnSearch.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 28))

        layoutRoku.btnInstantReplay.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 29))

        layoutRoku.btnHulu.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 9))

        layoutRoku.btnPower.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 10))

        layoutRoku.btnOk.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 11))

        layoutRoku.btnForward.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 12))

        layoutRoku.btnMute.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 13))

        layoutRoku.btnVolDown.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 14))

        layoutRoku.btnVolUp.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 15))

        layoutRoku.btnKeyboard.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 16))

        layoutRoku.btnVideo.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 17))

        layoutRoku.btnNetflix.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 18))

        layoutRoku.btnYoutube.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 20))

        layoutRoku.btnAmazon.setOnClickListener(
            RemoteButtonClickListener2(this@RemoteFragment, 21))

        layoutRoku.segmentedMode.setOnPositionChangedListener(
            RemoteModeSelectListener(this@RemoteFragment, 3)
        )

        // layoutSamsung buttons are split between RemoteButtonListener and KeyClickListener.
        // RemoteButtonListener receives every value from 0 to 29 exactly once: btnPower 0,
        // btnLeft, btnRight, btnEnter and the colour keys 1 to 7, btnHome 11, btnSubtitle 22,
        // digits 0 to 6 as 23 to 29, and the playback and volume keys in between.
        layoutSamsung.btnPower.setOnClickListener(
            RemoteButtonListener(this@RemoteFragment, 0)
        )

        layoutSamsung.btnHome.setOnClickListener(
            RemoteButtonListener(this@RemoteFragment, 11)
        )

        layoutSamsung.btnSubtitle.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 22))

        // KeyClickListener is shared with the layoutSony block below. layoutSamsung takes 0 to 14
        // and layoutSony 15 to 29, each value once, so a number reused across the two layouts
        // gives both buttons the same listener setup.
        layoutSamsung.btnTv.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 3)
        )

        layoutSamsung.btnApps.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 9)
        )

        layoutSamsung.btnExit.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 10)
        )

        layoutSamsung.btnBack.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 11)
        )

        layoutSamsung.btnFavorite.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 12)
        )

        layoutSamsung.btnUp.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 13)
        )

        layoutSamsung.btnDown.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 14)
        )

        layoutSamsung.btnLeft.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 1))
        layoutSamsung.btnRight.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 2))
        layoutSamsung.btnEnter.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 3))
        layoutSamsung.btnRed.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 4))
        layoutSamsung.btnGreen.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 5))
        layoutSamsung.btnYellow.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 6))
        layoutSamsung.btnBlue.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 7))

        layoutSamsung.btnPlay.setOnClickListener(
            RemoteButtonListener(this@RemoteFragment, 8)
        )

        layoutSamsung.btnPause.setOnClickListener(
            RemoteButtonListener(this@RemoteFragment, 9)
        )

        layoutSamsung.btnStop.setOnClickListener(
            RemoteButtonListener(this@RemoteFragment, 10)
        )

        layoutSamsung.btnForward.setOnClickListener(
            RemoteButtonListener(this@RemoteFragment, 12)
        )

        layoutSamsung.btnRewind.setOnClickListener(
            RemoteButtonListener(this@RemoteFragment, 13)
        )

        layoutSamsung.btnRecord.setOnClickListener(
            RemoteButtonListener(this@RemoteFragment, 14)
        )

        layoutSamsung.btnMute.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 15))
        layoutSamsung.btnVolDown.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 16))
        layoutSamsung.btnVolUp.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 17))
        layoutSamsung.btnChDown.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 18))
        layoutSamsung.btnChUp.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 19))
        layoutSamsung.btnTools.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 20))
        layoutSamsung.btnCaption.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 21))

        // Digits 0 to 6 use RemoteButtonListener as digit + 23, so btn6 gets 29. Digits 7 to 9
        // switch to KeyClickListener as digit - 7, so btn9 gets 2. The digit row therefore spans
        // two listener classes.
        layoutSamsung.btn0.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 23))
        layoutSamsung.btn1.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 24))
        layoutSamsung.btn2.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 25))
        layoutSamsung.btn3.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 26))
        layoutSamsung.btn4.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 27))
        layoutSamsung.btn5.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 28))
        layoutSamsung.btn6.setOnClickListener(RemoteButtonListener(this@RemoteFragment, 29))

        layoutSamsung.btn7.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 0)
        )

        layoutSamsung.btn8.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 1)
        )

        layoutSamsung.btn9.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 2)
        )

        layoutSamsung.btnList.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 4)
        )

        layoutSamsung.btnSearch.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 5)
        )

        layoutSamsung.btnNetflix.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 6)
        )

        layoutSamsung.btnYoutube.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 7)
        )

        layoutSamsung.btnAmazon.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 8)
        )

        // layoutSamsung is the only layout given a second selector, segmentedInput, which uses the
        // same RemoteModeSelectListener class with number 5.
        layoutSamsung.segmentedMode.setOnPositionChangedListener(
            RemoteModeSelectListener(
                this@RemoteFragment,
                4
            )
        )

        layoutSamsung.segmentedInput.setOnPositionChangedListener(
            RemoteModeSelectListener(
                this@RemoteFragment,
                5
            )
        )

        // layoutSony uses KeyClickListener (15 to 29) for btnPower, btnHome, btnLeft, btnRight,
        // btnEnter, the colour keys and the playback keys, and RemoteKeyListener for everything
        // else.
        layoutSony.btnPower.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 15)
        )
        layoutSony.btnHome.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 26)
        )

        // RemoteKeyListener receives every value from 0 to 29 once in this block: btnMute to
        // btnTools 0 to 5, btnCaption 6, btnSubtitle 7, digits as digit + 8, btnTv 18, btnList 19,
        // btnSearch 20, btnNetflix to btnAmazon 21 to 23, and btnApps to btnDown 24 to 29.
        layoutSony.btnSubtitle.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 7))
        layoutSony.btnTv.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 18))
        layoutSony.btnApps.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 24))
        layoutSony.btnExit.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 25))
        layoutSony.btnBack.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 26))
        layoutSony.btnFavorite.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 27))
        layoutSony.btnUp.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 28))
        layoutSony.btnDown.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 29))


        layoutSony.btnLeft.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 16)
        )

        layoutSony.btnRight.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 17)
        )

        layoutSony.btnEnter.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 18)
        )

        layoutSony.btnRed.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 19)
        )

        layoutSony.btnGreen.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 20)
        )

        layoutSony.btnYellow.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 21)
        )

        layoutSony.btnBlue.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 22)
        )

        layoutSony.btnPlay.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 23)
        )

        layoutSony.btnPause.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 24)
        )

        layoutSony.btnStop.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 25)
        )

        layoutSony.btnForward.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 27)
        )

        layoutSony.btnRewind.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 28)
        )

        layoutSony.btnRecord.setOnClickListener(
            KeyClickListener(this@RemoteFragment, 29)
        )

        layoutSony.btnMute.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 0))
        layoutSony.btnVolDown.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 1))
        layoutSony.btnVolUp.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 2))
        layoutSony.btnChDown.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 3))
        layoutSony.btnChUp.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 4))
        layoutSony.btnTools.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 5))

        layoutSony.btnCaption.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 6))
        layoutSony.btn0.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 8))
        layoutSony.btn1.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 9))
        layoutSony.btn2.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 10))
        layoutSony.btn3.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 11))
        layoutSony.btn4.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 12))
        layoutSony.btn5.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 13))
        layoutSony.btn6.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 14))
        layoutSony.btn7.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 15))
        layoutSony.btn8.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 16))
        layoutSony.btn9.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 17))
        layoutSony.btnList.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 19))
        layoutSony.btnSearch.setOnClickListener(RemoteKeyListener(this@RemoteFragment, 20))


        layoutSony.btnNetflix.setOnClickListener(
            RemoteKeyListener(this@RemoteFragment, 21)
        )

        layoutSony.btnYoutube.setOnClickListener(
            RemoteKeyListener(this@RemoteFragment, 22)
        )

        layoutSony.btnAmazon.setOnClickListener(
            RemoteKeyListener(this@RemoteFragment, 23)
        )

        layoutSony.segmentedMode.setOnPositionChangedListener(
            RemoteModeSelectListener(this@RemoteFragment, 6)
        )

        // Runs between the layoutSony and layoutFiretv blocks. Each binder writes only its own
        // layout's views, so moving this call changes no binding.
        bindLgListeners()

        // layoutFiretv uses RemoteButtonClickListener3 for all eleven of its buttons, with
        // selectors 0 to 10 each used once; btnSettings takes 1, out of button order.
        layoutFiretv.btnBack.setOnClickListener(
            RemoteButtonClickListener3(this@RemoteFragment, 0)
        )

        layoutFiretv.btnHome.setOnClickListener(
            RemoteButtonClickListener3(this@RemoteFragment, 2)
        )

        layoutFiretv.btnMenu.setOnClickListener(
            RemoteButtonClickListener3(this@RemoteFragment, 3)
        )

        layoutFiretv.btnPlayPause.setOnClickListener(
            RemoteButtonClickListener3(this@RemoteFragment, 4)
        )

        layoutFiretv.btnOk.setOnClickListener(
            RemoteButtonClickListener3(this@RemoteFragment, 5)
        )

        layoutFiretv.btnForward.setOnClickListener(
            RemoteButtonClickListener3(this@RemoteFragment, 6)
        )

        layoutFiretv.btnLeft.setOnClickListener(
            RemoteButtonClickListener3(this@RemoteFragment, 7)
        )

        layoutFiretv.btnRight.setOnClickListener(
            RemoteButtonClickListener3(this@RemoteFragment, 8)
        )

        layoutFiretv.btnUp.setOnClickListener(
            RemoteButtonClickListener3(this@RemoteFragment, 9)
        )

        layoutFiretv.btnDown.setOnClickListener(
            RemoteButtonClickListener3(this@RemoteFragment, 10)
        )

        layoutFiretv.btnSettings.setOnClickListener(
            RemoteButtonClickListener3(this@RemoteFragment, 1)
        )

        layoutFiretv.segmentedMode.setOnPositionChangedListener(
            RemoteModeSelectListener(this@RemoteFragment, 7)
        )

        bindGarraliaListeners()
        bindAndroidTvListeners()
    }

    /**
     * Binds layoutGarralia with RemoteKeyClickListener for most keys and RemoteButtonListener2 for
     * btnTv to btnDown plus btnYoutube and btnAmazon. It touches only layoutGarralia views.
     */
    fun bindGarraliaListeners() = with(binding) {
        // RemoteKeyClickListener uses every value from 0 to 29 once in this method. Because
        // btnHome takes 11 and btnSubtitle takes 22, btnVolUp follows btnVolDown at 12 and btn5
        // follows btn4 at 23.
        layoutGarralia.btnPower.setOnClickListener(
            RemoteKeyClickListener(this@RemoteFragment, 0)
        )
        layoutGarralia.btnHome.setOnClickListener(
            RemoteKeyClickListener(this@RemoteFragment, 11)
        )

        layoutGarralia.btnSubtitle.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 22))
        // RemoteButtonListener2 takes 2 to 8 here, plus 0 and 1 for btnYoutube and btnAmazon
        // below. That is exactly the part of 0 to 29 that bindAndroidTvListeners leaves unused.
        layoutGarralia.btnTv.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 2))
        layoutGarralia.btnApps.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 3))
        layoutGarralia.btnExit.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 4))
        layoutGarralia.btnBack.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 5))
        layoutGarralia.btnFavorite.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 6))
        layoutGarralia.btnUp.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 7))
        layoutGarralia.btnDown.setOnClickListener(RemoteButtonListener2(this@RemoteFragment, 8))

        layoutGarralia.btnLeft.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 1))
        layoutGarralia.btnRight.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 2))
        layoutGarralia.btnEnter.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 3))

        layoutGarralia.btnPlay.setOnClickListener(
            RemoteKeyClickListener(this@RemoteFragment, 4)
        )

        layoutGarralia.btnPause.setOnClickListener(
            RemoteKeyClickListener(this@RemoteFragment, 5)
        )

        layoutGarralia.btnStop.setOnClickListener(
            RemoteKeyClickListener(this@RemoteFragment, 6)
        )

        layoutGarralia.btnForward.setOnClickListener(
            RemoteKeyClickListener(this@RemoteFragment, 7)
        )

        layoutGarralia.btnRewind.setOnClickListener(
            RemoteKeyClickListener(this@RemoteFragment, 8)
        )

        layoutGarralia.btnMute.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 9))
        layoutGarralia.btnVolDown.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 10))
        layoutGarralia.btnVolUp.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 12))
        layoutGarralia.btnChDown.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 13))
        layoutGarralia.btnChUp.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 14))
        layoutGarralia.btnTools.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 15))
        layoutGarralia.btnCaption.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 16))

        // Digits map as digit + 17 up to btn4 (21), then as digit + 18 from btn5 (23) to btn9
        // (27).
        layoutGarralia.btn0.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 17))
        layoutGarralia.btn1.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 18))
        layoutGarralia.btn2.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 19))
        layoutGarralia.btn3.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 20))
        layoutGarralia.btn4.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 21))
        layoutGarralia.btn5.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 23))
        layoutGarralia.btn6.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 24))
        layoutGarralia.btn7.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 25))
        layoutGarralia.btn8.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 26))
        layoutGarralia.btn9.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 27))
        layoutGarralia.btnSearch.setOnClickListener(RemoteKeyClickListener(this@RemoteFragment, 28))

        layoutGarralia.btnNetflix.setOnClickListener(
            RemoteKeyClickListener(this@RemoteFragment, 29)
        )

        layoutGarralia.btnYoutube.setOnClickListener(
            RemoteButtonListener2(this@RemoteFragment, 0)
        )

        layoutGarralia.btnAmazon.setOnClickListener(
            RemoteButtonListener2(this@RemoteFragment, 1)
        )

        layoutGarralia.segmentedMode.setOnPositionChangedListener(
            RemoteModeSelectListener(this@RemoteFragment, 0)
        )
    }

    // The colour keys are hidden while the stored remote mode is 1
    fun updateButtonVisibility() {
        // Branches are tested in order and the first match wins, so a call changes the colour keys
        // of at most one layout. handleSamsung() selects layoutSamsung, isAirPlayDevice()
        // layoutLg, isLgSession layoutSony, and the last branch layoutAndroidtv; the
        // layoutGarralia, layoutFiretv and layoutRoku keys are never touched here. Each assignment
        // reads tvRcuMode again. A value of 1 gives GONE, which also frees the keys' layout space,
        // and any other value gives VISIBLE.
        if (CastManager.handleSamsung()) {
            binding.layoutSamsung.btnRed.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
            binding.layoutSamsung.btnGreen.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
            binding.layoutSamsung.btnYellow.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
            binding.layoutSamsung.btnBlue.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
        } else if (CastManager.isAirPlayDevice()) {
            binding.layoutLg.btnRed.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
            binding.layoutLg.btnGreen.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
            binding.layoutLg.btnYellow.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
            binding.layoutLg.btnBlue.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
        } else if (CastManager.isLgSession) {
            binding.layoutSony.btnRed.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
            binding.layoutSony.btnGreen.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
            binding.layoutSony.btnYellow.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
            binding.layoutSony.btnBlue.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
        } else if (CastManager.isHisenseSession || !CastManager.isConnected()) {
            binding.layoutAndroidtv.btnRed.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
            binding.layoutAndroidtv.btnGreen.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
            binding.layoutAndroidtv.btnYellow.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
            binding.layoutAndroidtv.btnBlue.visibility = if (preferenceStore().tvRcuMode == 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * Public hook that only refreshes colour-key visibility and does no sizing.
     */
    fun applyInitialLayout() {
        updateButtonVisibility()
    }

    /**
     * Public hook that re-runs only the layoutLg pad sizing; the other layouts are not resized by
     * it.
     */
    fun applyDeferredLayout() {
        resizeLgControls()
    }

    // Sizes the arrow pad to a square and the number pad to a 3 x 4 grid once the controls are laid out
    fun resizeAndroidTvControls() {
        val controls = binding.layoutAndroidtv.layoutControls
        // Sizes are applied at once only when the controls have a finished layout and none is
        // pending. Otherwise a one-shot layout listener computes the same sizes after the next
        // pass. Computing before measurement would read measuredWidth and measuredHeight as 0, and
        // a view that is already laid out may not lay out again to trigger a listener.
        if (controls.isLaidOut && !controls.isLayoutRequested) {
            // 120 dp converted to pixels against the 160 dpi baseline. At densityDpi 480 the
            // factor is 3, giving 360 px; the spacing below is 10 dp, which is 30 px at the same
            // density.
            val sideMargin = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 120f).toInt()
            // The arrow pad width is the smaller of the width left after the side margin and the
            // full height. For example, 1080 x 900 px controls at 480 dpi give min(720, 900) =
            // 720. Only the width is assigned.
            val size = min(controls.measuredWidth - sideMargin, controls.measuredHeight)
            val containerParams =
                binding.layoutAndroidtv.layoutArrows.layoutParams as ConstraintLayout.LayoutParams
            containerParams.width = size
            binding.layoutAndroidtv.layoutArrows.layoutParams = containerParams
            val spacing = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 10f).toInt()


            // Number pad sizing in integer arithmetic: subtract three spacings from the height,
            // take three quarters, and note that keysSize * 3 / 3 equals keysSize, so groupWidth =
            // keysSize + 2 spacings. With 900 px height and 30 px spacing: 900 - 90 = 810, 3 * 810
            // / 4 = 607, and groupWidth = 607 + 60 = 667.
            val totalKeysHeight = controls.measuredHeight - 3 * spacing
            val keysSize = 3 * totalKeysHeight / 4
            var groupWidth = keysSize * 3 / 3 + 2 * spacing
            // Caps the pad at the width left after the side margin. With the same 900 px height
            // but only 800 px of width at 480 dpi, the limit is 800 - 360 = 440, and 667 is cut to
            // 440.
            if (groupWidth >= controls.measuredWidth - sideMargin) {
                groupWidth = controls.measuredWidth - sideMargin
            }
            // Height is rebuilt from width: the key area without its two horizontal gaps is scaled
            // by 4/3, then three vertical gaps are added. 667 gives (667 - 60) * 4 / 3 + 90 = 809
            // + 90 = 899, so an uncapped pad nearly fills the 900 px controls. The capped 440
            // gives 380 * 4 / 3 + 90 = 596.
            var groupHeight = groupWidth - 2 * spacing
            groupHeight = groupHeight * 4 / 3 + 3 * spacing
            val groupParams =
                binding.layoutAndroidtv.layoutNumbers.layoutParams as ConstraintLayout.LayoutParams
            groupParams.width = groupWidth
            groupParams.height = groupHeight
            // Reassigning layoutParams makes the view request a layout, which is what makes the
            // new width and height take effect. Editing the params object alone would wait for
            // some unrelated layout pass.
            binding.layoutAndroidtv.layoutNumbers.layoutParams = groupParams
        } else {
            // The listener captures the fragment, so binding and requireContext() are read when it
            // fires. The fragment must still be attached at that point, because requireContext()
            // throws IllegalStateException once it is detached.
            controls.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed before the new layoutParams cause another layout pass, so the sizing
                    // runs once instead of firing again on the layout it triggers.
                    view.removeOnLayoutChangeListener(this)
                    val sideMargin = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 120f).toInt()
                    // Same calculation as the immediate branch. It reads sizes from the callback's
                    // view, which is the controls view the listener was registered on.
                    val size = min(view.measuredWidth - sideMargin, view.measuredHeight)
                    val containerParams =
                        binding.layoutAndroidtv.layoutArrows.layoutParams as ConstraintLayout.LayoutParams
                    containerParams.width = size
                    binding.layoutAndroidtv.layoutArrows.layoutParams = containerParams
                    val spacing = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 10f).toInt()

                    val totalKeysHeight = view.measuredHeight - 3 * spacing
                    val keysSize = 3 * totalKeysHeight / 4
                    var groupWidth = keysSize * 3 / 3 + 2 * spacing
                    if (groupWidth >= view.measuredWidth - sideMargin) {
                        groupWidth = view.measuredWidth - sideMargin
                    }
                    var groupHeight = groupWidth - 2 * spacing
                    groupHeight = groupHeight * 4 / 3 + 3 * spacing
                    val groupParams =
                        binding.layoutAndroidtv.layoutNumbers.layoutParams as ConstraintLayout.LayoutParams
                    groupParams.width = groupWidth
                    groupParams.height = groupHeight
                    binding.layoutAndroidtv.layoutNumbers.layoutParams = groupParams
                }
            })
        }
    }

    /**
     * layoutFiretv sizing uses a 70 dp side margin and has no number pad. The same value goes to
     * both the arrow pad and the touch area, so the two stay equal in width. At 480 dpi the margin
     * is 210 px, so 1080 x 900 controls give min(870, 900) = 870 for both.
     */
    fun resizeFireTvControls() {
        val controls = binding.layoutFiretv.layoutControls
        if (controls.isLaidOut && !controls.isLayoutRequested) {
            val sideMargin = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 70f).toInt()
            val size = min(controls.measuredWidth - sideMargin, controls.measuredHeight)
            val containerParams =
                binding.layoutFiretv.layoutArrows.layoutParams as ConstraintLayout.LayoutParams
            containerParams.width = size
            binding.layoutFiretv.layoutArrows.layoutParams = containerParams
            val touchPadParams =
                binding.layoutFiretv.layoutTouch.layoutParams as ConstraintLayout.LayoutParams
            touchPadParams.width = size
            binding.layoutFiretv.layoutTouch.layoutParams = touchPadParams
        } else {
            controls.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // One-shot like the other resize listeners: removal comes before the params
                    // change that would lay the view out again.
                    view.removeOnLayoutChangeListener(this)
                    val sideMargin = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 70f).toInt()
                    val size = min(view.measuredWidth - sideMargin, view.measuredHeight)
                    val containerParams =
                        binding.layoutFiretv.layoutArrows.layoutParams as ConstraintLayout.LayoutParams
                    containerParams.width = size
                    binding.layoutFiretv.layoutArrows.layoutParams = containerParams
                    val touchPadParams =
                        binding.layoutFiretv.layoutTouch.layoutParams as ConstraintLayout.LayoutParams
                    touchPadParams.width = size
                    binding.layoutFiretv.layoutTouch.layoutParams = touchPadParams
                }
            })
        }
    }

    /**
     * Same arrow and number pad formulas as resizeAndroidTvControls, applied to layoutLg, and the
     * only resize reachable through applyDeferredLayout. At 320 dpi (margin 240 px, spacing 20 px)
     * with 720 x 600 controls, the arrows get min(480, 600) = 480, keysSize is 3 * 540 / 4 = 405,
     * groupWidth is 445, and groupHeight is 405 * 4 / 3 + 60 = 600.
     */
    fun resizeLgControls() {
        val controls = binding.layoutLg.layoutControls
        if (controls.isLaidOut && !controls.isLayoutRequested) {
            val sideMargin = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 120f).toInt()
            val size = min(controls.measuredWidth - sideMargin, controls.measuredHeight)
            val containerParams =
                binding.layoutLg.layoutArrows.layoutParams as ConstraintLayout.LayoutParams
            containerParams.width = size
            binding.layoutLg.layoutArrows.layoutParams = containerParams
            val spacing = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 10f).toInt()


            val totalKeysHeight = controls.measuredHeight - 3 * spacing
            val keysSize = 3 * totalKeysHeight / 4
            var groupWidth = keysSize * 3 / 3 + 2 * spacing
            if (groupWidth >= controls.measuredWidth - sideMargin) {
                groupWidth = controls.measuredWidth - sideMargin
            }
            var groupHeight = groupWidth - 2 * spacing
            groupHeight = groupHeight * 4 / 3 + 3 * spacing
            val groupParams =
                binding.layoutLg.layoutNumbers.layoutParams as ConstraintLayout.LayoutParams
            groupParams.width = groupWidth
            groupParams.height = groupHeight
            binding.layoutLg.layoutNumbers.layoutParams = groupParams
        } else {
            controls.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val sideMargin = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 120f).toInt()
                    val size = min(view.measuredWidth - sideMargin, view.measuredHeight)
                    val containerParams =
                        binding.layoutLg.layoutArrows.layoutParams as ConstraintLayout.LayoutParams
                    containerParams.width = size
                    binding.layoutLg.layoutArrows.layoutParams = containerParams
                    val spacing = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 10f).toInt()

                    val totalKeysHeight = view.measuredHeight - 3 * spacing
                    val keysSize = 3 * totalKeysHeight / 4
                    var groupWidth = keysSize * 3 / 3 + 2 * spacing
                    if (groupWidth >= view.measuredWidth - sideMargin) {
                        groupWidth = view.measuredWidth - sideMargin
                    }
                    var groupHeight = groupWidth - 2 * spacing
                    groupHeight = groupHeight * 4 / 3 + 3 * spacing
                    val groupParams =
                        binding.layoutLg.layoutNumbers.layoutParams as ConstraintLayout.LayoutParams
                    groupParams.width = groupWidth
                    groupParams.height = groupHeight
                    binding.layoutLg.layoutNumbers.layoutParams = groupParams
                }
            })
        }
    }

    /**
     * layoutRoku sizing only sets the arrow pad width, using a 70 dp margin; no number pad is
     * sized. At 320 dpi the margin is 140 px, so 720 x 600 controls give min(580, 600) = 580.
     */
    fun resizeRokuControls() {
        val controls = binding.layoutRoku.layoutControls
        if (controls.isLaidOut && !controls.isLayoutRequested) {
            val sideMargin = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 70f).toInt()
            val densityDpi = requireContext().resources.displayMetrics.densityDpi
            val size = min(controls.measuredWidth - sideMargin, controls.measuredHeight)
            val containerParams =
                binding.layoutRoku.layoutArrows.layoutParams as ConstraintLayout.LayoutParams
            containerParams.width = size
            binding.layoutRoku.layoutArrows.layoutParams = containerParams
        } else {
            controls.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val sideMargin = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 70f).toInt()
                    val densityDpi = requireContext().resources.displayMetrics.densityDpi
                    val size = min(view.measuredWidth - sideMargin, view.measuredHeight)
                    val containerParams =
                        binding.layoutRoku.layoutArrows.layoutParams as ConstraintLayout.LayoutParams
                    containerParams.width = size
                    binding.layoutRoku.layoutArrows.layoutParams = containerParams
                }
            })
        }
    }

    /**
     * Clears firstLaunch, moves one layout's mode selector to the stored tvRcuMode without
     * animation, then posts two RemoteActionRunnable tasks. It runs from onViewCreated, from
     * onViewStateRestored and for each RemoteEvent, so creating one view calls it twice.
     */
    fun updateRemoteSelection() {
        firstLaunch = false

        // The first matching CastManager check picks the selector. isChromecastDevice() picks
        // layoutRoku, isRokuDevice() layoutFiretv, handleSamsung() layoutSamsung,
        // isAirPlayDevice() layoutLg, isLgSession layoutSony, isFireTvSession layoutGarralia and
        // isHisenseSession layoutAndroidtv; with no match it falls back to layoutRoku. This list
        // has more branches than updateButtonVisibility and no separate not-connected case, so
        // editing one list leaves the other unchanged.
        val buttonGroup: SegmentedButtonGroup = if (CastManager.isChromecastDevice()) {
            binding.layoutRoku.segmentedMode
        } else if (CastManager.isRokuDevice()) {
            binding.layoutFiretv.segmentedMode
        } else if (CastManager.handleSamsung()) {
            binding.layoutSamsung.segmentedMode
        } else if (CastManager.isAirPlayDevice()) {
            binding.layoutLg.segmentedMode
        } else if (CastManager.isLgSession) {
            binding.layoutSony.segmentedMode
        } else if (CastManager.isFireTvSession) {
            binding.layoutGarralia.segmentedMode
        } else if (CastManager.isHisenseSession) {
            binding.layoutAndroidtv.segmentedMode
        } else {
            binding.layoutRoku.segmentedMode
        }
        // The stored tvRcuMode is used directly as the segment index. With animated false the
        // group jumps to that segment, so no transition plays when the saved mode is applied.
        buttonGroup.setPosition(preferenceStore().tvRcuMode, /* animated = */ false)

        // Both runnables are posted to the main looper, so they run on the UI thread whichever
        // thread called this, and the 30 ms task (0) runs before the 500 ms task (1). Each call
        // posts a fresh pair through new Handlers, so consecutive calls queue several pairs.
        Handler(Looper.getMainLooper()).postDelayed(RemoteActionRunnable(this, 0), 30)
        Handler(Looper.getMainLooper()).postDelayed(RemoteActionRunnable(this, 1), 500)
    }

    /**
     * Same formulas as resizeAndroidTvControls, applied to layoutSony. At 160 dpi the dp values
     * equal pixels, so the margin is 120 px and the spacing 10 px.
     */
    fun resizeSonyControls() {
        val controls = binding.layoutSony.layoutControls
        if (controls.isLaidOut && !controls.isLayoutRequested) {
            val sideMargin = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 120f).toInt()
            val size = min(controls.measuredWidth - sideMargin, controls.measuredHeight)
            val containerParams =
                binding.layoutSony.layoutArrows.layoutParams as ConstraintLayout.LayoutParams
            containerParams.width = size
            binding.layoutSony.layoutArrows.layoutParams = containerParams
            val spacing = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 10f).toInt()


            val totalKeysHeight = controls.measuredHeight - 3 * spacing
            val keysSize = 3 * totalKeysHeight / 4
            var groupWidth = keysSize * 3 / 3 + 2 * spacing
            if (groupWidth >= controls.measuredWidth - sideMargin) {
                groupWidth = controls.measuredWidth - sideMargin
            }
            var groupHeight = groupWidth - 2 * spacing
            groupHeight = groupHeight * 4 / 3 + 3 * spacing
            val groupParams =
                binding.layoutSony.layoutNumbers.layoutParams as ConstraintLayout.LayoutParams
            groupParams.width = groupWidth
            groupParams.height = groupHeight
            binding.layoutSony.layoutNumbers.layoutParams = groupParams
        } else {
            controls.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val sideMargin = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 120f).toInt()
                    val size = min(view.measuredWidth - sideMargin, view.measuredHeight)
                    val containerParams =
                        binding.layoutSony.layoutArrows.layoutParams as ConstraintLayout.LayoutParams
                    containerParams.width = size
                    binding.layoutSony.layoutArrows.layoutParams = containerParams
                    val spacing = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 10f).toInt()

                    val totalKeysHeight = view.measuredHeight - 3 * spacing
                    val keysSize = 3 * totalKeysHeight / 4
                    var groupWidth = keysSize * 3 / 3 + 2 * spacing
                    if (groupWidth >= view.measuredWidth - sideMargin) {
                        groupWidth = view.measuredWidth - sideMargin
                    }
                    var groupHeight = groupWidth - 2 * spacing
                    groupHeight = groupHeight * 4 / 3 + 3 * spacing
                    val groupParams =
                        binding.layoutSony.layoutNumbers.layoutParams as ConstraintLayout.LayoutParams
                    groupParams.width = groupWidth
                    groupParams.height = groupHeight
                    binding.layoutSony.layoutNumbers.layoutParams = groupParams
                }
            })
        }
    }

    /**
     * Same formulas applied to layoutSamsung. At 160 dpi with 360 x 500 controls, the arrows get
     * min(240, 500) = 240 and keysSize is 3 * 470 / 4 = 352. groupWidth 372 is capped to 240, so
     * groupHeight is 220 * 4 / 3 + 30 = 323.
     */
    fun resizeSamsungControls() {
        val controls = binding.layoutSamsung.layoutControls
        if (controls.isLaidOut && !controls.isLayoutRequested) {
            val sideMargin = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 120f).toInt()
            val size = min(controls.measuredWidth - sideMargin, controls.measuredHeight)
            val containerParams =
                binding.layoutSamsung.layoutArrows.layoutParams as ConstraintLayout.LayoutParams
            containerParams.width = size
            binding.layoutSamsung.layoutArrows.layoutParams = containerParams
            val spacing = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 10f).toInt()


            val totalKeysHeight = controls.measuredHeight - 3 * spacing
            val keysSize = 3 * totalKeysHeight / 4
            var groupWidth = keysSize * 3 / 3 + 2 * spacing
            if (groupWidth >= controls.measuredWidth - sideMargin) {
                groupWidth = controls.measuredWidth - sideMargin
            }
            var groupHeight = groupWidth - 2 * spacing
            groupHeight = groupHeight * 4 / 3 + 3 * spacing
            val groupParams =
                binding.layoutSamsung.layoutNumbers.layoutParams as ConstraintLayout.LayoutParams
            groupParams.width = groupWidth
            groupParams.height = groupHeight
            binding.layoutSamsung.layoutNumbers.layoutParams = groupParams
        } else {
            controls.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val sideMargin = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 120f).toInt()
                    val size = min(view.measuredWidth - sideMargin, view.measuredHeight)
                    val containerParams =
                        binding.layoutSamsung.layoutArrows.layoutParams as ConstraintLayout.LayoutParams
                    containerParams.width = size
                    binding.layoutSamsung.layoutArrows.layoutParams = containerParams
                    val spacing = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 10f).toInt()

                    val totalKeysHeight = view.measuredHeight - 3 * spacing
                    val keysSize = 3 * totalKeysHeight / 4
                    var groupWidth = keysSize * 3 / 3 + 2 * spacing
                    if (groupWidth >= view.measuredWidth - sideMargin) {
                        groupWidth = view.measuredWidth - sideMargin
                    }
                    var groupHeight = groupWidth - 2 * spacing
                    groupHeight = groupHeight * 4 / 3 + 3 * spacing
                    val groupParams =
                        binding.layoutSamsung.layoutNumbers.layoutParams as ConstraintLayout.LayoutParams
                    groupParams.width = groupWidth
                    groupParams.height = groupHeight
                    binding.layoutSamsung.layoutNumbers.layoutParams = groupParams
                }
            })
        }
    }

    /**
     * Garralia converts with AppUtils.dpToPx instead of the inline density formula. It also caps the
     * arrow pad at the converted 280 dp value.
     */
    fun resizeGarraliaControls() {
        val controls = binding.layoutGarralia.layoutControls
        if (controls.isLaidOut && !controls.isLayoutRequested) {
            val sideMargin = AppUtils.dpToPx(requireContext(), 120f).toInt()
            val maxSystemHeight = AppUtils.dpToPx(requireContext(), 280f).toInt()
            // Three-way minimum. With 1200 px of width left after the margin, a height of 1000 and
            // a converted cap of 840, the pad becomes 840. With only 720 px of width left, the
            // width wins instead.
            val size = min(min(controls.measuredWidth - sideMargin, controls.measuredHeight), maxSystemHeight)

            val containerParams =
                binding.layoutGarralia.layoutArrows.layoutParams as ConstraintLayout.LayoutParams
            containerParams.width = size
            binding.layoutGarralia.layoutArrows.layoutParams = containerParams
            val spacing = AppUtils.dpToPx(requireContext(), 10f).toInt()


            // The number pad math here matches the other layouts apart from the dpToPx spacing, so
            // the 280 dp cap applied to the arrows does not limit groupWidth or groupHeight.
            val totalKeysHeight = controls.measuredHeight - 3 * spacing
            val keysSize = 3 * totalKeysHeight / 4
            var groupWidth = keysSize * 3 / 3 + 2 * spacing
            if (groupWidth >= controls.measuredWidth - sideMargin) {
                groupWidth = controls.measuredWidth - sideMargin
            }
            var groupHeight = groupWidth - 2 * spacing
            groupHeight = groupHeight * 4 / 3 + 3 * spacing
            val groupParams =
                binding.layoutGarralia.layoutNumbers.layoutParams as ConstraintLayout.LayoutParams
            groupParams.width = groupWidth
            groupParams.height = groupHeight
            binding.layoutGarralia.layoutNumbers.layoutParams = groupParams
        } else {
            // Deferred copy of the same capped calculation, used when the controls have not been
            // laid out yet.
            controls.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val sideMargin = AppUtils.dpToPx(requireContext(), 120f).toInt()
                    val maxSystemHeight = AppUtils.dpToPx(requireContext(), 280f).toInt()
                    val size = min(min(view.measuredWidth - sideMargin, view.measuredHeight), maxSystemHeight)

                    val containerParams =
                        binding.layoutGarralia.layoutArrows.layoutParams as ConstraintLayout.LayoutParams
                    containerParams.width = size
                    binding.layoutGarralia.layoutArrows.layoutParams = containerParams
                    val spacing = AppUtils.dpToPx(requireContext(), 10f).toInt()

                    val totalKeysHeight = view.measuredHeight - 3 * spacing
                    val keysSize = 3 * totalKeysHeight / 4
                    var groupWidth = keysSize * 3 / 3 + 2 * spacing
                    if (groupWidth >= view.measuredWidth - sideMargin) {
                        groupWidth = view.measuredWidth - sideMargin
                    }
                    var groupHeight = groupWidth - 2 * spacing
                    groupHeight = groupHeight * 4 / 3 + 3 * spacing
                    val groupParams =
                        binding.layoutGarralia.layoutNumbers.layoutParams as ConstraintLayout.LayoutParams
                    groupParams.width = groupWidth
                    groupParams.height = groupHeight
                    binding.layoutGarralia.layoutNumbers.layoutParams = groupParams
                }
            })
        }
    }

    /**
     * The resize calls run before the root is attached to a window. A freshly inflated view
     * reports isLaidOut false, so they register their one-shot listeners and size the pads on the
     * first layout pass.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery adds the returned view to the
        // container itself. Attaching it here as well would give it a parent twice, and the second
        // add throws IllegalStateException.
        binding = RemoteLayoutBinding.inflate(inflater, container, false)
        // Gives the layout's binding expressions this fragment's ViewModel. Any LiveData they
        // observe is tied to the view's lifecycle rather than the fragment's, so observation stops
        // when the view is destroyed.
        binding.apply {
            viewModel = this@RemoteFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Runs only below API 23; on newer versions the compound drawables are left as inflated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // tint the arrow, volume and channel buttons
            binding.layoutSamsung.btnVolUp.tintButton()
            binding.layoutSamsung.btnVolDown.tintButton()
            binding.layoutSamsung.btnChUp.tintButton()
            binding.layoutSamsung.btnChDown.tintButton()
            binding.layoutSamsung.btnUp.tintButton()
            binding.layoutSamsung.btnDown.tintButton()
            binding.layoutSamsung.btnLeft.tintButton()
            binding.layoutSamsung.btnRight.tintButton()
            binding.layoutLg.btnVolUp.tintButton()
            binding.layoutLg.btnVolDown.tintButton()
            binding.layoutLg.btnChUp.tintButton()
            binding.layoutLg.btnChDown.tintButton()
            binding.layoutLg.btnUp.tintButton()
            binding.layoutLg.btnDown.tintButton()
            binding.layoutLg.btnLeft.tintButton()
            binding.layoutLg.btnRight.tintButton()
            binding.layoutSony.btnVolUp.tintButton()
            binding.layoutSony.btnVolDown.tintButton()
            binding.layoutSony.btnChUp.tintButton()
            binding.layoutSony.btnChDown.tintButton()
            binding.layoutSony.btnUp.tintButton()
            binding.layoutSony.btnDown.tintButton()
            binding.layoutSony.btnLeft.tintButton()
            binding.layoutSony.btnRight.tintButton()
            binding.layoutGarralia.btnVolUp.tintButton()
            binding.layoutGarralia.btnVolDown.tintButton()
            binding.layoutGarralia.btnChUp.tintButton()
            binding.layoutGarralia.btnChDown.tintButton()
            binding.layoutGarralia.btnUp.tintButton()
            binding.layoutGarralia.btnDown.tintButton()
            binding.layoutGarralia.btnLeft.tintButton()
            binding.layoutGarralia.btnRight.tintButton()
            binding.layoutAndroidtv.btnVolUp.tintButton()
            binding.layoutAndroidtv.btnVolDown.tintButton()
            binding.layoutAndroidtv.btnChUp.tintButton()
            binding.layoutAndroidtv.btnChDown.tintButton()
            binding.layoutAndroidtv.btnUp.tintButton()
            binding.layoutAndroidtv.btnDown.tintButton()
            binding.layoutAndroidtv.btnLeft.tintButton()
            binding.layoutAndroidtv.btnRight.tintButton()
            // layoutRoku has only arrows and volume tinted, and layoutFiretv only its arrows.
            binding.layoutRoku.btnUp.tintButton()
            binding.layoutRoku.btnDown.tintButton()
            binding.layoutRoku.btnLeft.tintButton()
            binding.layoutRoku.btnRight.tintButton()
            binding.layoutRoku.btnVolUp.tintButton()
            binding.layoutRoku.btnVolDown.tintButton()
            binding.layoutFiretv.btnUp.tintButton()
            binding.layoutFiretv.btnDown.tintButton()
            binding.layoutFiretv.btnLeft.tintButton()
            binding.layoutFiretv.btnRight.tintButton()
        }

        // Each call either sizes its pads now or waits for the first layout. The order does not
        // matter because each works only on its own layout's views.
        resizeSamsungControls()
        resizeLgControls()
        resizeGarraliaControls()
        resizeSonyControls()
        resizeAndroidTvControls()
        resizeFireTvControls()
        resizeRokuControls()

        // Unlike the one-shot resize listeners, these stay registered for the life of the view.
        // Each carries a layout number: layoutSamsung 0, layoutLg 1, layoutSony 2, layoutGarralia
        // 3, layoutAndroidtv 4, layoutFiretv 5, layoutRoku 6.
        binding.layoutSamsung.layoutControls.addOnLayoutChangeListener(RemoteLayoutChangeListener(this, 0))
        binding.layoutLg.layoutControls.addOnLayoutChangeListener(RemoteLayoutChangeListener(this, 1))
        binding.layoutSony.layoutControls.addOnLayoutChangeListener(RemoteLayoutChangeListener(this, 2))
        binding.layoutGarralia.layoutControls.addOnLayoutChangeListener(RemoteLayoutChangeListener(this, 3))
        binding.layoutAndroidtv.layoutControls.addOnLayoutChangeListener(RemoteLayoutChangeListener(this, 4))
        binding.layoutFiretv.layoutControls.addOnLayoutChangeListener(RemoteLayoutChangeListener(this, 5))
        binding.layoutRoku.layoutControls.addOnLayoutChangeListener(RemoteLayoutChangeListener(this, 6))

        // Binds every button of all seven layouts whichever device is connected. Within this
        // class, only key visibility and selector position depend on CastManager.
        bindRemoteListeners()

        // onCreateView runs after onAttach, so context is non-null here. Each swipe area gets its
        // own handler class, constructed with the fragment alone.
        if (context != null) {
            binding.layoutSamsung
                .viewSwipe
                .setOnTouchListener(
                    DirectionalKeyHandler(this)
                )

            binding.layoutFiretv
                .viewSwipe
                .setOnTouchListener(
                    RemoteActionHandler(this)
                )

            binding.layoutSony
                .viewSwipe
                .setOnTouchListener(
                    RemoteSwipeHandler(this)
                )

            binding.layoutAndroidtv
                .viewSwipe
                .setOnTouchListener(
                    RemoteKeyHandler(this)
                )

            binding.layoutRoku
                .viewSwipe
                .setOnTouchListener(
                    GuardedSwipeHandler(this)
                )

            binding.layoutGarralia
                .viewSwipe
                .setOnTouchListener(
                    RemoteButtonHandler(this)
                )

            // Only layoutSamsung and layoutLg get a viewMouseBrowser handler here. Both use
            // TouchpadTouchListener and are told apart by selector 0 and 1.
            binding.layoutSamsung
                .viewMouseBrowser
                .setOnTouchListener(
                    TouchpadTouchListener(this, 0)
                )

            binding.layoutLg
                .viewMouseBrowser
                .setOnTouchListener(
                    TouchpadTouchListener(this, 1)
                )
        }

        // This root becomes the fragment's view and is passed to onViewCreated next.
        return binding.root
    }

    /* tint the compound drawables of the button */
    fun Button.tintButton() {
        // compoundDrawables has four slots (left, top, right, bottom), and unset ones are null,
        // hence the ?. call. getColor(int) resolves the colour without a theme, and SRC_ATOP
        // paints it only over the drawable's opaque pixels, which keeps the icon's shape.
        compoundDrawables.forEach {
            it?.setColorFilter(
                this@RemoteFragment.resources.getColor(R.color.tint_button),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context must implement RemoteController; any other context makes this cast
        // throw ClassCastException during attach.
        host = context as RemoteController
    }

    /**
     * Delivered on the main thread, so it may touch views directly, and only between onStart and
     * onStop while registered. It refreshes the ViewModel and then reapplies the selector
     * position, which also posts another pair of delayed runnables.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RemoteEvent) {
        viewModel.refresh()
        updateRemoteSelection()
    }

    /**
     * Paired with the unregister in onStop, so the default bus holds this fragment only while it
     * is started. Registering an already registered subscriber throws, and the pairing prevents
     * that.
     */
    override fun onStart() {
        super.onStart()

        EventBus.getDefault().register(this)
    }

    /**
     * From here until the next onStart, posted RemoteEvent objects are not delivered to this
     * fragment.
     */
    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Cancelling ends the Timer's background thread and discards its queued tasks. The field is
     * never replaced, so this instance can schedule nothing afterwards.
     */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    /**
     * Loads ViewModel data and applies the stored mode as soon as the view exists. View state
     * restored afterwards could move the selector again, and onViewStateRestored covers that.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.refresh()
        updateRemoteSelection()
    }

    /**
     * Called after the saved view hierarchy state has been restored, so reapplying tvRcuMode here
     * makes the stored preference win over any selector position restored from the bundle.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        updateRemoteSelection()
    }
}
