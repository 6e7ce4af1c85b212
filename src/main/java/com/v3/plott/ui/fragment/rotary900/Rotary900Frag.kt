/*
 * Drives the control screen of a rotating laser over Bluetooth LE and mirrors the device state
 * held in an activity-scoped Rotatry900Model. Each user action (mode, angle, speed, direction,
 * slope, left or right turn) queues a BleCommand write and then a readStatusParams request through
 * BleManager. The model's LiveData observers call updateStatus to repaint selections, labels and
 * the laser image. One ObjectAnimator rotates the laser image and is reconfigured by every feature
 * that animates it. Collapsible panels are animated through ViewWrapper height properties, using
 * heights measured once after the first layout. The lateinit model reference is set in initData
 * and read by initView and setListener, so initData has to run before them.
 */
package com.v3.plott.ui.fragment.rotary900

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Vibrator
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.FragRotary900Binding
import com.ralralio.qingpu.smarttools.utils.MathUtils
import com.ralralio.qingpu.smarttools.v2.view.ViewWrapper
import com.v3.base.view.click
import com.v3.base.view.normalClick
import com.v3.base.ui.BaseFragment
import com.v3.plott.model.RotaryAngel
import com.v3.plott.model.RotaryDirectionLaserAni
import com.v3.plott.model.RotaryOrientation
import com.v3.plott.model.RotarySeed
import com.v3.plott.model.RotaryType
import com.v3.plott.model.RotaryWorkModel
import com.v3.plott.ui.activity.Rotatry900.Rotatry900Model
import com.v3.plott.ui.dialog.collect.AddCollectDlg
import com.v3.plott.ui.dialog.slope.SlopeAlertDlg
import com.v3.plott.ui.view.ShakeListener
import com.vise.baseble.BleManager
import com.vise.baseble.request.WriteCharacteristicRequest

import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.internal.Ref
import kotlin.math.abs

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import library.utils.BleCommand
import library.utils.SharedUtil
import library.utils.StrUtil
import library.weight.showcaseview.ShowcaseView

import v2.utils.DeviceUtil

/**
 * Holds the gesture, animation and hold-to-repeat state that the listeners below share. Most
 * fields are touched only on the main thread. currentSlopeValue and up_or_down are also written by
 * the hold timer's thread, under the fragment's lock.
 */
class Rotary900Frag : BaseFragment<FragRotary900Binding, Rotary900ViewModel>() {

    /**
     * Finger position at ACTION_DOWN on rotaryTouch, compared with upX/upY at ACTION_UP to
     * classify a vertical swipe.
     */
    var downX: Float = 0f

    var downY: Float = 0f

    var upX: Float = 0f

    var upY: Float = 0f

    /**
     * The single rotation animator of rotaryLaser. The 360° spin, the return to zero, the 90°
     * turns and the 60° direction step each pause it and overwrite its values, interpolator and
     * repeat count before starting it again.
     */
    var animator: ObjectAnimator? = null

    /**
     * Last laser image picked by updateStatus; it keeps its old value when the model's angle
     * matches no case.
     */
    private var rotaryLaserDrawable: Drawable? = null

    /**
     * Rotation sense last chosen by a swipe. It only steers which way changeLaserAni steps; the
     * 360° spin reads the model's orientation instead.
     */
    var currentOri = RotaryOrientation.CCW

    /**
     * Natural heights of the three operate panels, measured once in the first global layout before
     * the panels are hidden. Expand animations and guide masks use them as targets, so they are 0
     * until that layout has run.
     */
    var clAngelOperateHeight = 0

    var llRpmHeight = 0

    var llSlopeOperateHeight = 0


    /**
     * Shared with the hosting activity and assigned in initData.
     */
    lateinit var rotatry900Vm: Rotatry900Model

    /**
     * Height adapter for the message bar, animated by ObjectAnimator through its height property;
     * wrapper does the same for the operate panel.
     */
    var msgWapper: ViewWrapper? = null

    var wrapper: ViewWrapper? = null

    var msgAnimator: ObjectAnimator? = null

    /**
     * Full message bar height: 40 dp converted to pixels in initView.
     */
    var msgHeight = 0

    /**
     * Guard so that a shake arriving while one is being handled is dropped.
     */
    var isShake = false

    var shakeListener: ShakeListener? = null

    var showcaseView1: ShowcaseView? = null

    var showcaseView2: ShowcaseView? = null

    var showcaseView3: ShowcaseView? = null

    var showcaseView4: ShowcaseView? = null

    var showcaseView5: ShowcaseView? = null


    /**
     * Hold state of the slope buttons: -1 when no hold is active, 0 while up is held, 1 while down
     * is held.
     */
    var up_or_down = -1

    /**
     * Slope value stepped by the hold timer and sent on release. It is read and written under the
     * fragment's monitor because the timer thread changes it.
     */
    var currentSlopeValue = 0


    /**
     * Created on first use and then reused for every later show.
     */
    val addCollectDlg by lazy {
        AddCollectDlg()
    }

    val slopeDlg by lazy {
        SlopeAlertDlg()
    }

