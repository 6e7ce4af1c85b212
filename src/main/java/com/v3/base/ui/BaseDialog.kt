/*
 * Inflates a view binding and creates a ViewModel by reading the subclass's type arguments through
 * reflection. It then calls the subclass hooks in the order initData, initView, setListener before
 * returning the root view. In onStart the window background becomes transparent, and the size,
 * gravity and dim amount come from overridable methods. onViewCreated then plays an entry
 * animation. binding and viewModel are assigned in onCreateView, so reading them before that
 * throws.
 */
package com.v3.base.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * DialogFragment counterpart of BaseFragment. A subclass must extend this class directly with
 * concrete type arguments, because onCreateView reads them from javaClass.genericSuperclass.
 */
abstract class BaseDialog<VB : ViewBinding, VM : ViewModel> : DialogFragment() {
    lateinit var binding: VB
        protected set
    lateinit var viewModel: VM
        protected set

    /**
     * Registered at construction and unregistered in onDestroy, as in BaseFragment.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * 占位订阅方法，EventBus注册时要求至少有一个@Subscribe方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaceholderEvent(event: String) {}

    abstract fun initData()

    abstract fun initView()

    abstract fun setListener()

    /**
     * Where the window sits on the screen.
     */
    open fun setGravity(): Int = Gravity.CENTER

    /**
     * BOTTOM slides the content up from the bottom edge, CENTER fades it in; other values show it
     * without animation.
     */
    open fun setAniGravity(): Int = Gravity.BOTTOM

    open fun setDimAmount(): Float = 0.5f

    /**
     * Only width and height are taken from these parameters.
     */
    open fun setLayoutParams(): WindowManager.LayoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This cast throws ClassCastException when the direct superclass has no type arguments,
        // for example when an intermediate generic class sits in between.
        val superClass = javaClass.genericSuperclass as ParameterizedType
        // Index 0 is VB and index 1 is VM, following the order of the class's type parameters.
        val bindingClass = superClass.actualTypeArguments[0] as Class<VB>
        // Boolean::class.java is the primitive boolean class, which matches the static
        // inflate(LayoutInflater, ViewGroup, boolean) of generated binding classes.
        val inflate = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // The receiver is null because inflate is static. Passing false leaves attaching the
        // returned view to the fragment.
        binding = inflate.invoke(null, inflater, container, false)!! as VB
        // ViewModelProvider(this) scopes the ViewModel to this dialog fragment, not to its
        // activity.
        viewModel = ViewModelProvider(this)[superClass.actualTypeArguments[1] as Class<VM>]
        // Data is set up before views and listeners; AlertDialog's initData, for example, assigns
        // binding.viewModel first.
        initData()
        initView()
        setListener()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // With no dialog or window, none of the window settings below are applied.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        val size = setLayoutParams()
        params.width = size.width
        params.height = size.height
        params.gravity = setGravity()
        params.dimAmount = setDimAmount()
        // The attributes are assigned back so that the edited copy takes effect.
        window.attributes = params
        // FLAG_DIM_BEHIND enables the dim; with the default 0.5f, the content behind is darkened
        // halfway.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val animation: Animation = when (setAniGravity()) {
            // Y starts at 1f of the view's own height and ends at 0f, so the view rises from one
            // full height below its place.
            Gravity.BOTTOM -> TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
            )
            Gravity.CENTER -> AlphaAnimation(0f, 1f)
            else -> return
        }
        animation.duration = 250
        view.startAnimation(animation)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the register call in init.
        EventBus.getDefault().unregister(this)
    }
}
