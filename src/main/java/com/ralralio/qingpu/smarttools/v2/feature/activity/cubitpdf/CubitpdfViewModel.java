/*
 * Chooses and loads one PDF into the bound pdfview. The dataType value comes from the "data"
 * Bundle that CubitpdfActivity.instance() may attach, and a stored preference path can replace the
 * bundled asset. For example, dataType 1 loads cartaManual.pdf from assets, while dataType 0 with
 * an empty stored path loads cubitPdf.pdf from assets.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf;

import com.ralralio.qingpu.smarttools.databinding.ActCubitpdfBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;

import javax.inject.Inject;

import library.utils.SharedKey;
import library.utils.SharedUtil;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.StrUtil;

@PerActivity
public class CubitpdfViewModel extends BAViewModel<ActCubitpdfBinding> {
  
  @Inject public CubitpdfViewModel(RxAppCompatActivity activity) {
    super(activity);
  }

  public static final String CUBIT_FILE = "cubitPdf.pdf";
  public static final String CARTA_FILE = "cartaManual.pdf";
  /**
   * Stays 0 when the Intent carries no "data" Bundle or that Bundle has no "dataType" key.
   */
  public int dataType = 0;

  @Override
  public void afterViews() {
    // Saved path of a manual PDF on disk; it is only used when dataType is 0.
    String PdfPath = SharedUtil.getPreferStr(SharedKey.CUBIT_MANUAL_PDF);
    if (activity.getIntent().getBundleExtra("data") != null) {
      dataType = activity.getIntent().getBundleExtra("data").getInt("dataType", 0);
    }
    // Any value other than 0 takes the asset branch below.
    if (dataType == 0) {
      // An empty stored path, as judged by StrUtil.isEmpty, falls back to the bundled asset.
      if (StrUtil.isEmpty(PdfPath)) {
        binding.pdfview.fromAsset(CUBIT_FILE).defaultPage(1)
                .showMinimap(false).enableSwipe(true).onDraw(null).swipeVertical(true)
                .onLoad(null).onPageChange(null).enableSwipe(true).load();
      } else {
        // The file is read from the stored path as it is, with no check here that it exists.
        File file = new File(PdfPath);
        binding.pdfview.fromFile(file).defaultPage(1)
                .showMinimap(false).enableSwipe(true).swipeVertical(true).onDraw(null)
                .onLoad(null).onPageChange(null).enableSwipe(true).load();
      }
    } else {
      // Loads the second bundled manual.
      binding.pdfview.fromAsset(CARTA_FILE).defaultPage(1)
              .showMinimap(false).enableSwipe(true).onDraw(null).swipeVertical(true)
              .onLoad(null).onPageChange(null).enableSwipe(true).load();
    }
  }

  public ReplyCommand back = new ReplyCommand(() -> {});

}
