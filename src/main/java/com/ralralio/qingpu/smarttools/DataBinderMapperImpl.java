/*
 * Turns an inflated layout's root view into the matching data binding object for each of the 175
 * layouts listed here, and answers the reverse lookups that the data binding runtime asks for. A
 * layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense local id
 * from 1 to 175. getDataBinder then picks one of four switch methods by (localId - 1) / 50, and
 * that method checks the root view's tag string before constructing the binding class. getLayoutId
 * goes the other way, from a tag string to a resource id, and convertBrIdToString turns a numeric
 * binding property id into its name. The three lookup tables are static and filled once when their
 * class is first initialized; nothing in this class changes them afterwards.
 */
package com.ralralio.qingpu.smarttools;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.databinding.ActArBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActArguideBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActArmodifyobjectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActArpaintBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActCartaListBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActCartatutorialBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActCollectpicBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActCubitpdfBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActCubittutorialBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActEdit3dobjectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActEditBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActFilelistBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActGestureBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActHome1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActMainBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActManageBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActMeasureBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActMeasurementBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActModifyobjectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActOtaBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActPaintBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActReviewBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActRotary900BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActScanBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActSceneviewBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActSelecttypeBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActSerachBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActTutorialBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActVideoBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActVideoguideBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActViewarBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActWebBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ActWelcomeBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.CartaListGroupBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.CartaListGroupSubBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.CommonSetting1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.CommonSettingBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgAddNoteBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgAddactionBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgAddbgBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgAddobject1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgAddobjectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgAdjustobstructionBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgAdjustpointBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgAlertBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgBleinfoBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgCalculationName1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgCalculationNameBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgCalmeasurementBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgCartaModelBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgChangeunitBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgCollectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgCommonTwoBtnBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgCommunicatingBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgCompletealertBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgConnectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgConnectdeviceBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgContactBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgCreateProjectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgCreatedxfBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgCreatepathBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgDel1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgDelBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgDelcalpathBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgDeletepathBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgDeleteprojectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgDiatancealarmBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgDisconnectbleBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgEditBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgEditobject1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgEditobjectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgEmptyRotaryBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorCalculationBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorChooseDataBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorCustomInput1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorCustomInputBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorPathObjectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorPathObjectItemBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorQuickSum1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorQuickSumBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgExportMoreBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgHintBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgInputBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgKeyboardBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgLoadingBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgMakegroupBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgMeasurepathBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgMoreBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgNewEstimatorBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgNewEstimatorCalculationBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgNewEstimatorChooseDataBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgNewEstimatorPathObjectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgNewEstimatorPathObjectItemBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgNoteBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgNoteImageBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgNoteVoiceBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgProjectMore1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgProjectmoreBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgPsqBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgSaveBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgSaveVolumeNameBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgSaveestimatorBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgSavemeasurementBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgSavewidgetBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgSearchDlgBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgSelectDateBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgSlopeAlertBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgSortBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DlgVerifyBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.DrawerLayoutBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.FragCollectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.FragDeviceBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.FragRingBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.FragRotary900BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.FragRotary900SettingBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.FragRotary900StatusBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.FrgDesign1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.FrgGuide1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.FrgGuide2BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.FrgGuide3BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.FrgGuide4BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.FrgLibrary1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.IncludeToolbarAlphaBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.IncludeToolbarBlackBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemAddactionChildMeasurementBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemAddactionMeasurementBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemBannerBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemBgBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemBleInfoBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemCalMeasurementBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemCalculationBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemChoosePathDataEstimator1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemChoosePathDataEstimatorBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemChoosePathEstimator1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemChoosePathEstimatorBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemCollectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemConnectScanBleBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemDemoObjectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemDlgScanBleBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemEstimatorBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemHistoryCal1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemHistoryCalBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemManageBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemMeasurementBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemMeasurementPathBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemMeasurementPathCalBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemMoveBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemNewEstimatorBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemNoteBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemObjectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemPathBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemQuickPathEstimator1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemQuickPathEstimatorBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemRingBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemScanBleBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemScanDetectRotaryBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemSearchProjectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemSubAreaBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ItemTutorialBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.LayoutKeyboardBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ListItemDemoObjectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ListItemManageBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ListItemObjectBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.PaintTitleBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.ScoreKeyboardBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.V2CommonBlackBgTitleBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.V2CommonWhiteBgTitleBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.WindowArguideBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.WindowInfo1BindingImpl;
import com.ralralio.qingpu.smarttools.databinding.WindowInfoBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.WindowLibraryBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.WindowLoadingBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.WindowMeasureBindingImpl;
import com.ralralio.qingpu.smarttools.databinding.WindowMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. The tables it reads are static, so any number of instances give the
 * same answers. The dispatch for 175 layouts is split over four internalGetViewDataBinding methods
 * of at most fifty cases each. A layout's case must sit in the method numbered (localId - 1) / 50.
 * Otherwise getDataBinder sends the layout to a switch that lacks its case and returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats only values above 0 as known layouts. A layout given local id 0 could not
   * be told apart from a layout this class does not handle.
   */
  private static final int LAYOUT_ACTAR = 1;

  /**
   * The constants climb by one with no gaps up to 175. Dispatch depends only on their values.
   * Inserting a layout here shifts every later id by one and can carry a case across a fifty-id
   * boundary, so that case would then have to move to the next switch method.
   */
  private static final int LAYOUT_ACTARGUIDE = 2;

  private static final int LAYOUT_ACTARMODIFYOBJECT = 3;

  private static final int LAYOUT_ACTARPAINT = 4;

  private static final int LAYOUT_ACTCARTALIST = 5;

  private static final int LAYOUT_ACTCARTATUTORIAL = 6;

  private static final int LAYOUT_ACTCOLLECTPIC = 7;

  private static final int LAYOUT_ACTCUBITPDF = 8;

  private static final int LAYOUT_ACTCUBITTUTORIAL = 9;

  /**
   * act_edit takes 10 and act_edit3dobject takes 11, in the order of their names. Beyond being
   * unique and inside the range its switch method covers, a local id carries no meaning.
   */
  private static final int LAYOUT_ACTEDIT = 10;

  private static final int LAYOUT_ACTEDIT3DOBJECT = 11;

  private static final int LAYOUT_ACTFILELIST = 12;

  private static final int LAYOUT_ACTGESTURE = 13;

  private static final int LAYOUT_ACTHOME1 = 14;

  /**
   * Worked route: INTERNAL_LAYOUT_ID_LOOKUP maps R.layout.act_main to 15. In integer division (15
   * - 1) / 50 is 0, so getDataBinder calls internalGetViewDataBinding0, whose LAYOUT_ACTMAIN case
   * checks for the tag layout/act_main_0.
   */
  private static final int LAYOUT_ACTMAIN = 15;

  private static final int LAYOUT_ACTMANAGE = 16;

  /**
   * act_measure (17) and act_measurement (18) are distinct layouts. The shorter name comes first,
   * and each has its own case in method 0 and its own binding class.
   */
  private static final int LAYOUT_ACTMEASURE = 17;

  private static final int LAYOUT_ACTMEASUREMENT = 18;

  private static final int LAYOUT_ACTMODIFYOBJECT = 19;

  private static final int LAYOUT_ACTOTA = 20;

  private static final int LAYOUT_ACTPAINT = 21;

  private static final int LAYOUT_ACTREVIEW = 22;

  private static final int LAYOUT_ACTROTARY900 = 23;

  private static final int LAYOUT_ACTSCAN = 24;

  private static final int LAYOUT_ACTSCENEVIEW = 25;

  private static final int LAYOUT_ACTSELECTTYPE = 26;

  private static final int LAYOUT_ACTSERACH = 27;

  private static final int LAYOUT_ACTTUTORIAL = 28;

  private static final int LAYOUT_ACTVIDEO = 29;

  private static final int LAYOUT_ACTVIDEOGUIDE = 30;

  private static final int LAYOUT_ACTVIEWAR = 31;

  private static final int LAYOUT_ACTWEB = 32;

  private static final int LAYOUT_ACTWELCOME = 33;

  /**
   * From 34 on, the layouts no longer carry the act_ prefix. Dispatch ignores prefixes and looks
   * only at the number, so grouping layouts by kind has no effect on which method handles them.
   */
  private static final int LAYOUT_CARTALISTGROUP = 34;

  private static final int LAYOUT_CARTALISTGROUPSUB = 35;

  /**
   * common_setting takes 36 and common_setting1 takes 37, although the import list names
   * CommonSetting1BindingImpl first. The binding class a layout gets is decided by this constant,
   * its put in the static block and its switch case agreeing with each other; import order plays
   * no part.
   */
  private static final int LAYOUT_COMMONSETTING = 36;

  private static final int LAYOUT_COMMONSETTING1 = 37;

  /**
   * dlg_add_note takes 38, ahead of dlg_addaction at 39. This matches ordering the names by
   * character code, where '_' comes before 'a'. The same ordering puts dlg_project_more1 ahead of
   * dlg_projectmore further down.
   */
  private static final int LAYOUT_DLGADDNOTE = 38;

  private static final int LAYOUT_DLGADDACTION = 39;

  private static final int LAYOUT_DLGADDBG = 40;

  private static final int LAYOUT_DLGADDOBJECT = 41;

  private static final int LAYOUT_DLGADDOBJECT1 = 42;

  private static final int LAYOUT_DLGADJUSTOBSTRUCTION = 43;

  private static final int LAYOUT_DLGADJUSTPOINT = 44;

  private static final int LAYOUT_DLGALERT = 45;

  private static final int LAYOUT_DLGBLEINFO = 46;

  private static final int LAYOUT_DLGCALCULATIONNAME = 47;

  private static final int LAYOUT_DLGCALCULATIONNAME1 = 48;

  private static final int LAYOUT_DLGCALMEASUREMENT = 49;

  /**
   * 50 is the highest id that internalGetViewDataBinding0 handles: (50 - 1) / 50 = 0, while 51
   * gives (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DLGCARTAMODEL = 50;

  /**
   * First id of the second bucket, so its case lives in internalGetViewDataBinding1. If the case
   * were placed in method 0 instead, getDataBinder would still compute bucket 1 and return null
   * for dlg_changeunit.
   */
  private static final int LAYOUT_DLGCHANGEUNIT = 51;

  private static final int LAYOUT_DLGCOLLECT = 52;

  private static final int LAYOUT_DLGCOMMONTWOBTN = 53;

  private static final int LAYOUT_DLGCOMMUNICATING = 54;

  private static final int LAYOUT_DLGCOMPLETEALERT = 55;

  private static final int LAYOUT_DLGCONNECT = 56;

  private static final int LAYOUT_DLGCONNECTDEVICE = 57;

  private static final int LAYOUT_DLGCONTACT = 58;

  private static final int LAYOUT_DLGCREATEPROJECT = 59;

  private static final int LAYOUT_DLGCREATEDXF = 60;

  private static final int LAYOUT_DLGCREATEPATH = 61;

  /**
   * dlg_del and dlg_del1 are separate layouts, with ids 62 and 63 and separate binding classes.
   * Their tags, layout/dlg_del_0 and layout/dlg_del1_0, differ, so neither layout's view can pass
   * the other's check.
   */
  private static final int LAYOUT_DLGDEL = 62;

  private static final int LAYOUT_DLGDEL1 = 63;

  private static final int LAYOUT_DLGDELCALPATH = 64;

  private static final int LAYOUT_DLGDELETEPATH = 65;

  private static final int LAYOUT_DLGDELETEPROJECT = 66;

  private static final int LAYOUT_DLGDIATANCEALARM = 67;

  private static final int LAYOUT_DLGDISCONNECTBLE = 68;

  private static final int LAYOUT_DLGEDIT = 69;

  private static final int LAYOUT_DLGEDITOBJECT = 70;

  private static final int LAYOUT_DLGEDITOBJECT1 = 71;

  private static final int LAYOUT_DLGEMPTYROTARY = 72;

  private static final int LAYOUT_DLGESTIMATOR = 73;

  private static final int LAYOUT_DLGESTIMATORCALCULATION = 74;

  private static final int LAYOUT_DLGESTIMATORCHOOSEDATA = 75;

  private static final int LAYOUT_DLGESTIMATORCUSTOMINPUT = 76;

  private static final int LAYOUT_DLGESTIMATORCUSTOMINPUT1 = 77;

  private static final int LAYOUT_DLGESTIMATORPATHOBJECT = 78;

  private static final int LAYOUT_DLGESTIMATORPATHOBJECTITEM = 79;

  private static final int LAYOUT_DLGESTIMATORQUICKSUM = 80;

  private static final int LAYOUT_DLGESTIMATORQUICKSUM1 = 81;

  private static final int LAYOUT_DLGEXPORTMORE = 82;

  private static final int LAYOUT_DLGHINT = 83;

  private static final int LAYOUT_DLGINPUT = 84;

  private static final int LAYOUT_DLGKEYBOARD = 85;

  private static final int LAYOUT_DLGLOADING = 86;

  private static final int LAYOUT_DLGMAKEGROUP = 87;

  private static final int LAYOUT_DLGMEASUREPATH = 88;

  private static final int LAYOUT_DLGMORE = 89;

  private static final int LAYOUT_DLGNEWESTIMATOR = 90;

  private static final int LAYOUT_DLGNEWESTIMATORCALCULATION = 91;

  private static final int LAYOUT_DLGNEWESTIMATORCHOOSEDATA = 92;

  private static final int LAYOUT_DLGNEWESTIMATORPATHOBJECT = 93;

  private static final int LAYOUT_DLGNEWESTIMATORPATHOBJECTITEM = 94;

  private static final int LAYOUT_DLGNOTE = 95;

  private static final int LAYOUT_DLGNOTEIMAGE = 96;

  private static final int LAYOUT_DLGNOTEVOICE = 97;

  /**
   * dlg_project_more1 takes 98, one below dlg_projectmore at 99, by the character-code ordering
   * noted above. Both fall in bucket 1, so swapping their values would not move either case to
   * another method.
   */
  private static final int LAYOUT_DLGPROJECTMORE1 = 98;

  private static final int LAYOUT_DLGPROJECTMORE = 99;

  /**
   * (100 - 1) / 50 = 1, so 100 closes the second bucket even though it is a round number. 101 is
   * the first id that reaches internalGetViewDataBinding2.
   */
  private static final int LAYOUT_DLGPSQ = 100;

  private static final int LAYOUT_DLGSAVE = 101;

  private static final int LAYOUT_DLGSAVEVOLUMENAME = 102;

  private static final int LAYOUT_DLGSAVEESTIMATOR = 103;

  private static final int LAYOUT_DLGSAVEMEASUREMENT = 104;

  private static final int LAYOUT_DLGSAVEWIDGET = 105;

  private static final int LAYOUT_DLGSEARCHDLG = 106;

  private static final int LAYOUT_DLGSELECTDATE = 107;

  private static final int LAYOUT_DLGSLOPEALERT = 108;

  private static final int LAYOUT_DLGSORT = 109;

  private static final int LAYOUT_DLGVERIFY = 110;

  /**
   * drawer_layout at 111 sits among the dialog and fragment ids. Its bucket is (111 - 1) / 50 = 2,
   * the same as the layouts around it.
   */
  private static final int LAYOUT_DRAWERLAYOUT = 111;

  private static final int LAYOUT_FRAGCOLLECT = 112;

  private static final int LAYOUT_FRAGDEVICE = 113;

  private static final int LAYOUT_FRAGRING = 114;

  private static final int LAYOUT_FRAGROTARY900 = 115;

  private static final int LAYOUT_FRAGROTARY900SETTING = 116;

  private static final int LAYOUT_FRAGROTARY900STATUS = 117;

  private static final int LAYOUT_FRGDESIGN1 = 118;

  private static final int LAYOUT_FRGGUIDE1 = 119;

  private static final int LAYOUT_FRGGUIDE2 = 120;

  private static final int LAYOUT_FRGGUIDE3 = 121;

  private static final int LAYOUT_FRGGUIDE4 = 122;

  private static final int LAYOUT_FRGLIBRARY1 = 123;

  /**
   * include_toolbar_alpha at 124 falls in bucket (124 - 1) / 50 = 2, so its case sits in
   * internalGetViewDataBinding2 with the fragments and early list items.
   */
  private static final int LAYOUT_INCLUDETOOLBARALPHA = 124;

  private static final int LAYOUT_INCLUDETOOLBARBLACK = 125;

  private static final int LAYOUT_ITEMADDACTIONCHILDMEASUREMENT = 126;

  private static final int LAYOUT_ITEMADDACTIONMEASUREMENT = 127;

  private static final int LAYOUT_ITEMBANNER = 128;

  private static final int LAYOUT_ITEMBG = 129;

  private static final int LAYOUT_ITEMBLEINFO = 130;

  private static final int LAYOUT_ITEMCALMEASUREMENT = 131;

  private static final int LAYOUT_ITEMCALCULATION = 132;

  private static final int LAYOUT_ITEMCHOOSEPATHDATAESTIMATOR = 133;

  private static final int LAYOUT_ITEMCHOOSEPATHDATAESTIMATOR1 = 134;

  private static final int LAYOUT_ITEMCHOOSEPATHESTIMATOR = 135;

  private static final int LAYOUT_ITEMCHOOSEPATHESTIMATOR1 = 136;

  private static final int LAYOUT_ITEMCOLLECT = 137;

  private static final int LAYOUT_ITEMCONNECTSCANBLE = 138;

  private static final int LAYOUT_ITEMDEMOOBJECT = 139;

  private static final int LAYOUT_ITEMDLGSCANBLE = 140;

  private static final int LAYOUT_ITEMESTIMATOR = 141;

  private static final int LAYOUT_ITEMHISTORYCAL = 142;

  private static final int LAYOUT_ITEMHISTORYCAL1 = 143;

  private static final int LAYOUT_ITEMMANAGE = 144;

  private static final int LAYOUT_ITEMMEASUREMENT = 145;

  private static final int LAYOUT_ITEMMEASUREMENTPATH = 146;

  private static final int LAYOUT_ITEMMEASUREMENTPATHCAL = 147;

  private static final int LAYOUT_ITEMMOVE = 148;

  private static final int LAYOUT_ITEMNEWESTIMATOR = 149;

  /**
   * (150 - 1) / 50 = 2, so item_note is the last layout of internalGetViewDataBinding2.
   * item_object at 151 opens the last method.
   */
  private static final int LAYOUT_ITEMNOTE = 150;

  private static final int LAYOUT_ITEMOBJECT = 151;

  private static final int LAYOUT_ITEMPATH = 152;

  private static final int LAYOUT_ITEMQUICKPATHESTIMATOR = 153;

  private static final int LAYOUT_ITEMQUICKPATHESTIMATOR1 = 154;

  private static final int LAYOUT_ITEMRING = 155;

  private static final int LAYOUT_ITEMSCANBLE = 156;

  private static final int LAYOUT_ITEMSCANDETECTROTARY = 157;

  private static final int LAYOUT_ITEMSEARCHPROJECT = 158;

  private static final int LAYOUT_ITEMSUBAREA = 159;

  private static final int LAYOUT_ITEMTUTORIAL = 160;

  /**
   * layout_keyboard at 161 gives (161 - 1) / 50 = 3, so its case is in
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LAYOUTKEYBOARD = 161;

  private static final int LAYOUT_LISTITEMDEMOOBJECT = 162;

  private static final int LAYOUT_LISTITEMMANAGE = 163;

  private static final int LAYOUT_LISTITEMOBJECT = 164;

  private static final int LAYOUT_PAINTTITLE = 165;

  private static final int LAYOUT_SCOREKEYBOARD = 166;

  private static final int LAYOUT_V2COMMONBLACKBGTITLE = 167;

  private static final int LAYOUT_V2COMMONWHITEBGTITLE = 168;

  /**
   * The window_ layouts take the final seven ids, 169 to 175, all inside bucket 3.
   */
  private static final int LAYOUT_WINDOWARGUIDE = 169;

  private static final int LAYOUT_WINDOWINFO = 170;

  private static final int LAYOUT_WINDOWINFO1 = 171;

  private static final int LAYOUT_WINDOWLIBRARY = 172;

  private static final int LAYOUT_WINDOWLOADING = 173;

  private static final int LAYOUT_WINDOWMEASURE = 174;

  /**
   * 175 is the highest local id. Ids 176 to 200 would still divide to bucket 3. 201 gives (201 -
   * 1) / 50 = 4, a value the switch in getDataBinder has no case for, so such a layout would get
   * null from getDataBinder.
   */
  private static final int LAYOUT_WINDOWMENU = 175;

  /**
   * Maps a layout resource id to the dense local id above. The capacity of 175 equals the number
   * of puts in the static block. SparseIntArray keeps its keys sorted and finds them by binary
   * search, with neither keys nor values boxed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(175);

  static {
    // Runs once, when the class is initialized, before any method can read the table. For a layout
    // resource missing from this block the lookup returns 0, and getDataBinder then returns null
    // without reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_ar, LAYOUT_ACTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_arguide, LAYOUT_ACTARGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_armodifyobject, LAYOUT_ACTARMODIFYOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_arpaint, LAYOUT_ACTARPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_carta_list, LAYOUT_ACTCARTALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_cartatutorial, LAYOUT_ACTCARTATUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_collectpic, LAYOUT_ACTCOLLECTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_cubitpdf, LAYOUT_ACTCUBITPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_cubittutorial, LAYOUT_ACTCUBITTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_edit, LAYOUT_ACTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_edit3dobject, LAYOUT_ACTEDIT3DOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_filelist, LAYOUT_ACTFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_gesture, LAYOUT_ACTGESTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_home1, LAYOUT_ACTHOME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_manage, LAYOUT_ACTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_measure, LAYOUT_ACTMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_measurement, LAYOUT_ACTMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_modifyobject, LAYOUT_ACTMODIFYOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_ota, LAYOUT_ACTOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_paint, LAYOUT_ACTPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_review, LAYOUT_ACTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_rotary900, LAYOUT_ACTROTARY900);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_scan, LAYOUT_ACTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_sceneview, LAYOUT_ACTSCENEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_selecttype, LAYOUT_ACTSELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_serach, LAYOUT_ACTSERACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_tutorial, LAYOUT_ACTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_video, LAYOUT_ACTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_videoguide, LAYOUT_ACTVIDEOGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_viewar, LAYOUT_ACTVIEWAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_web, LAYOUT_ACTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_welcome, LAYOUT_ACTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carta_list_group, LAYOUT_CARTALISTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carta_list_group_sub, LAYOUT_CARTALISTGROUPSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_setting, LAYOUT_COMMONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_setting1, LAYOUT_COMMONSETTING1);
    // Put order does not affect lookups. SparseIntArray inserts each key at its sorted position,
    // so these lines can be reordered freely as long as each resource stays paired with its own
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_add_note, LAYOUT_DLGADDNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_addaction, LAYOUT_DLGADDACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_addbg, LAYOUT_DLGADDBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_addobject, LAYOUT_DLGADDOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_addobject1, LAYOUT_DLGADDOBJECT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_adjustobstruction, LAYOUT_DLGADJUSTOBSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_adjustpoint, LAYOUT_DLGADJUSTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_alert, LAYOUT_DLGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_bleinfo, LAYOUT_DLGBLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_calculation_name, LAYOUT_DLGCALCULATIONNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_calculation_name1, LAYOUT_DLGCALCULATIONNAME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_calmeasurement, LAYOUT_DLGCALMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_carta_model, LAYOUT_DLGCARTAMODEL);
    // SparseIntArray.put overwrites the value of a key that is already present. If two lines named
    // the same resource, the later local id would win silently; every line in this block names a
    // different layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_changeunit, LAYOUT_DLGCHANGEUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_collect, LAYOUT_DLGCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_common_two_btn, LAYOUT_DLGCOMMONTWOBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_communicating, LAYOUT_DLGCOMMUNICATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_completealert, LAYOUT_DLGCOMPLETEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_connect, LAYOUT_DLGCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_connectdevice, LAYOUT_DLGCONNECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_contact, LAYOUT_DLGCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_create_project, LAYOUT_DLGCREATEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_createdxf, LAYOUT_DLGCREATEDXF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_createpath, LAYOUT_DLGCREATEPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_del, LAYOUT_DLGDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_del1, LAYOUT_DLGDEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_delcalpath, LAYOUT_DLGDELCALPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_deletepath, LAYOUT_DLGDELETEPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_deleteproject, LAYOUT_DLGDELETEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_diatancealarm, LAYOUT_DLGDIATANCEALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_disconnectble, LAYOUT_DLGDISCONNECTBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_edit, LAYOUT_DLGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_editobject, LAYOUT_DLGEDITOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_editobject1, LAYOUT_DLGEDITOBJECT1);
    // The constant drops the underscores of dlg_empty_rotary. That is only a naming pattern; the
    // lookup pairs the resource with the number 72 and nothing else.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_empty_rotary, LAYOUT_DLGEMPTYROTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_estimator, LAYOUT_DLGESTIMATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_estimator_calculation, LAYOUT_DLGESTIMATORCALCULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_estimator_choose_data, LAYOUT_DLGESTIMATORCHOOSEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_estimator_custom_input, LAYOUT_DLGESTIMATORCUSTOMINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_estimator_custom_input1, LAYOUT_DLGESTIMATORCUSTOMINPUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_estimator_path_object, LAYOUT_DLGESTIMATORPATHOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_estimator_path_object_item, LAYOUT_DLGESTIMATORPATHOBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_estimator_quick_sum, LAYOUT_DLGESTIMATORQUICKSUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_estimator_quick_sum1, LAYOUT_DLGESTIMATORQUICKSUM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_export_more, LAYOUT_DLGEXPORTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_hint, LAYOUT_DLGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_input, LAYOUT_DLGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_keyboard, LAYOUT_DLGKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_loading, LAYOUT_DLGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_makegroup, LAYOUT_DLGMAKEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_measurepath, LAYOUT_DLGMEASUREPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_more, LAYOUT_DLGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_new_estimator, LAYOUT_DLGNEWESTIMATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_new_estimator_calculation, LAYOUT_DLGNEWESTIMATORCALCULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_new_estimator_choose_data, LAYOUT_DLGNEWESTIMATORCHOOSEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_new_estimator_path_object, LAYOUT_DLGNEWESTIMATORPATHOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_new_estimator_path_object_item, LAYOUT_DLGNEWESTIMATORPATHOBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_note, LAYOUT_DLGNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_note_image, LAYOUT_DLGNOTEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_note_voice, LAYOUT_DLGNOTEVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_project_more1, LAYOUT_DLGPROJECTMORE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_projectmore, LAYOUT_DLGPROJECTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_psq, LAYOUT_DLGPSQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_save, LAYOUT_DLGSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_save_volume_name, LAYOUT_DLGSAVEVOLUMENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_saveestimator, LAYOUT_DLGSAVEESTIMATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_savemeasurement, LAYOUT_DLGSAVEMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_savewidget, LAYOUT_DLGSAVEWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_search_dlg, LAYOUT_DLGSEARCHDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_select_date, LAYOUT_DLGSELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_slope_alert, LAYOUT_DLGSLOPEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_sort, LAYOUT_DLGSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_verify, LAYOUT_DLGVERIFY);
    // The key is the resource id that callers pass in; the value is the local id. Only the value
    // feeds the switch methods and the fifty-wide bucketing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_layout, LAYOUT_DRAWERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_collect, LAYOUT_FRAGCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_device, LAYOUT_FRAGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_ring, LAYOUT_FRAGRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_rotary900, LAYOUT_FRAGROTARY900);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_rotary900_setting, LAYOUT_FRAGROTARY900SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_rotary900_status, LAYOUT_FRAGROTARY900STATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_design1, LAYOUT_FRGDESIGN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_guide1, LAYOUT_FRGGUIDE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_guide2, LAYOUT_FRGGUIDE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_guide3, LAYOUT_FRGGUIDE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_guide4, LAYOUT_FRGGUIDE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_library1, LAYOUT_FRGLIBRARY1);
    // The toolbar includes get local ids 124 and 125 like any top-level layout. The table makes no
    // distinction between included layouts and others.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_alpha, LAYOUT_INCLUDETOOLBARALPHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_black, LAYOUT_INCLUDETOOLBARBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addaction_child_measurement, LAYOUT_ITEMADDACTIONCHILDMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addaction_measurement, LAYOUT_ITEMADDACTIONMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bg, LAYOUT_ITEMBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_info, LAYOUT_ITEMBLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cal_measurement, LAYOUT_ITEMCALMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calculation, LAYOUT_ITEMCALCULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_path_data_estimator, LAYOUT_ITEMCHOOSEPATHDATAESTIMATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_path_data_estimator1, LAYOUT_ITEMCHOOSEPATHDATAESTIMATOR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_path_estimator, LAYOUT_ITEMCHOOSEPATHESTIMATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_path_estimator1, LAYOUT_ITEMCHOOSEPATHESTIMATOR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect, LAYOUT_ITEMCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_connect_scan_ble, LAYOUT_ITEMCONNECTSCANBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_demo_object, LAYOUT_ITEMDEMOOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dlg_scan_ble, LAYOUT_ITEMDLGSCANBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_estimator, LAYOUT_ITEMESTIMATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_cal, LAYOUT_ITEMHISTORYCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_cal1, LAYOUT_ITEMHISTORYCAL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage, LAYOUT_ITEMMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_measurement, LAYOUT_ITEMMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_measurement_path, LAYOUT_ITEMMEASUREMENTPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_measurement_path_cal, LAYOUT_ITEMMEASUREMENTPATHCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_move, LAYOUT_ITEMMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_estimator, LAYOUT_ITEMNEWESTIMATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note, LAYOUT_ITEMNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_object, LAYOUT_ITEMOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_path, LAYOUT_ITEMPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_path_estimator, LAYOUT_ITEMQUICKPATHESTIMATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_path_estimator1, LAYOUT_ITEMQUICKPATHESTIMATOR1);
    // item_ring maps to 155, the fifth id of the last bucket, so its case is in
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ring, LAYOUT_ITEMRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_ble, LAYOUT_ITEMSCANBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_detect_rotary, LAYOUT_ITEMSCANDETECTROTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_project, LAYOUT_ITEMSEARCHPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_area, LAYOUT_ITEMSUBAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutorial, LAYOUT_ITEMTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_keyboard, LAYOUT_LAYOUTKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_demo_object, LAYOUT_LISTITEMDEMOOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_manage, LAYOUT_LISTITEMMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_object, LAYOUT_LISTITEMOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paint_title, LAYOUT_PAINTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_keyboard, LAYOUT_SCOREKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_common_black_bg_title, LAYOUT_V2COMMONBLACKBGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_common_white_bg_title, LAYOUT_V2COMMONWHITEBGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_arguide, LAYOUT_WINDOWARGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_info, LAYOUT_WINDOWINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_info1, LAYOUT_WINDOWINFO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_library, LAYOUT_WINDOWLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_loading, LAYOUT_WINDOWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_measure, LAYOUT_WINDOWMEASURE);
    // Last of 175 puts, matching both the capacity passed to the SparseIntArray constructor and
    // the highest local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_menu, LAYOUT_WINDOWMENU);
  }

  /**
   * Builds the binding for local ids 1 to 50. Its only caller is getDataBinder, which has already
   * rejected a null tag. In the messages below, Received is therefore followed by the tag's own
   * text rather than by null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTAR: {
        // The literal sits on the left of equals, so a tag that is not a String fails the check
        // and falls through to the exception instead of causing a ClassCastException. The
        // comparison is exact and case-sensitive, so a tag with another suffix, such as
        // layout/act_ar_1, is rejected.
        if ("layout/act_ar_0".equals(tag)) {
          // Returning from inside the case leaves the switch at once, so no later case is tested
          // after a tag matches and no break statements are needed.
          return new ActArBindingImpl(component, view);
        }
        // Reached when the layout id is known but the view's tag names something else, as when a
        // view from one layout is passed with another layout's id. The message names the expected
        // layout and appends the tag's toString.
        throw new IllegalArgumentException("The tag for act_ar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTARGUIDE: {
        if ("layout/act_arguide_0".equals(tag)) {
          return new ActArguideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_arguide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTARMODIFYOBJECT: {
        if ("layout/act_armodifyobject_0".equals(tag)) {
          return new ActArmodifyobjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_armodifyobject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTARPAINT: {
        if ("layout/act_arpaint_0".equals(tag)) {
          return new ActArpaintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_arpaint is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCARTALIST: {
        // Layout names keep their underscores in the tag (layout/act_carta_list_0), while the
        // binding class joins them in camel case as ActCartaListBindingImpl.
        if ("layout/act_carta_list_0".equals(tag)) {
          return new ActCartaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_carta_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCARTATUTORIAL: {
        if ("layout/act_cartatutorial_0".equals(tag)) {
          return new ActCartatutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_cartatutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCOLLECTPIC: {
        if ("layout/act_collectpic_0".equals(tag)) {
          return new ActCollectpicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_collectpic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCUBITPDF: {
        if ("layout/act_cubitpdf_0".equals(tag)) {
          return new ActCubitpdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_cubitpdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCUBITTUTORIAL: {
        if ("layout/act_cubittutorial_0".equals(tag)) {
          return new ActCubittutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_cubittutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTEDIT: {
        if ("layout/act_edit_0".equals(tag)) {
          // act_edit is checked against its own literal only. A view tagged
          // layout/act_edit3dobject_0 does not match here, even though the two names share a
          // prefix.
          return new ActEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTEDIT3DOBJECT: {
        if ("layout/act_edit3dobject_0".equals(tag)) {
          return new ActEdit3dobjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_edit3dobject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFILELIST: {
        if ("layout/act_filelist_0".equals(tag)) {
          return new ActFilelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_filelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTGESTURE: {
        if ("layout/act_gesture_0".equals(tag)) {
          return new ActGestureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_gesture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTHOME1: {
        if ("layout/act_home1_0".equals(tag)) {
          return new ActHome1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_home1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMAIN: {
        // The match depends on the tag text, not on the view's class. Any view whose tag equals
        // layout/act_main_0 is accepted and handed, with the given component, to
        // ActMainBindingImpl.
        if ("layout/act_main_0".equals(tag)) {
          return new ActMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMANAGE: {
        if ("layout/act_manage_0".equals(tag)) {
          return new ActManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMEASURE: {
        if ("layout/act_measure_0".equals(tag)) {
          return new ActMeasureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_measure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMEASUREMENT: {
        if ("layout/act_measurement_0".equals(tag)) {
          return new ActMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMODIFYOBJECT: {
        if ("layout/act_modifyobject_0".equals(tag)) {
          return new ActModifyobjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_modifyobject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTOTA: {
        if ("layout/act_ota_0".equals(tag)) {
          return new ActOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_ota is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTPAINT: {
        if ("layout/act_paint_0".equals(tag)) {
          return new ActPaintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_paint is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTREVIEW: {
        if ("layout/act_review_0".equals(tag)) {
          return new ActReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTROTARY900: {
        // Digits in a layout name pass through unchanged: act_rotary900 is checked as
        // layout/act_rotary900_0 and built as ActRotary900BindingImpl.
        if ("layout/act_rotary900_0".equals(tag)) {
          return new ActRotary900BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_rotary900 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSCAN: {
        if ("layout/act_scan_0".equals(tag)) {
          return new ActScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSCENEVIEW: {
        if ("layout/act_sceneview_0".equals(tag)) {
          return new ActSceneviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_sceneview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSELECTTYPE: {
        if ("layout/act_selecttype_0".equals(tag)) {
          return new ActSelecttypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_selecttype is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSERACH: {
        if ("layout/act_serach_0".equals(tag)) {
          return new ActSerachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_serach is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTTUTORIAL: {
        if ("layout/act_tutorial_0".equals(tag)) {
          return new ActTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTVIDEO: {
        if ("layout/act_video_0".equals(tag)) {
          return new ActVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTVIDEOGUIDE: {
        if ("layout/act_videoguide_0".equals(tag)) {
          return new ActVideoguideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_videoguide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTVIEWAR: {
        if ("layout/act_viewar_0".equals(tag)) {
          return new ActViewarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_viewar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTWEB: {
        if ("layout/act_web_0".equals(tag)) {
          return new ActWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTWELCOME: {
        if ("layout/act_welcome_0".equals(tag)) {
          return new ActWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTALISTGROUP: {
        // carta_list_group and carta_list_group_sub have separate cases. Because equals compares
        // whole strings, a view tagged layout/carta_list_group_sub_0 that arrives with the
        // carta_list_group resource id throws here instead of building either binding.
        if ("layout/carta_list_group_0".equals(tag)) {
          return new CartaListGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carta_list_group is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTALISTGROUPSUB: {
        if ("layout/carta_list_group_sub_0".equals(tag)) {
          return new CartaListGroupSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carta_list_group_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONSETTING: {
        if ("layout/common_setting_0".equals(tag)) {
          return new CommonSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONSETTING1: {
        if ("layout/common_setting1_0".equals(tag)) {
          // CommonSetting1BindingImpl is built only for local id 37 and the tag
          // layout/common_setting1_0. The check keeps common_setting views, whose tag lacks the 1,
          // out of it.
          return new CommonSetting1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_setting1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGADDNOTE: {
        if ("layout/dlg_add_note_0".equals(tag)) {
          return new DlgAddNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_add_note is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGADDACTION: {
        if ("layout/dlg_addaction_0".equals(tag)) {
          return new DlgAddactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_addaction is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGADDBG: {
        if ("layout/dlg_addbg_0".equals(tag)) {
          return new DlgAddbgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_addbg is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGADDOBJECT: {
        if ("layout/dlg_addobject_0".equals(tag)) {
          return new DlgAddobjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_addobject is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGADDOBJECT1: {
        if ("layout/dlg_addobject1_0".equals(tag)) {
          return new DlgAddobject1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_addobject1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGADJUSTOBSTRUCTION: {
        if ("layout/dlg_adjustobstruction_0".equals(tag)) {
          return new DlgAdjustobstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_adjustobstruction is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGADJUSTPOINT: {
        if ("layout/dlg_adjustpoint_0".equals(tag)) {
          return new DlgAdjustpointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_adjustpoint is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGALERT: {
        if ("layout/dlg_alert_0".equals(tag)) {
          return new DlgAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGBLEINFO: {
        if ("layout/dlg_bleinfo_0".equals(tag)) {
          return new DlgBleinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_bleinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGCALCULATIONNAME: {
        if ("layout/dlg_calculation_name_0".equals(tag)) {
          return new DlgCalculationNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_calculation_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGCALCULATIONNAME1: {
        if ("layout/dlg_calculation_name1_0".equals(tag)) {
          return new DlgCalculationName1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_calculation_name1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGCALMEASUREMENT: {
        if ("layout/dlg_calmeasurement_0".equals(tag)) {
          return new DlgCalmeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_calmeasurement is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGCARTAMODEL: {
        // Last case of method 0, at local id 50. A new layout numbered 50 or below belongs in this
        // switch; one numbered 51 to 100 belongs in internalGetViewDataBinding1.
        if ("layout/dlg_carta_model_0".equals(tag)) {
          return new DlgCartaModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_carta_model is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes only ids 1 to 50 here, and each of them has a case above, so on that
    // path this return is not reached. The statement is still required because a method returning
    // a value cannot end after a switch without one.
    return null;
  }

  /**
   * Builds bindings for local ids 51 to 100 under the same rules as method 0. A matching tag
   * string yields the layout's binding class, and any other non-null tag throws
   * IllegalArgumentException naming the layout.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_DLGCHANGEUNIT: {
        // Tag strings are built as layout/, then the resource name, then _0. getLayoutId's table
        // holds the same strings, so changing one here without changing it there would make the
        // two lookups disagree.
        if ("layout/dlg_changeunit_0".equals(tag)) {
          return new DlgChangeunitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_changeunit is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGCOLLECT: {
        if ("layout/dlg_collect_0".equals(tag)) {
          return new DlgCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGCOMMONTWOBTN: {
        if ("layout/dlg_common_two_btn_0".equals(tag)) {
          return new DlgCommonTwoBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_common_two_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGCOMMUNICATING: {
        if ("layout/dlg_communicating_0".equals(tag)) {
          return new DlgCommunicatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_communicating is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGCOMPLETEALERT: {
        if ("layout/dlg_completealert_0".equals(tag)) {
          return new DlgCompletealertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_completealert is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGCONNECT: {
        if ("layout/dlg_connect_0".equals(tag)) {
          return new DlgConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGCONNECTDEVICE: {
        if ("layout/dlg_connectdevice_0".equals(tag)) {
          return new DlgConnectdeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_connectdevice is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGCONTACT: {
        if ("layout/dlg_contact_0".equals(tag)) {
          return new DlgContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGCREATEPROJECT: {
        if ("layout/dlg_create_project_0".equals(tag)) {
          return new DlgCreateProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_create_project is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGCREATEDXF: {
        if ("layout/dlg_createdxf_0".equals(tag)) {
          return new DlgCreatedxfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_createdxf is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGCREATEPATH: {
        if ("layout/dlg_createpath_0".equals(tag)) {
          return new DlgCreatepathBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_createpath is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGDEL: {
        if ("layout/dlg_del_0".equals(tag)) {
          return new DlgDelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_del is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGDEL1: {
        if ("layout/dlg_del1_0".equals(tag)) {
          return new DlgDel1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_del1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGDELCALPATH: {
        if ("layout/dlg_delcalpath_0".equals(tag)) {
          return new DlgDelcalpathBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_delcalpath is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGDELETEPATH: {
        if ("layout/dlg_deletepath_0".equals(tag)) {
          return new DlgDeletepathBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_deletepath is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGDELETEPROJECT: {
        if ("layout/dlg_deleteproject_0".equals(tag)) {
          return new DlgDeleteprojectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_deleteproject is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGDIATANCEALARM: {
        if ("layout/dlg_diatancealarm_0".equals(tag)) {
          return new DlgDiatancealarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_diatancealarm is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGDISCONNECTBLE: {
        if ("layout/dlg_disconnectble_0".equals(tag)) {
          return new DlgDisconnectbleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_disconnectble is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGEDIT: {
        if ("layout/dlg_edit_0".equals(tag)) {
          return new DlgEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGEDITOBJECT: {
        if ("layout/dlg_editobject_0".equals(tag)) {
          return new DlgEditobjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_editobject is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGEDITOBJECT1: {
        if ("layout/dlg_editobject1_0".equals(tag)) {
          return new DlgEditobject1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_editobject1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGEMPTYROTARY: {
        if ("layout/dlg_empty_rotary_0".equals(tag)) {
          return new DlgEmptyRotaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_empty_rotary is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGESTIMATOR: {
        // dlg_estimator at 73 and dlg_new_estimator at 90 are unrelated cases whose names share a
        // word. Each checks only its own tag and builds its own class.
        if ("layout/dlg_estimator_0".equals(tag)) {
          return new DlgEstimatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_estimator is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGESTIMATORCALCULATION: {
        if ("layout/dlg_estimator_calculation_0".equals(tag)) {
          return new DlgEstimatorCalculationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_estimator_calculation is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGESTIMATORCHOOSEDATA: {
        if ("layout/dlg_estimator_choose_data_0".equals(tag)) {
          return new DlgEstimatorChooseDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_estimator_choose_data is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGESTIMATORCUSTOMINPUT: {
        if ("layout/dlg_estimator_custom_input_0".equals(tag)) {
          return new DlgEstimatorCustomInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_estimator_custom_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGESTIMATORCUSTOMINPUT1: {
        if ("layout/dlg_estimator_custom_input1_0".equals(tag)) {
          return new DlgEstimatorCustomInput1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_estimator_custom_input1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGESTIMATORPATHOBJECT: {
        if ("layout/dlg_estimator_path_object_0".equals(tag)) {
          return new DlgEstimatorPathObjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_estimator_path_object is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGESTIMATORPATHOBJECTITEM: {
        if ("layout/dlg_estimator_path_object_item_0".equals(tag)) {
          return new DlgEstimatorPathObjectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_estimator_path_object_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGESTIMATORQUICKSUM: {
        if ("layout/dlg_estimator_quick_sum_0".equals(tag)) {
          return new DlgEstimatorQuickSumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_estimator_quick_sum is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGESTIMATORQUICKSUM1: {
        if ("layout/dlg_estimator_quick_sum1_0".equals(tag)) {
          return new DlgEstimatorQuickSum1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_estimator_quick_sum1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGEXPORTMORE: {
        if ("layout/dlg_export_more_0".equals(tag)) {
          return new DlgExportMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_export_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGHINT: {
        if ("layout/dlg_hint_0".equals(tag)) {
          return new DlgHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGINPUT: {
        if ("layout/dlg_input_0".equals(tag)) {
          return new DlgInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGKEYBOARD: {
        if ("layout/dlg_keyboard_0".equals(tag)) {
          return new DlgKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGLOADING: {
        if ("layout/dlg_loading_0".equals(tag)) {
          return new DlgLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGMAKEGROUP: {
        if ("layout/dlg_makegroup_0".equals(tag)) {
          return new DlgMakegroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_makegroup is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGMEASUREPATH: {
        // On failure the message quotes the expected resource name, dlg_measurepath, together with
        // the tag actually received, so a mismatch report shows both sides.
        if ("layout/dlg_measurepath_0".equals(tag)) {
          return new DlgMeasurepathBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_measurepath is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGMORE: {
        if ("layout/dlg_more_0".equals(tag)) {
          return new DlgMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGNEWESTIMATOR: {
        if ("layout/dlg_new_estimator_0".equals(tag)) {
          return new DlgNewEstimatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_new_estimator is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGNEWESTIMATORCALCULATION: {
        if ("layout/dlg_new_estimator_calculation_0".equals(tag)) {
          return new DlgNewEstimatorCalculationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_new_estimator_calculation is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGNEWESTIMATORCHOOSEDATA: {
        if ("layout/dlg_new_estimator_choose_data_0".equals(tag)) {
          return new DlgNewEstimatorChooseDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_new_estimator_choose_data is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGNEWESTIMATORPATHOBJECT: {
        if ("layout/dlg_new_estimator_path_object_0".equals(tag)) {
          return new DlgNewEstimatorPathObjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_new_estimator_path_object is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGNEWESTIMATORPATHOBJECTITEM: {
        if ("layout/dlg_new_estimator_path_object_item_0".equals(tag)) {
          return new DlgNewEstimatorPathObjectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_new_estimator_path_object_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGNOTE: {
        if ("layout/dlg_note_0".equals(tag)) {
          return new DlgNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_note is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGNOTEIMAGE: {
        if ("layout/dlg_note_image_0".equals(tag)) {
          return new DlgNoteImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_note_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGNOTEVOICE: {
        if ("layout/dlg_note_voice_0".equals(tag)) {
          return new DlgNoteVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_note_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGPROJECTMORE1: {
        // Case for local id 98, dlg_project_more1. Its tag has an underscore between project and
        // more that dlg_projectmore's tag in the next case lacks, so a view from either layout
        // matches only its own case.
        if ("layout/dlg_project_more1_0".equals(tag)) {
          return new DlgProjectMore1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_project_more1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGPROJECTMORE: {
        if ("layout/dlg_projectmore_0".equals(tag)) {
          return new DlgProjectmoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_projectmore is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGPSQ: {
        if ("layout/dlg_psq_0".equals(tag)) {
          return new DlgPsqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_psq is invalid. Received: " + tag);
      }
    }
    // Same fall-through as in method 0. Ids 51 to 100 all have cases, so this null is not returned
    // through getDataBinder.
    return null;
  }

  /**
   * Builds bindings for local ids 101 to 150. The range covers the last dialogs, the drawer, the
   * fragments, the toolbar includes and the first item layouts, and dispatch treats them all
   * alike.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_DLGSAVE: {
        // dlg_save (101) and dlg_save_volume_name (102) are separate cases. equals does not match
        // prefixes, so a tag for one never equals the other's literal.
        if ("layout/dlg_save_0".equals(tag)) {
          return new DlgSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_save is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGSAVEVOLUMENAME: {
        if ("layout/dlg_save_volume_name_0".equals(tag)) {
          return new DlgSaveVolumeNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_save_volume_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGSAVEESTIMATOR: {
        if ("layout/dlg_saveestimator_0".equals(tag)) {
          return new DlgSaveestimatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_saveestimator is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGSAVEMEASUREMENT: {
        if ("layout/dlg_savemeasurement_0".equals(tag)) {
          return new DlgSavemeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_savemeasurement is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGSAVEWIDGET: {
        if ("layout/dlg_savewidget_0".equals(tag)) {
          return new DlgSavewidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_savewidget is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGSEARCHDLG: {
        if ("layout/dlg_search_dlg_0".equals(tag)) {
          return new DlgSearchDlgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_search_dlg is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGSELECTDATE: {
        if ("layout/dlg_select_date_0".equals(tag)) {
          return new DlgSelectDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_select_date is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGSLOPEALERT: {
        if ("layout/dlg_slope_alert_0".equals(tag)) {
          return new DlgSlopeAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_slope_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGSORT: {
        if ("layout/dlg_sort_0".equals(tag)) {
          return new DlgSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGVERIFY: {
        if ("layout/dlg_verify_0".equals(tag)) {
          return new DlgVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERLAYOUT: {
        // drawer_layout follows the same tag rule as the others, even though its name has no dlg_
        // or frag_ style prefix; its tag is layout/drawer_layout_0.
        if ("layout/drawer_layout_0".equals(tag)) {
          return new DrawerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGCOLLECT: {
        if ("layout/frag_collect_0".equals(tag)) {
          return new FragCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGDEVICE: {
        if ("layout/frag_device_0".equals(tag)) {
          return new FragDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGRING: {
        if ("layout/frag_ring_0".equals(tag)) {
          return new FragRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGROTARY900: {
        if ("layout/frag_rotary900_0".equals(tag)) {
          return new FragRotary900BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_rotary900 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGROTARY900SETTING: {
        if ("layout/frag_rotary900_setting_0".equals(tag)) {
          return new FragRotary900SettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_rotary900_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGROTARY900STATUS: {
        if ("layout/frag_rotary900_status_0".equals(tag)) {
          return new FragRotary900StatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_rotary900_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGDESIGN1: {
        if ("layout/frg_design1_0".equals(tag)) {
          return new FrgDesign1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_design1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGGUIDE1: {
        // frg_guide1 to frg_guide4 take consecutive ids 119 to 122. Each has its own case and
        // binding class, so the four tags cannot stand in for one another.
        if ("layout/frg_guide1_0".equals(tag)) {
          return new FrgGuide1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_guide1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGGUIDE2: {
        if ("layout/frg_guide2_0".equals(tag)) {
          return new FrgGuide2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_guide2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGGUIDE3: {
        if ("layout/frg_guide3_0".equals(tag)) {
          return new FrgGuide3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_guide3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGGUIDE4: {
        if ("layout/frg_guide4_0".equals(tag)) {
          return new FrgGuide4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_guide4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGLIBRARY1: {
        if ("layout/frg_library1_0".equals(tag)) {
          return new FrgLibrary1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_library1 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARALPHA: {
        // The included toolbar is checked like any other layout: the view passed in must carry
        // layout/include_toolbar_alpha_0 as its tag, or the case throws.
        if ("layout/include_toolbar_alpha_0".equals(tag)) {
          return new IncludeToolbarAlphaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_alpha is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARBLACK: {
        if ("layout/include_toolbar_black_0".equals(tag)) {
          return new IncludeToolbarBlackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_black is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDACTIONCHILDMEASUREMENT: {
        if ("layout/item_addaction_child_measurement_0".equals(tag)) {
          return new ItemAddactionChildMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_addaction_child_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDACTIONMEASUREMENT: {
        if ("layout/item_addaction_measurement_0".equals(tag)) {
          return new ItemAddactionMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_addaction_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBG: {
        if ("layout/item_bg_0".equals(tag)) {
          return new ItemBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLEINFO: {
        if ("layout/item_ble_info_0".equals(tag)) {
          return new ItemBleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ble_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALMEASUREMENT: {
        if ("layout/item_cal_measurement_0".equals(tag)) {
          return new ItemCalMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cal_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALCULATION: {
        if ("layout/item_calculation_0".equals(tag)) {
          return new ItemCalculationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calculation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEPATHDATAESTIMATOR: {
        // item_choose_path_data_estimator (133) and its variant ending in 1 (134) differ only in
        // the digit before _0. Their tags are therefore distinct strings with distinct cases.
        if ("layout/item_choose_path_data_estimator_0".equals(tag)) {
          return new ItemChoosePathDataEstimatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_path_data_estimator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEPATHDATAESTIMATOR1: {
        if ("layout/item_choose_path_data_estimator1_0".equals(tag)) {
          return new ItemChoosePathDataEstimator1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_path_data_estimator1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEPATHESTIMATOR: {
        if ("layout/item_choose_path_estimator_0".equals(tag)) {
          return new ItemChoosePathEstimatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_path_estimator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEPATHESTIMATOR1: {
        if ("layout/item_choose_path_estimator1_0".equals(tag)) {
          return new ItemChoosePathEstimator1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_path_estimator1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECT: {
        if ("layout/item_collect_0".equals(tag)) {
          return new ItemCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONNECTSCANBLE: {
        if ("layout/item_connect_scan_ble_0".equals(tag)) {
          return new ItemConnectScanBleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_connect_scan_ble is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEMOOBJECT: {
        if ("layout/item_demo_object_0".equals(tag)) {
          return new ItemDemoObjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_demo_object is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDLGSCANBLE: {
        if ("layout/item_dlg_scan_ble_0".equals(tag)) {
          return new ItemDlgScanBleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dlg_scan_ble is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMESTIMATOR: {
        if ("layout/item_estimator_0".equals(tag)) {
          return new ItemEstimatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_estimator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYCAL: {
        if ("layout/item_history_cal_0".equals(tag)) {
          return new ItemHistoryCalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_cal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYCAL1: {
        if ("layout/item_history_cal1_0".equals(tag)) {
          return new ItemHistoryCal1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_cal1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMANAGE: {
        if ("layout/item_manage_0".equals(tag)) {
          return new ItemManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEASUREMENT: {
        if ("layout/item_measurement_0".equals(tag)) {
          return new ItemMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEASUREMENTPATH: {
        if ("layout/item_measurement_path_0".equals(tag)) {
          return new ItemMeasurementPathBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_measurement_path is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEASUREMENTPATHCAL: {
        if ("layout/item_measurement_path_cal_0".equals(tag)) {
          return new ItemMeasurementPathCalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_measurement_path_cal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOVE: {
        if ("layout/item_move_0".equals(tag)) {
          return new ItemMoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_move is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWESTIMATOR: {
        if ("layout/item_new_estimator_0".equals(tag)) {
          return new ItemNewEstimatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_estimator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTE: {
        // Last case of method 2, at local id 150. item_object, which follows in name order, is
        // handled in method 3.
        if ("layout/item_note_0".equals(tag)) {
          return new ItemNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_note is invalid. Received: " + tag);
      }
    }
    // As in the earlier methods, this null is not reached through getDataBinder, because ids 101
    // to 150 all have cases here.
    return null;
  }

  /**
   * Covers local ids 151 to 175, so it holds 25 cases rather than 50. Under the (localId - 1) / 50
   * rule, layouts numbered 176 to 200 would also belong here.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMOBJECT: {
        // First case of the last bucket, since (151 - 1) / 50 = 3.
        if ("layout/item_object_0".equals(tag)) {
          return new ItemObjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_object is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPATH: {
        if ("layout/item_path_0".equals(tag)) {
          return new ItemPathBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_path is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUICKPATHESTIMATOR: {
        if ("layout/item_quick_path_estimator_0".equals(tag)) {
          return new ItemQuickPathEstimatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_path_estimator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUICKPATHESTIMATOR1: {
        if ("layout/item_quick_path_estimator1_0".equals(tag)) {
          // item_quick_path_estimator1 at 154 shares a bucket with its unnumbered variant at 153,
          // so both cases sit in this method, told apart by the 1 before _0.
          return new ItemQuickPathEstimator1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_path_estimator1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRING: {
        if ("layout/item_ring_0".equals(tag)) {
          return new ItemRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCANBLE: {
        if ("layout/item_scan_ble_0".equals(tag)) {
          return new ItemScanBleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_ble is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCANDETECTROTARY: {
        if ("layout/item_scan_detect_rotary_0".equals(tag)) {
          return new ItemScanDetectRotaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_detect_rotary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHPROJECT: {
        if ("layout/item_search_project_0".equals(tag)) {
          return new ItemSearchProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBAREA: {
        if ("layout/item_sub_area_0".equals(tag)) {
          return new ItemSubAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTUTORIAL: {
        if ("layout/item_tutorial_0".equals(tag)) {
          return new ItemTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTKEYBOARD: {
        // The leading layout/ in the tag is a fixed prefix, separate from the resource name, so
        // layout_keyboard's tag reads layout/layout_keyboard_0 with the word twice.
        if ("layout/layout_keyboard_0".equals(tag)) {
          return new LayoutKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDEMOOBJECT: {
        if ("layout/list_item_demo_object_0".equals(tag)) {
          return new ListItemDemoObjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_demo_object is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMANAGE: {
        if ("layout/list_item_manage_0".equals(tag)) {
          return new ListItemManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOBJECT: {
        if ("layout/list_item_object_0".equals(tag)) {
          return new ListItemObjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_object is invalid. Received: " + tag);
      }
      case  LAYOUT_PAINTTITLE: {
        if ("layout/paint_title_0".equals(tag)) {
          return new PaintTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paint_title is invalid. Received: " + tag);
      }
      case  LAYOUT_SCOREKEYBOARD: {
        if ("layout/score_keyboard_0".equals(tag)) {
          return new ScoreKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for score_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_V2COMMONBLACKBGTITLE: {
        // A name starting with v2_ maps straight through: v2_common_black_bg_title becomes the tag
        // layout/v2_common_black_bg_title_0 and the class V2CommonBlackBgTitleBindingImpl.
        if ("layout/v2_common_black_bg_title_0".equals(tag)) {
          return new V2CommonBlackBgTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_common_black_bg_title is invalid. Received: " + tag);
      }
      case  LAYOUT_V2COMMONWHITEBGTITLE: {
        if ("layout/v2_common_white_bg_title_0".equals(tag)) {
          return new V2CommonWhiteBgTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_common_white_bg_title is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWARGUIDE: {
        if ("layout/window_arguide_0".equals(tag)) {
          return new WindowArguideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_arguide is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWINFO: {
        // window_info (170) and window_info1 (171) are kept apart by the 1 before _0 in the tag,
        // just as the other numbered variants are.
        if ("layout/window_info_0".equals(tag)) {
          return new WindowInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_info is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWINFO1: {
        if ("layout/window_info1_0".equals(tag)) {
          return new WindowInfo1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_info1 is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWLIBRARY: {
        if ("layout/window_library_0".equals(tag)) {
          return new WindowLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_library is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWLOADING: {
        if ("layout/window_loading_0".equals(tag)) {
          return new WindowLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWMEASURE: {
        if ("layout/window_measure_0".equals(tag)) {
          return new WindowMeasureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_measure is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWMENU: {
        // Last case overall, at local id 175; (175 - 1) / 50 = 3 sends it to this method.
        if ("layout/window_menu_0".equals(tag)) {
          return new WindowMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_menu is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, since ids 151 to 175 all have cases. Ids 176 to 200 would
    // arrive here and return null while they have no case.
    return null;
  }

  /**
   * Resolves the binding for one inflated root view. The steps run in a fixed order: translate the
   * resource id to a local id, return null for unknown layouts, require a tag, then dispatch by
   * bucket. The chosen switch method then verifies the tag text before constructing the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id absent from the table, for example a layout
    // handled by another mapper or a layout with no binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check and fall through to the null return. A view without a tag
    // is therefore an error only for layouts this class knows.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the object seen by the null check is the same
      // object the switch methods compare.
      final Object tag = view.getTag();
      if(tag == null) {
        // Throws a RuntimeException rather than an IllegalArgumentException. Doing the null check
        // here lets the four switch methods assume a non-null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the method: local ids 1 to 50 give 0, 51 to 100 give 1, 101 to 150
      // give 2 and 151 to 175 give 3. For dlg_sort, local id 109, (109 - 1) / 50 = 2, so
      // internalGetViewDataBinding2 handles it. There is no default branch, so a quotient above 3
      // falls through to return null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a layout id this mapper does not know, telling the caller that no binding was
    // found here.
    return null;
  }

  /**
   * Variant for a layout whose content arrives as several views. For a known layout it requires a
   * tag on the first view, but it returns null in every case, so this class builds no binding from
   * a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before the table lookup when there is no view to inspect. With an empty array, the
    // read of views[0] below would otherwise throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method. 0 means the layout is unknown, and the tag
    // check below is then skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is inspected; the later views in the array are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for known and unknown layouts alike once the tag check has passed.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the layout resource id. The first call initializes
   * InnerLayoutIdLookup and fills its table; later calls only read it.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag before touching the map. This is the same value returned for a tag
    // the map does not contain.
    if (tag == null) {
      return 0;
    }
    // For example, the tag layout/dlg_sort_0 returns R.layout.dlg_sort. Only exact strings from
    // InnerLayoutIdLookup match; a tag with another suffix gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null from the map is turned into 0 before unboxing, which would otherwise throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name using InnerBrLookup, which is initialized on
   * the first call. For example, 17 gives viewModel and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id absent from the table, so ids outside 0 to 18 come
    // back as null instead of throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the data binding mappers of the libraries this module builds on. Each call creates a new
   * list with new mapper instances, so a caller may keep or change the result without affecting
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper from the data binding library is added first, ahead of the second
    // module's mapper, and the list keeps that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Second dependency: a mapper from another module, with the same simple class name in its own
    // package. The fully qualified name keeps it apart from this class.
    result.add(new com.example.baseble.DataBinderMapperImpl());
    // The caller receives the fresh list, and no static state of this class is reachable through
    // it.
    return result;
  }

  /**
   * Holds the names of binding properties by numeric id. As a nested class, its static block runs
   * when the class is first used, which here is the first call to convertBrIdToString, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * 19 entries, ids 0 to 18 with no gaps; the capacity matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 is _all. The other properties follow from 1 in the character-code order of their
      // names: back, center, leftShow and so on up to vm.
      sKeys.put(0, "_all");
      sKeys.put(1, "back");
      sKeys.put(2, "center");
      sKeys.put(3, "leftShow");
      sKeys.put(4, "other");
      sKeys.put(5, "rightDrawable");
      sKeys.put(6, "rightText");
      sKeys.put(7, "rightTvClick");
      sKeys.put(8, "settingCartaManual");
      sKeys.put(9, "settingCubitManual");
      sKeys.put(10, "settingDevice");
      sKeys.put(11, "settingTutorial");
      sKeys.put(12, "settingUnit");
      sKeys.put(13, "titleLeftDrawable");
      sKeys.put(14, "titleRightDrawable");
      sKeys.put(15, "toolTitle");
      sKeys.put(16, "version");
      // viewModel (17) and vm (18) are separate entries with separate ids. convertBrIdToString
      // returns whichever name matches the id exactly.
      sKeys.put(17, "viewModel");
      sKeys.put(18, "vm");
    }
  }

  /**
   * Maps each tag string to its layout resource id for getLayoutId. Like InnerBrLookup, it fills
   * its table only when first used, so no map is built until getLayoutId is called.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 175 matches the number of entries below, one per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(175);

    static {
      // Keys are the same tag strings that the switch methods compare against. Values are the
      // resource ids that INTERNAL_LAYOUT_ID_LOOKUP takes as keys, so getLayoutId followed by
      // getDataBinder leads back to the same layout's case.
      sKeys.put("layout/act_ar_0", com.ralralio.qingpu.smarttools.R.layout.act_ar);
      sKeys.put("layout/act_arguide_0", com.ralralio.qingpu.smarttools.R.layout.act_arguide);
      sKeys.put("layout/act_armodifyobject_0", com.ralralio.qingpu.smarttools.R.layout.act_armodifyobject);
      sKeys.put("layout/act_arpaint_0", com.ralralio.qingpu.smarttools.R.layout.act_arpaint);
      sKeys.put("layout/act_carta_list_0", com.ralralio.qingpu.smarttools.R.layout.act_carta_list);
      sKeys.put("layout/act_cartatutorial_0", com.ralralio.qingpu.smarttools.R.layout.act_cartatutorial);
      sKeys.put("layout/act_collectpic_0", com.ralralio.qingpu.smarttools.R.layout.act_collectpic);
      sKeys.put("layout/act_cubitpdf_0", com.ralralio.qingpu.smarttools.R.layout.act_cubitpdf);
      sKeys.put("layout/act_cubittutorial_0", com.ralralio.qingpu.smarttools.R.layout.act_cubittutorial);
      sKeys.put("layout/act_edit_0", com.ralralio.qingpu.smarttools.R.layout.act_edit);
      sKeys.put("layout/act_edit3dobject_0", com.ralralio.qingpu.smarttools.R.layout.act_edit3dobject);
      sKeys.put("layout/act_filelist_0", com.ralralio.qingpu.smarttools.R.layout.act_filelist);
      sKeys.put("layout/act_gesture_0", com.ralralio.qingpu.smarttools.R.layout.act_gesture);
      sKeys.put("layout/act_home1_0", com.ralralio.qingpu.smarttools.R.layout.act_home1);
      sKeys.put("layout/act_main_0", com.ralralio.qingpu.smarttools.R.layout.act_main);
      sKeys.put("layout/act_manage_0", com.ralralio.qingpu.smarttools.R.layout.act_manage);
      sKeys.put("layout/act_measure_0", com.ralralio.qingpu.smarttools.R.layout.act_measure);
      sKeys.put("layout/act_measurement_0", com.ralralio.qingpu.smarttools.R.layout.act_measurement);
      sKeys.put("layout/act_modifyobject_0", com.ralralio.qingpu.smarttools.R.layout.act_modifyobject);
      sKeys.put("layout/act_ota_0", com.ralralio.qingpu.smarttools.R.layout.act_ota);
      sKeys.put("layout/act_paint_0", com.ralralio.qingpu.smarttools.R.layout.act_paint);
      sKeys.put("layout/act_review_0", com.ralralio.qingpu.smarttools.R.layout.act_review);
      sKeys.put("layout/act_rotary900_0", com.ralralio.qingpu.smarttools.R.layout.act_rotary900);
      sKeys.put("layout/act_scan_0", com.ralralio.qingpu.smarttools.R.layout.act_scan);
      sKeys.put("layout/act_sceneview_0", com.ralralio.qingpu.smarttools.R.layout.act_sceneview);
      sKeys.put("layout/act_selecttype_0", com.ralralio.qingpu.smarttools.R.layout.act_selecttype);
      sKeys.put("layout/act_serach_0", com.ralralio.qingpu.smarttools.R.layout.act_serach);
      sKeys.put("layout/act_tutorial_0", com.ralralio.qingpu.smarttools.R.layout.act_tutorial);
      sKeys.put("layout/act_video_0", com.ralralio.qingpu.smarttools.R.layout.act_video);
      sKeys.put("layout/act_videoguide_0", com.ralralio.qingpu.smarttools.R.layout.act_videoguide);
      sKeys.put("layout/act_viewar_0", com.ralralio.qingpu.smarttools.R.layout.act_viewar);
      sKeys.put("layout/act_web_0", com.ralralio.qingpu.smarttools.R.layout.act_web);
      sKeys.put("layout/act_welcome_0", com.ralralio.qingpu.smarttools.R.layout.act_welcome);
      sKeys.put("layout/carta_list_group_0", com.ralralio.qingpu.smarttools.R.layout.carta_list_group);
      sKeys.put("layout/carta_list_group_sub_0", com.ralralio.qingpu.smarttools.R.layout.carta_list_group_sub);
      sKeys.put("layout/common_setting_0", com.ralralio.qingpu.smarttools.R.layout.common_setting);
      sKeys.put("layout/common_setting1_0", com.ralralio.qingpu.smarttools.R.layout.common_setting1);
      sKeys.put("layout/dlg_add_note_0", com.ralralio.qingpu.smarttools.R.layout.dlg_add_note);
      sKeys.put("layout/dlg_addaction_0", com.ralralio.qingpu.smarttools.R.layout.dlg_addaction);
      sKeys.put("layout/dlg_addbg_0", com.ralralio.qingpu.smarttools.R.layout.dlg_addbg);
      sKeys.put("layout/dlg_addobject_0", com.ralralio.qingpu.smarttools.R.layout.dlg_addobject);
      sKeys.put("layout/dlg_addobject1_0", com.ralralio.qingpu.smarttools.R.layout.dlg_addobject1);
      sKeys.put("layout/dlg_adjustobstruction_0", com.ralralio.qingpu.smarttools.R.layout.dlg_adjustobstruction);
      sKeys.put("layout/dlg_adjustpoint_0", com.ralralio.qingpu.smarttools.R.layout.dlg_adjustpoint);
      sKeys.put("layout/dlg_alert_0", com.ralralio.qingpu.smarttools.R.layout.dlg_alert);
      sKeys.put("layout/dlg_bleinfo_0", com.ralralio.qingpu.smarttools.R.layout.dlg_bleinfo);
      sKeys.put("layout/dlg_calculation_name_0", com.ralralio.qingpu.smarttools.R.layout.dlg_calculation_name);
      sKeys.put("layout/dlg_calculation_name1_0", com.ralralio.qingpu.smarttools.R.layout.dlg_calculation_name1);
      sKeys.put("layout/dlg_calmeasurement_0", com.ralralio.qingpu.smarttools.R.layout.dlg_calmeasurement);
      sKeys.put("layout/dlg_carta_model_0", com.ralralio.qingpu.smarttools.R.layout.dlg_carta_model);
      sKeys.put("layout/dlg_changeunit_0", com.ralralio.qingpu.smarttools.R.layout.dlg_changeunit);
      sKeys.put("layout/dlg_collect_0", com.ralralio.qingpu.smarttools.R.layout.dlg_collect);
      sKeys.put("layout/dlg_common_two_btn_0", com.ralralio.qingpu.smarttools.R.layout.dlg_common_two_btn);
      sKeys.put("layout/dlg_communicating_0", com.ralralio.qingpu.smarttools.R.layout.dlg_communicating);
      sKeys.put("layout/dlg_completealert_0", com.ralralio.qingpu.smarttools.R.layout.dlg_completealert);
      sKeys.put("layout/dlg_connect_0", com.ralralio.qingpu.smarttools.R.layout.dlg_connect);
      sKeys.put("layout/dlg_connectdevice_0", com.ralralio.qingpu.smarttools.R.layout.dlg_connectdevice);
      sKeys.put("layout/dlg_contact_0", com.ralralio.qingpu.smarttools.R.layout.dlg_contact);
      sKeys.put("layout/dlg_create_project_0", com.ralralio.qingpu.smarttools.R.layout.dlg_create_project);
      sKeys.put("layout/dlg_createdxf_0", com.ralralio.qingpu.smarttools.R.layout.dlg_createdxf);
      sKeys.put("layout/dlg_createpath_0", com.ralralio.qingpu.smarttools.R.layout.dlg_createpath);
      // HashMap.put replaces the value of a repeated key, so a tag listed twice would keep only
      // its last resource id. Each tag here appears once, dlg_del and dlg_del1 included.
      sKeys.put("layout/dlg_del_0", com.ralralio.qingpu.smarttools.R.layout.dlg_del);
      sKeys.put("layout/dlg_del1_0", com.ralralio.qingpu.smarttools.R.layout.dlg_del1);
      sKeys.put("layout/dlg_delcalpath_0", com.ralralio.qingpu.smarttools.R.layout.dlg_delcalpath);
      sKeys.put("layout/dlg_deletepath_0", com.ralralio.qingpu.smarttools.R.layout.dlg_deletepath);
      sKeys.put("layout/dlg_deleteproject_0", com.ralralio.qingpu.smarttools.R.layout.dlg_deleteproject);
      sKeys.put("layout/dlg_diatancealarm_0", com.ralralio.qingpu.smarttools.R.layout.dlg_diatancealarm);
      sKeys.put("layout/dlg_disconnectble_0", com.ralralio.qingpu.smarttools.R.layout.dlg_disconnectble);
      sKeys.put("layout/dlg_edit_0", com.ralralio.qingpu.smarttools.R.layout.dlg_edit);
      sKeys.put("layout/dlg_editobject_0", com.ralralio.qingpu.smarttools.R.layout.dlg_editobject);
      sKeys.put("layout/dlg_editobject1_0", com.ralralio.qingpu.smarttools.R.layout.dlg_editobject1);
      sKeys.put("layout/dlg_empty_rotary_0", com.ralralio.qingpu.smarttools.R.layout.dlg_empty_rotary);
      sKeys.put("layout/dlg_estimator_0", com.ralralio.qingpu.smarttools.R.layout.dlg_estimator);
      sKeys.put("layout/dlg_estimator_calculation_0", com.ralralio.qingpu.smarttools.R.layout.dlg_estimator_calculation);
      sKeys.put("layout/dlg_estimator_choose_data_0", com.ralralio.qingpu.smarttools.R.layout.dlg_estimator_choose_data);
      sKeys.put("layout/dlg_estimator_custom_input_0", com.ralralio.qingpu.smarttools.R.layout.dlg_estimator_custom_input);
      sKeys.put("layout/dlg_estimator_custom_input1_0", com.ralralio.qingpu.smarttools.R.layout.dlg_estimator_custom_input1);
      sKeys.put("layout/dlg_estimator_path_object_0", com.ralralio.qingpu.smarttools.R.layout.dlg_estimator_path_object);
      sKeys.put("layout/dlg_estimator_path_object_item_0", com.ralralio.qingpu.smarttools.R.layout.dlg_estimator_path_object_item);
      sKeys.put("layout/dlg_estimator_quick_sum_0", com.ralralio.qingpu.smarttools.R.layout.dlg_estimator_quick_sum);
      sKeys.put("layout/dlg_estimator_quick_sum1_0", com.ralralio.qingpu.smarttools.R.layout.dlg_estimator_quick_sum1);
      sKeys.put("layout/dlg_export_more_0", com.ralralio.qingpu.smarttools.R.layout.dlg_export_more);
      sKeys.put("layout/dlg_hint_0", com.ralralio.qingpu.smarttools.R.layout.dlg_hint);
      sKeys.put("layout/dlg_input_0", com.ralralio.qingpu.smarttools.R.layout.dlg_input);
      sKeys.put("layout/dlg_keyboard_0", com.ralralio.qingpu.smarttools.R.layout.dlg_keyboard);
      sKeys.put("layout/dlg_loading_0", com.ralralio.qingpu.smarttools.R.layout.dlg_loading);
      sKeys.put("layout/dlg_makegroup_0", com.ralralio.qingpu.smarttools.R.layout.dlg_makegroup);
      sKeys.put("layout/dlg_measurepath_0", com.ralralio.qingpu.smarttools.R.layout.dlg_measurepath);
      sKeys.put("layout/dlg_more_0", com.ralralio.qingpu.smarttools.R.layout.dlg_more);
      sKeys.put("layout/dlg_new_estimator_0", com.ralralio.qingpu.smarttools.R.layout.dlg_new_estimator);
      sKeys.put("layout/dlg_new_estimator_calculation_0", com.ralralio.qingpu.smarttools.R.layout.dlg_new_estimator_calculation);
      sKeys.put("layout/dlg_new_estimator_choose_data_0", com.ralralio.qingpu.smarttools.R.layout.dlg_new_estimator_choose_data);
      sKeys.put("layout/dlg_new_estimator_path_object_0", com.ralralio.qingpu.smarttools.R.layout.dlg_new_estimator_path_object);
      sKeys.put("layout/dlg_new_estimator_path_object_item_0", com.ralralio.qingpu.smarttools.R.layout.dlg_new_estimator_path_object_item);
      sKeys.put("layout/dlg_note_0", com.ralralio.qingpu.smarttools.R.layout.dlg_note);
      sKeys.put("layout/dlg_note_image_0", com.ralralio.qingpu.smarttools.R.layout.dlg_note_image);
      sKeys.put("layout/dlg_note_voice_0", com.ralralio.qingpu.smarttools.R.layout.dlg_note_voice);
      sKeys.put("layout/dlg_project_more1_0", com.ralralio.qingpu.smarttools.R.layout.dlg_project_more1);
      sKeys.put("layout/dlg_projectmore_0", com.ralralio.qingpu.smarttools.R.layout.dlg_projectmore);
      sKeys.put("layout/dlg_psq_0", com.ralralio.qingpu.smarttools.R.layout.dlg_psq);
      sKeys.put("layout/dlg_save_0", com.ralralio.qingpu.smarttools.R.layout.dlg_save);
      sKeys.put("layout/dlg_save_volume_name_0", com.ralralio.qingpu.smarttools.R.layout.dlg_save_volume_name);
      sKeys.put("layout/dlg_saveestimator_0", com.ralralio.qingpu.smarttools.R.layout.dlg_saveestimator);
      sKeys.put("layout/dlg_savemeasurement_0", com.ralralio.qingpu.smarttools.R.layout.dlg_savemeasurement);
      sKeys.put("layout/dlg_savewidget_0", com.ralralio.qingpu.smarttools.R.layout.dlg_savewidget);
      sKeys.put("layout/dlg_search_dlg_0", com.ralralio.qingpu.smarttools.R.layout.dlg_search_dlg);
      sKeys.put("layout/dlg_select_date_0", com.ralralio.qingpu.smarttools.R.layout.dlg_select_date);
      sKeys.put("layout/dlg_slope_alert_0", com.ralralio.qingpu.smarttools.R.layout.dlg_slope_alert);
      sKeys.put("layout/dlg_sort_0", com.ralralio.qingpu.smarttools.R.layout.dlg_sort);
      sKeys.put("layout/dlg_verify_0", com.ralralio.qingpu.smarttools.R.layout.dlg_verify);
      // Resource ids here are written fully qualified, while the outer static block uses the short
      // R form. Both refer to the R class of this same package, so the values agree.
      sKeys.put("layout/drawer_layout_0", com.ralralio.qingpu.smarttools.R.layout.drawer_layout);
      sKeys.put("layout/frag_collect_0", com.ralralio.qingpu.smarttools.R.layout.frag_collect);
      sKeys.put("layout/frag_device_0", com.ralralio.qingpu.smarttools.R.layout.frag_device);
      sKeys.put("layout/frag_ring_0", com.ralralio.qingpu.smarttools.R.layout.frag_ring);
      sKeys.put("layout/frag_rotary900_0", com.ralralio.qingpu.smarttools.R.layout.frag_rotary900);
      sKeys.put("layout/frag_rotary900_setting_0", com.ralralio.qingpu.smarttools.R.layout.frag_rotary900_setting);
      sKeys.put("layout/frag_rotary900_status_0", com.ralralio.qingpu.smarttools.R.layout.frag_rotary900_status);
      sKeys.put("layout/frg_design1_0", com.ralralio.qingpu.smarttools.R.layout.frg_design1);
      sKeys.put("layout/frg_guide1_0", com.ralralio.qingpu.smarttools.R.layout.frg_guide1);
      sKeys.put("layout/frg_guide2_0", com.ralralio.qingpu.smarttools.R.layout.frg_guide2);
      sKeys.put("layout/frg_guide3_0", com.ralralio.qingpu.smarttools.R.layout.frg_guide3);
      sKeys.put("layout/frg_guide4_0", com.ralralio.qingpu.smarttools.R.layout.frg_guide4);
      sKeys.put("layout/frg_library1_0", com.ralralio.qingpu.smarttools.R.layout.frg_library1);
      sKeys.put("layout/include_toolbar_alpha_0", com.ralralio.qingpu.smarttools.R.layout.include_toolbar_alpha);
      sKeys.put("layout/include_toolbar_black_0", com.ralralio.qingpu.smarttools.R.layout.include_toolbar_black);
      sKeys.put("layout/item_addaction_child_measurement_0", com.ralralio.qingpu.smarttools.R.layout.item_addaction_child_measurement);
      sKeys.put("layout/item_addaction_measurement_0", com.ralralio.qingpu.smarttools.R.layout.item_addaction_measurement);
      sKeys.put("layout/item_banner_0", com.ralralio.qingpu.smarttools.R.layout.item_banner);
      sKeys.put("layout/item_bg_0", com.ralralio.qingpu.smarttools.R.layout.item_bg);
      sKeys.put("layout/item_ble_info_0", com.ralralio.qingpu.smarttools.R.layout.item_ble_info);
      sKeys.put("layout/item_cal_measurement_0", com.ralralio.qingpu.smarttools.R.layout.item_cal_measurement);
      sKeys.put("layout/item_calculation_0", com.ralralio.qingpu.smarttools.R.layout.item_calculation);
      sKeys.put("layout/item_choose_path_data_estimator_0", com.ralralio.qingpu.smarttools.R.layout.item_choose_path_data_estimator);
      sKeys.put("layout/item_choose_path_data_estimator1_0", com.ralralio.qingpu.smarttools.R.layout.item_choose_path_data_estimator1);
      sKeys.put("layout/item_choose_path_estimator_0", com.ralralio.qingpu.smarttools.R.layout.item_choose_path_estimator);
      sKeys.put("layout/item_choose_path_estimator1_0", com.ralralio.qingpu.smarttools.R.layout.item_choose_path_estimator1);
      sKeys.put("layout/item_collect_0", com.ralralio.qingpu.smarttools.R.layout.item_collect);
      sKeys.put("layout/item_connect_scan_ble_0", com.ralralio.qingpu.smarttools.R.layout.item_connect_scan_ble);
      sKeys.put("layout/item_demo_object_0", com.ralralio.qingpu.smarttools.R.layout.item_demo_object);
      sKeys.put("layout/item_dlg_scan_ble_0", com.ralralio.qingpu.smarttools.R.layout.item_dlg_scan_ble);
      sKeys.put("layout/item_estimator_0", com.ralralio.qingpu.smarttools.R.layout.item_estimator);
      sKeys.put("layout/item_history_cal_0", com.ralralio.qingpu.smarttools.R.layout.item_history_cal);
      sKeys.put("layout/item_history_cal1_0", com.ralralio.qingpu.smarttools.R.layout.item_history_cal1);
      sKeys.put("layout/item_manage_0", com.ralralio.qingpu.smarttools.R.layout.item_manage);
      sKeys.put("layout/item_measurement_0", com.ralralio.qingpu.smarttools.R.layout.item_measurement);
      sKeys.put("layout/item_measurement_path_0", com.ralralio.qingpu.smarttools.R.layout.item_measurement_path);
      sKeys.put("layout/item_measurement_path_cal_0", com.ralralio.qingpu.smarttools.R.layout.item_measurement_path_cal);
      sKeys.put("layout/item_move_0", com.ralralio.qingpu.smarttools.R.layout.item_move);
      sKeys.put("layout/item_new_estimator_0", com.ralralio.qingpu.smarttools.R.layout.item_new_estimator);
      sKeys.put("layout/item_note_0", com.ralralio.qingpu.smarttools.R.layout.item_note);
      sKeys.put("layout/item_object_0", com.ralralio.qingpu.smarttools.R.layout.item_object);
      sKeys.put("layout/item_path_0", com.ralralio.qingpu.smarttools.R.layout.item_path);
      sKeys.put("layout/item_quick_path_estimator_0", com.ralralio.qingpu.smarttools.R.layout.item_quick_path_estimator);
      sKeys.put("layout/item_quick_path_estimator1_0", com.ralralio.qingpu.smarttools.R.layout.item_quick_path_estimator1);
      sKeys.put("layout/item_ring_0", com.ralralio.qingpu.smarttools.R.layout.item_ring);
      sKeys.put("layout/item_scan_ble_0", com.ralralio.qingpu.smarttools.R.layout.item_scan_ble);
      sKeys.put("layout/item_scan_detect_rotary_0", com.ralralio.qingpu.smarttools.R.layout.item_scan_detect_rotary);
      sKeys.put("layout/item_search_project_0", com.ralralio.qingpu.smarttools.R.layout.item_search_project);
      sKeys.put("layout/item_sub_area_0", com.ralralio.qingpu.smarttools.R.layout.item_sub_area);
      sKeys.put("layout/item_tutorial_0", com.ralralio.qingpu.smarttools.R.layout.item_tutorial);
      sKeys.put("layout/layout_keyboard_0", com.ralralio.qingpu.smarttools.R.layout.layout_keyboard);
      sKeys.put("layout/list_item_demo_object_0", com.ralralio.qingpu.smarttools.R.layout.list_item_demo_object);
      sKeys.put("layout/list_item_manage_0", com.ralralio.qingpu.smarttools.R.layout.list_item_manage);
      sKeys.put("layout/list_item_object_0", com.ralralio.qingpu.smarttools.R.layout.list_item_object);
      sKeys.put("layout/paint_title_0", com.ralralio.qingpu.smarttools.R.layout.paint_title);
      sKeys.put("layout/score_keyboard_0", com.ralralio.qingpu.smarttools.R.layout.score_keyboard);
      sKeys.put("layout/v2_common_black_bg_title_0", com.ralralio.qingpu.smarttools.R.layout.v2_common_black_bg_title);
      sKeys.put("layout/v2_common_white_bg_title_0", com.ralralio.qingpu.smarttools.R.layout.v2_common_white_bg_title);
      sKeys.put("layout/window_arguide_0", com.ralralio.qingpu.smarttools.R.layout.window_arguide);
      sKeys.put("layout/window_info_0", com.ralralio.qingpu.smarttools.R.layout.window_info);
      sKeys.put("layout/window_info1_0", com.ralralio.qingpu.smarttools.R.layout.window_info1);
      sKeys.put("layout/window_library_0", com.ralralio.qingpu.smarttools.R.layout.window_library);
      sKeys.put("layout/window_loading_0", com.ralralio.qingpu.smarttools.R.layout.window_loading);
      sKeys.put("layout/window_measure_0", com.ralralio.qingpu.smarttools.R.layout.window_measure);
      // Last of 175 entries, matching the last local id and the last switch case. A new layout
      // needs four matching additions: a constant, a put in the outer static block, a case in the
      // switch method for its bucket, and a line here.
      sKeys.put("layout/window_menu_0", com.ralralio.qingpu.smarttools.R.layout.window_menu);
    }
  }
}
