/*
 * Builds two lists of BaseStructureModel for the library screens. getObjectList copies every
 * ObjectModel out of the default Realm. It turns each one that has a widget model into a "widget"
 * entry, with a bounding-box size for widget types 1, 3 and 5 and a thumbnail chosen by type.
 * getDemoObjectList fills a fixed set of five built-in entries. Both methods clear their list
 * first, so repeated calls do not duplicate entries. The adapters, image strings and CropPicture
 * fields are held here but are not used by either method.
 */
package com.v3.plott.ui.fragment.library

import androidx.lifecycle.MutableLiveData
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.model.CropPicture
import com.v3.base.ui.BaseViewModel
import com.v3.plott.ui.adapter.LibraryObjectAdapter
import com.v3.plott.ui.adapter.LibraryObjectDemoAdapter
import io.realm.Realm
import java.util.concurrent.CopyOnWriteArrayList
import library.model.BaseStructureModel
import library.model.ObjectModel
import library.model.Point
import library.model.WidgetPoint
import library.servise.SmartWheelConfig
import library.utils.DrawUtils
import library.utils.Static
import v2.utils.DistanceUtil

class LibraryViewModel : BaseViewModel() {
    var objectDemoList = mutableListOf<BaseStructureModel>()
    var objectModels = mutableListOf<BaseStructureModel>()
    var isCollectObjectShow = MutableLiveData(0)
    var objectFontImage = ""
    var objectBackImage = ""
    var fontData: CropPicture? = null
    var backData: CropPicture? = null
    var objectAdapter = LibraryObjectAdapter()
    var objectDemoAdapter = LibraryObjectDemoAdapter()
    fun getObjectList() {
        // The instance opened here is closed at the end of the let block. copyFromRealm makes
        // detached copies, so the objects stay readable after close.
        val realm: Realm = Realm.getDefaultInstance()
        objectModels.clear()
        realm.let { r ->
            val objectList = r.copyFromRealm(r.where(ObjectModel::class.java).findAll())
            // This clears the shared widgetModels list on the SmartWheelConfig singleton. Nothing
            // in this method adds to it again.
            SmartWheelConfig.getInstance().widgetModels.clear()
            objectList.forEach {
                val baseStructureModel = BaseStructureModel()
                baseStructureModel.type = "widget"
                baseStructureModel.name = it.name
                baseStructureModel.objectModel = it
                baseStructureModel.id = it.id
                baseStructureModel.create_time = it.create_time
                // update_time is filled from create_time as well.
                baseStructureModel.update_time = it.create_time
                // Objects without a widget model are left out of the list
                if (it.widgetModel != null){
                    baseStructureModel.widgetModelType = it.widgetModel.widget_type
                    baseStructureModel.id = it.id
                    if (it.widgetModel.widget_type==1||
                        it.widgetModel.widget_type==5
                        ||it.widgetModel.widget_type==3){
                        // The corners come from getRectMinPoint and getRectMaxPoint. Width is
                        // measured from the min corner to (max.x, min.y), and height from that
                        // point to the max corner.
                        val points = DrawUtils.deserialization(it.widgetModel.pointsData, WidgetPoint::class.java) as CopyOnWriteArrayList<WidgetPoint>
                        val minPoint = DrawUtils.getRectMinPoint(points)
                        val maxPoint = DrawUtils.getRectMaxPoint(points)
                        val width = DistanceUtil.getDistance(minPoint, Point(maxPoint.x, minPoint.y))
                        val height = DistanceUtil.getDistance(Point(maxPoint.x, minPoint.y), maxPoint)
                        baseStructureModel.width = width.toFloat()
                        baseStructureModel.height = height.toFloat()
                    }
                    when {
                        it.widgetModel.widget_type== 1||
                                it.widgetModel.widget_type== 3 ->{
                            baseStructureModel.thumb_image = it.frontImage
                        }
                        it.widgetModel.widget_type== 5 ->{
                            if (it.widgetModel.back_foreground_image!=null){
                                baseStructureModel.thumb_image = it.widgetModel.back_foreground_image
                            }else if (it.widgetModel.background_image!=null){
                                baseStructureModel.thumb_image = it.widgetModel.background_image
                            }
                        }
                        it.widgetModel.widget_type== 6||it.widgetModel.widget_type== 7||
                                it.widgetModel.widget_type== 8||it.widgetModel.widget_type== 9->{
                            baseStructureModel.thumb_image = it.frontImage
                        }
                    }
                    // Only objects that have a widget model reach the list, and they keep the
                    // order of the Realm query.
                    objectModels.add(baseStructureModel)
                }
            }
            r.close()
        }
    }
    /**
     * Names come from string resources through Static.CONTEXT, so the list can only be built once
     * that context is set.
     */
    fun getDemoObjectList(){
        val frame = BaseStructureModel()
        frame.name = Static.CONTEXT.getString(R.string.object_frame)
        frame.drawable = R.drawable.plt_3d_frame
        frame.widgetModelType = 7

        val tv = BaseStructureModel()
        tv.name = Static.CONTEXT.getString(R.string.object_tv)
        tv.drawable = R.drawable.plt_3d_tv
        tv.widgetModelType = 6

        val circle = BaseStructureModel()
        circle.name = Static.CONTEXT.getString(R.string.object_circle)
        circle.drawable = R.drawable.plt_3d_circle
        circle.widgetModelType = 8

        val square = BaseStructureModel()
        square.name = Static.CONTEXT.getString(R.string.object_square)
        square.drawable = R.drawable.plt_3d_square
        square.widgetModelType = 9

        val none = BaseStructureModel()
        none.name = Static.CONTEXT.getString(R.string.object_none)
        none.drawable = R.drawable.plt_none3d
        none.widgetModelType = 5

        // The order is frame, tv, circle, square, none, with widgetModelType 7, 6, 8, 9 and 5.
        // getObjectList also gives all of these types a thumbnail.
        objectDemoList.clear()
        objectDemoList.add(frame)
        objectDemoList.add(tv)
        objectDemoList.add(circle)
        objectDemoList.add(square)
        objectDemoList.add(none)
    }
}
