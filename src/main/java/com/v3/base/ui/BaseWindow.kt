/*
 * This is a popup window base that, during construction, reflectively calls the static inflate
 * method of the ViewBinding class named by its first generic type argument, with no parent. It
 * sets binding.root as the content, then calls initData, initView and setListener. These hooks run
 * inside the superclass constructor, so a subclass's own property initializers have not run yet
 * when the hooks execute.
 */
package com.v3.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import v2.weight.popupWindow.BasePopupWindow
import v2.weight.popupWindow.WindowBuilder

/**
 * PopupWindow基类。继承 BasePopupWindow，通过ViewBinding泛型加载布局。
 *
 */
abstract class BaseWindow<VB : ViewBinding> @Throws(
    IllegalAccessException::class, NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(builder: WindowBuilder) : BasePopupWindow(builder) {
    protected lateinit var binding: VB

    init {
        //这里我们只是为子类创建一个实现，它通过 Generic 检查。
        val superClass = javaClass.genericSuperclass
        // As in BaseFragment, the runtime class must extend BaseWindow directly with a concrete
        // binding type, or this cast throws ClassCastException.
        val bindingClass = (superClass as ParameterizedType).actualTypeArguments[0] as Class<VB>

        val inflate = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        //获取ViewBinding对象
        binding = inflate.invoke(null, LayoutInflater.from(context), null, false)!! as VB
        //设置内容视图
        contentView = binding.root
        setContentView(contentView)
        // binding and the content view are set before the hooks, so every hook can use them.
        initData()
        initView()
        setListener()
    }

    abstract fun initData()

    abstract override fun initView()

    abstract fun setListener()
}
