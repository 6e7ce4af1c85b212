/*
 * Lets the user type a length and a width on the dialog's own digit keys and then posts them as a
 * CreateObjectModel over EventBus. initData loads the bottom_in and bottom_out animations and
 * calls show. show clears both values and makes both fields unfocusable. Touching a field makes it
 * focusable again and slides the llBottom key panel in. Each key press goes through setText, which
 * edits the LiveData of whichever field has focus. The done key and the close button both end in
 * disMiss, which plays the panel's exit animation before dismissing when the panel is visible.
 */
package com.v3.plott.ui.dialog.addObjectDlg

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.MutableLiveData
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.DlgAddobject1Binding
import com.ralralio.qingpu.smarttools.v2.model.CreateObjectModel
import com.v3.base.ui.BaseDialog
import library.utils.DeviceUtil
import org.greenrobot.eventbus.EventBus
import v2.utils.DistanceUtil
import v2.utils.StrUtil

class AddobjectDialog : BaseDialog<DlgAddobject1Binding, AddObjectVm>() {

    /**
     * Both animations are lateinit, so initData must load them before the touch listeners or
     * disMiss use them.
     */
    lateinit var bottomOutAnim: Animation
    lateinit var bottomInAnim: Animation

    override fun initView() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun initData() {
        bottomOutAnim = AnimationUtils.loadAnimation(activity, R.anim.bottom_out);
        bottomInAnim = AnimationUtils.loadAnimation(activity, R.anim.bottom_in);
        show()
    }

