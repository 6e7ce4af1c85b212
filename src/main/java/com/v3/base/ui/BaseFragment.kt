/*
 * This is a fragment base that registers itself with the default EventBus when constructed and
 * unregisters in onDestroy. onCreateView reads the two generic type arguments by reflection. It
 * inflates the first one as a ViewBinding through its static inflate method and gets the second
 * from a ViewModelProvider scoped to this fragment. It then calls initBinding, initData, initView
 * and setListener in that order and returns the binding root.
 */
package com.v3.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {
    lateinit var binding: VB
        protected set
    open lateinit var viewModel: VM
        protected set
    var bundle: Bundle? = null

    init {
        //注册EventBus事件
        EventBus.getDefault().register(this)
    }

    /**
     * 占位订阅方法，EventBus注册时要求至少有一个@Subscribe方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaceholderEvent(event: String) {}

    /**
     * 将您的视图绑定初始化放在这里。
     * 您的视图绑定在`BaseFragment.binding`中可用
     */
    abstract fun initBinding()

    /**
     * 在这里初始化您的数据。
     */
    abstract fun initData()

    /**
     * 在这里初始化您的 视图。
     */
    abstract fun initView()

    /**
     * 设置监听器。
     */
    abstract fun setListener()
    /**
     * This unregister matches the registration in init. Without it the default bus would keep a
     * reference to the destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()

        //反注册EventBus
        EventBus.getDefault().unregister(this)
    }

    /**
     * 这里我们只是为子类创建一个实现，它通过 Generic 检查。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The runtime class must extend BaseFragment directly with concrete type arguments. If it
        // goes through a non-generic intermediate class, this cast throws ClassCastException.
        val superClass = javaClass.genericSuperclass
        val bindingClass = (superClass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val inflate = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // bundle keeps its previous value when the fragment has no arguments.
        if (arguments != null) this.bundle = arguments
        //获取ViewBinding对象
        binding = inflate.invoke(null, inflater, container, false)!! as VB
        //初始化viewModel
        viewModel = ViewModelProvider(this)[(superClass.actualTypeArguments[1]) as Class<VM>]
        // binding and viewModel are assigned before these hooks run, so every hook can use them.
        initBinding()
        initData()
        initView()
        setListener()
        return binding.root
    }
}
