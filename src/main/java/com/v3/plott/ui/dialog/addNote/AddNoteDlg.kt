/*
 * Shows the notes kept in the shared SmartWheelConfig note list and lets the user add, open or
 * delete them. Each change is written to the default Realm and to that shared list, and the
 * adapter is then updated to match. Adding a note saves it, appends it, reloads every row and
 * scrolls to the end. Opening a note dismisses the dialog and posts an EditNoteModel event.
 * Deleting a note needs confirmation first.
 */
package com.v3.plott.ui.dialog.addNote

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.DlgAddNoteBinding
import com.v3.base.ui.BaseDialog
import com.v3.plott.model.EditNoteModel
import com.v3.plott.ui.adapter.AddNoteAdapter
import com.v3.plott.ui.dialog.hint.HiltDlg
import io.realm.Realm
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import library.model.NoteModel
import library.servise.SmartWheelConfig
import library.utils.DaoUtils
import org.greenrobot.eventbus.EventBus

class AddNoteDlg : BaseDialog<DlgAddNoteBinding,AddNoteVM>() {

    var adapter = AddNoteAdapter()

    override fun initView() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.list.adapter = adapter
        initList()
    }

    override fun initData() {
        isCancelable = true
    }

    fun initList(){
        // Clears every row before refilling, so repeated calls never duplicate notes; on an empty
        // adapter the range is empty.
        adapter.removeAtRange(0 until adapter.itemCount)
        adapter.addAll(SmartWheelConfig.getInstance().noteModels)
        adapter.notifyDataSetChanged()
    }

    override fun setListener() {
        // The closure captures this value, so all clicks share it; starting at 0 makes the first
        // click always pass.
        var lastClick = 0L
        //添加笔记 判断点击的时间间隔 小于500毫秒就不触发
        binding.addNote.setOnClickListener { 
            val gap = System.currentTimeMillis() - lastClick
            // Refreshed on every tap, ignored ones included: taps at 0, 300 and 600 ms trigger
            // only the first.
            lastClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if(gap >= 500){
                Log.v("BleManager gap1", "invoke:")
                addNote()
                initList()
                // addNote appended the note last, so itemCount - 1 is its position.
                binding.list.scrollToPosition(adapter.itemCount -1)
            }
        }
        adapter.itemClick{
            lifecycleScope.launch {
                dismiss()
                EventBus.getDefault().post(EditNoteModel(it))
            }
        }
        adapter.delHis{
            lifecycleScope.launch{
                val dlg = HiltDlg()
                dlg.show(requireActivity().supportFragmentManager,"")
                // Gives the newly shown dialog time before its warning text is set.
                delay(50)
                dlg.updateWarnText(getString(R.string.warning_info_3))
                dlg.yes{
                    val realm = Realm.getDefaultInstance()
                    // Removes the stored note whose "id" field matches, then updates the adapter
                    // and shared list.
                    DaoUtils.deleteById(NoteModel::class.java,"id",it.id,realm)
                    realm.close()
                    adapter.remove(it)
                    SmartWheelConfig.getInstance().noteModels.remove(it)
                    adapter.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * 添加笔记
     */
    private fun addNote(){
        var noteModel = NoteModel()
        // Numbered from the current count: with 3 notes, the suffix is 4.
        noteModel.name = getString(R.string.add_item_note_)+(SmartWheelConfig.getInstance().noteModels.size +1)
        noteModel.activity_id =  SmartWheelConfig.getInstance().activityId
        noteModel.id = UUID.randomUUID().toString()
        noteModel.update_time = Date().time
        val realm = Realm.getDefaultInstance()
        DaoUtils.addOrUpdateRealmObject(noteModel,realm)
        realm.close()
        SmartWheelConfig.getInstance().noteModels.add(noteModel)
    }
}
