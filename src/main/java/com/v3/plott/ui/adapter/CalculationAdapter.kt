/*
 * Shows a list of calculator rows in a RecyclerView, one CalculationModel per row. Each bind first
 * hides every section and operator icon, then shows one section chosen by data.type and one icon
 * chosen by data.calType. The caller registers click callbacks through the setter functions, which
 * store them in nullable fields. Throttled listeners read those fields only when clicked, so the
 * setters can be called before or after binding.
 */
package com.v3.plott.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.ItemCalculationBinding
import com.v3.plott.model.CalculationModel

/** Runs [action] only when at least 500 ms have passed since the previous click on this view. */
private inline fun View.normalClick(crossinline action: () -> Unit) {
    // The timestamp is captured per call, so each bind starts a new window. It is updated even
    // when a click is dropped: taps at 0, 300 and 600 ms run only the first, because each later
    // gap is 300.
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

class CalculationAdapter : BaseQuickAdapter<CalculationModel, CalculationAdapter.VH>() {


    /**
     * The view is inflated with attachToParent false because RecyclerView attaches the row itself.
     */
    class VH(parent: ViewGroup, var binding: ItemCalculationBinding = ItemCalculationBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root){

    }
    /**
     * Each callback stays null until its setter runs, and the ?.invoke calls below make a click do
     * nothing until then.
     */
    private var add:(() -> Unit)?= null
    private var sub:(() -> Unit)?= null
    private var mul:(() -> Unit)?= null
    private var div:(() -> Unit)?= null
    private var equal:((CalculationModel) -> Unit)?= null
    private var saveDel:((CalculationModel) -> Unit)?= null
    private var saveCalData:((CalculationModel) -> Unit)?= null

    fun add(itemClick:() -> Unit){
        add = itemClick
    }

    fun sub(itemClick:() -> Unit){
        sub = itemClick
    }

    fun mul(itemClick:() -> Unit){
        mul = itemClick
    }

    fun div(itemClick:() -> Unit){
        div = itemClick
    }

    fun equal(itemClick:(CalculationModel) -> Unit){
        equal = itemClick
    }

    fun saveDel(itemClick:(CalculationModel) -> Unit){
        saveDel = itemClick
    }

    fun saveCalData(itemClick:(CalculationModel) -> Unit){
        saveCalData = itemClick
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: CalculationModel?
    ) {
        // Holders are recycled, so every optional view is hidden first. Without this, a section
        // shown for an earlier item would stay visible.
        holder.binding.tvTitle.visibility = View.GONE
        holder.binding.llValue.visibility = View.GONE
        holder.binding.llAddAction.visibility = View.GONE
        holder.binding.llOperator.visibility = View.GONE
        holder.binding.llResult.visibility = View.GONE
        holder.binding.ivOperateAdd.visibility = View.GONE
        holder.binding.ivOperateSub.visibility = View.GONE
        holder.binding.ivOperateMul.visibility = View.GONE
        holder.binding.ivOperateDiv.visibility = View.GONE
        holder.binding.ivOperateEql.visibility = View.GONE
        // If item is null, the row keeps everything hidden.
        item?.apply {
            holder.binding.ivAdd.normalClick {
                add?.invoke()
            }
            holder.binding.ivSub.normalClick {
                sub?.invoke()
            }
            holder.binding.ivMul.normalClick {
                mul?.invoke()
            }
            holder.binding.ivDiv.normalClick {
                div?.invoke()
            }
            // Inside apply, this is the bound CalculationModel, so the equal, saveDel and
            // saveCalData callbacks receive the current row's item.
            holder.binding.ivEqual.normalClick {
                equal?.invoke(this)
            }
            holder.binding.ivSaveDel.normalClick {
                saveDel?.invoke(this)
            }
            holder.binding.tvSave.normalClick {
                saveCalData?.invoke(this)
            }
            holder.binding.tvResult.text = data.valueStr
            holder.binding.tvValue.text = data.valueStr
            // normalClick above calls setOnClickListener, which makes the view clickable, so this
            // line must come after it. When isDisableEql() returns true the button is clickable
            // and shows the black icon; otherwise it is not clickable and shows the disabled icon.
            holder.binding.ivEqual.isClickable = data.isDisableEql()
            holder.binding.tvSave.isEnabled = data.isSaveEnable
            if (data.isDisableEql()){
                holder.binding.ivEqual.setImageResource(R.drawable.estimator_eql_black)
            }else{
                holder.binding.ivEqual.setImageResource(R.drawable.estimator_eql_disable)
            }
            // isHasCal true hides the ivSaveDel button; false shows it.
            if (isHasCal){
                holder.binding.ivSaveDel.visibility = View.GONE
            }else{
                holder.binding.ivSaveDel.visibility = View.VISIBLE
            }
            // Types 1 and 3 both show llValue. A type outside 0 to 5 leaves every section hidden.
            when(data.type){
                0->{
                    holder.binding.llOperator.visibility = View.VISIBLE
                }
                1->{
                    holder.binding.llValue.visibility = View.VISIBLE
                }
                2->{
                    holder.binding.llAddAction.visibility = View.VISIBLE
                }
                3->{
                    holder.binding.llValue.visibility = View.VISIBLE
                }
                4->{
                    holder.binding.tvTitle.visibility = View.VISIBLE
                }
                5->{
                    holder.binding.llResult.visibility = View.VISIBLE
                }
            }
            // calType values 0 to 4 each show one operator icon. Any other value shows none.
            when(data.calType){
                0->{
                    holder.binding.ivOperateAdd.visibility = View.VISIBLE
                }
                1->{
                    holder.binding.ivOperateSub.visibility = View.VISIBLE
                }
                2->{
                    holder.binding.ivOperateMul.visibility = View.VISIBLE
                }
                3->{
                    holder.binding.ivOperateDiv.visibility = View.VISIBLE
                }
                4->{
                    holder.binding.ivOperateEql.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // viewType is not used, so every row uses the same layout.
        return VH(parent)
    }

}
