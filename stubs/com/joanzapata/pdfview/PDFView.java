/*
 * Stand-in for android-pdfview's PDFView (com.joanzapata.pdfview; its native decoder is not published for this
 * build): a PDF view that takes the manual screen's calls and keeps the document's state, rendering no page content.
 * fromAsset(name) / fromFile(file) return a configurator; load() reads the document, counts its pages and opens the
 * default page (pages are numbered from 1). The view draws the current page as a blank sheet with its number; a swipe
 * (vertical or horizontal, as configured) turns the page. The app hands no listeners and shows no minimap, so the
 * listener types are bare and those options change nothing.
 */
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    public interface OnDrawListener {
    }

    public interface OnLoadCompleteListener {
    }

    public interface OnPageChangeListener {
    }

    /** A4 height over width: the blank sheet's shape. */
    private static final float PAGE_RATIO = 1.4142f;
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern PAGE_COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final Paint sheetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF sheet = new RectF();
    private final GestureDetector gestures;

    private String documentName;
    private int pageCount;
    private int currentPage;
    private boolean loaded;
    private boolean swipeEnabled = true;
    private boolean swipeVertical;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sheetPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!swipeEnabled || !loaded) {
                    return false;
                }
                float velocity = swipeVertical ? velocityY : velocityX;
                float across = swipeVertical ? velocityX : velocityY;
                if (Math.abs(velocity) < Math.abs(across)) {
                    return false;
                }
                jumpTo(velocity < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName, null);
    }

    public Configurator fromFile(File file) {
        return new Configurator(null, file);
    }

    /** Shows page (1 to the page count; values outside are clamped). */
    private void jumpTo(int page) {
        if (!loaded || pageCount == 0) {
            return;
        }
        int clamped = Math.max(1, Math.min(pageCount, page));
        if (clamped != currentPage) {
            currentPage = clamped;
            invalidate();
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        float margin = 8 * getResources().getDisplayMetrics().density;
        float width = getWidth() - 2 * margin;
        float height = getHeight() - 2 * margin;
        if (width <= 0 || height <= 0) {
            return;
        }
        float pageWidth = Math.min(width, height / PAGE_RATIO);
        float pageHeight = pageWidth * PAGE_RATIO;
        float left = (getWidth() - pageWidth) / 2f;
        float top = (getHeight() - pageHeight) / 2f;
        sheet.set(left, top, left + pageWidth, top + pageHeight);
        canvas.drawRect(sheet, sheetPaint);
        String label;
        if (!loaded) {
            label = "";
        } else if (pageCount == 0) {
            label = "Cannot open " + documentName;
        } else {
            label = currentPage + " / " + pageCount;
        }
        canvas.drawText(label, sheet.centerX(), sheet.centerY(), textPaint);
    }

    private void load(String assetName, File file, int defaultPage) {
        documentName = assetName != null ? assetName : file.getName();
        byte[] data = null;
        try (InputStream in = assetName != null ? getContext().getAssets().open(assetName) : new FileInputStream(file)) {
            data = readAll(in);
        } catch (IOException | RuntimeException e) {
            // an unreadable document opens with no pages
        }
        pageCount = data == null ? 0 : countPages(data);
        loaded = true;
        currentPage = pageCount == 0 ? 0 : Math.max(1, Math.min(pageCount, defaultPage));
        invalidate();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The number of pages: the page objects that are written out, or the largest page-tree count when the page
     * objects sit in compressed streams. 0 when the data is no PDF.
     */
    private static int countPages(byte[] data) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            return 0;
        }
        int objects = 0;
        Matcher page = PAGE_OBJECT.matcher(text);
        while (page.find()) {
            objects++;
        }
        int count = 0;
        Matcher counts = PAGE_COUNT.matcher(text);
        while (counts.find()) {
            try {
                count = Math.max(count, Integer.parseInt(counts.group(1)));
            } catch (NumberFormatException ignored) {
                // too large to be a page count
            }
        }
        return Math.max(1, Math.max(objects, count));
    }

    /** The options of one load; load() applies them. */
    public class Configurator {
        private final String assetName;
        private final File file;
        private int defaultPage = 1;
        private boolean enableSwipe = true;
        private boolean swipeVertical;

        private Configurator(String assetName, File file) {
            this.assetName = assetName;
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator showMinimap(boolean showMinimap) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeVertical(boolean swipeVertical) {
            this.swipeVertical = swipeVertical;
            return this;
        }

        public Configurator onDraw(OnDrawListener onDraw) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            return this;
        }

        public void load() {
            PDFView.this.swipeEnabled = enableSwipe;
            PDFView.this.swipeVertical = swipeVertical;
            PDFView.this.load(assetName, file, defaultPage);
        }
    }
}
