/*
 * Keeps an undo/redo history of SmartWheelConfig snapshots in one shared instance, with
 * currentIndex marking the state now shown. addSaveData clones the given config, drops any entries
 * after the cursor and appends the clone; undo and redo move the cursor, install a clone of that
 * entry as the current SmartWheelConfig and redraw its view. clear empties the history.
 */
package library.utils;

import android.util.Log;

import com.example.baseble.R;

import java.util.ArrayList;

import library.servise.SmartWheelConfig;

import v2.utils.AppToast;

public class SmartWheelConfigSave {

	// 单例
	private static SmartWheelConfigSave dataHandler = new SmartWheelConfigSave();
	/**
	 * A value of -1 means the history is empty. After an add, it equals size minus one.
	 */
	private int currentIndex;
	public ArrayList<SmartWheelConfig> SmartWheelConfigSaveList= new ArrayList<>();

	/**
	 * 初始化系列对象
	 */
	private SmartWheelConfigSave() {

		currentIndex=-1;
	}

	/**
	 * 总入口
	 * 
	 * @return
	 */
	public static SmartWheelConfigSave getInstance() {
		return dataHandler;
	}

	/**
	 * 添加项目
	 * 
	 */

	public void addSaveData(SmartWheelConfig smartWheelConfig) {
		Log.v("addData before",SmartWheelConfigSaveList.size()+"before");
		// If clone fails, this new default config is what gets stored instead.
		SmartWheelConfig data=new SmartWheelConfig();;
	try {
		data= (SmartWheelConfig) smartWheelConfig.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		// Drops entries past the cursor; e.g. size 3 with currentIndex 0 removes indices 2 then 1,
		// so the add leaves size 2 and currentIndex 1.
		if(currentIndex!=SmartWheelConfigSaveList.size()-1){
			for(int i=SmartWheelConfigSaveList.size()-1;i>currentIndex;i--){
				SmartWheelConfigSaveList.remove(i);
			}
		}
		SmartWheelConfigSaveList.add(data);
		currentIndex=SmartWheelConfigSaveList.size()-1;
		Log.v("addData after",SmartWheelConfigSaveList.size()+"after");
	}


	public void redo() {

		// At the last entry there is nothing to redo; on an empty history size-1 is -1, equal to
		// currentIndex, so this branch also catches it.
		if(currentIndex==SmartWheelConfigSaveList.size()-1){
			AppToast.show(Static.CONTEXT.getString(R.string.undo_error));
			return;
		}
	
		SmartWheelConfig data= new SmartWheelConfig() ;
		
		try {
			// The snapshot is cloned again so edits to the new live config do not change the
			// stored entry.
			data =(SmartWheelConfig) SmartWheelConfigSaveList.get(++currentIndex).clone();
			SmartWheelConfig.setInstance(data);
			SmartWheelConfig.getInstance().hasSelectGraph();
			SmartWheelConfig.getInstance().getView().invalidate();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}		
	}

	public void undo() {
		
		// Stops at index 0, so the first saved state is the oldest one undo can reach.
		if(currentIndex<=0){
			AppToast.show(Static.CONTEXT.getString(R.string.undo_error));
			return;
		}
		SmartWheelConfig data= new SmartWheelConfig() ;
		try {
			data =(SmartWheelConfig) SmartWheelConfigSaveList.get(--currentIndex).clone();
			SmartWheelConfig.setInstance(data);
			SmartWheelConfig.getInstance().hasSelectGraph();
			SmartWheelConfig.getInstance().getView().invalidate();
			} catch (CloneNotSupportedException e) {
					e.printStackTrace();
			}
	}

	public void clear() {
		for(SmartWheelConfig smartWheelConfig:SmartWheelConfigSaveList){
			// Each snapshot is asked to clear its data before the list is emptied and the cursor
			// reset to -1.
			smartWheelConfig.clearData();
		}
		SmartWheelConfigSaveList.clear();
		currentIndex=-1;
	}
	



}
