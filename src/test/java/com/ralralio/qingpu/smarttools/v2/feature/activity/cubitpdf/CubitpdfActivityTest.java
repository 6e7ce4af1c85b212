/*
 * Opens the manual screen with a "data" bundle whose dataType picks the manual: 0 for Cubit, 1 for
 * Carta. It checks the page count and start page of the PDFView. Both bundled manuals have two
 * pages. When a file path is stored under CUBIT_MANUAL_PDF, the Cubit manual is read from that
 * file instead.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.joanzapata.pdfview.PDFView;
import com.ralralio.qingpu.smarttools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import library.utils.SharedKey;
import library.utils.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class CubitpdfActivityTest {

    /** The manual as HomeAct's drawer and the help list start it: dataType 0 Cubit, 1 Carta. */
    private static PDFView open(int dataType) {
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CubitpdfActivity.class);
        intent.putExtra("data", bundle);
        // Runs the activity through setup() and returns its PDF view, which has already loaded the
        // document.
        return Robolectric.buildActivity(CubitpdfActivity.class, intent).setup().get().findViewById(R.id.pdfview);
    }

    @Test
    public void theCartaManualOpensAtItsFirstPage() {
        PDFView pdf = open(1);
        assertEquals(2, pdf.getPageCount()); // assets/cartaManual.pdf
        // The first page is reported as 1, so page numbers here count from 1.
        assertEquals(1, pdf.getCurrentPage());
    }

    @Test
    public void theCubitManualIsTheBundledOneUntilAFileIsStored() {
        PDFView pdf = open(0);
        assertEquals(2, pdf.getPageCount()); // assets/cubitPdf.pdf
        assertEquals(1, pdf.getCurrentPage());
    }

    @Test
    public void aStoredCubitManualFileWins() throws Exception {
        File manual = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cubit_manual.pdf");
        // Writes a minimal PDF whose page tree declares 3 pages. ISO_8859_1 writes each character
        // as exactly one byte.
        Files.write(manual.toPath(), ("%PDF-1.4\n1 0 obj << /Type /Pages /Count 3 >> endobj\n"
                + "2 0 obj << /Type /Page >> endobj\n3 0 obj << /Type /Page >> endobj\n"
                + "4 0 obj << /Type /Page >> endobj\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
        // Once this path is stored, opening the Cubit manual reads the file and reports 3 pages
        // instead of the bundled 2.
        SharedUtil.setPreferStr(SharedKey.CUBIT_MANUAL_PDF, manual.getAbsolutePath());
        assertEquals(3, open(0).getPageCount());
    }
}
