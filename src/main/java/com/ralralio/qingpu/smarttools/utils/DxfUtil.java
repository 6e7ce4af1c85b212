/*
 * Exports the current measurement session as a CSV, PDF or DXF file under FileUtil.FILE_PATH, and
 * each export returns a FileProvider content Uri. The CSV and PDF exports first turn paths, shapes
 * and calculation results into PathMeasureItemViewModel rows. The PDF export then splits those
 * rows into pages through calItemInPage, which shares the static page list, the current page and
 * the used height with addNewPage and addItemData. Because that state is static, only one PDF
 * export can run at a time, and each run must reset the state first. The DXF export writes
 * group-code and value line pairs through writeBufferLine, with every entity placed between
 * begFile and endFile.
 */
package com.ralralio.qingpu.smarttools.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasureItemViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasurementItemCalViewModel;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;
import com.ralralio.qingpu.smarttools.v2.model.NoteData;
import com.v3.plott.model.CartalistAdaperModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import library.model.DBImage;
import library.model.MarkModel;
import library.model.NoteContentModel;
import library.model.NoteModel;
import library.model.PathModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.VoiceModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.DeviceUtil;
import library.utils.DrawUtils;
import library.utils.ImageUtils;
import library.utils.MeasureUnit;
import library.utils.Static;
import library.utils.StrUtil;

import v2.utils.BitmapUtils;
import v2.utils.DistanceUtil;

public class DxfUtil {
    public final static int width = 0;
    /**
     * Pages of the PDF being laid out; each inner list holds the items one PdfView1 draws.
     * createPdfFile1 clears it before layout, and addNewPage appends a fresh list for every new
     * page.
     */
    static List<List<NewPdfItemPageData>> pdfViewData = new ArrayList<>();
    /**
     * Vertical space already used on the current page, in PdfView1 pixels. Page breaks reset it to
     * the top plus bottom margin, so height minus this value is the room still free for content.
     */
    static int currentHeight = 0;
    /**
     * Items of the page currently being filled; once layout has started it is the last list
     * registered in pdfViewData.
     */
    static List<NewPdfItemPageData> pdfItemDatas = new ArrayList<>();
    /**
     * Position of the current page within pdfViewData. Layout stores it through
     * MeasurementData.setPageIndex and NewPdfItemPageData.setBitmapInPageIndex to record the page
     * each row or image landed on.
     */
    static int pdfIndex = 0;