    /**
     * Toolbar menu item toggles the right drawer; returning true marks the click as handled.
     */
    private val onMenuItemClick = Toolbar.OnMenuItemClickListener {
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            binding.drawerLayout.openDrawer(Gravity.RIGHT)
        }
        return@OnMenuItemClickListener true
    }

    var mVibrator: Vibrator? = null

    /**
     * Timer of the current slope hold. It is replaced on each long press and cancelled on release
     * or when the view is destroyed.
     */
    var timer: Timer? = null


    /**
     * Pending hide of the message bar, launched when the fragment object is built. The showMsg
     * observer cancels it and launches a new one for each message, so only the newest countdown
     * remains.
     */
    var hideMsgJob: Job = lifecycleScope.launch {
        hideMsgLater(this@Rotary900Frag)
    }

    /**
     * Periodic status query created in initData and cancelled in onDestroyView.
     */
    var readParaJob: Job? = null


    /**
     * The interval is read once, when the job is built, with 0 when nothing is stored. A changed
     * preference therefore only reaches a job created later. The coroutine receives the interval
     * and this fragment.
     */
    fun createReadParaJob(): Job {
        val autoQueryInterval = SharedUtil.getPreferInt("AUTO_QUERY_INTERVAL", 0)
        return lifecycleScope.launch {
            ReadParaJobCoroutine(autoQueryInterval, this@Rotary900Frag).run()
        }
    }


    /**
     * Shake handler. It forces a status read and vibrates, and stops the shake listener for one
     * second before it listens again.
     */
    fun shake() {
        if (isShake) return
        isShake = true

        // Continues only when the stored SHAKE_REFRESH_DATA_OFF flag is true. When the flag was
        // never stored, the default false ends the call here.
        if (!SharedUtil.getPreferBool("SHAKE_REFRESH_DATA_OFF", false)) {
            isShake = false
            return
        }

        // Set on the shared model before the read is queued, so it is already true by the time a
        // reply can arrive.
        rotatry900Vm.manualUpdatePara = true
        shakeListener?.stop()
        mVibrator?.cancel()
        // Vibrator pattern in ms that alternates off and on: wait 300, vibrate 200, wait 200,
        // vibrate 200. Repeat index -1 plays it once.
        mVibrator?.vibrate(longArrayOf(300, 200, 200, 200), -1)
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.readStatusParams()
            )
        )
        // Restarts shake detection after one second. It runs on the lifecycle scope, so it is
        // dropped if the fragment's lifecycle ends first.
        lifecycleScope.launch {
            delay(1000)
            shakeListener?.start()
        }
        // isShake is cleared at once, before the delayed restart; while the listener is stopped,
        // no new shake is delivered anyway.
        isShake = false

    }

    override fun initBinding() {

    }

    /**
     * Wires the shake listener, resolves the shared model, and starts the initial-data coroutine
     * and the periodic status query.
     */
    override fun initData() {
        shakeListener = ShakeListener(requireContext()).apply {
            setOnShakeListener {
                shake()
            }
        }

        // Passing the activity as owner returns the same model instance that the activity and its
        // other fragments get.
        rotatry900Vm = ViewModelProvider(requireActivity()).get(Rotatry900Model::class.java)
        lifecycleScope.launch {
            InitDataCoroutine().run()
        }
        readParaJob = createReadParaJob()
        readParaJob?.start()


    }

    /**
     * Builds the fixed parts of the screen: toolbar menu, speed steps, animators and the one-time
     * measurement of the operate panels. It then paints the current model state and may start the
     * guide.
     */
    override fun initView() {
        binding.tvSlopeUnit.text = getSlopeValueUnit()
        mVibrator =
            requireActivity().application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        binding.toolbar.inflateMenu(R.menu.menu_drawlayout)
        binding.toolbar.setOnMenuItemClickListener(onMenuItemClick)
        // Speed bar steps 1, 2 and 3 send speed codes 2, 3 and 4; for example, tapping the middle
        // step calls changeRpm(3).
        binding.rotarySpeedProcess.setClickListener { step ->
            when (step) {
                1 -> {
                    changeRpm(2)
                }
                2 -> {
                    changeRpm(3)
                }
                3 -> {
                    changeRpm(4)
                }
            }
        }
        // Every place that starts this animator first calls setFloatValues with its own start and
        // end, so these initial values never play.
        animator = ObjectAnimator.ofFloat(
            binding.rotaryLaser, "rotation",
            0.0f, 5.0f
        )
        msgWapper = ViewWrapper(binding.llMsg)
        msgAnimator = ObjectAnimator.ofInt(msgWapper, "height", 0, 0)
        msgHeight = DeviceUtil.dip2px(40f)


        // The bar starts hidden, so the first showOrHideMsg grows it from 0.
        binding.llMsg.visibility = View.GONE
        // Heights are read on the first global layout, while the panels are still visible and
        // measured. The listener then removes itself so it runs once, and the panels are hidden.
        // Reading the heights before layout would give 0.
        binding.llOperate.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                clAngelOperateHeight = binding.clAngelOperate.height
                llRpmHeight = binding.llRpm.height
                llSlopeOperateHeight = binding.llSlopeOperate.height
                binding.llOperate.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.llOperate.visibility = View.GONE
                binding.llRpm.visibility = View.GONE
                binding.llSlopeOperate.visibility = View.GONE
                Log.v("BleManager", "clAngelOperateHeight:" + clAngelOperateHeight)
                Log.v("BleManager", "llSlopeOperateHeight:" + llSlopeOperateHeight)
                Log.v("BleManager", "llRpmHeight:$llRpmHeight")


            }
        })
        wrapper = ViewWrapper(binding.llOperate)
        // Paints the model's current state immediately instead of waiting for the first
        // updateStatus event.
        updateStatus()
        initShowcase()
    }

    /**
     * Registers every control handler and the model observers. The observers use the fragment
     * itself as lifecycle owner and are removed again in onDestroyView.
     */
    override fun setListener() {
        // A long press starts the repeating slope step. Returning true consumes it, so the view
        // does not also deliver the click that would step once through changeSlope.
        binding.ivSlopeUp.setOnLongClickListener {
            upOrDownSlopeValue(true)
            true
        }

        // angelLeft turns anticlockwise and angelRift clockwise; updateStatus shows them only at
        // angle 0.
        binding.angelLeft.normalClick {
            leftOrRightRotation(false)
        }

        binding.angelRift.normalClick {
            leftOrRightRotation(true)
        }

        binding.ivSlopeDown.setOnLongClickListener {
            upOrDownSlopeValue(false)
            true
        }

        // Shared release handler of both slope buttons. On finger up or cancel during a hold, it
        // stops the timer, clears the hold and sends the last stepped value once. Returning false
        // leaves the event to the view's own click and long-click handling.
        val endHold = View.OnTouchListener { _, event ->
            if (up_or_down != -1 && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
                // The lock makes the reset and the read atomic against a timer tick, so the value
                // sent is the one the last completed tick left.
                val value = synchronized(this@Rotary900Frag) {
                    timer?.cancel()
                    up_or_down = -1
                    currentSlopeValue
                }
                changeUpOrDownValue(value)
            }
            false
        }
        binding.ivSlopeDown.setOnTouchListener(endHold)
        binding.ivSlopeUp.setOnTouchListener(endHold)

        // The edit icon of the slope panel opens and closes the input row. Open, it closes and
        // clears the input; otherwise it opens with the keyboard. (A hidden row keeps its last
        // height, so its visibility tells whether it is open.)
        binding.ivPltRotaryRotateFlag.click {

            if (binding.llChangeSlope.visibility == View.VISIBLE) {
                binding.etSlope.text.clear()
                binding.etSlope.isFocusable = false
                binding.etSlope.isFocusableInTouchMode = false
                DeviceUtil.hideSoftKeyboard(activity, binding.etSlope)
                binding.llChangeSlope.visibility = View.GONE
            } else {
                binding.etSlope.isFocusableInTouchMode = true
                binding.etSlope.requestFocus()
                DeviceUtil.showSoftKeyboard(requireContext(), binding.etSlope, 0)
                binding.llChangeSlope.visibility = View.VISIBLE
            }
        }

        // OK of the input row sends the typed slope.
        binding.root.findViewById<View>(R.id.tv_slope_ok)
            .setOnClickListener(CheckSlopeClickListener(Ref.LongRef(), this))

        // Toggles between percent and angle display, repaints both slope labels in the new unit
        // and stores the choice under UNIT_KEY. The device value itself does not change.
        binding.tvSlopeUnit.click {
            if (rotatry900Vm.unit == Rotatry900Model.UNIT_PER) {
                rotatry900Vm.unit = Rotatry900Model.UNIT_ANGEL
            } else {
                rotatry900Vm.unit = Rotatry900Model.UNIT_PER
            }
            binding.tvSlopeValue.text = getSlopeValue(true)
            binding.rotarySlope.text = getSlopeValue(true)
            binding.tvSlopeUnit.text = getSlopeValueUnit()
            SharedUtil.setPreferInt(
                Rotatry900Model.UNIT_KEY, rotatry900Vm.unit
            )
        }

        // Enters slope edit. It is ignored when the model is already in SLOPE mode. Otherwise it
        // swaps the value label for the complete button, disables normal and hi, and asks the
        // device for mode 2.
        binding.tvSlopeValue.click {
            if (rotatry900Vm.currentRotaryModel.workModel == RotaryWorkModel.SLOPE) return@click
            binding.tvSlopeValue.visibility = View.GONE
            binding.tvComplete.visibility = View.VISIBLE

            binding.llNormal.isEnabled = false
            binding.llHi.isEnabled = false

            changeSlopeModel()
        }

        // Leaving edit sends mode 0 and re-enables llNormal and llHi.
        binding.tvComplete.click {
            binding.tvSlopeValue.text = getSlopeValue(true)
            binding.tvComplete.visibility = View.GONE
            binding.tvSlopeValue.visibility = View.VISIBLE


            binding.llNormal.isEnabled = true
            binding.llHi.isEnabled = true
            changeModel(0)
        }

        // The status read is queued first; the collect dialog then opens without waiting for its
        // reply.
        binding.ivCollect.click {
            BleManager.instance().addCharacteristicEvent(
                WriteCharacteristicRequest(
                    null, BleCommand.readStatusParams()
                )
            )
            addCollectDlg.show(requireActivity().supportFragmentManager, "DialogAddCollect")
        }

        // A tap while the direction is not yet ANI_UP only records ANI_UP. A tap when it already
        // is ANI_UP runs one 60° step, unless the 360° spin is active, in which case the tap is
        // ignored.
        binding.ivUp.click {

            val directionLaserAni =
                rotatry900Vm.currentRotaryModel.directionLaserAni == RotaryDirectionLaserAni.ANI_UP

            if (directionLaserAni && rotatry900Vm.isAngeChange360.value == true) {
                return@click
            }

            rotatry900Vm.currentRotaryModel.directionLaserAni = RotaryDirectionLaserAni.ANI_UP
            if (!directionLaserAni) return@click

            changeLaserAni()
        }

        // Mirror of ivUp for ANI_DOWN: the first tap records the direction, and a repeat tap steps
        // the image unless the 360° spin is on.
        binding.ivDown.click {


            val directionLaserAni =
                rotatry900Vm.currentRotaryModel.directionLaserAni == RotaryDirectionLaserAni.ANI_DOWN

            if (directionLaserAni && rotatry900Vm.isAngeChange360.value == true) {
                return@click
            }

            rotatry900Vm.currentRotaryModel.directionLaserAni =
                RotaryDirectionLaserAni.ANI_DOWN
            if (!directionLaserAni) return@click

            changeLaserAni()

        }

        // A true value from the model runs one 60° step of the laser image; false is ignored.
        rotatry900Vm.orientationAniChange.observe(this, Observer {
            if (it) {
                changeLaserAni()
            }
        })


        // Vertical swipes on the right or left half of the touch area set the rotation direction
        binding.rotaryTouch.setOnTouchListener(object : View.OnTouchListener {
            // Returns true for every event, which keeps ACTION_UP arriving after ACTION_DOWN. Both
            // ends of the swipe must lie in the same half and differ by more than 50 px
            // vertically. Example, for a 1000 px wide area: down at (700, 200) and up at (720,
            // 400) lies in the right half and moves down, so changeDirection(0) sends clockwise.
            // The same swipe on the left half sends 1.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    downX = event.x
                    downY = event.y
                }

                if (event.action == MotionEvent.ACTION_UP) {
                    upX = event.x
                    upY = event.y
                }

                if (event.action == MotionEvent.ACTION_UP
                    && downX >= binding.rotaryTouch.width / 2
                    && upX >= binding.rotaryTouch.width / 2
                ) {
                    if (upY > downY + 50) {
                        changeDirection(0)
                    } else if (upY + 50 < downY) {
                        changeDirection(1)
                    }
                }

                if (event.action == MotionEvent.ACTION_UP
                    && downX < binding.rotaryTouch.width / 2
                    && upX < binding.rotaryTouch.width / 2
                ) {
                    if (upY + 50 < downY) {
                        changeDirection(0)
                    } else if (upY > downY + 50) {
                        changeDirection(1)
                    }
                }
                return true
            }


        })

        // Drawer rows; each listener receives a new Ref.LongRef and this fragment.
        binding.rootSetting.findViewById<View>(R.id.ll_setting)
            .setOnClickListener(DrawerSettingClickListener(Ref.LongRef(), this))

        binding.rootSetting.findViewById<View>(R.id.ll_status)
            .setOnClickListener(DrawerStatusClickListener(Ref.LongRef(), this))

        binding.rootSetting.findViewById<View>(R.id.ll_collect)
            .setOnClickListener(DrawerCollectClickListener(Ref.LongRef(), this))

        // Shows operate_suc or operate_fail and restarts the auto-hide. It then gives optional
        // feedback: on success when OPERATE_SET_UP_OFF is true, on failure when EQUIPMENT_OFF is
        // true. Feedback type 0 vibrates and type 1 plays the ringtone stored as a URI string.
        rotatry900Vm.showMsg.observe(this, Observer {
            Log.v("SHOW_", "1")
            if (it) {
                binding.tvMsg.text = getString(R.string.operate_suc)
            } else {
                binding.tvMsg.text = getString(R.string.operate_fail)
            }
            // Cancelling the old hide before showing keeps an earlier countdown from closing the
            // new message early.
            hideMsgJob.cancel()
            showOrHideMsg(true)
            hideMsgJob = lifecycleScope.launch {
                hideMsgLater(this@Rotary900Frag)
            }

            if (SharedUtil.getPreferBool("OPERATE_SET_UP_OFF", false) && it) {
                when (SharedUtil.getPreferInt("OPERATE_SET_UP", 0)) {
                    0 -> {
                        mVibrator?.cancel()
                        // Waits 300 ms, then vibrates 200 ms, once.
                        mVibrator?.vibrate(longArrayOf(300, 200), -1)
                    }
                    1 -> {
                        val uriStr = SharedUtil.getPreferStr("OPERATE_SET_UP_RING_URI")
                        // getRingtone can return null, so the result is checked before play; a
                        // ringtone that is already playing is not restarted.
                        val rt = RingtoneManager.getRingtone(requireContext(), Uri.parse(uriStr))
                        if (rt != null && !rt.isPlaying) {
                            rt.play()
                        }
                    }
                }
            }

            if (SharedUtil.getPreferBool("EQUIPMENT_OFF", false) && !it) {
                when (SharedUtil.getPreferInt("EQUIPMENT", 0)) {
                    0 -> {
                        mVibrator?.cancel()
                        mVibrator?.vibrate(longArrayOf(300, 200), -1)
                    }
                    1 -> {
                        val uriStr = SharedUtil.getPreferStr("EQUIPMENT_RING_URI")
                        val rt = RingtoneManager.getRingtone(requireContext(), Uri.parse(uriStr))
                        if (rt != null && !rt.isPlaying) {
                            rt.play()
                        }
                    }
                }
            }

        })

        // Single taps step the selected axis once through changeSlope.
        binding.ivSlopeDown.click {
            changeSlope(false)
        }
        binding.ivSlopeUp.click {
            changeSlope(true)
        }

        // The X/Y choice is stored only as the flags' heights (the chosen one is the taller), and
        // every slope read and write compares them. A tap swaps the two labels' places and sizes,
        // so both stay on screen.
        binding.tvXSlopeFlag.setOnClickListener(SelectXSlopeClickListener(Ref.LongRef(), this))
        binding.tvYSlopeFlag.setOnClickListener(SelectYSlopeClickListener(Ref.LongRef(), this))


        rotatry900Vm.deviceName.observe(this, Observer {
            binding.title.text = it
        })

        // Starts the endless spin when 360° is on and pauses it otherwise; the rpm panel expands
        // or collapses with it.
        rotatry900Vm.isAngeChange360.observe(this, Observer {
            if (it) {
                animator?.pause()
                // One revolution takes 800, 600 or 300 ms for speeds 300, 600 and 1200; any other
                // speed keeps the previous duration.
                when (rotatry900Vm.currentRotaryModel.speed) {
                    RotarySeed.SPEED_300 -> {
                        animator?.duration = 800
                    }
                    RotarySeed.SPEED_600 -> {
                        animator?.duration = 600
                    }
                    RotarySeed.SPEED_1200 -> {
                        animator?.duration = 300
                    }
                    else -> {}
                }

                animator?.interpolator = LinearInterpolator()
                // -1 is ObjectAnimator.INFINITE, so the spin repeats until it is paused.
                animator?.repeatCount = -1
                // Each start runs from the current rotation one full turn further: clockwise adds
                // 360, otherwise 360 is subtracted. The spin therefore continues from where the
                // image stands; for example, 30° clockwise animates 30 to 390.
                if (rotatry900Vm.currentRotaryModel.orientation == RotaryOrientation.CW) {
                    animator?.setFloatValues(
                        binding.rotaryLaser.rotation,
                        binding.rotaryLaser.rotation + 360
                    )
                } else {
                    animator?.setFloatValues(
                        binding.rotaryLaser.rotation,
                        binding.rotaryLaser.rotation - 360
                    )
                }
                animator?.start()
            } else {
                // Pausing leaves the image at its current rotation, which later animations start
                // from.
                animator?.pause()
            }
            expandLayout(it, binding.llRpm, llRpmHeight)
        })

        // Back leaves the screen and drops the BLE connection.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
            BleManager.instance().disconnect()
        }


        // Slope work mode opens the slope operate panel; any other mode closes it.
        rotatry900Vm.isWorkModelSlopeChange.observe(this, Observer {
            expandLayout(it, binding.llSlopeOperate, llSlopeOperateHeight)
        })


        // Toggles the whole operate panel; ivExpand's rotation tracks its state.
        binding.ivExpand.normalClick {
            expandOperateLayout()
        }

        rotatry900Vm.updateStatus.observe(this, Observer {
            updateStatus()
        })

        // Mode codes: llNormal sends 0, llHold 1, llSlope 2 and llHi 3. The angle buttons below
        // send codes 0 to 4 in the order 0, 15, 45, 90 and 360.
        binding.llNormal.click {
            changeModel(0)
        }

        binding.llHold.click {
            changeModel(1)
        }

        binding.llSlope.click {
            changeModel(2)
        }

        binding.llHi.click {
            changeModel(3)
        }

        binding.ivAngel0.click {
            changeAngel(0)
        }
        binding.ivAngel15.click {
            changeAngel(1)
        }
        binding.ivAngel45.click {
            changeAngel(2)
        }
        binding.ivAngel90.click {
            changeAngel(3)
        }
        binding.ivAngel360.click {
            changeAngel(4)
        }

        // When the screen opens at 360°, posting true lets the observer start the spin and open
        // the rpm panel. postValue delivers it on the main thread after this call returns.
        if (rotatry900Vm.currentRotaryModel.angel == RotaryAngel.ANGEL_360) {
            rotatry900Vm.isAngeChange360.postValue(true)
        }
    }

    /**
     * The same pattern as every setter here: the command is queued first, then readStatusParams.
     */
    fun changeModel(model: Int) {
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.setMode(model)
            )
        )
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.readStatusParams()
            )
        )
    }

    /**
     * Besides sending the angle, returning to angle 0 also turns the image back to a whole turn.
     */
    fun changeAngel(angel: Int) {
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.setPowerAngle(angel)
            )
        )
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.readStatusParams()
            )
        )

        // A rotation already on a multiple of 360 needs no move. Otherwise, after 800 ms the image
        // turns forward to 360 over 4300 ms. Example: rotation 450 restarts at 90 and animates 90
        // to 360.
        if (angel == 0) {
            if (binding.rotaryLaser.rotation % 360 == 0f) return

            lifecycleScope.launch {
                delay(800)
                animator?.pause()
                animator?.duration = 4300
                animator?.interpolator = LinearInterpolator()
                animator?.repeatCount = 0
                animator?.setFloatValues(binding.rotaryLaser.rotation % 360, 360f)
                animator?.start()
            }
        }
    }

    /**
     * rpm is the speed code, 2 to 4 when it comes from the speed bar.
     */
    fun changeRpm(rpm: Int) {
        val params: MutableList<Any> = ArrayList()
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.setPowerSpeed(rpm)
            )
        )
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.readStatusParams()
            )
        )
    }

    /**
     * Direction 0 means clockwise and 1 anticlockwise, for both currentOri and the command.
     */
    fun changeDirection(direction: Int) {
        currentOri = if (direction == 0) {
            RotaryOrientation.CW
        } else {
            RotaryOrientation.CCW
        }
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.setDirection(direction)
            )
        )
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.readStatusParams()
            )
        )
    }

    /**
     * Steps the selected axis by 17 from the model's value and sends the result unless it passes
     * ±8000. Example: an xSlope of 1000 sends 1017, while 7990 gives 8007, so nothing is sent.
     */
    fun changeSlope(isUp: Boolean) {
        var slopeValue = if (binding.tvXSlopeFlag.height >= binding.tvYSlopeFlag.height) {
            rotatry900Vm.currentRotaryModel.xSlope
        } else {
            rotatry900Vm.currentRotaryModel.ySlope

        }
        if (isUp) {
            slopeValue += 17
        } else {
            slopeValue -= 17
        }

        if (abs(slopeValue) > 8000) {
            return
        }


        // Axis code 0 means X, whose flag is taller or equal; 1 means Y.
        val changeType = if (binding.tvXSlopeFlag.height >= binding.tvYSlopeFlag.height) {
            0
        } else {
            1
        }

        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.setSlope(changeType, slopeValue)
            )
        )
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.readStatusParams()
            )
        )
    }

    /**
     * Repaints from currentRotaryModel. It clears every mode and angle selection, then selects the
     * current ones, and enables and dims modes according to the work mode. It also picks the laser
     * image by angle, type and orientation and shows the speed.
     */
    fun updateStatus() {

        binding.battery.updateBattery(rotatry900Vm.currentRotaryModel.battery)
        binding.llNormal.isSelected = false
        binding.ivNormal.isSelected = false
        binding.tvNormal.isSelected = false
        binding.llHold.isSelected = false
        binding.ivHold.isSelected = false
        binding.tvHold.isSelected = false
        binding.llSlope.isSelected = false
        binding.ivSlope.isSelected = false
        binding.tvSlope.isSelected = false
        binding.llHi.isSelected = false
        binding.ivHi.isSelected = false
        binding.tvHi.isSelected = false

        binding.ivAngel0.isSelected = false
        binding.ivAngel15.isSelected = false
        binding.ivAngel45.isSelected = false
        binding.ivAngel90.isSelected = false
        binding.ivAngel360.isSelected = false
        val slope =
            if (binding.tvXSlopeFlag.height >= binding.tvYSlopeFlag.height) {
                rotatry900Vm.currentRotaryModel.xSlope
            } else {
                rotatry900Vm.currentRotaryModel.ySlope
            }
        // Only tvSlopeValue is skipped during a hold; rotarySlope below is still repainted from
        // the model.
        if (up_or_down == -1) {
            binding.tvSlopeValue.text = getSlopeValue(true)
        }
        binding.rotarySlope.text = getSlopeValue(true)
        // Normal enables and undims hold, slope and hi. HOLD and SLOPE disable and dim hi. HI
        // disables and dims hold and slope. Any enabled flag or alpha that a branch does not set
        // keeps its earlier value.
        when (rotatry900Vm.currentRotaryModel.workModel) {
            RotaryWorkModel.Normal -> {
                binding.llNormal.isSelected = true
                binding.ivNormal.isSelected = true
                binding.tvNormal.isSelected = true
                binding.llHold.isEnabled = true
                binding.llSlope.isEnabled = true
                binding.llHi.isEnabled = true
                binding.ivHi.alpha = 1f
                binding.tvHi.alpha = 1f

                binding.ivHold.alpha = 1f
                binding.tvHold.alpha = 1f

                binding.ivSlope.alpha = 1f
                binding.tvSlope.alpha = 1f
            }
            RotaryWorkModel.HOLD -> {
                binding.llHold.isSelected = true
                binding.ivHold.isSelected = true
                binding.tvHold.isSelected = true
                binding.llHold.isEnabled = true
                binding.llSlope.isEnabled = true
                binding.llHi.isEnabled = false
                binding.ivHi.alpha = 0.3f
                binding.tvHi.alpha = 0.3f
            }
            RotaryWorkModel.SLOPE -> {
                binding.llSlope.isSelected = true
                binding.ivSlope.isSelected = true
                binding.tvSlope.isSelected = true
                binding.llHold.isEnabled = true
                binding.llSlope.isEnabled = true
                binding.llHi.isEnabled = false

                binding.ivHold.alpha = 1f
                binding.tvHold.alpha = 1f
                binding.ivSlope.alpha = 1f
                binding.tvSlope.alpha = 1f
                binding.ivHi.alpha = 0.3f
                binding.tvHi.alpha = 0.3f

            }
            RotaryWorkModel.HI -> {
                binding.llHi.isSelected = true
                binding.ivHi.isSelected = true
                binding.tvHi.isSelected = true
                binding.llHold.isEnabled = false
                binding.llSlope.isEnabled = false
                binding.ivHold.alpha = 0.3f
                binding.tvHold.alpha = 0.3f
                binding.ivSlope.alpha = 0.3f
                binding.tvSlope.alpha = 0.3f

            }
            else -> {}
        }

        when (rotatry900Vm.currentRotaryModel.angel) {
            RotaryAngel.ANGEL_0 -> {
                // Left/right rotation buttons depend on the device firmware version
                val result = DeviceUtil.parseVersion(rotatry900Vm.currentRotaryModel.versions)
                // The buttons are shown when the parsed version has at least three numbers and the
                // first is at least 1. With fewer numbers, or a first number of 0, they are
                // hidden.
                if (result.size >= 3) {
                    if (result[0] >= 1) {
                        binding.angelLeft.visibility = View.VISIBLE
                        binding.angelRift.visibility = View.VISIBLE
                    } else if (result[0] >= 1 && result[1] >= 10) {
                        binding.angelLeft.visibility = View.VISIBLE
                        binding.angelRift.visibility = View.VISIBLE
                    } else if (result[0] >= 1 && result[1] >= 10 && result[2] >= 1) {
                        binding.angelLeft.visibility = View.VISIBLE
                        binding.angelRift.visibility = View.VISIBLE
                    } else {
                        binding.angelLeft.visibility = View.GONE
                        binding.angelRift.visibility = View.GONE
                    }
                } else {
                    binding.angelLeft.visibility = View.GONE
                    binding.angelRift.visibility = View.GONE
                }

                binding.rotaryAngel.text = "0"
                // Green devices use the laser_g images; any other type uses the laser_r images.
                rotaryLaserDrawable = if (rotatry900Vm.currentRotaryModel.type == RotaryType.GREEN) {
                    requireActivity().getDrawable(R.drawable.laser_g_0)
                } else {
                    requireActivity().getDrawable(R.drawable.laser_r_0)
                }

                binding.ivAngel0.isSelected = true
            }
            RotaryAngel.ANGEL_15 -> {
                binding.angelLeft.visibility = View.GONE
                binding.angelRift.visibility = View.GONE
                binding.rotaryAngel.text = "15"
                rotaryLaserDrawable = if (rotatry900Vm.currentRotaryModel.type == RotaryType.GREEN) {
                    requireActivity().getDrawable(R.drawable.laser_g_1)
                } else {
                    requireActivity().getDrawable(R.drawable.laser_r_1)
                }

                binding.ivAngel15.isSelected = true

            }
            RotaryAngel.ANGEL_45 -> {
                binding.angelLeft.visibility = View.GONE
                binding.angelRift.visibility = View.GONE
                binding.rotaryAngel.text = "45"
                rotaryLaserDrawable = if (rotatry900Vm.currentRotaryModel.type == RotaryType.GREEN) {
                    requireActivity().getDrawable(R.drawable.laser_g_2)
                } else {
                    requireActivity().getDrawable(R.drawable.laser_r_2)
                }

                binding.ivAngel45.isSelected = true
            }
            RotaryAngel.ANGEL_90 -> {
                binding.angelLeft.visibility = View.GONE
                binding.angelRift.visibility = View.GONE
                binding.rotaryAngel.text = "90"
                rotaryLaserDrawable = if (rotatry900Vm.currentRotaryModel.type == RotaryType.GREEN) {
                    requireActivity().getDrawable(R.drawable.laser_g_3)
                } else {
                    requireActivity().getDrawable(R.drawable.laser_r_3)
                }
                binding.ivAngel90.isSelected = true
            }
            RotaryAngel.ANGEL_360 -> {
                binding.angelLeft.visibility = View.GONE
                binding.angelRift.visibility = View.GONE
                binding.rotaryAngel.text = "360"
                // At 360° the orientation also picks the image; the last branch covers red
                // anticlockwise and any other combination.
                rotaryLaserDrawable = if (rotatry900Vm.currentRotaryModel.type == RotaryType.GREEN && rotatry900Vm.currentRotaryModel.orientation == RotaryOrientation.CW) {
                    requireActivity().getDrawable(R.drawable.laser_g_4)
                } else if (rotatry900Vm.currentRotaryModel.type == RotaryType.GREEN && rotatry900Vm.currentRotaryModel.orientation == RotaryOrientation.CCW) {
                    requireActivity().getDrawable(R.drawable.laser_g_5)
                } else if (rotatry900Vm.currentRotaryModel.type == RotaryType.RED && rotatry900Vm.currentRotaryModel.orientation == RotaryOrientation.CW) {
                    requireActivity().getDrawable(R.drawable.laser_r_4)
                } else {
                    requireActivity().getDrawable(R.drawable.laser_r_5)
                }
                binding.ivAngel360.isSelected = true
            }
            else -> {}
        }
        // When no angle case matched, the image picked by an earlier call stays.
        rotaryLaserDrawable?.apply {
            binding.rotaryLaser.setImageDrawable(this)
        }

        // Speed label and the matching step 1 to 3 of the speed bar; an unknown speed leaves both
        // as they were.
        when (rotatry900Vm.currentRotaryModel.speed) {
            RotarySeed.SPEED_300 -> {
                binding.rotarySpeed.text = "300"
                binding.rotarySpeedProcess.updateStep(1)
            }
            RotarySeed.SPEED_600 -> {
                binding.rotarySpeed.text = "600"
                binding.rotarySpeedProcess.updateStep(2)
            }
            RotarySeed.SPEED_1200 -> {
                binding.rotarySpeed.text = "1200"
                binding.rotarySpeedProcess.updateStep(3)
            }

            else -> {}
        }
    }

    /**
     * Animates one sub-panel between 0 and its measured height over 300 ms, with llOperate set to
     * wrap content so it sizes from its children. It returns early when the view is already
     * visible at the target height. Otherwise the view is made visible even when collapsing, so
     * the shrink is seen.
     */
    fun expandLayout(isExpand: Boolean, view: View, height: Int) {
        binding.llOperate.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        var start = 0
        var end = 0

        if (isExpand) {
            start = 0
            end = height
        } else {
            start = height
            end = 0
        }

        if (view.height == end && view.visibility == View.VISIBLE) return

        view.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofInt(ViewWrapper(view), "height", start, end)
        animator.pause()
        animator.setIntValues(start, end)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        animator.addListener(ExpandLayoutListener())
        animator.start()
    }

    /**
     * Toggles the operate panel, using ivExpand's rotation as state. At 0 the panel is open: it
     * collapses from its current height to 0 and the arrow turns to 180. Otherwise it opens to the
     * angle panel height, plus the slope panel in SLOPE mode, plus the rpm panel at 360°. Example:
     * heights 300, 120 and 100 in SLOPE mode at 360° give a target of 520.
     */
    fun expandOperateLayout() {
        binding.clAngelOperate.visibility = View.VISIBLE
        var start = 0
        var end = 0
        if (binding.ivExpand.rotation == 0f) {
            start = binding.llOperate.height
            end = 0
            binding.ivExpand.rotation = 180f
        } else {
            binding.llOperate.visibility = View.VISIBLE
            binding.ivExpand.rotation = 0f
            end += clAngelOperateHeight
            if (rotatry900Vm.currentRotaryModel.workModel == RotaryWorkModel.SLOPE) {
                binding.llSlopeOperate.visibility = View.VISIBLE
                // Sub-panels get their full measured height so they show at full size inside the
                // growing parent.
                binding.llSlopeOperate.layoutParams.height = llSlopeOperateHeight
                end += llSlopeOperateHeight

            }
            if (rotatry900Vm.currentRotaryModel.angel == RotaryAngel.ANGEL_360) {
                binding.llRpm.visibility = View.VISIBLE
                binding.llRpm.layoutParams.height = llRpmHeight
                end += llRpmHeight
            }
        }
        val animator = ObjectAnimator.ofInt(wrapper, "height", start, end)
        animator.duration = 200
        animator.interpolator = LinearInterpolator()
        animator.addListener(ExpandOperateLayoutListener())
        animator.start()
    }

    // Steps the slope value every 250 ms while the button is held
    fun upOrDownSlopeValue(up: Boolean) {
        currentSlopeValue = if (binding.tvXSlopeFlag.height >= binding.tvYSlopeFlag.height) {
            rotatry900Vm.currentRotaryModel.xSlope
        } else {
            rotatry900Vm.currentRotaryModel.ySlope

        }

        // Marks a hold in progress. The touch listeners then send the value on release, and
        // updateStatus leaves the label alone meanwhile. It is set before the first tick runs.
        up_or_down = if (up) {
            0
        } else {
            1
        }

        // Cancelling any earlier timer keeps two holds from stepping at the same time.
        timer?.cancel()
        timer = Timer()
        // No initial delay, so the first step happens at once; later steps come every 250 ms.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                val shown = synchronized(this@Rotary900Frag) {
                    // A tick that starts after release leaves the value as it was sent.
                    if (up_or_down == -1) return
                    Log.v("BleManager", "upOrDownSlopeValue:" + currentSlopeValue)
                    if (up) {
                        currentSlopeValue += 17
                    } else {
                        currentSlopeValue -= 17
                    }

                    // The value is clamped rather than refused, so a long hold ends exactly at
                    // ±8000. For example, 7990 steps to 8007 and is kept at 8000.
                    if (up && currentSlopeValue >= 8000) {
                        currentSlopeValue = 8000
                    }

                    if (!up && currentSlopeValue <= -8000) {
                        currentSlopeValue = -8000
                    }
                    currentSlopeValue
                }
                // The timer runs on its own thread; the label may only be set on the main thread.
                binding.tvSlopeValue.post { binding.tvSlopeValue.text = getSlopeValue(true, shown) }
            }
        }, 0, 250)
    }


    /**
     * Grows the message bar to msgHeight, or shrinks it to 0, over 300 ms. A hidden bar is made
     * visible and starts from 0; a visible bar starts from its current height, so a new message
     * during an animation continues from where it is.
     */
    fun showOrHideMsg(isShowMsg: Boolean) {
        Log.v("showOrHideMsg", ":$isShowMsg")
        var start = 0
        var end = msgHeight
        if (isShowMsg) {
            end = msgHeight
            if (binding.llMsg.visibility == View.GONE) {
                binding.llMsg.visibility = View.VISIBLE
                start = 0
            } else {
                start = binding.llMsg.height
            }
        } else {
            start = binding.llMsg.height
            end = 0
        }
        val animator = ObjectAnimator.ofInt(msgWapper, "height", start, end)
        animator.pause()
        animator.setIntValues(start, end)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                Log.v("showOrHideMsg", "  end: " + binding.llMsg.height)
                super.onAnimationEnd(animation)
            }
        })
        animator.start()

    }

    /**
     * Turns the laser 90°. It does nothing while the laser animator reports running. Otherwise it
     * sends the turn and animates the image 90° further, or back, from its current rotation over
     * 4300 ms.
     */
    fun leftOrRightRotation(clockwise: Boolean) {
        if (animator?.isRunning == true) {
            return
        }

        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.setRotation(clockwise, 90f)
            )
        )

        // Duration, interpolator and repeat count are reset because the spin or another step may
        // have left different ones.
        animator?.pause()
        animator?.duration = 4300
        animator?.interpolator = LinearInterpolator()
        animator?.repeatCount = 0
        if (clockwise) {
            animator?.setFloatValues(
                binding.rotaryLaser.rotation,
                binding.rotaryLaser.rotation + 90
            )
        } else {
            animator?.setFloatValues(
                binding.rotaryLaser.rotation,
                binding.rotaryLaser.rotation - 90
            )
        }
        // The coroutine is launched before the animation starts and receives the direction and
        // this fragment.
        lifecycleScope.launch {
            RotationCoroutine(clockwise, this@Rotary900Frag).run()
        }

        animator?.start()
    }

    /**
     * Steps the laser image 60° in the direction of currentOri and truncates the end to whole
     * degrees. From 12.7, clockwise ends at 72 and anticlockwise at -47.
     */
    fun changeLaserAni() {
        animator?.pause()
        animator?.repeatCount = 0
        animator?.interpolator = LinearInterpolator()
        var start = binding.rotaryLaser.rotation
        var end = 0f
        if (currentOri == RotaryOrientation.CW) {
            end = (start + 60f).toInt().toFloat()
        } else {
            end = (start - 60f).toInt().toFloat()
        }
        animator?.setFloatValues(start, end)
        animator?.start()
    }

    /**
     * Sends the typed slope; blank or non-numeric text does nothing. Percent input is scaled by
     * 1000, so 2.5 becomes 2500; angle input is converted by MathUtils.angelValeToSlope. Beyond
     * ±8000 a dialog names the limit in the current unit, and its yes clears the input. Otherwise
     * the value goes to the selected axis and the input row closes.
     */
    fun checkSlopeValue() {

        if (StrUtil.isBlank(binding.etSlope.text.toString())) {
            return
        }
        val value = binding.etSlope.text.toString().toDoubleOrNull() ?: return

        var dstValue = 0.0

        var slopePro = getString(R.string.slope_pre_over)
        if (rotatry900Vm.unit == Rotatry900Model.UNIT_PER) {
            dstValue = value * 1000
            slopePro = getString(R.string.slope_pre_over)
        } else {
            dstValue = MathUtils.angelValeToSlope(value.toFloat()).toDouble()
            slopePro = getString(R.string.slope_angel_over)
        }
        if (abs(dstValue) > 8000.0) {
            slopeDlg.updateContent(slopePro)
            slopeDlg.yesClick = {
                binding.etSlope.text.clear()
                lifecycleScope.launch {
                    SlopeFocusCoroutine(this@Rotary900Frag).run()
                }

            }
            slopeDlg.show(requireActivity().supportFragmentManager, "slopeAlert")
            return
        }

        val changeType = if (binding.tvXSlopeFlag.height >= binding.tvYSlopeFlag.height) {
            0
        } else {
            1
        }

        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.setSlope(changeType, dstValue.toInt())
            )
        )
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.readStatusParams()
            )
        )

        // Closing the row here matches the close branch of the edit icon: cleared text, no focus,
        // hidden keyboard.
        binding.etSlope.text.clear()
        binding.etSlope.isFocusable = false
        binding.etSlope.isFocusableInTouchMode = false
        DeviceUtil.hideSoftKeyboard(activity, binding.etSlope)
        binding.llChangeSlope.visibility = View.GONE
    }

    /**
     * Sends the value left by a hold to whichever axis flag is taller at release time.
     */
    fun changeUpOrDownValue(value: Int) {
        val changeType = if (binding.tvXSlopeFlag.height >= binding.tvYSlopeFlag.height) {
            0
        } else {
            1
        }

        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.setSlope(changeType, value)
            )
        )
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.readStatusParams()
            )
        )
    }

    /**
     * The model belongs to the activity and can outlive this view, so observers registered with
     * the fragment as owner are removed here. The status query and any hold timer are stopped as
     * well.
     */
    override fun onDestroyView() {
        readParaJob?.cancel()
        timer?.cancel()
        rotatry900Vm.deviceName.removeObservers(this)
        rotatry900Vm.updateStatus.removeObservers(this)
        rotatry900Vm.isAngeChange360.removeObservers(this)
        rotatry900Vm.isWorkModelSlopeChange.removeObservers(this)
        rotatry900Vm.battery.removeObservers(this)
        rotatry900Vm.showMsg.removeObservers(this)
        rotatry900Vm.orientationAniChange.removeObservers(this)
        super.onDestroyView()
    }

    /**
     * Formats the selected axis from the model, divided by 1000 in percent or converted by
     * MathUtils.slopeValeToAngel in angle, with two decimals and a plus sign only above zero. For
     * example, 1234 in percent gives +1.23, -500 gives -0.50 and 0 gives 0.00. With hasUint the
     * text is placed into the unit string.
     */
    fun getSlopeValue(hasUint: Boolean = false): String {
        val originalValue =
            if (binding.tvXSlopeFlag.height >= binding.tvYSlopeFlag.height) {
                rotatry900Vm.currentRotaryModel.xSlope
            } else {
                rotatry900Vm.currentRotaryModel.ySlope
            }
        val pre = if (originalValue > 0) "+" else ""
        val value = if (rotatry900Vm.unit == Rotatry900Model.UNIT_ANGEL) {
            MathUtils.slopeValeToAngel(originalValue.toFloat())
        } else {
            (originalValue / 1000f)
        }
        val fText = String.format("%.2f", value)
        if (hasUint) {
            val uint = if (rotatry900Vm.unit == Rotatry900Model.UNIT_PER) {
                getString(R.string.unit_per)
            } else {
                getString(R.string.unit_angel)
            }
            return String.format(uint, pre + fText)
        } else {
            return pre + fText
        }

    }

    /**
     * Same formatting for a value passed in by the caller; the hold timer uses it for its stepped
     * value.
     */
    fun getSlopeValue(hasUint: Boolean = false, originalValue: Int): String {
        val pre = if (originalValue > 0) "+" else ""
        val value = if (rotatry900Vm.unit == Rotatry900Model.UNIT_ANGEL) {
            MathUtils.slopeValeToAngel(originalValue.toFloat())
        } else {
            (originalValue / 1000f)
        }
        val fText = String.format("%.2f", value)
        if (hasUint) {
            val uint = if (rotatry900Vm.unit == Rotatry900Model.UNIT_PER) {
                getString(R.string.unit_per)
            } else {
                getString(R.string.unit_angel)
            }
            return String.format(uint, pre + fText)
        } else {
            return pre + fText
        }
    }

    /**
     * Returns the label of the unit a tap on tvSlopeUnit switches to: the angle unit while percent
     * is active, and the percent unit otherwise, each formatted with an empty number.
     */
    fun getSlopeValueUnit(): String {
        if (rotatry900Vm.unit == Rotatry900Model.UNIT_PER) {
            return String.format(getString(R.string.unit_angel), "")
        }
        return String.format(getString(R.string.unit_per), "")
    }

    /**
     * Asks for mode 2 only when the model is not already in SLOPE.
     */
    fun changeSlopeModel() {
        if (rotatry900Vm.currentRotaryModel.workModel == RotaryWorkModel.SLOPE) return
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.setMode(2)
            )
        )
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.readStatusParams()
            )
        )
    }

    /**
     * Guide step 1 highlights the bottom menu bar. The target is a bare view carrying the
     * widgetid1 id, plus a full-width rect from 5 dp above clExpand's height over clOperate down
     * to clOperate's bottom. The mask layout sits just above the rect, using a bottom margin of
     * the rect height plus the navigation bar. Back leaves the screen and disconnects; next shows
     * step 2 before removing this one.
     */
    fun getShowcase1(): ShowcaseView {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val location = IntArray(2)
        binding.clOperate.getLocationInWindow(location)

        val widgetid1 = View(context)
        widgetid1.id = com.example.baseble.R.id.widgetid1

        val rect = Rect(
            0,
            location[1] - binding.clExpand.height - DeviceUtil.dip2px(5f),
            DeviceUtil.getScreenW(),
            location[1] + binding.clOperate.height
        )
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.bottomMargin = rect.height() + DeviceUtil.getNavigationBarHeight()

        val maskView =
            LayoutInflater.from(requireContext()).inflate(
                R.layout.mask_rotary_menu_bar,
                null,
                false
            )
        return ShowcaseView.Builder(activity as Activity).addTarget(widgetid1, 1, rect)
            .addShowView(maskView, layoutParams).setTouchResponse(true).setMaskColor("#99000000")
            .addViewClickListener { v ->
                when (v.id) {
                    R.id.iv_left_arrow, R.id.tv_back -> {
                        requireActivity().finish()
                        BleManager.instance().disconnect()
                    }
                    R.id.iv_right_arrow, R.id.tv_next -> {
                        showcaseView2 = getShowcase2()
                        showcaseView2?.show()
                        showcaseView1?.removeFromWindow()
                    }
                }
            }.build()
    }

    /**
     * Step 2 uses the same highlight rect as step 1 with a different mask. Back rebuilds step 1,
     * and next runs the coroutine that leads to step 3.
     */
    fun getShowcase2(): ShowcaseView {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val location = IntArray(2)
        binding.clOperate.getLocationInWindow(location)

        val widgetid1 = View(context)
        widgetid1.id = com.example.baseble.R.id.widgetid1

        val rect = Rect(
            0,
            location[1] - binding.clExpand.height - DeviceUtil.dip2px(5f),
            DeviceUtil.getScreenW(),
            location[1] + binding.clOperate.height
        )
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.bottomMargin = rect.height() + DeviceUtil.getNavigationBarHeight()
        val maskView =
            LayoutInflater.from(requireContext()).inflate(
                R.layout.mask_rotary_expand_controls,
                null,
                false
            )
        return ShowcaseView.Builder(activity as Activity).addTarget(widgetid1, 1, rect)
            .addShowView(maskView, layoutParams).setTouchResponse(true).setMaskColor("#99000000")
            .addViewClickListener { v ->
                when (v.id) {
                    R.id.iv_left_arrow, R.id.tv_back -> {
                        showcaseView1 = getShowcase1()
                        showcaseView1?.show()
                        showcaseView2?.removeFromWindow()
                    }
                    R.id.iv_right_arrow, R.id.tv_next -> {
                        lifecycleScope.launch {
                            Showcase2To3Coroutine(this@Rotary900Frag).run()
                        }

                    }
                }
            }.build()
    }

    /**
     * Prepares step 3 by asking for normal mode and angle code 4, the code ivAngel360 sends,
     * followed by a status read.
     */
    fun showcase3Change() {
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.setMode(0)
            )
        )
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.setPowerAngle(4)
            )
        )
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.readStatusParams()
            )
        )
    }

    /**
     * Prepares step 5 by asking for mode 2, the code llSlope sends, followed by a status read.
     */
    fun showcase5Change() {
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.setMode(2)
            )
        )
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null, BleCommand.readStatusParams()
            )
        )
    }

    /**
     * Step 3 sends its mode and angle change as soon as it is built. It extends the highlight
     * upward by the angle and rpm panel heights to cover the opened operate area. Next toggles the
     * operate panel and shows step 4; back goes through a coroutine to step 2.
     */
    fun getShowcase3(): ShowcaseView {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        showcase3Change()
        val maskHeight = clAngelOperateHeight + llRpmHeight
        val maskView =
            LayoutInflater.from(requireContext()).inflate(
                R.layout.mask_rotary_control,
                null,
                false
            )

        val location = IntArray(2)
        binding.clOperate.getLocationInWindow(location)

        val widgetid1 = View(context)
        widgetid1.id = com.example.baseble.R.id.widgetid1

        val rect = Rect(
            0,
            location[1] - binding.clExpand.height - maskHeight - DeviceUtil.dip2px(5f),
            DeviceUtil.getScreenW(),
            location[1] + binding.clOperate.height
        )
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.bottomMargin = rect.height() + DeviceUtil.getNavigationBarHeight()
        return ShowcaseView.Builder(activity as Activity).addTarget(widgetid1, 1, rect)
            .addShowView(maskView, layoutParams).setTouchResponse(true).setMaskColor("#99000000")
            .addViewClickListener { v ->
                when (v.id) {
                    R.id.iv_left_arrow, R.id.tv_back -> {
                        lifecycleScope.launch {
                            Showcase3To2Coroutine(this@Rotary900Frag).run()
                        }
                    }
                    R.id.iv_right_arrow, R.id.tv_next -> {
                        expandOperateLayout()
                        showcaseView4 = getShowcase4()
                        showcaseView4?.show()
                        showcaseView3?.removeFromWindow()
                    }
                }
            }.build()
    }

    /**
     * Step 4 targets the swipe area itself and places its mask below it: the top margin is the
     * area's bottom in the window plus the navigation bar height.
     */
    fun getShowcase4(): ShowcaseView {
        val location = IntArray(2)
        binding.rotaryTouch.getLocationInWindow(location)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.TOP
        layoutParams.topMargin = (location[1] + binding.rotaryTouch.height + DeviceUtil.getNavigationBarHeight())

        val maskView = LayoutInflater.from(requireContext()).inflate(
            R.layout.mask_rotary_adjust_angle_direction,
            null,
            false
        )

        return ShowcaseView.Builder(activity as Activity).addTarget(binding.rotaryTouch, 1)
            .addShowView(maskView, layoutParams).setTouchResponse(true).setMaskColor("#99000000")
            .addViewClickListener { v ->
                when (v.id) {
                    R.id.iv_left_arrow, R.id.tv_back -> {
                        lifecycleScope.launch {
                            Showcase4To3Coroutine(this@Rotary900Frag).run()
                        }
                    }
                    R.id.iv_right_arrow, R.id.tv_next -> {
                        lifecycleScope.launch {
                            Showcase4To5Coroutine(this@Rotary900Frag).run()
                        }
                    }
                }
            }.build()
    }

    /**
     * Step 5 requests slope mode when built and highlights from llRpmHeight above clOperate down
     * to clOperate's bottom. Next stores MASK_ROTARY_OPERATE as false, so initShowcase skips the
     * guide from then on. Back toggles the operate panel and shows step 4 again.
     */
    fun getShowcase5(): ShowcaseView {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        showcase5Change()
        val maskHeight = llRpmHeight + binding.clOperate.height
        val maskView =
            LayoutInflater.from(requireContext()).inflate(
                R.layout.mask_rotary_control_laser_slope,
                null,
                false
            )

        val location = IntArray(2)
        binding.clOperate.getLocationInWindow(location)

        val widgetid1 = View(context)
        widgetid1.id = com.example.baseble.R.id.widgetid1

        val rect = Rect(
            0,
            location[1] - llRpmHeight,
            DeviceUtil.getScreenW(),
            location[1] + binding.clOperate.height
        )
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.bottomMargin = maskHeight + DeviceUtil.getNavigationBarHeight()

        return ShowcaseView.Builder(activity as Activity).addTarget(widgetid1, 1, rect)
            .addShowView(maskView, layoutParams).setTouchResponse(true).setMaskColor("#99000000")
            .addViewClickListener { v ->
                when (v.id) {
                    R.id.iv_left_arrow, R.id.tv_back -> {
                        expandOperateLayout()
                        showcaseView4 = getShowcase4()
                        showcaseView4?.show()
                        showcaseView5?.removeFromWindow()
                    }
                    R.id.iv_right_arrow, R.id.tv_next -> {
                        SharedUtil.setPreferBool("MASK_ROTARY_OPERATE", false)
                        showcaseView5?.removeFromWindow()
                    }
                }
            }.build()
    }

    /**
     * Shows the guide only while MASK_ROTARY_OPERATE is true, which is also its default when
     * nothing was stored. After the 300 ms delay, the highlight rects are read from view positions
     * and heights as they are at that time.
     */
    private fun initShowcase() {
        if (!SharedUtil.getPreferBool("MASK_ROTARY_OPERATE", true)) return
        lifecycleScope.launch {
            delay(300)
            showcaseView1 = getShowcase1()
            showcaseView1?.show()
        }
    }
}