    // Click listener that ignores clicks coming less than 500 ms after the previous one
    private inline fun View.normalClick(crossinline action: () -> Unit) {
        // lastClick is captured separately for each view, so each key has its own timer. The first
        // click always passes because the gap equals the current epoch time. The timer also
        // updates on ignored clicks, so taps at 0, 300 and 700 ms fire only the first one.
        var lastClick = 0L
        setOnClickListener {
            val gap = System.currentTimeMillis() - lastClick
            lastClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                action()
            }
        }
    }

    override fun setListener() {
        // Every key passes "-1" as the second argument, and setText acts only on that. A first
        // argument of "-1" means delete.
        binding.num0.normalClick {
            setText("0", "-1")
        }
        binding.num1.normalClick {
            setText("1", "-1")
        }
        binding.num2.normalClick {
            setText("2", "-1")
        }
        binding.num3.normalClick {
            setText("3", "-1")
        }
        binding.num4.normalClick {
            setText("4", "-1")
        }
        binding.num5.normalClick {
            setText("5", "-1")
        }
        binding.num6.normalClick {
            setText("6", "-1")
        }
        binding.num7.normalClick {
            setText("7", "-1")
        }
        binding.num8.normalClick {
            setText("8", "-1")
        }
        binding.num9.normalClick {
            setText("9", "-1")
        }
        binding.dot.normalClick {
            setText(".", "-1")
        }
        binding.del.normalClick {
            setText("-1", "-1")
        }

        binding.tvWidth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Moves the caret to the end after each change, so it follows the appended digits.
                binding.tvWidth.setSelection(binding.tvWidth.text.toString().length)
            }

        })
        binding.tvLength.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                binding.tvLength.setSelection(binding.tvLength.text.toString().length)
            }

        })
        binding.ivImage.normalClick {
            done()
        }
        binding.rlClose.normalClick {
            disMiss()
        }
        // Returning false lets the EditText still handle the touch and take focus. The focusable
        // flags set here undo the ones show cleared. The panel animates in only when bottomShow is
        // exactly GONE.
        binding.tvLength.setOnTouchListener { v, event ->
            if (viewModel.bottomShow.value == View.GONE) {
                viewModel.bottomShow.postValue(View.VISIBLE)
                binding.llBottom.startAnimation(bottomInAnim)
            }
            binding.tvLength.setFocusable(true);
            binding.tvLength.setFocusableInTouchMode(true);
            binding.tvLength.setCursorVisible(true);
            binding.tvLength.setSelection(binding.tvLength.text.toString().length);
            false
        }

       binding.tvWidth.setOnTouchListener { v, event ->
            if (viewModel.bottomShow.value == View.GONE) {
                viewModel.bottomShow.postValue(View.VISIBLE)
                binding.llBottom.startAnimation(bottomInAnim)
            }
            binding.tvWidth.setFocusable(true);
            binding.tvWidth.setFocusableInTouchMode(true);
            binding.tvWidth.setCursorVisible(true);
            binding.tvWidth.setSelection(binding.tvWidth.text.toString().length);
            false
        }
    }

    fun disMiss() {
        // When the panel isn't visible the dialog closes at once. Otherwise dismissal waits for
        // the exit animation to end. The listener is set again on each call, replacing the earlier
        // one.
        if (viewModel.bottomShow.value != View.VISIBLE) {
            dialog!!.dismiss()
        } else {
            bottomOutAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    dialog!!.dismiss()
                    viewModel.bottomShow.postValue(View.GONE)
                }

                override fun onAnimationRepeat(animation: Animation) {}


            })

            binding.llBottom.startAnimation(bottomOutAnim)
        }
    }

    fun done() {
        // An empty or zero value in either field just closes the dialog without posting anything.
        if (StrUtil.isEmpty(viewModel.length.value) || viewModel.length.value!!.toDouble() == 0.0 || StrUtil.isEmpty(viewModel.width.value) || viewModel.width.value!!.toDouble() == 0.0) {
            disMiss()
        } else {
            disMiss()
            val objectModel = CreateObjectModel()
            // The length goes into width and the width goes into height, each passed through
            // getFtYardToMDis.
            objectModel.width =
                DistanceUtil.getFtYardToMDis(viewModel.length.value!!.toDouble())
            objectModel.height =
                DistanceUtil.getFtYardToMDis(viewModel.width.value!!.toDouble())
            EventBus.getDefault().post(objectModel)
        }
    }


    fun setText(numerator: String, denominator: String) {
        // When neither field has focus, edits go to this throwaway LiveData, so key presses change
        // nothing on screen. If both checks pass, length wins because it is checked second.
        var tv: MutableLiveData<String> = MutableLiveData("")
        if (binding.tvWidth.isFocused()) {
            tv = viewModel.width
        }
        if (binding.tvLength.isFocused()) {
            tv = viewModel.length
        }
        if (denominator === "-1") {
            // For example, "12.34567" splits into "12" and "34567". With five decimals already
            // there, further digits and dots are rejected, but delete still works.
            val split = tv.value!!.split("\\.".toRegex())
            val strings = split.dropLastWhile { it.isEmpty() }.toTypedArray()
            //strings.length==2  说明有小数点
            if (strings.size == 2 && strings[1].length >= 5 && numerator != "-1") {
                return
            }
            if (numerator == "-1") {
                // Delete turns "12.5" into "12.". A single character such as "7" becomes "0", not
                // an empty string.
                if (tv.value!!.length > 1) {
                    tv.postValue(tv.value!!.substring(0, tv.value!!.length - 1))
                } else {
                    tv.postValue("0")
                }
                return
            }
            // A dot on an empty value gives "0.". A second dot is ignored.
            if (numerator == ".") {
                if (StrUtil.isEmpty(tv.value)) {
                    tv.postValue("0$numerator")
                } else {
                    //有了小数点不能再加
                    if (StrUtil.isEmpty(tv.value) || !tv.value!!.contains(".")) {
                        tv.postValue(tv.value + numerator)
                    }
                }
                return
            }
            // A value whose integer part is zero and has no dot, such as "0", is replaced rather
            // than extended. So pressing 5 on "0" gives "5", not "05".
            if (!StrUtil.isEmpty(tv.value) && tv.value!!.toDouble()
                    .toInt() == 0 && !tv.value!!.contains(".")
            ) {
                tv.postValue(numerator)
                return
            }
            // Without a dot, the integer part is capped at ten digits. Once a dot exists, digits
            // keep going to the fraction until the five-decimal limit.
            if (strings.isNotEmpty() && strings[0].length >= 10 && numerator != "-1") {
                if (!tv.value!!.contains(".")) {
                    return
                }
            }
            // postValue is applied later on the main thread, so a very quick next call may still
            // read the old value.
            tv.postValue(tv.value + numerator)
        }
    }

    fun show() {
        // Clears both values and locks both fields until the user touches one of them.
        viewModel.length.postValue("")
        viewModel.width.postValue("")
        binding.tvLength.setFocusable(false);
        binding.tvLength.setFocusableInTouchMode(false);
        binding.tvWidth.setFocusable(false);
        binding.tvWidth.setFocusableInTouchMode(false);
        binding.tvLength.setCursorVisible(false);
        binding.tvWidth.setCursorVisible(false);
        DeviceUtil.disableShowSoftInput(binding.tvLength);
        DeviceUtil.disableShowSoftInput(binding.tvWidth);
    }

}