    /**
     * Builds a three-section CSV (paths, shapes, calculations), replacing any file of the same
     * name, and returns a content Uri for it. Path rows come from the given view models, but shape
     * rows are rebuilt from the valid widgets in SmartWheelConfig, so type 1 entries in pathModel
     * are not written. File and write errors are only printed, so a Uri comes back even when the
     * file is empty or partial. The view argument is not read here.
     */
    public static Uri createCsvFile(String fileCgTitle, String fileName, List<PathMeasureItemViewModel> pathModel, View view) {
        fileName = fileName + ".csv";
        File file = new File(v2.utils.FileUtil.FILE_PATH, fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<PathMeasureItemViewModel> WheelPathModels = new ArrayList<>();
        List<PathMeasureItemViewModel> WidgetModels = new ArrayList<>();
        List<PathMeasureItemViewModel> calculateModels = new ArrayList<>();

        // Only valid widgets are exported, but the index i still counts invalid ones, so object
        // names built from i + 1 can skip numbers.
        for (int i = 0; i < SmartWheelConfig.getInstance().getWidgetModels().size(); i++) {
            WidgetModel widgetModel = SmartWheelConfig.getInstance().getWidgetModels().get(i);
            if (!widgetModel.getValid())
                continue;

            float area = 0;
            CopyOnWriteArrayList<WidgetPoint> points = widgetModel.getWidgetPoints();
            float perimeter = 0;
            //计算周长 因为存在不闭合的情况 所以重新计算
            List<PathMeasurementItemCalViewModel> pathMeasurementItemCalViewModels = new ArrayList<>();
            // The perimeter sums every consecutive segment. On the last point, shapes of any type
            // except 2 also add the edge back to the first point. For example, the four corners of
            // a unit square give 1 + 1 + 1 for the segments plus 1 for the closing edge, 4 in all;
            // for type 2 the total is 3.
            for (int j = 0; j < points.size(); j++) {
                if (j + 1 < points.size()) {
                    Point p2 = points.get(j);
                    Point p1 = points.get(j + 1);
                    perimeter = perimeter + DistanceUtil.getDefaultMUnitDistance(p1, p2);
                }
                if (j == points.size() - 1 && widgetModel.getWidget_type() != 2) {
                    perimeter = perimeter + DistanceUtil.getDefaultMUnitDistance(points.get(0), points.get(points.size() - 1));
                }
            }
            PathModel widgetPathModel = new PathModel("", Static.CONTEXT.getString(R.string.title_line), false, pathModel.size());
            // The perimeter is captured as a string, so the perimeter variable can be reused below
            // for single side lengths without changing this entry. Data type 2 marks it for the
            // perimeter column in writeCsvData.
            MeasurementData measurementData = new MeasurementData(Static.CONTEXT.getString(R.string.perimeter), perimeter + "");
            measurementData.setType(1);
            measurementData.setDataType(2);
            pathMeasurementItemCalViewModels.add(new PathMeasurementItemCalViewModel(measurementData));
            // Only types 1 and 3 get an object name and possibly an area; other types keep the
            // line title from the constructor. The area entry (data type 0) is added only for
            // closed shapes.
            if (widgetModel.getWidget_type() == 1 || widgetModel.getWidget_type() == 3) {
                widgetPathModel.setName(Static.CONTEXT.getString(R.string.title_object) + (i + 1));
                //只有闭合了 才有面积
                if (widgetModel.isClose()) {
                    area = DistanceUtil.calWidgetPointArea(points);
                    MeasurementData measurementData2 = new MeasurementData(Static.CONTEXT.getString(R.string.area), area + "");
                    measurementData2.setType(1);
                    measurementData2.setDataType(0);
                    pathMeasurementItemCalViewModels.add(new PathMeasurementItemCalViewModel(measurementData2));
                }
            }
            if (widgetModel.getWidget_type() == 1 || widgetModel.getWidget_type() == 3) {
                //逐段计算边长 闭合时补上最后一点到起点的边
                for (int j = 0; j <= points.size() - 1; j++) {
                    // Each side becomes its own data type 1 entry, which writeCsvData puts into
                    // the measurement columns. The last index only decides the closing side: type
                    // 1 always gets it, type 3 only when closed, and then the loop stops.
                    if (j == points.size() - 1) {
                        if (widgetModel.getWidget_type() == 1 ||
                                (widgetModel.getWidget_type() == 3 && widgetModel.isClose())) {
                            perimeter = DistanceUtil.getDefaultMUnitDistance(points.get(j), points.get(0));
                            MeasurementData measurementData3 = new MeasurementData(Static.CONTEXT.getString(R.string.measurements), perimeter + "");
                            measurementData3.setType(1);
                            measurementData3.setDataType(1);
                            pathMeasurementItemCalViewModels.add(new PathMeasurementItemCalViewModel(measurementData3));
                        }
                        break;
                    }
                    Point p2 = points.get(j);
                    Point p1 = points.get(j + 1);
                    perimeter = DistanceUtil.getDefaultMUnitDistance(p2, p1);
                    MeasurementData measurementData3 = new MeasurementData(Static.CONTEXT.getString(R.string.measurements), perimeter + "");
                    measurementData3.setType(1);
                    measurementData3.setDataType(1);
                    pathMeasurementItemCalViewModels.add(new PathMeasurementItemCalViewModel(measurementData3));
                }
            }

            // The widget's position i is passed as the row index, and the widget itself is kept on
            // the view model; type 1 marks the row as a shape.
            PathMeasureItemViewModel pathMeasureItemViewModel = new PathMeasureItemViewModel(widgetPathModel, pathMeasurementItemCalViewModels, i);
            pathMeasureItemViewModel.setIvShow(new ObservableInt(View.GONE));
            pathMeasureItemViewModel.setWidgetModel(widgetModel);
            pathMeasureItemViewModel.setType(1);
            WidgetModels.add(pathMeasureItemViewModel);
        }


        //计算json
        if (SmartWheelConfig.getInstance().getFileModel().getCalculation_list() != null) {
            // Each key/value pair of every map in the saved calculation list becomes its own row,
            // with the key as title and the value formatted by getThreeBitNum. Page index -1
            // matches the other rows; the PDF layout reads it to tell placed rows from unplaced
            // ones.
            for (HashMap<String, String> hashMap : SmartWheelConfig.getInstance().getFileModel().getCalculation_list()) {
                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                    MeasurementData measurementData = new MeasurementData(entry.getKey(), DistanceUtil.getThreeBitNum(entry.getValue()));
                    measurementData.setType(2);
                    measurementData.setDataType(1);
                    PathMeasureItemViewModel pathMeasureItemViewModel = new PathMeasureItemViewModel();
                    pathMeasureItemViewModel.setType(2);
                    pathMeasureItemViewModel.setMeasureData(measurementData);
                    measurementData.setPageIndex(-1);
                    calculateModels.add(pathMeasureItemViewModel);

                }
            }
        }
        // Page indexes of all incoming entries are reset to -1, and only type 0 items are kept for
        // the path section.
        for (int j = 0; j < pathModel.size(); j++) {
            PathMeasureItemViewModel pathMeasureItemViewModel = pathModel.get(j);
            for (PathMeasurementItemCalViewModel pathMeasurementItemCalViewModel : pathMeasureItemViewModel.itemViewModels) {
                pathMeasurementItemCalViewModel.data.get().setPageIndex(-1);
            }
            if (pathMeasureItemViewModel.getType() == 0) {
                WheelPathModels.add(pathMeasureItemViewModel);
            }
        }
        // The three sections go into one UTF-8 stream in the order paths, shapes, calculations,
        // and each section repeats the title line.
        BufferedWriter w = null;
        try {
            //防止文件建立或读取失败，用catch捕捉错误并打印，也可以throw;
            //如果不关闭文件，你会发现写不进去;
            w = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            //写入中文字符时解决中文乱码问题

            writeCsvData(fileCgTitle, fileName, w, 0, WheelPathModels);
            writeCsvData(fileCgTitle, fileName, w, 1, WidgetModels);
            writeCsvData(fileCgTitle, fileName, w, 2, calculateModels);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (w != null) {
                    w.flush();
                    w.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // getUriForFile maps the file to a content Uri under the
        // CameraUtil.FILE_CONTENT_FILEPROVIDER authority, and throws when FILE_PATH is not among
        // that provider's configured paths.
        return FileProvider.getUriForFile(Static.CONTEXT, CameraUtil.FILE_CONTENT_FILEPROVIDER, file);
    }
    /**
     * Builds the path section from CartalistAdaperModel entries instead of session view models.
     * The shape section is still written with its headers but has no rows, and the calculation
     * section comes from SmartWheelConfig as in the other overload.
     */
    public static Uri createCsvFile(String fileCgTitle, String fileName, List<CartalistAdaperModel> cartalistAdaperModels) {
        fileName = fileName + ".csv";
        File file = new File(v2.utils.FileUtil.FILE_PATH, fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<PathMeasureItemViewModel> pathModel = new ArrayList<>();
        List<PathMeasureItemViewModel> WidgetModels = new ArrayList<>();
        List<PathMeasureItemViewModel> calculateModels = new ArrayList<>();

        //计算json
        if (SmartWheelConfig.getInstance().getFileModel().getCalculation_list() != null) {
            for (HashMap<String, String> hashMap : SmartWheelConfig.getInstance().getFileModel().getCalculation_list()) {
                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                    MeasurementData measurementData = new MeasurementData(entry.getKey(), DistanceUtil.getThreeBitNum(entry.getValue()));
                    measurementData.setType(2);
                    measurementData.setDataType(1);
                    measurementData.setPageIndex(-1);
                    PathMeasureItemViewModel pathMeasureItemViewModel = new PathMeasureItemViewModel();
                    pathMeasureItemViewModel.setType(2);
                    pathMeasureItemViewModel.setMeasureData(measurementData);
                    calculateModels.add(pathMeasureItemViewModel);
                }
            }
        }
        // Each entry becomes one path row. Its color hex and name go into a new PathModel with the
        // list position as index, and each of its distance entries becomes one measurement. The
        // row keeps the type that its no-argument constructor sets, and writeCsvData does not
        // check it.
        for(int i=0;i<cartalistAdaperModels.size();i++){
            PathMeasureItemViewModel pathMeasureItemViewModel=new PathMeasureItemViewModel();
            CartalistAdaperModel cartalistAdaperModel=cartalistAdaperModels.get(i);
            PathModel model1 = new PathModel(cartalistAdaperModel.getColorHex(), cartalistAdaperModel.getName(),
                    false,i);
            for(MeasurementData measurementData:cartalistAdaperModel.getDistanceList()){
                pathMeasureItemViewModel.itemViewModels.add(new PathMeasurementItemCalViewModel(measurementData));
            }
            pathMeasureItemViewModel.data.set(model1);
            pathModel.add(pathMeasureItemViewModel);
        }
        BufferedWriter w = null;
        try {
            //防止文件建立或读取失败，用catch捕捉错误并打印，也可以throw;
            //如果不关闭文件，你会发现写不进去;
            w = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            //写入中文字符时解决中文乱码问题

            writeCsvData(fileCgTitle, fileName, w, 0, pathModel);
            writeCsvData(fileCgTitle, fileName, w, 1, WidgetModels);
            writeCsvData(fileCgTitle, fileName, w, 2, calculateModels);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (w != null) {
                    w.flush();
                    w.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return FileProvider.getUriForFile(Static.CONTEXT, CameraUtil.FILE_CONTENT_FILEPROVIDER, file);
    }

    /**
     * Writes one section: a title line built from the csv_title format with the export title and
     * DateUtil.getMmDDYyTime, a section label, and a column header, followed by the rows. type
     * selects the section: 0 paths, 1 shapes, 2 calculations.
     */
    private static void writeCsvData(String fileCgTitle, String csvFileName, BufferedWriter w, int type, List<PathMeasureItemViewModel> pathModel) {
        // countData is how many measurement cells one line holds: 3 for paths, 2 for shapes.
        int countData = 2;
        if (type == 0) {
            countData = 3;
        }

        if (pathModel.size() < 0) {
            return;
        }
        String time = library.utils.DateUtil.getMmDDYyTime();
        String title = null;

        try {
            title = String.format(Static.CONTEXT.getString(R.string.csv_title), fileCgTitle, time);

            //区分类型
            switch (type) {
                case 0:
                    w.write(title + "\r\n");
                    w.write(Static.CONTEXT.getString(R.string.path_data) + "\r\n");
                    w.write(Static.CONTEXT.getString(R.string.path_name1) + "," + Static.CONTEXT.getString(R.string.area) + ","
                            + Static.CONTEXT.getString(R.string.perimeter) + "," + Static.CONTEXT.getString(R.string.measurements) + "\r\n");
                    break;
                case 1:
                    w.write(title + "\r\n");
                    w.write(Static.CONTEXT.getString(R.string.object_data) + "\r\n");
                    w.write(Static.CONTEXT.getString(R.string.object_name) + "," + Static.CONTEXT.getString(R.string.area) + ","
                            + Static.CONTEXT.getString(R.string.perimeter) + "," + Static.CONTEXT.getString(R.string.measurements) + "\r\n");
                    break;
                case 2:
                    w.write(title + "\r\n");
                    w.write(Static.CONTEXT.getString(R.string.estimator_history) + "\r\n");
                    w.write(Static.CONTEXT.getString(R.string.cal_name) + "," + Static.CONTEXT.getString(R.string.result) + "," + Static.CONTEXT.getString(R.string.perimeter) + "," + Static.CONTEXT.getString(R.string.measurements) + "\r\n");
                    break;
            }
            if (type == 0 || type == 1) {
                List<String> children = new ArrayList<>();
                for (PathMeasureItemViewModel pathItemModel : pathModel) {
                    children.clear();
                    String areaName = "";
                    String perimeterName = "";
                    // Entries are sorted by data type. Type 0 fills the area cell and type 2 the
                    // perimeter cell, each formatted with its unit and lower-cased; every other
                    // type is a measurement cell, kept in order. When several entries share type 0
                    // or type 2, the last one wins.
                    for (PathMeasurementItemCalViewModel widgetItemModel : pathItemModel.itemViewModels) {
                        if (widgetItemModel.data.get().getDataType() == 0) {
                            areaName = DistanceUtil.getAreaWithMFeetYardUnit(widgetItemModel.data.get().getValue()).toLowerCase();
                        } else if (widgetItemModel.data.get().getDataType() == 2) {
                            perimeterName = DistanceUtil.getDistanceMFeetYardUnit(widgetItemModel.data.get().getValue()).toLowerCase();

                        } else {
                            children.add(DistanceUtil.getDistanceMFeetYardUnit(widgetItemModel.data.get().getValue()).toLowerCase());
                        }
                    }
                    if (type == 0) {
                        w.write(csvField(pathItemModel.data.get().getName()) + "," + areaName + "," + perimeterName);
                    } else {
                        w.write(csvField(pathItemModel.data.get().getName()) + "," + areaName + "," + perimeterName);
                    }
                    StringBuffer stringBuffer = new StringBuffer();
                    //每行最多放countData个测量值
                    for (int j = 1; j <= children.size(); j++) {
                        // Measurements wrap after countData cells. The first line starts them with
                        // one comma after the name, area and perimeter cells. Later lines start
                        // with three empty cells, so the values stay under the measurement column.
                        // With countData 3 and five measurements m1 to m5, the output is
                        // name,area,perim,m1,m2,m3 and then ,,,m4,m5.
                        if(j%countData==1){
                            stringBuffer.delete(0,stringBuffer.length());
                            if(j==1){
                                stringBuffer.append(",");
                            }else {
                                stringBuffer.append(",,,");
                            }
                        }
                        if (j%countData==0||j == children.size()) {
                            stringBuffer.append(children.get(j - 1) + "\r\n");
                            w.write(stringBuffer.toString());

                        } else {
                            stringBuffer.append(children.get(j - 1) + ",");
                        }
                    }
                    // A row without measurements still needs its line ending, because the wrap
                    // loop writes none.
                    if (children.isEmpty()) {
                        w.write("\r\n");
                    }
                }
            } else {
                // Calculation rows hold only a title and a value. Only the title is escaped; the
                // value is written exactly as getThreeBitNum returned it.
                for (PathMeasureItemViewModel calculateModel : pathModel) {
                    w.write(csvField(calculateModel.measurementdata.get().getTitle()) + ","
                            + calculateModel.measurementdata.get().getValue() + "\r\n");
                }


            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Quotes a cell only when it holds a comma, a quote, CR or LF, and doubles the inner quotes;
     * for example a"b,c becomes "a""b,c". Other strings, and null, are returned unchanged.
     */
    private static String csvField(String s) {
        if (s == null || !(s.contains(",") || s.contains("\"") || s.contains("\n") || s.contains("\r"))) {
            return s;
        }
        return "\"" + s.replace("\"", "\"\"") + "\"";
    }

    /* PDF start */
    public static Uri createPdfFile1(String fileCgTitle, List<PathMeasureItemViewModel> pathModel, View view) {
        // Builds the PDF report. A flat list of NewPdfItemPageData items is split into pages by
        // calItemInPage: type 3 for section titles, 2 for calculations, 4 for notes, 0 for paths
        // and 1 for shapes. Each page is rendered by a PdfView1 attached off screen to the view's
        // parent, and a 500 ms timer on the main thread later draws every view into a PdfDocument
        // and writes it to the file. The Uri is returned before that timer fires, so the pages
        // reach the file only after the delayed task runs.
        String fileName = fileCgTitle + ".pdf";
        File file = new File(v2.utils.FileUtil.FILE_PATH, fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        List<NewPdfItemPageData> newItemPageDatas = new ArrayList<>();

        List<PathMeasureItemViewModel> pathModel2 = new ArrayList<>();
        List<PathMeasureItemViewModel> widgetModels = new ArrayList<>();
        List<PathMeasureItemViewModel> calculateModels = new ArrayList<>();


        List<NoteModel> noteModels = SmartWheelConfig.getInstance().getNoteModels();
        // Notes with serialized items are expanded by identity. Items of type "1" get their voice
        // record and items of type "2" their image record, each copied out of Realm. The note's
        // item list is then replaced by the expanded list, which the note layout reads later.
        for (NoteModel noteModel : noteModels) {
            if (StrUtil.isNotBlank(noteModel.getItems_json())) {
                Realm realm1=Realm.getDefaultInstance();
                List<NoteContentModel> noteContentModels = DrawUtils.deserialization(noteModel.getItems_json(), NoteContentModel.class);
                for (NoteContentModel noteContentModel : noteContentModels) {
                    if (noteContentModel.getPTNoteItemTypeKey().equals("1")) {
                        //语音类型
                        VoiceModel voiceModel = realm1.where(VoiceModel.class).equalTo("identity",noteContentModel.getPTNoteItemValueKey()).findFirst();
                        if (voiceModel != null) {
                            noteContentModel.setVoiceModel(
                                    realm1.copyFromRealm(realm1.where(VoiceModel.class).equalTo("identity",noteContentModel.getPTNoteItemValueKey()).findFirst()));
                        }


                    }
                    if (noteContentModel.getPTNoteItemTypeKey().equals("2")) {
                        //图片类型
                        DBImage dbImageModel =  realm1.where(DBImage.class).equalTo("identity",noteContentModel.getPTNoteItemValueKey()).findFirst();
                        if (dbImageModel != null) {
                            noteContentModel.setDbImage(realm1.copyFromRealm(dbImageModel));
                        }
                    }

                }

                noteModel.getItems().clear();
                noteModel.getItems().addAll(noteContentModels);

            }

        }



        //计算json
        if (SmartWheelConfig.getInstance().getFileModel().getCalculation_list() != null) {
            for (HashMap<String, String> hashMap : SmartWheelConfig.getInstance().getFileModel().getCalculation_list()) {
                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                    MeasurementData measurementData = new MeasurementData(entry.getKey(), DistanceUtil.getThreeBitNum(entry.getValue()));
                    measurementData.setType(2);
                    measurementData.setDataType(1);
                    PathMeasureItemViewModel pathMeasureItemViewModel = new PathMeasureItemViewModel();
                    pathMeasureItemViewModel.setType(2);
                    pathMeasureItemViewModel.setMeasureData(measurementData);
                    measurementData.setPageIndex(-1);
                    calculateModels.add(pathMeasureItemViewModel);

                }
            }
        }
        // Every entry's page index is reset to -1, which calItemInPage treats as not yet placed.
        // Type 0 items go to the path section, type 1 items to the shape section, and other types
        // are dropped.
        for (int j = 0; j < pathModel.size(); j++) {
            PathMeasureItemViewModel pathMeasureItemViewModel = pathModel.get(j);
            for (PathMeasurementItemCalViewModel pathMeasurementItemCalViewModel : pathMeasureItemViewModel.itemViewModels) {
                pathMeasurementItemCalViewModel.data.get().setPageIndex(-1);
            }
            int type = pathMeasureItemViewModel.getType();
            if (type == 0) {
                pathModel2.add(pathMeasureItemViewModel);
            } else if (type == 1) {
                widgetModels.add(pathMeasureItemViewModel);
            }
        }


        // The order of newItemPageDatas is the order of the report: calculations, notes, paths,
        // then shapes. Each section sits behind a type 3 title whose emptyData flag reserves room
        // for an empty-section line.
        NewPdfItemPageData calculateTitleData = new NewPdfItemPageData();
        calculateTitleData.setTitle(Static.CONTEXT.getString(R.string.pdf_calculate_title));
        calculateTitleData.setType(3);
        if (calculateModels.size() == 0) {
            calculateTitleData.setEmptyData(true);
        }
        newItemPageDatas.add(calculateTitleData);

        // All calculation results share one item. It is set to type 2 only when at least one
        // calculation exists; otherwise it keeps the type its constructor gives.
        NewPdfItemPageData calculateData = new NewPdfItemPageData();
        for (int i = 0; i < calculateModels.size(); i++) {
            PathMeasureItemViewModel calculateModel = calculateModels.get(i);
            calculateData.setType(2);
            calculateData.getData().add(calculateModel.measurementdata.get());
        }
        newItemPageDatas.add(calculateData);

        NewPdfItemPageData noteTitleData = new NewPdfItemPageData();
        noteTitleData.setTitle(Static.CONTEXT.getString(R.string.pdf_note_title));
        noteTitleData.setType(3);
        if (noteModels.size() == 0) {
            noteTitleData.setEmptyData(true);
        }
        newItemPageDatas.add(noteTitleData);

        // All notes go into one type 4 item, which calItemInPage splits into one item per note and
        // per page.
        NewPdfItemPageData noteListData = new NewPdfItemPageData();
        noteListData.setType(4);
        noteListData.noteModels.addAll(noteModels);
        newItemPageDatas.add(noteListData);

        NewPdfItemPageData pathTitleData = new NewPdfItemPageData();
        pathTitleData.setTitle(Static.CONTEXT.getString(R.string.pdf_path_title));
        pathTitleData.setType(3);
        if (pathModel2.size() == 0) {
            pathTitleData.setEmptyData(true);
        }
        newItemPageDatas.add(pathTitleData);
        // Each path gets one type 0 item holding its name, list index, color, and a bitmap drawn
        // from its path and mark models.
        for (int j = 0; j < pathModel2.size(); j++) {
            PathMeasureItemViewModel pathModel1 = pathModel2.get(j);
            NewPdfItemPageData pathData = new NewPdfItemPageData();
            pathData.setWidgetName(pathModel1.data.get().getName());
            pathData.setType(0);
            pathData.setIndex(j);

            Bitmap bitmap = ImageUtils.createPathBitMap(pathModel1.getPathModels(), pathModel1.getMarkModels());

            // The color falls back to the blue resource when the first path model has no hex, and
            // is replaced by the row's own color when that is set. With no path models and no row
            // color, the color is never set here.
            if ((pathModel1.getPathModels() != null) && (pathModel1.getPathModels().size() >= 1)) {
                if (v2.utils.StrUtil.isEmpty(pathModel1.getPathModels().get(0).getColorHex())) {
                    pathData.setColor(Static.CONTEXT.getResources().getColor(R.color.blue_3367A0));
                } else {
                    pathData.setColor(Color.parseColor(DeviceUtil.getColor(pathModel1.getPathModels().get(0).getColorHex())));
                }
            }
            if (!v2.utils.StrUtil.isEmpty(pathModel1.data.get().getColor())) {
                pathData.setColor(Color.parseColor(DeviceUtil.getColor(pathModel1.data.get().getColor())));

            }

            pathData.setBitmap(bitmap);

            // The table shows area (data type 0) and perimeter (data type 2) first. When no area
            // entry exists, an empty data type 0 entry is added so the area cell is still drawn.
            boolean addTempArea = true;
            for (PathMeasurementItemCalViewModel widgetItemModel : pathModel1.itemViewModels) {
                if (widgetItemModel.data.get().getDataType() == 0) {
                    addTempArea = false;
                    pathData.getData().add(widgetItemModel.data.get());

                }
                if (widgetItemModel.data.get().getDataType() == 2) {
                    pathData.getData().add(widgetItemModel.data.get());
                }
            }
            //没有面积时补一个空的面积项
            if (addTempArea) {
                MeasurementData measurementData = new MeasurementData(Static.CONTEXT.getString(R.string.area), "");
                measurementData.setType(0);
                measurementData.setDataType(0);
                pathData.getData().add(measurementData);
            }
            // Data type 4 entries are cloned and retitled "1.", "2." and so on, so the originals
            // keep their titles; a clone failure is rethrown unchecked.
            int numIndex = 0;
            for (PathMeasurementItemCalViewModel widgetItemModel : pathModel1.itemViewModels) {
                if (widgetItemModel.data.get().getDataType() == 4) {
                    numIndex++;
                    MeasurementData measurementData3 = null;
                    try {
                        measurementData3 = (MeasurementData) widgetItemModel.data.get().clone();
                        measurementData3.setTitle(numIndex + ".");
                        pathData.getData().add(measurementData3);
                    } catch (CloneNotSupportedException e) {
                        throw new RuntimeException(e);
                    }

                }
            }

            // A comments entry with an empty value (data type 5) ends each path table, and
            // calItemInPage reserves half a row for it.
            MeasurementData measurementData = new MeasurementData(Static.CONTEXT.getString(R.string.comments), "");
            measurementData.setType(0);
            measurementData.setDataType(5);
            pathData.getData().add(measurementData);
            newItemPageDatas.add(pathData);
        }


        NewPdfItemPageData objectTitleData = new NewPdfItemPageData();
        objectTitleData.setTitle(Static.CONTEXT.getString(R.string.pdf_object_title));
        objectTitleData.setType(3);
        if (widgetModels.size() == 0) {
            objectTitleData.setEmptyData(true);
        }
        newItemPageDatas.add(objectTitleData);

        // Shape items carry every entry unchanged plus a comments entry, and always use the blue
        // resource color and a bitmap from ImageUtils.createRectBlueBitmap.
        for (int z = 0; z < widgetModels.size(); z++) {
            PathMeasureItemViewModel pathModel1 = widgetModels.get(z);
            NewPdfItemPageData objectData = new NewPdfItemPageData();
            objectData.setType(1);
            objectData.setIndex(z);
            objectData.setColor(Static.CONTEXT.getResources().getColor(R.color.blue_3367A0));
            objectData.setWidgetName(pathModel1.data.get().getName());
            //形状直接使用蓝色
            Bitmap bitmap = ImageUtils.createRectBlueBitmap(pathModel1.getWidgetModel());
            objectData.setBitmap(bitmap);


            for (PathMeasurementItemCalViewModel widgetItemModel : pathModel1.itemViewModels) {
                objectData.getData().add(widgetItemModel.data.get());
            }

            MeasurementData measurementData = new MeasurementData(Static.CONTEXT.getString(R.string.comments), "");
            measurementData.setType(1);
            measurementData.setDataType(5);
            objectData.getData().add(measurementData);
            newItemPageDatas.add(objectData);

        }

        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromResource(Static.CONTEXT.getResources(), R.drawable.plt_launch,100000,100);


        List<PdfView1> pdfViews = new ArrayList<>();
        // Layout state is reset before the loop; otherwise pages from an earlier export would be
        // drawn again.
        currentHeight = 0;
        pdfViewData.clear();
        pdfItemDatas.clear();
        // The first pass opens an empty page 0 at pdfIndex 0. contains compares lists with equals,
        // so the still-empty current list matches that page and is not registered twice.
        // calItemInPage then starts a new page for the calculation title, so page 0 stays empty
        // apart from the full-view bitmap given to it below. Each item also records the last item
        // index as its total.
        for (int j = 0; j < newItemPageDatas.size(); j++) {
            if (j == 0) {
                pdfIndex=0;
                pdfViewData.add(new ArrayList<>());

            }
            NewPdfItemPageData pdfItemPageData = newItemPageDatas.get(j);
            pdfItemPageData.setTotalIndex(newItemPageDatas.size() - 1);

            if (!pdfViewData.contains(pdfItemDatas)) {
                pdfViewData.add(pdfItemDatas);
            }
            calItemInPage(pdfItemPageData);

        }

        // Every page view uses the PdfView1 page size, the same size as the PDF pages created
        // later, so each drawn view fills its page exactly.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                PdfView1.width, PdfView1.height);

        //放在屏幕可视区域之外
        lp.topMargin = (v2.utils.DeviceUtil.getScreenH());
        lp.leftMargin = (v2.utils.DeviceUtil.getScreenW());

        // Only page 0 gets the full-view bitmap. Every page gets the launch image, its own item
        // list and the total page count.
        Bitmap fullBitmap=ImageUtils.createFullView();
        for (int i = 0; i < pdfViewData.size(); i++) {
            List<NewPdfItemPageData> datas = pdfViewData.get(i);
            PdfView1 pdfViewPlus = new PdfView1(view.getContext(), i);
            pdfViewPlus.setFileName(fileCgTitle);
            if (i==0){
                pdfViewPlus.setFullBitmap(fullBitmap);
            }
            pdfViewPlus.totalIndex = pdfViewData.size();

            ((ViewGroup) view.getParent()).addView(pdfViewPlus, lp);
            pdfViewPlus.setPltLaunch(bitmap);
            pdfViewPlus.addData(datas);
            if (!pdfViews.contains(pdfViewPlus)) {
                pdfViews.add(pdfViewPlus);
            }
        }


        //创建document
        final PdfDocument document = new PdfDocument();
        // Drawing runs 500 ms later on the main thread, after the views were attached. Page
        // numbers start at 1, and errors from the timer are only logged.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).
                subscribe(aLong -> {

                    for (int i = 0; i < pdfViews.size(); i++) {
                        PdfView1 pdfView1 = pdfViews.get(i);
                        //开始创建page，pageinfo中就画出这一页预览图的大小
                        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(PdfView1.width
                                , PdfView1.height, i + 1).setContentRect(new Rect(0, 0, PdfView1.width
                                , PdfView1.height)).create();
                        //生成新的page
                        PdfDocument.Page page = document.startPage(pageInfo);
                        //获取该页的canvas图布，并将该页的内容画出
                        Canvas canvas = page.getCanvas();

                        pdfView1.draw(canvas);

                        document.finishPage(page);
                        // After the last page is finished, the whole document is written over the
                        // file created above and then closed.
                        if (i == pdfViews.size() - 1) {
                            FileOutputStream out = null;
                            try {
                                //写到输出流
                                out = new FileOutputStream(file);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            try {


                                document.writeTo(out);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (out != null) {
                                    try {
                                        out.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //关闭生成文档进程
                            document.close();
                        }
                    }
                }, error ->
                        Log.v("error", "" + error.getMessage()));


        for (int i = 0; i < pdfViews.size(); i++) {
            PdfView1 pdfView1 = pdfViews.get(i);
            ((ViewGroup) view.getParent()).removeView(pdfView1);

        }
        return FileProvider.getUriForFile(Static.CONTEXT, CameraUtil.FILE_CONTENT_FILEPROVIDER, file);

    }


    /**
     * Adds an item to the current page only once. The same item can still land on several pages,
     * which is how a path table continues onto the next page after a break.
     */
    public static void addItemData(NewPdfItemPageData newPdfItemPageData) {
        if (!pdfItemDatas.contains(newPdfItemPageData)) {
            pdfItemDatas.add(newPdfItemPageData);
        }
    }

    /**
     * Starts a new page: a fresh list becomes the current page and is registered in pdfViewData,
     * pdfIndex moves on, and currentHeight becomes OFF. Callers that continue the layout then
     * overwrite currentHeight with the page margins.
     */
    public static void addNewPage() {
        pdfItemDatas = new ArrayList<>();
        pdfViewData.add(pdfItemDatas);
        currentHeight = PdfView1.OFF;
        pdfIndex++;
    }

    //计算每个item占用的位置
    public static void calItemInPage(NewPdfItemPageData pdfItemPageData) {

        // Places one item on the pages, adding the space it needs to currentHeight and calling
        // addNewPage when it does not fit. Each check compares PdfView1.height with currentHeight,
        // which already counts the bottom margin after a break. Placed rows keep a page index
        // other than -1. So when an item breaks a page, the method calls itself again and lays out
        // only the remaining rows on the new page. Calculation and path titles always start a
        // page; note and shape titles stay on the current page when there is room.
        if (pdfItemPageData.getType() == 3&&pdfItemPageData.getTitle().equals(Static.CONTEXT.getString(R.string.pdf_calculate_title))) {
            //强制另起一页
            addNewPage();


            addItemData(pdfItemPageData);
            currentHeight = PdfView1.pageTopSpace();
            currentHeight = currentHeight + PdfView1.pageBottomSpace();
            currentHeight = currentHeight + PdfView1.tableHeight;
            currentHeight = currentHeight + PdfView1.OFF;

            currentHeight = currentHeight + PdfView1.OFF;

            if (pdfItemPageData.emptyData) {
                currentHeight = currentHeight + (PdfView1.tableHeight / 2);
                currentHeight = currentHeight + PdfView1.OFF * 2;
            }
        } else if (pdfItemPageData.getType() == 3&&pdfItemPageData.getTitle().equals(Static.CONTEXT.getString(R.string.pdf_note_title))) {

            // The note title stays on the current page only when a title row, two gaps and half a
            // row for an empty-section line still fit, even when the section is not empty.
            int remainSpace = PdfView1.height - currentHeight;

            if (remainSpace > (PdfView1.tableHeight + PdfView1.OFF * 2 + PdfView1.tableHeight / 2)) {
                currentHeight = currentHeight + PdfView1.OFF;
                currentHeight = currentHeight + PdfView1.tableHeight;

                if (pdfItemPageData.isEmptyData()) {
                    currentHeight = currentHeight + PdfView1.OFF;
                    currentHeight = currentHeight + (PdfView1.tableHeight / 2);

                }
                addItemData(pdfItemPageData);
            } else {
                //强制另起一页
                addNewPage();

                addItemData(pdfItemPageData);
                currentHeight = PdfView1.pageTopSpace();
                currentHeight = currentHeight + PdfView1.pageBottomSpace();
                currentHeight = currentHeight + PdfView1.OFF;
                currentHeight = currentHeight + PdfView1.tableHeight;

                if (pdfItemPageData.isEmptyData()) {
                    currentHeight = currentHeight + PdfView1.OFF;
                    currentHeight = currentHeight + (PdfView1.tableHeight / 2);
                }
            }
        } else {
            // Note text is measured with a 20 px paint. The width of one CJK glyph gives the
            // number of characters per line, and its bounds give the height of one text line.
            Paint mTextPaint = new Paint();
            mTextPaint.setStrokeWidth(20);
            mTextPaint.setTextSize(20);
            mTextPaint.setColor(Static.CONTEXT.getColor(R.color.black));
            int text_one_wen_width = (int) mTextPaint.measureText("测");
            Rect bounds = new Rect();
            String testText = "测";
            int testTextLength = testText.length();
            mTextPaint.getTextBounds(testText, 0, testTextLength, bounds);
            int paddingTop = bounds.height(); //单行文字高度
            // canvas_width is how many such glyphs fit in the width between the two OFF margins;
            // for example, a printable width of 500 and a glyph 20 wide give 25 characters per
            // line.
            int canvas_width = (PdfView1.width - PdfView1.OFF * 2) / text_one_wen_width;
            if (pdfItemPageData.getType() == 4) {

                // Each note starts its own type 4 item on the current page, and each page break
                // inside a note starts another, so one note can span several items.
                for (int z = 0; z < pdfItemPageData.noteModels.size(); z++) {
                    NoteModel noteModel = pdfItemPageData.noteModels.get(z);

                    NewPdfItemPageData notePageData = new NewPdfItemPageData();
                    notePageData.setType(4);
                    addItemData(notePageData);
                    for (NoteContentModel noteContentModel : noteModel.getItems()) {
                        String text = "";
                        // Only type "0" items carry text, and a lone "\n" is skipped. Other item
                        // types leave the text empty, so the loop below does not run for them.
                        if (noteContentModel.getPTNoteItemTypeKey().equals("0") && !noteContentModel.getPTNoteItemValueKey().equals("\n")) {
                            text = noteContentModel.getPTNoteItemValueKey();
                        }

                        // Estimates the height of the whole text: the measured width divided by
                        // the printable width, plus one, times the line height. For example, text
                        // 900 wide with a printable width of 500 gives 900 / 500 = 1, plus 1, so
                        // two lines.
                        int textRawNow = ((int) mTextPaint.measureText(text) / (PdfView1.width - PdfView1.OFF * 2) + 1) * paddingTop;



                        // The whole text is placed when it still fits with one OFF gap. Otherwise,
                        // while one more line fits, a line of canvas_width characters is cut off
                        // and placed, adding only the line height, and the rest goes round the
                        // loop again. With no room for even one line, a new page and a new note
                        // item start, and the loop retries there.
                        while (!text.isEmpty()) {

                            if (PdfView1.height - currentHeight > PdfView1.OFF+textRawNow) {
                                currentHeight = currentHeight+PdfView1.OFF +textRawNow;
                                NoteData data = new NoteData();
                                data.setNoteData(text);
                                notePageData.noteData.add(data);
                                text = "";
                            }else if (PdfView1.height - currentHeight >= PdfView1.OFF + paddingTop) {

                                if (text.length() >= canvas_width) {
                                    currentHeight = currentHeight + paddingTop;
                                    String sub = text.substring(0, canvas_width);
                                    NoteData data = new NoteData();
                                    data.setNoteData(sub);
                                    notePageData.noteData.add(data);
                                    text = text.substring(canvas_width);
                                } else {
                                    currentHeight = currentHeight + paddingTop;
                                    String sub = text.substring(0, text.length());
                                    NoteData data = new NoteData();
                                    data.setNoteData(sub);
                                    notePageData.noteData.add(data);
                                    text = "";
                                }
                            } else {
                                //空间不够另起一页
                                addNewPage();
                                notePageData = new NewPdfItemPageData();
                                notePageData.setType(4);
                                addItemData(notePageData);
                                currentHeight = PdfView1.pageTopSpace();
                                currentHeight = currentHeight + PdfView1.pageBottomSpace();
                            }
                        }

                        // An image item yields one bitmap decoded from its stored bytes. Each
                        // image needs noteMapHeight plus half an OFF; when that does not fit, it
                        // goes to the top of a new page under a fresh note item.
                        List<Bitmap> bitmaps = new ArrayList<>();
                        if (noteContentModel.getPTNoteItemTypeKey().equals("2")&&noteContentModel.getDbImage() != null) {
                            bitmaps.add(ImageUtils.byteToBitmap(noteContentModel.getDbImage().getData()));
                        }


                        for (int j = 0; j < bitmaps.size(); j++) {
                            if (PdfView1.height - currentHeight > (PdfView1.noteMapHeight + PdfView1.OFF / 2)) {
                                currentHeight = currentHeight + (PdfView1.noteMapHeight + PdfView1.OFF / 2);
                                NoteData data=new NoteData();
                                data.setNoteImage(bitmaps.get(j));
                                notePageData.noteData.add(data);
                            } else {
                                //空间不够另起一页
                                addNewPage();
                                notePageData = new NewPdfItemPageData();
                                notePageData.setType(4);
                                addItemData(notePageData);
                                currentHeight = PdfView1.pageTopSpace();
                                currentHeight = currentHeight + PdfView1.pageBottomSpace();
                                currentHeight = currentHeight + (PdfView1.noteMapHeight + PdfView1.OFF / 2);
                                NoteData data=new NoteData();
                                data.setNoteImage(bitmaps.get(j));
                                notePageData.noteData.add(data);
                            }
                        }

                    }
                }

            }else if(pdfItemPageData.getType()==3&&pdfItemPageData.getTitle().equals(Static.CONTEXT.getString(R.string.pdf_path_title))){
                //强制另起一页
                addNewPage();


                // The path title always opens a new page. The used height starts at both margins
                // plus the title row and one gap, and an empty section adds half a row and two
                // gaps for its empty line.
                addItemData(pdfItemPageData);
                currentHeight = PdfView1.pageTopSpace();
                currentHeight = currentHeight + PdfView1.pageBottomSpace();
                currentHeight = currentHeight + PdfView1.tableHeight;
                currentHeight = currentHeight + PdfView1.OFF;

                if (pdfItemPageData.emptyData) {
                    currentHeight = currentHeight + (PdfView1.tableHeight / 2);
                    currentHeight = currentHeight + PdfView1.OFF * 2;
                }
            }

            else if(pdfItemPageData.getType()==3&&pdfItemPageData.getTitle().equals(Static.CONTEXT.getString(R.string.pdf_object_title))){
                // The shape title needs one title row plus two gaps. Otherwise a new page starts
                // and the method calls itself, and the fresh page then has the room.
                int remainSpace = PdfView1.height - currentHeight;
                if (remainSpace >= PdfView1.tableHeight + PdfView1.OFF * 2){
                    addItemData(pdfItemPageData);


                    currentHeight = currentHeight + PdfView1.tableHeight;
                    currentHeight = currentHeight +  PdfView1.OFF * 2;
                }else {
                    //强制另起一页
                    addNewPage();
                    currentHeight = PdfView1.pageTopSpace();
                    currentHeight = currentHeight + PdfView1.pageBottomSpace();
                    calItemInPage(pdfItemPageData);
                    return;
                }
            }

            // Calculation results go three to a row, and each row needs tableHeight plus a quarter
            // OFF. Only every third unplaced entry adds a row; seven entries open rows at entries
            // 1, 4 and 7, so three rows. Each placed entry records pdfIndex. When a row no longer
            // fits, a new page starts, and the recursion resumes at the first entry still at -1,
            // which opens a fresh row.
            if (pdfItemPageData.getType() == 2) {
                int remainSpace = PdfView1.height - currentHeight;
                if (remainSpace >= PdfView1.tableHeight+PdfView1.OFF / 4){
                    addItemData(pdfItemPageData);

                    int numTemp=0;
                    for (int i = 0; i < pdfItemPageData.getData().size(); i++) {
                        MeasurementData measurementData =pdfItemPageData.getData().get(i);
                        if (measurementData.getPageIndex()==-1) {
                            remainSpace = PdfView1.height - currentHeight;
                            if (remainSpace >= PdfView1.tableHeight + PdfView1.OFF / 4) {
                                if ((numTemp % 3) == 0) {
                                    currentHeight = currentHeight + PdfView1.tableHeight+PdfView1.OFF / 4;
                                }
                                numTemp=numTemp+1;
                                measurementData.setPageIndex(pdfIndex);
                            } else {
                                addNewPage();
                                currentHeight = PdfView1.pageTopSpace();
                                currentHeight = currentHeight + PdfView1.pageBottomSpace();
                                calItemInPage(pdfItemPageData);
                                return;
                            }

                        }
                    }

                }else {
                    addNewPage();
                    currentHeight = PdfView1.pageTopSpace();
                    currentHeight = currentHeight + PdfView1.pageBottomSpace();
                    calItemInPage(pdfItemPageData);
                    return;
                }

            } else if (pdfItemPageData.getType() == 1||pdfItemPageData.getType() == 0) {
                //加入一个标题 和裁剪后的首张图
                boolean needImage=true;
                // The title row and the bitmap are placed only once; bitmapInPageIndex stays -1
                // until then. After a page break, the continuation skips this block and lays out
                // only the remaining rows, with needImage still true.
                if (pdfItemPageData.getBitmapInPageIndex()==-1) {
                    int remainSpace = PdfView1.height - currentHeight;
                    if (remainSpace >= (PdfView1.tableHeight + PdfView1.OFF + PdfView1.bitMapHeight + PdfView1.OFF)) {
                        pdfItemPageData.setBitmapInPageIndex(pdfIndex);
                        addItemData(pdfItemPageData);
                        currentHeight = currentHeight + PdfView1.tableHeight;
                        currentHeight = currentHeight + PdfView1.OFF;

                        needImage=false;
                        //区分是否要预留空距 空距在图片不能放下的时候
                        int extraSpace=(PdfView1.tableHeight + PdfView1.OFF / 2) + (PdfView1.tableHeight + PdfView1.OFF / 2);//默认有2个间距
                        int bitmapSpace=(PdfView1.bitMapHeight + PdfView1.OFF);
                        int textNum=0;
                        for (MeasurementData measurementData : pdfItemPageData.getData()) {
                            if (measurementData.getDataType()==5) {
                                extraSpace=extraSpace+(PdfView1.tableHeight/2)+PdfView1.OFF/4;
                            }

                            if(measurementData.getDataType()==4){
                                textNum=textNum+1;
                                if(textNum%2==1) {
                                    extraSpace = extraSpace + (PdfView1.tableHeight / 2) + PdfView1.OFF / 4;
                                }
                            }
                        }
                        //该page默认带2个标题空隙
                        if(bitmapSpace>=extraSpace){
                            currentHeight = currentHeight + bitmapSpace;
                        }else{
                            needImage=true;
                            currentHeight = currentHeight + (PdfView1.tableHeight + PdfView1.OFF / 2) + (PdfView1.tableHeight + PdfView1.OFF / 2);
                        }
                    } else {
                        //空间不够另起一页
                        addNewPage();
                        currentHeight = PdfView1.pageTopSpace();
                        currentHeight = currentHeight + PdfView1.pageBottomSpace();
                        calItemInPage(pdfItemPageData);
                        return;
                    }
                }


                // Only paths (type 0) lay out their comments and numbered entries row by row;
                // shapes end after the title and bitmap. The path item is added to the page again
                // when at least half a row plus a quarter OFF remains, so a table split by a break
                // shows on both pages.
                if (pdfItemPageData.getType() == 0) {
                    int remainSpace = PdfView1.height - currentHeight;
                    if (remainSpace > (PdfView1.tableHeight / 2 + PdfView1.OFF / 4)) {
                        addItemData(pdfItemPageData);

                        int numTest=0;
                        for (int i = 0; i < pdfItemPageData.getData().size(); i++) {
                            MeasurementData measurementData =pdfItemPageData.getData().get(i);

                            // The comments row takes half a row plus a quarter OFF. It adds height
                            // only when needImage is set, because beside the bitmap it was already
                            // counted in extraSpace.
                            if (measurementData.getDataType() == 5) {
                                if (measurementData.getPageIndex()==-1) {
                                    remainSpace = PdfView1.height - currentHeight;
                                    if (remainSpace >= PdfView1.tableHeight / 2 + PdfView1.OFF / 4) {
                                        if(needImage){
                                            currentHeight = currentHeight + PdfView1.tableHeight / 2+ PdfView1.OFF / 4;
                                        }
                                        measurementData.setPageIndex(pdfIndex);
                                    } else {
                                        addNewPage();
                                        currentHeight = PdfView1.pageTopSpace();
                                        currentHeight = currentHeight + PdfView1.pageBottomSpace();
                                        calItemInPage(pdfItemPageData);
                                        return;
                                    }
                                }

                            }
                            // Numbered entries share rows two at a time. An even numTest checks
                            // the space, adds height when needImage is set and opens the row. The
                            // following odd entry takes the second cell on the same page without a
                            // check. When a row does not fit, a new page starts and the recursion
                            // resumes at the first entry still at -1.
                            if (measurementData.getDataType() == 4) {
                                if (measurementData.getPageIndex()==-1) {
                                    if (numTest % 2 == 0) {
                                        remainSpace = PdfView1.height - currentHeight;
                                        if (remainSpace > PdfView1.tableHeight / 2 + PdfView1.OFF / 4) {
                                            if (needImage) {
                                                currentHeight = currentHeight + PdfView1.tableHeight / 2 + PdfView1.OFF / 4;
                                            }
                                            numTest = numTest + 1;

                                            measurementData.setPageIndex(pdfIndex);
                                        } else if (remainSpace < PdfView1.tableHeight / 2 + PdfView1.OFF / 4) {
                                            addNewPage();
                                            currentHeight = PdfView1.pageTopSpace();
                                            currentHeight = currentHeight + PdfView1.pageBottomSpace();
                                            calItemInPage(pdfItemPageData);
                                            return;

                                        }
                                    } else if (numTest % 2 == 1) {
                                        numTest = numTest + 1;


                                        measurementData.setPageIndex(pdfIndex);
                                    }

                                }
                            }
                        }
                    } else {
                        addNewPage();
                        currentHeight = PdfView1.pageTopSpace();
                        currentHeight=currentHeight+PdfView1.pageBottomSpace();
                        calItemInPage(pdfItemPageData);
                        return;
                    }
                }


            }

        }
    }


    /**
     * Writes a DXF drawing of all wheel paths, their marks, the valid shapes and a unit label, and
     * returns its content Uri. Coordinates are stored in meters and converted to millimetres in
     * metric mode, or to inches otherwise; y is negated throughout. Write errors are printed and
     * swallowed, so a Uri comes back even for an incomplete file. The outer list elements are cast
     * to WheelPathModel and MarkModel lists without checks.
     */
    public static Uri createDxfFile(String pathName, List<? extends CopyOnWriteArrayList> allWheelPathModels, List<? extends CopyOnWriteArrayList> markModels, List<WidgetModel> widgetModels) {
        // Metric mode is chosen only when the configured unit string equals the METER enum name;
        // any other unit exports in inches.
        boolean isMetric=SmartWheelConfig.getInstance().getCurrentUnit().equals(MeasureUnit.METER.name().toString());
        pathName = pathName + ".dxf";
        File file = new File(v2.utils.FileUtil.FILE_PATH, pathName);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedWriter w = null;
        try {
            //防止文件建立或读取失败，用catch捕捉错误并打印，也可以throw;
            //如果不关闭文件，你会发现写不进去;
            w = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));

            // The order matters: begFile opens the ENTITIES section, all entities follow, and
            // endFile closes the section and ends the file.
            begFile(w);
            createPath(allWheelPathModels, w,isMetric);
            createMark(markModels, w, allWheelPathModels,isMetric);
            createWidgetPath(widgetModels, w,isMetric);
            createMaskUnit(w,isMetric);
            endFile(w);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (w != null) {
                    w.flush();
                    w.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return FileProvider.getUriForFile(Static.CONTEXT, CameraUtil.FILE_CONTENT_FILEPROVIDER, file);
    }

    //在所有路径和形状的右下角写单位文本
    private static void createMaskUnit(BufferedWriter writer,boolean isMetric) {
        // Finds the extent of everything drawn. It takes the two points DrawUtils.getWheelPoint
        // returns for all wheel path points and the min and max corners of the shape points, then
        // the min and max over those. The points come from SmartWheelConfig, not from the lists
        // passed to createDxfFile, and shapes are skipped only when they have no point data.
        List<Point> points = new ArrayList<>();
        CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPointCopyOnWriteArrayList = new CopyOnWriteArrayList<>();
        for (CopyOnWriteArrayList<WheelPathModel> wheelPathModels : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
            for (WheelPathModel wheelPathModel : wheelPathModels) {
                CopyOnWriteArrayList<STWheelCommonPoint> WheelPoints = DrawUtils.deserialization(wheelPathModel.getPoint_data(), STWheelCommonPoint.class);
                if (WheelPoints == null || WheelPoints.size() == 0) {
                    WheelPoints = wheelPathModel.getStWheelCommonPoints();
                }
                if (WheelPoints == null || WheelPoints.size() == 0) {
                    continue;
                }
                stWheelCommonPointCopyOnWriteArrayList.addAll(WheelPoints);
            }
        }
        if (stWheelCommonPointCopyOnWriteArrayList.size() >= 1) {
            Point[] point = DrawUtils.getWheelPoint(stWheelCommonPointCopyOnWriteArrayList);
            points.add(point[0]);
            points.add(point[1]);
        }

        CopyOnWriteArrayList<WidgetPoint> stWidgetPointCopyOnWriteArrayList = new CopyOnWriteArrayList<>();
        for (WidgetModel widgetModel : SmartWheelConfig.getInstance().getWidgetModels()) {
            if (widgetModel.getPointsData() == null) {
                continue;
            }
            stWidgetPointCopyOnWriteArrayList.addAll(DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class));
        }

        Point rectMinPoint1 = new Point();
        Point rectMaxPoint1 = new Point();

        if (stWidgetPointCopyOnWriteArrayList.size() >= 1) {
            rectMinPoint1 = DrawUtils.getRectMinPoint(stWidgetPointCopyOnWriteArrayList);
            rectMaxPoint1 = DrawUtils.getRectMaxPoint(stWidgetPointCopyOnWriteArrayList);
            points.add(rectMinPoint1);
            points.add(rectMaxPoint1);
        }

        Point rectMinPoint = DrawUtils.getRectMinPoint(points);

        Point rectMaxPoint = DrawUtils.getRectMaxPoint(points);
        // Only the max corner is converted from meters: times 1000 for millimetres, or times
        // 3.28083 feet per meter and 12 inches per foot. For example, 2 m becomes 2000 mm, or
        // about 78.74 inches.
        if (isMetric) {
            rectMaxPoint.setX(rectMaxPoint.getX() * 1000);
            rectMaxPoint.setY(rectMaxPoint.getY() * 1000);
        } else {
            rectMaxPoint.setX(rectMaxPoint.getX() * 3.28083f * 12);
            rectMaxPoint.setY(rectMaxPoint.getY() * 3.28083f * 12);
        }

        //文本类型
        writeBufferLine(writer, "0");
        // A TEXT entity on layer 0. Group 39 sets the thickness to 20, groups 10 and 20 the
        // insertion point at the max corner with y negated, 40 the text height, 41 the width
        // factor 0.78, and 1 the label string.
        writeBufferLine(writer, "TEXT");
        writeBufferLine(writer, "8");
        writeBufferLine(writer, "0");
        //文本类型
        writeBufferLine(writer, "39");
        writeBufferLine(writer, "20");
        writeBufferLine(writer, "10");
        writeBufferLine(writer, rectMaxPoint.x + "");
        writeBufferLine(writer, "20");
        writeBufferLine(writer, -rectMaxPoint.y + "");
        writeBufferLine(writer, "40");

        // The text height is 30 drawing units in metric; the inch branch writes its own fixed
        // height as a Double string.
        if (isMetric) {
            writeBufferLine(writer, new Double(30).toString());
        } else {
            writeBufferLine(writer, new Double(1.1810986995697021).toString());
        }
        writeBufferLine(writer, "41");
        writeBufferLine(writer, "0.78");
        writeBufferLine(writer, "1");
        if (isMetric) {
            writeBufferLine(writer, "UNIT:MM");
        } else {
            writeBufferLine(writer, "UNIT:INCH");
        }


    }


    /**
     * Each value goes on its own line, because DXF alternates group-code lines and value lines;
     * newLine uses the platform line separator. IO errors are printed, and the next write still
     * runs.
     */
    public static void writeBufferLine(BufferedWriter w, String str) {
        try {
            w.write(str);
            w.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a HEADER section with $ACADVER set to AC1009 and $INSBASE at the origin, then opens
     * the ENTITIES section that every entity writer appends to.
     */
    public static void begFile(BufferedWriter w) {
        writeBufferLine(w, "0");
        writeBufferLine(w, "SECTION");
        writeBufferLine(w, "2");
        writeBufferLine(w, "HEADER");
        writeBufferLine(w, "9");
        writeBufferLine(w, "$ACADVER");
        writeBufferLine(w, "1");
        writeBufferLine(w, "AC1009");
        writeBufferLine(w, "9");
        writeBufferLine(w, "$INSBASE");
        writeBufferLine(w, "10");
        writeBufferLine(w, "0");
        writeBufferLine(w, "20");
        writeBufferLine(w, "0");
        writeBufferLine(w, "30");
        writeBufferLine(w, "0");
        writeBufferLine(w, "0");
        writeBufferLine(w, "ENDSEC");
        writeBufferLine(w, "0");
        writeBufferLine(w, "SECTION");
        writeBufferLine(w, "2");
        writeBufferLine(w, "ENTITIES");
    }

    /**
     * Closes the ENTITIES section opened by begFile and writes the EOF marker, so it must come
     * after the last entity.
     */
    public static void endFile(BufferedWriter w) {
        writeBufferLine(w, "0");
        writeBufferLine(w, "ENDSEC");
        writeBufferLine(w, "0");
        writeBufferLine(w, "EOF");
    }

    //写轮子描绘的路径
    public static void createPath(List<? extends CopyOnWriteArrayList> pathModel, BufferedWriter writer,boolean isMetric) {
        // Layers are numbered from 1 by position in the outer list, so every WheelPathModel in
        // group i goes on layer i with its own color code. Points come from the serialized
        // point_data, fall back to the in-memory list, and paths with neither are skipped.
        for (int i = 1; i <= pathModel.size(); i++) {
            for (WheelPathModel model : (List<WheelPathModel>) pathModel.get(i - 1)) {
                CopyOnWriteArrayList<STWheelCommonPoint> points = DrawUtils.deserialization(model.getPoint_data(), STWheelCommonPoint.class);
                if (points == null || points.size() == 0) {
                    points = model.getStWheelCommonPoints();
                }
                if (points == null || points.size() == 0) {
                    continue;
                }
                createLine(writer, points, 0, i, getCorlor(model.getColorHex()),isMetric);
            }
        }
    }
    //写形状的路径
    public static void createWidgetPath(List<WidgetModel> pathModel, BufferedWriter writer,boolean isMetric) {
        // Each valid shape goes on the layer given by its 1-based position in the list, counting
        // invalid shapes, so these numbers overlap the path layers. Every shape uses the color
        // code of path_color_1.
        for (int i = 1; i <= pathModel.size(); i++) {
            WidgetModel model=pathModel.get(i-1);
            if(!model.getValid()){
                continue;
            }
            CopyOnWriteArrayList<WidgetPoint> points=DrawUtils.deserialization(model.getPointsData(), WidgetPoint.class);
            createWidgetLine(writer, points, 0, i, getCorlor(Static.CONTEXT.getString(R.string.path_color_1)),model,isMetric);

        }
    }

    //写轮子打点的路径
    public static void createMark(List<? extends CopyOnWriteArrayList> markModels, BufferedWriter writer, List<? extends CopyOnWriteArrayList> pathModel,boolean isMetric) {
        // Mark group i is paired with path group i, so pathModel must hold at least as many groups
        // as markModels.
        for (int i = 0; i < markModels.size(); i++) {
            List<MarkModel> markModel = markModels.get(i);
            List<WheelPathModel> wheelPathModel = pathModel.get(i);
            // Circle radius in output units: 2 in metric, and the fixed inch value otherwise.
            float x1 = 1;
            if (isMetric) {
                x1 = 2;
            } else {
                x1 = 0.07873991f;
            }
            for (int j = 0; j < markModel.size(); j++) {
                float x;
                float y;
                int length = markModel.size();
                if (isMetric) {
                    x = markModel.get(j).getX() * 1000;
                    y = markModel.get(j).getY() * 1000;
                } else {
                    x = markModel.get(j).getX() * 3.28083f * 12;
                    y = 12 * (markModel.get(j).getY() * 3.28083f);
                }
                // Marks use color code 175. Code 1 goes to the last mark when the group's first
                // path is closed, and to the first mark otherwise.
                int color = 175;
                if (wheelPathModel != null && wheelPathModel.size() > 0 && wheelPathModel.get(0).isTrack_closed()) {
                    if (markModel.size() - 1 == j) {
                        color = 1;
                    }
                } else if (j == 0) {
                    color = 1;
                }

                // The layer is the group's mark count, one higher for the last mark; for example,
                // three marks go on layers 3, 3 and 4.
                if (markModel.size() - 1 == j) {
                    length++;

                }
                // y is negated to match the flipped axis used for the lines, and the circle's
                // thickness (group 39) is 1.
                circle(writer, x1, x, -y, 1, length, color);

            }
        }

    }


    /**
     * Writes one open POLYLINE with one VERTEX per point and a closing SEQEND. Group 8 sets the
     * layer, 40 and 41 the start and end widths from z, 66 = 1 announces the vertex list, 70 = 0
     * leaves the line open and 62 sets the color code. Each vertex takes its x and negated y from
     * the point's raw data, scaled to millimetres or inches. Nothing is written for a null or
     * empty list.
     */
    public static void createLine(BufferedWriter writer, List<STWheelCommonPoint> points, float z, int layer, int color,boolean isMetric) {
        if (points == null || points.size() < 1) {
            return;
        }
        writeBufferLine(writer, "0");
        writeBufferLine(writer, "POLYLINE");
        writeBufferLine(writer, "8");
        writeBufferLine(writer, layer + "");
        //起点和终点宽度
        writeBufferLine(writer, "40");
        writeBufferLine(writer, z + "");
        writeBufferLine(writer, "41");
        writeBufferLine(writer, z + "");

        writeBufferLine(writer, "100");
        writeBufferLine(writer, "AcDbPolyline");

        writeBufferLine(writer, "66");
        writeBufferLine(writer, "1");

        writeBufferLine(writer, "10");
        writeBufferLine(writer, "0.0f");
        writeBufferLine(writer, "20");
        writeBufferLine(writer, "0.0f");
        writeBufferLine(writer, "30");
        writeBufferLine(writer, "0.0f");
        writeBufferLine(writer, "70");
        //线段是否封闭 0 不封闭 1封闭
        writeBufferLine(writer, "0");
        //线段颜色颜色 +线段颜色代码
        writeBufferLine(writer, "62");
        writeBufferLine(writer, color + "");

        for (int i = 0; i < points.size(); i++) {
            writeBufferLine(writer, "0");
            //VERTEX 开始
            writeBufferLine(writer, "VERTEX");
            writeBufferLine(writer, "8");
            writeBufferLine(writer, layer + "");
            writeBufferLine(writer, "100");
            writeBufferLine(writer, "AcDb2dVertex");
            //x点坐标
            writeBufferLine(writer, "10");
            if (isMetric) {
                writeBufferLine(writer, "" + points.get(i).getRawData().getX() * 1000);
            } else {
                writeBufferLine(writer, "" + points.get(i).getRawData().getX() * 3.28083f * 12);
            }

            //y点坐标 dxf的y轴和app相反 所以取负
            writeBufferLine(writer, "20");
            if (isMetric) {
                writeBufferLine(writer, "" + (-points.get(i).getRawData().getY() * 1000));
            } else {
                writeBufferLine(writer, "" + (-points.get(i).getRawData().getY() * 3.28083f * 12));
            }
            //z点坐标
            writeBufferLine(writer, "30");
            writeBufferLine(writer, "0");
        }
        writeBufferLine(writer, "0");
        //VERTEX 结束
        writeBufferLine(writer, "SEQEND");


    }

    /**
     * Uses the same POLYLINE layout as createLine, but reads the shape points directly. For every
     * shape type except 2, the first vertex is written again after the last, so the outline is
     * drawn closed while flag 70 stays 0; a triangle A, B, C is written as A, B, C, A.
     */
    public static void createWidgetLine(BufferedWriter writer, List<WidgetPoint> points, float z, int layer, int color,WidgetModel model,boolean isMetric) {
        if (points == null || points.size() < 1) {
            return;
        }
        writeBufferLine(writer, "0");
        writeBufferLine(writer, "POLYLINE");
        writeBufferLine(writer, "8");
        writeBufferLine(writer, layer + "");
        //起点和终点宽度
        writeBufferLine(writer, "40");
        writeBufferLine(writer, z + "");
        writeBufferLine(writer, "41");
        writeBufferLine(writer, z + "");

        writeBufferLine(writer, "100");
        writeBufferLine(writer, "AcDbPolyline");

        writeBufferLine(writer, "66");
        writeBufferLine(writer, "1");

        writeBufferLine(writer, "10");
        writeBufferLine(writer, "0.0f");
        writeBufferLine(writer, "20");
        writeBufferLine(writer, "0.0f");
        writeBufferLine(writer, "30");
        writeBufferLine(writer, "0.0f");
        writeBufferLine(writer, "70");
        //线段是否封闭 0 不封闭 1封闭
        writeBufferLine(writer, "0");
        //线段颜色颜色 +线段颜色代码
        writeBufferLine(writer, "62");
        writeBufferLine(writer, color + "");
        // firstPoint is captured on the first pass so that the closing vertex can repeat it.
        WidgetPoint firstPoint=null;
        for (int i = 0; i < points.size(); i++) {
            if(i==0){
                firstPoint=points.get(i);
            }
            writeBufferLine(writer, "0");
            //VERTEX 开始
            writeBufferLine(writer, "VERTEX");
            writeBufferLine(writer, "8");
            writeBufferLine(writer, layer + "");
            writeBufferLine(writer, "100");
            writeBufferLine(writer, "AcDb2dVertex");
            //x点坐标
            writeBufferLine(writer, "10");
            if (isMetric) {
                writeBufferLine(writer, "" + points.get(i).getX() * 1000);
            } else {
                writeBufferLine(writer, "" + points.get(i).getX() * 3.28083f * 12);
            }

            //y点坐标 dxf的y轴和app相反 所以取负
            writeBufferLine(writer, "20");
            if (isMetric) {
                writeBufferLine(writer, "" + (-points.get(i).getY() * 1000));
            } else {
                writeBufferLine(writer, "" + (-points.get(i).getY() * 3.28083f * 12));
            }
            //z点坐标
            writeBufferLine(writer, "30");
            writeBufferLine(writer, "0");
            //非类型2的形状在最后再连回起点
            if(model.getWidget_type()!=2&&i==points.size()-1){
                writeBufferLine(writer, "0");
                //VERTEX 开始
                writeBufferLine(writer, "VERTEX");
                writeBufferLine(writer, "8");
                writeBufferLine(writer, layer + "");
                writeBufferLine(writer, "100");
                writeBufferLine(writer, "AcDb2dVertex");
                //x点坐标
                writeBufferLine(writer, "10");
                if (isMetric) {
                    writeBufferLine(writer, "" + firstPoint.getX() * 1000);
                } else {
                    writeBufferLine(writer, "" + firstPoint.getX() * 3.28083f * 12);
                }

                //y点坐标 dxf的y轴和app相反 所以取负
                writeBufferLine(writer, "20");
                if (isMetric) {
                    writeBufferLine(writer, "" + (-firstPoint.getY() * 1000));
                } else {
                    writeBufferLine(writer, "" + (-firstPoint.getY() * 3.28083f * 12));
                }
                //z点坐标
                writeBufferLine(writer, "30");
                writeBufferLine(writer, "0");
            }
        }
        writeBufferLine(writer, "0");
        //VERTEX 结束
        writeBufferLine(writer, "SEQEND");


    }

    //把路径颜色转换成dxf的颜色代码
    public static int getCorlor(String color) {


        // Maps the five path color resources to DXF color codes by a case-insensitive match, and
        // any other string gives code 1. The argument must not be null, because it is lower-cased
        // before the first comparison.
        if (color.toLowerCase().equals((Static.CONTEXT.getString(R.string.path_color_1).toLowerCase()))) {
            return 175;
        } else if (color.toLowerCase().equals((Static.CONTEXT.getString(R.string.path_color_2).toLowerCase()))) {
            return 100;
        } else if (color.toLowerCase().equals((Static.CONTEXT.getString(R.string.path_color_3).toLowerCase()))) {
            return 2;
        } else if (color.toLowerCase().equals((Static.CONTEXT.getString(R.string.path_color_4).toLowerCase()))) {
            return 30;
        } else if (color.toLowerCase().equals((Static.CONTEXT.getString(R.string.path_color_5).toLowerCase()))) {
            return 220;
        } else {
            return 1;
        }
    }


    /**
     * Writes a CIRCLE entity: group 8 sets the layer, 39 the thickness z1, 62 the color, 10 and 20
     * the centre, and 40 the radius r. The centre is written exactly as given, so callers negate y
     * themselves, and the return value is always true.
     */
    public static boolean circle(BufferedWriter writer, final float r, final float x1,
                                 final float y1, final float z1, int layer, int color) {
        writeBufferLine(writer, "0");
        writeBufferLine(writer, "CIRCLE");
        writeBufferLine(writer, "8");
        writeBufferLine(writer, layer + "");
        writeBufferLine(writer, "39");
        writeBufferLine(writer, "" + z1);
        writeBufferLine(writer, "62");
        writeBufferLine(writer, "" + color);
        writeBufferLine(writer, "10");
        writeBufferLine(writer, "" + x1);
        writeBufferLine(writer, "20");
        writeBufferLine(writer, "" + y1);
        writeBufferLine(writer, "30");
        writeBufferLine(writer, "0.0f");
        writeBufferLine(writer, "40");
        writeBufferLine(writer, "" + r);
        return true;
    }
}
