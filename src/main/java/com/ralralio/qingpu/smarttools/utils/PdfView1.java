/*
 * Renders one fixed-size report page, 610 by 1000 px by default, onto a View canvas. Page 0 gets a
 * title, the date, an empty comments area and a full-view image; later pages get a title band.
 * Every page then gets its data items and a footer with a logo and a page label. Drawing runs top
 * to bottom through one shared cursor, topMargin: each step places its content relative to it and
 * advances it through calBottomSpace, so the steps in onDraw depend on their order. One Paint is
 * reused by every step, each resetting the size, colour and typeface it needs, while needNewline
 * and needNewPage report whether free space or an estimated content height has run out.
 */
package com.ralralio.qingpu.smarttools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;
import com.ralralio.qingpu.smarttools.v2.model.NoteData;

import java.util.ArrayList;
import java.util.List;

import library.utils.DateUtil;
import library.utils.Static;

import v2.utils.DistanceUtil;
import v2.utils.StrUtil;

public class PdfView1 extends View {

    /**
     * Layout values are public, static and mutable, so a change through setWidth, setHeight or
     * direct assignment affects every instance; OFF (35) is the page margin and the base unit for
     * most gaps.
     */
    public static int OFF = 35;
    public static int height = 1000;
    public static int width = 610;
    /**
     * Computed once when the class loads, from the initial width (610 / 2 = 305); later setWidth
     * calls leave it unchanged.
     */
    public static int tableWidth = width / 2;
    public static int tableHeight = 35;
    public static int noteMapHeight = 60;
    public static int noteMapWidth = 120;
    /**
     * Vertical drawing cursor: the y coordinate just below the last thing drawn. Sections read it
     * to place their content, and calBottomSpace moves it down.
     */
    int topMargin = 0;

    /**
     * Space left below the cursor (height minus cursor), kept in step by calBottomSpace; initView
     * starts it at the full page height.
     */
    int bottomSpace = 0;
    /**
     * Running height estimate for needNewPage, which resets it to 0 before summing.
     */
    int calCurrentHeight = 770;

    /**
     * Shared by nearly every drawing step; settings such as underline, typeface and style carry
     * over from one step to the next unless a step resets them.
     */
    Paint paint = new Paint();

    int bitMapWidth = 175;
    public static int bitMapHeight = 180;
    /**
     * Zero-based page number; 0 selects the cover layout in onDraw, and it also selects which
     * measurement rows and item bitmaps are drawn on this page.
     */
    int pageIndex = 0;
    /**
     * Total shown after "of" in the footer label.
     */
    int totalIndex = 0;
    private String fileName = "";
    Bitmap fullBitmap;
    Rect targetRect = new Rect();
    private Rect pltLaunchRect = new Rect();
    private Bitmap pltLaunch;

    private Bitmap noteBitmap;
    private List<NewPdfItemPageData> data = new ArrayList<>();
    /**
     * Style ids passed to setPaint; each one selects a stroke width, a text size and a colour.
     */
    private int BLACK_BOLD_20 = 1;
    private int WHITE_BOLD_16 = 2;
    private int BLACK_BOLD_12 = 3;

    private int GREY_BOLD_20 = 4;
    private int GREY_NORMAL_18 = 5;
    private int BLACK_NORMAL_16 = 6;

    /**
     * Sets the page number before initView; the XML constructors leave pageIndex at 0, which draws
     * the cover layout.
     */
    public PdfView1(Context context, int pageIndex) {
        super(context);
        this.pageIndex = pageIndex;
        initView();
    }

    public PdfView1(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public PdfView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PdfView1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Bitmap getNoteBitmap() {
        return noteBitmap;
    }

    public void setNoteBitmap(Bitmap noteBitmap) {
        this.noteBitmap = noteBitmap;
    }

    /**
     * True when the space left under the cursor is at most one item bitmap plus a margin, 180 + 35
     * = 215 with defaults; bottomSpace 200 gives true, 300 gives false.
     */
    public boolean needNewline() {
        return bottomSpace <= bitMapHeight + OFF;
    }


    /**
     * Items are drawn in the order they are added.
     */
    public void addData(NewPdfItemPageData neRectDataList) {
        this.data.add(neRectDataList);
    }

    public void addData(List<NewPdfItemPageData> data) {
        this.data.addAll(data);
    }

    public Bitmap getFullBitmap() {
        return fullBitmap;
    }

    public void setFullBitmap(Bitmap fullBitmap) {
        this.fullBitmap = fullBitmap;
    }

    /**
     * Ignores the parent's measure specs and forces the static page size, 610 by 1000 unless
     * changed.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);

    }

    /**
     * Puts the cursor at the page top and marks the whole height as free, then sets up the default
     * paint; colours come from Static.CONTEXT, so it has to be set before any instance is built.
     */
    private void initView() {
        topMargin = 0;
        bottomSpace = height;
        paint.setColor(Static.CONTEXT.getColor(R.color.black));
        paint.setTextSize(10);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
        paint.setPathEffect(null);
        setPaintMediumTypeFace();

    }

    /**
     * Large black text setup; setPaint calls that follow it override the size and stroke.
     */
    private void largeBlackPaint() {
        paint.setTextSize(20);
        paint.setStrokeWidth(30);
        paint.setColor(Static.CONTEXT.getColor(R.color.black));
    }

    /**
     * Cover block, drawn only on page 0: title, date, an underlined Comments heading with a hint,
     * an empty writing area, the Full View heading, and the full bitmap scaled into a centred
     * square. Each step places its rect at the cursor and then advances the cursor.
     */
    private void drawFirstPdf(Canvas canvas) {

        if (pageIndex == 0) {
            topMargin = OFF;
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);
            paint.setTextSize(15);
            String pdfTitle;
            getFileName();
            pdfTitle = String.format(Static.CONTEXT.getString(R.string.pdf_title),
                    Static.CONTEXT.getString(R.string.Project),
                    getFileName());
            int pdfTitleLength = (int) paint.measureText((pdfTitle.trim()), 0, pdfTitle.trim().length());
            // If the title plus both margins is wider than the page, the file name is cut to half
            // its length but at most 30 characters, then followed by dots. An 80-character name
            // keeps 30, a 40-character name keeps 20; the shortened title is not measured again.
            if (pdfTitleLength + OFF * 2 > width) {
                pdfTitle = String.format(Static.CONTEXT.getString(R.string.pdf_title),
                        Static.CONTEXT.getString(R.string.Project),
                        getFileName().substring(0, (getFileName().length() / 2 <= 30) ? getFileName().length() / 2 : 30) + ".....");
            }
            paint.setColor(Static.CONTEXT.getColor(R.color.black));
            topMargin = getTopMargin();
            // A right edge of 0 tells drawText to size the rect to the text, so the title is
            // left-aligned at x = OFF.
            targetRect.set(OFF, topMargin, 0, tableHeight + topMargin);
            //Big Title
            largeBlackPaint();
            setPaint(BLACK_BOLD_20);
            drawText(targetRect, pdfTitle, canvas, paint);

            calBottomSpace(targetRect.bottom);
            // Leaves a 17 px gap (35 / 2) below the title before the date.
            topMargin = getTopMargin() + OFF / 2;
            //Date
            String dateNow = DateUtil.getMmDDYyTime();
            targetRect.set(OFF, topMargin, 0, tableHeight / 4 + topMargin);
            setPaint(GREY_BOLD_20);
            drawText(targetRect, dateNow, canvas, paint);
            calBottomSpace(targetRect.bottom);
            //Line
            setPaint(GREY_NORMAL_18);
            paint.setStrokeWidth(0.2f);
            canvas.drawLine(
                    OFF,
                    getTopMargin() + OFF / 2,
                    width - OFF,
                    getTopMargin() + OFF / 2,
                    paint);
            // Moves the cursor onto the rule just drawn, so the next section starts below it.
            calBottomSpace(getTopMargin() + OFF / 2);
            //Comments
            String comments = Static.CONTEXT.getString(R.string.comments);
            topMargin = (getTopMargin() + OFF);
            paint.setUnderlineText(true);
            // The width is measured before setPaint switches to the heading size, so the hint's x
            // offset follows the size and typeface in effect at this point.
            int commentLen = (int) paint.measureText(comments.trim(), 0, comments.length());
            targetRect.set(OFF, topMargin, 0, tableHeight / 4 + topMargin);
            setPaint(BLACK_BOLD_20);
            drawText(targetRect, comments, canvas, paint);
            paint.setUnderlineText(false);
            //Hint
            paint.setTextSize(13);
            String hint = Static.CONTEXT.getString(R.string.write_your_own_comments_here);
            // Hint sits to the right of the heading, separated by OFF / 2.
            targetRect.set(targetRect.left + commentLen + OFF / 2, topMargin, 0, tableHeight / 4 + topMargin);
            setPaint(GREY_NORMAL_18);
            setPaintThinTypeFace();
            setPaintMediumTypeFace();
            drawText(targetRect, hint, canvas, paint);
            calBottomSpace(targetRect.bottom);
            //Line
            topMargin = getTopMargin() + (OFF * 5);
            calBottomSpace(topMargin);
            setPaint(GREY_NORMAL_18);
            paint.setStrokeWidth(0.2f);

            canvas.drawLine(OFF,
                    getTopMargin(),
                    width - OFF, getTopMargin(), paint);
            //Part Heading
            String fullView = Static.CONTEXT.getString(R.string.full_view);
            paint.setUnderlineText(true);
            paint.setTextSize(15);
            targetRect.set(OFF, topMargin + OFF, 0, tableHeight / 4 + topMargin + OFF);
            setPaint(BLACK_BOLD_20);
            drawText(targetRect, fullView, canvas, paint);
            calBottomSpace(targetRect.bottom);
            //Draw large bitmap
            int noteBitMapHeight = Math.min(height - topMargin - (OFF * 3) - OFF, width - (OFF * 2));
            int noteBitMapWdith = noteBitMapHeight;

            targetRect.set((width - noteBitMapWdith) / 2, topMargin + OFF / 2, (width - noteBitMapWdith) / 2 + noteBitMapWdith,
                    topMargin + OFF / 2 + noteBitMapHeight);
            // With no full bitmap set the image is skipped. The cursor is not advanced for the
            // image in either case.
            if (fullBitmap != null) {
                canvas.drawBitmap(fullBitmap, null, targetRect, paint);
            }


        }
    }


    /**
     * Header for pages after the first: the file name and the current date formatted into one
     * title, left-aligned in the band from 0 to pageTopSpace(), with a rule along the band's
     * bottom edge.
     */
    private void drawPageTitle(Canvas canvas) {
        topMargin = 0;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setTextSize(15);
        String pdfTitle;
        getFileName();
        pdfTitle = String.format(Static.CONTEXT.getString(R.string.pdf_title),
                getFileName(),
                DateUtil.getMmDDYyTime());
        int pdfTitleLength = (int) paint.measureText((pdfTitle.trim()), 0, pdfTitle.length());
        // Same shortening rule as the cover title; the date argument stays whole.
        if (pdfTitleLength + OFF * 2 > width) {
            pdfTitle = String.format(Static.CONTEXT.getString(R.string.pdf_title),
                    getFileName().substring(0, (getFileName().length() / 2 <= 30) ? getFileName().length() / 2 : 30) + ".....",
                    DateUtil.getMmDDYyTime());
        }
        paint.setColor(Static.CONTEXT.getColor(R.color.black));
        topMargin = getTopMargin();
        targetRect.set(OFF, topMargin, 0, pageTopSpace());
        setPaint(BLACK_BOLD_20);
        drawText(targetRect, pdfTitle, canvas, paint);
        // Moves the cursor to the band bottom (87 with defaults), which is where the rule below is
        // drawn.
        calBottomSpace(targetRect.bottom);
        setPaint(GREY_NORMAL_18);
        paint.setStrokeWidth(0.2f);
        canvas.drawLine(
                OFF,
                topMargin,
                width - OFF,
                topMargin,
                paint);
    }


    /**
     * Height of the page title band: 35 + 35 + 17 = 87 with defaults.
     */
    public static int pageTopSpace() {
        return tableHeight + OFF + OFF / 2;
    }

    /**
     * Height reserved for the footer, 3 * OFF = 105; drawBottomPageIndex starts its rule at height
     * minus this value.
     */
    public static int pageBottomSpace() {
        return OFF * 3;
    }

    /**
     * Draws each added item in order, branching on its type: 4 for notes, 3 for a section heading,
     * 2 for a three-column list of title and value pairs, and 0 or 1 for a widget block. Every
     * branch starts at the current cursor and advances it, so items stack down the page.
     */
    private void drawOtherData(Canvas canvas) {
        int top = 0;
        // centerAlignOff indents row text 5 px; otherlineOff is the 8 px gap above each row or
        // rule.
        int centerAlignOff = 5;
        int otherlineOff = OFF / 4;
        // Separate paint for wrapped note text at size 12, so wrapping does not depend on the
        // shared paint's state.
        TextPaint staticPaint = new TextPaint();
        staticPaint.setStrokeWidth(20);
        staticPaint.setTextSize(12);
        staticPaint.setColor(Static.CONTEXT.getColor(R.color.black));

        for (int i = 0; i < data.size(); i++) {
            NewPdfItemPageData newPdfItemPageData = data.get(i);
            Log.v("DATA_TYPE_STRING ", newPdfItemPageData.title + "  topMargin:" + getTopMargin() + " type:" + newPdfItemPageData.type);
            //Note
            if (newPdfItemPageData.getType() == 4) {
                for (NoteData noteData : newPdfItemPageData.noteData) {
                    if (noteData.getNoteImage() != null) {
                        // Note image scaled into a 120 by 60 box, 17 px below the cursor at the
                        // left margin.
                        targetRect.set(OFF, getTopMargin() + (OFF / 2), OFF + noteMapWidth,
                                (getTopMargin() + (OFF / 2) + noteMapHeight));
                        canvas.drawBitmap(noteData.getNoteImage(), null, targetRect, paint);
                        calBottomSpace(targetRect.bottom);
                    }

                    if (!noteData.getNoteData().isEmpty()) {
                        // Wraps the note text to the page width minus both margins (540 px with
                        // defaults). The layout draws at the canvas origin, so the canvas is
                        // translated to the cursor and restored afterwards.
                        StaticLayout staticLayout = StaticLayout
                                .Builder.obtain(noteData.getNoteData(), 0, noteData.getNoteData().length(), staticPaint, PdfView1.width - 2*OFF)
                                .build();

                        Log.v("staticLayout:","1: "+staticLayout.getHeight());
                        canvas.save();
                        canvas.translate(OFF, getTopMargin() + (OFF / 2));
                        staticLayout.draw(canvas);
                        Log.v("staticLayout:","2: "+staticLayout.getHeight());
                        canvas.restore();
                        // Advances the cursor by the wrapped text's height plus the 17 px gap.
                        calBottomSpace(getTopMargin() + staticLayout.getHeight() + (OFF / 2));
                    }
                }
            }
            //Other
            if (newPdfItemPageData.getType() == 3) {
                setPaint(BLACK_BOLD_20);
                topMargin = (getTopMargin()) + OFF;
                // Underline stays on in the shared paint until a later step turns it off.
                paint.setUnderlineText(true);
                targetRect.set(OFF, topMargin, 0, tableHeight / 2 + topMargin);
                drawText(targetRect, newPdfItemPageData.getTitle(), canvas, paint);
                calBottomSpace(targetRect.bottom);
                //is Empty
                if (newPdfItemPageData.isEmptyData()) {
                    setPaint(BLACK_BOLD_12);
                    topMargin = (getTopMargin()) + OFF / 2;
                    paint.setUnderlineText(false);

                    targetRect.set(OFF, topMargin, 0, tableHeight / 2 + topMargin);
                    drawText(targetRect, Static.CONTEXT.getString(R.string.no_data), canvas, paint);
                    calBottomSpace(targetRect.bottom);
                    setPaint(GREY_NORMAL_18);
                    paint.setStrokeWidth(0.2f);
                    canvas.drawLine(OFF,
                            (getTopMargin() + OFF / 2),
                            width - OFF, (getTopMargin() + OFF / 2), paint);
                }

            } else if (newPdfItemPageData.getType() == 2) {
                paint.setTextSize(15);
                paint.setUnderlineText(false);
                // Column width (610 - 70) / 3 = 180 with defaults; this local hides the static
                // width, hence PdfView1.width below.
                int width = (PdfView1.width - (OFF * 2)) / 3;
                int index = 0;
                for (MeasurementData measurementData : newPdfItemPageData.getData()) {
                    String contentString = String.format(Static.CONTEXT.getString(R.string.pdf_title), index + 1 + "." + measurementData.getTitle(), measurementData.getValue());
                    int contentLength = (int) paint.measureText(contentString.trim(), 0, contentString.length());
                    // Entries wider than one column get their title cut. The cut length comes from
                    // the file name's length: 5 characters when half of it exceeds 10, otherwise
                    // half of it, and never more than the title's own length. A 16-character file
                    // name keeps 8 title characters, a 30-character one keeps 5.
                    if (contentLength > (PdfView1.width - OFF * 2) / 3) {
                        contentString = String.format(Static.CONTEXT.getString(R.string.pdf_title), (index + 1) + "." + measurementData.getTitle().substring(0,
                                Math.min(measurementData.getTitle().length(), (getFileName().length() / 2 > 10) ? 5 : getFileName().length() / 2)) + "...", measurementData.getValue());
                    }

                    // Every third entry starts a new row 17 px below the cursor; entries in a row
                    // share that top and start at x = 35, 215 and 395 with defaults.
                    if (index % 3 == 0) {
                        topMargin = (getTopMargin()) + OFF / 2;
                    }
                    targetRect.set(OFF + index % 3 * width, getTopMargin(), 0, getTopMargin() + tableHeight);
                    setPaint(BLACK_BOLD_12);
                    drawText(targetRect, contentString, canvas, paint);
                    index++;
                }
                // The cursor moves once, to the bottom of the last entry's rect, and the closing
                // rule goes 17 px below it.
                calBottomSpace(targetRect.bottom);
                setPaint(GREY_NORMAL_18);
                paint.setStrokeWidth(0.2f);

                canvas.drawLine(OFF,
                        (getTopMargin() + OFF / 2),
                        PdfView1.width - OFF, (getTopMargin() + OFF / 2), paint);
            }

            // Widget block. The coloured bar, the perimeter and surface lines and the bitmap are
            // drawn only on the item's bitmap page. Rect and text rows are selected by each
            // measurement's own page index, so one item's rows can span pages.
            if (newPdfItemPageData.getType() == 0 || newPdfItemPageData.getType() == 1) {
                // Local copy of the cursor that hides the field; it is refreshed after the bar and
                // later gives the bitmap its top edge.
                int topMargin = getTopMargin();

                if (newPdfItemPageData.getBitmapInPageIndex() == pageIndex) {
                    // Coloured bar spanning the page between the margins, one table row (35 px)
                    // tall, placed OFF below the cursor.
                    targetRect.set(OFF, topMargin + OFF, PdfView1.width - OFF, topMargin + OFF + tableHeight);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(newPdfItemPageData.color);
                    canvas.drawRoundRect(targetRect.left, targetRect.top, targetRect.right, targetRect.bottom, 5, 5, paint);
                    calBottomSpace(targetRect.bottom);
                    paint.setColor(Static.CONTEXT.getColor(R.color.white));
                    paint.setTextSize(13);
                    // Keeps the bar's top and bottom but sets right to 0 and left to 2 * OFF, so
                    // drawText places the name left-aligned at x = 70, centred vertically in the
                    // bar.
                    targetRect.right = 0;
                    targetRect.left = OFF * 2;
                    paint.setUnderlineText(false);
                    setPaint(WHITE_BOLD_16);
                    drawText(targetRect, newPdfItemPageData.getWidgetName(), canvas, paint);
                    topMargin = getTopMargin();


                    // Picks the last measurement of data type 0 as perimeter and the last of data
                    // type 2 as surface; when none exists the matching line is skipped.
                    MeasurementData perimeter = null;
                    MeasurementData surface = null;
                    for (MeasurementData measurementData : newPdfItemPageData.getData()) {
                        if (measurementData.getDataType() == 0) {
                            perimeter = measurementData;
                        } else if (measurementData.getDataType() == 2) {
                            surface = measurementData;
                        }
                    }

                    if (perimeter != null) {
                        String perimeterTitle = perimeter.getTitle();
                        String perimeterValue = DistanceUtil.getAreaWithMFeetYardUnit(perimeter.getValue()).toLowerCase();
                        paint.setTextSize(15);
                        paint.setColor(Static.CONTEXT.getColor(R.color.black));

                        paint.measureText(perimeterTitle, 0, perimeterTitle.length());
                        int perimeterValueLength = (int) paint.measureText(perimeterValue, 0, perimeterValue.length());
                        // Title starts at x = 40. The value's rect starts so that its measured
                        // width ends at the end of the first column, 35 + 180 = 215; the width is
                        // measured at size 15, before setPaint switches to 12.
                        targetRect.set(OFF + centerAlignOff, getTopMargin() + otherlineOff, 0, getTopMargin() + otherlineOff + tableHeight);
                        setPaint(BLACK_BOLD_12);
                        setPaintMediumTypeFace();
                        drawText(targetRect, perimeterTitle, canvas, paint);
                        targetRect.set(
                                OFF + (PdfView1.width - OFF * 2) / 3 - perimeterValueLength,
                                getTopMargin() + otherlineOff, 0,
                                getTopMargin() + otherlineOff + tableHeight);
                        setPaint(BLACK_BOLD_12);
                        setPaintThinTypeFace();
                        drawText(targetRect, perimeterValue, canvas, paint);

                        setPaintMediumTypeFace();
                        calBottomSpace(targetRect.bottom);
                        setPaint(GREY_NORMAL_18);
                        paint.setStrokeWidth(0.2f);

                        // Rule under the pair across the first column, 8 px below the row; the
                        // cursor then moves onto the rule.
                        canvas.drawLine(centerAlignOff + OFF,
                                (getTopMargin() + otherlineOff),
                                OFF + (PdfView1.width - OFF * 2) / 3, (getTopMargin() + otherlineOff), paint);
                        calBottomSpace((getTopMargin() + otherlineOff));
                    }

                    if (surface != null) {
                        String perimeterTitle = surface.getTitle();
                        String perimeterValue = DistanceUtil.getDistanceMFeetYardUnit(surface.getValue()).toLowerCase();
                        paint.setTextSize(15);
                        paint.setColor(Static.CONTEXT.getColor(R.color.black));
                        paint.measureText(perimeterTitle, 0, perimeterTitle.length());
                        int perimeterValueLength = (int) paint.measureText(perimeterValue, 0, perimeterValue.length());
                        targetRect.set(OFF + centerAlignOff, getTopMargin() + otherlineOff, 0, getTopMargin() + otherlineOff + tableHeight);
                        setPaint(BLACK_BOLD_12);
                        setPaintMediumTypeFace();
                        drawText(targetRect, perimeterTitle, canvas, paint);
                        targetRect.set(
                                OFF + (PdfView1.width - OFF * 2) / 3 - perimeterValueLength,
                                getTopMargin() + otherlineOff, 0,
                                getTopMargin() + otherlineOff + tableHeight);
                        setPaint(BLACK_BOLD_12);
                        setPaintThinTypeFace();
                        drawText(targetRect, perimeterValue, canvas, paint);
                        setPaintMediumTypeFace();
                        calBottomSpace(targetRect.bottom);
                        setPaint(GREY_NORMAL_18);
                        paint.setStrokeWidth(0.2f);

                        canvas.drawLine(centerAlignOff + OFF,
                                (getTopMargin() + otherlineOff),
                                OFF + (PdfView1.width - OFF * 2) / 3, (getTopMargin() + otherlineOff), paint);
                        calBottomSpace((getTopMargin() + otherlineOff));
                    }
                }

                // Counts this page's rect rows (data type 4) so they can be split into two
                // columns.
                int rectCount = 0;
                for (MeasurementData measurementData : newPdfItemPageData.getData()) {
                    if (measurementData.getDataType() == 4 && measurementData.getPageIndex() == pageIndex) {
                        rectCount++;
                    }
                }

                // the first half of the rects goes into the left column, the rest into the right one
                int firstRectList = rectCount/2 +rectCount%2;
                // The right column restarts at this y, so its first row lines up with the first
                // left row. With 5 rects, firstRectList = 2 + 1 = 3, so rows 1 to 3 go left and
                // rows 4 and 5 go right.
                top = getTopMargin();
                int index = 0;
                String rectTitle;
                String rectValue;
                for (MeasurementData measurementData : newPdfItemPageData.getData()) {
                    if (measurementData.getDataType() == 4) {
                        if (measurementData.getPageIndex() == pageIndex) {
                            //Rect Title
                            rectTitle = measurementData.getTitle();
                            //Rect Info
                            rectValue = DistanceUtil.getDistanceMFeetYardUnit(measurementData.getValue()).toLowerCase();
                            paint.setTextSize(15);
                            paint.setColor(Static.CONTEXT.getColor(R.color.black));
                            paint.measureText(rectValue, 0, rectValue.length());
                            setPaint(BLACK_BOLD_12);
                            index++;
                            // Right-column rows are offset by a quarter of the usable width (540 /
                            // 4 = 135): title at x = 175, value at x = 205. They advance the local
                            // top by 25 px per row (8 gap + 17 height) and leave the page cursor
                            // alone.
                            if (index > firstRectList){
                                targetRect.set(OFF + centerAlignOff + (PdfView1.width - OFF * 2) / 4, top + otherlineOff, 0, top + otherlineOff + tableHeight / 2);
                                setPaintMediumTypeFace();
                                drawText(targetRect, rectTitle, canvas, paint);

                                targetRect.set(OFF * 2 + (PdfView1.width - OFF * 2) / 4, top + otherlineOff, 0, top + otherlineOff + tableHeight / 2);
                                setPaintThinTypeFace();
                                drawText(targetRect, rectValue, canvas, paint);
                                setPaintMediumTypeFace();
                                top = targetRect.bottom;
                            }else {
                                // Left-column rows sit at the cursor with the title at x = 40 and
                                // the value at x = 70, each advancing the cursor by 25 px.
                                targetRect.set(OFF + centerAlignOff, getTopMargin() + otherlineOff, 0, getTopMargin() + otherlineOff + tableHeight / 2);
                                setPaintMediumTypeFace();
                                drawText(targetRect, rectTitle, canvas, paint);
                                targetRect.set(OFF * 2, getTopMargin() + otherlineOff, 0, getTopMargin() + otherlineOff + tableHeight / 2);
                                setPaintThinTypeFace();
                                drawText(targetRect, rectValue, canvas, paint);
                                setPaintMediumTypeFace();
                                calBottomSpace(targetRect.bottom);

                            }
                        }

                    }
                    // Text entries (data type 5) for this page draw their title as one left-column
                    // line and advance the cursor.
                    if (measurementData.getDataType() == 5) {
                        if (measurementData.getPageIndex() == pageIndex) {
                            //txt
                            targetRect.set(OFF + centerAlignOff, getTopMargin() + otherlineOff, 0, getTopMargin() + otherlineOff + tableHeight / 2);
                            setPaint(BLACK_BOLD_12);
                            setPaintMediumTypeFace();
                            drawText(targetRect, measurementData.getTitle(), canvas, paint);
                            calBottomSpace(targetRect.bottom);

                        }

                    }
                }

                // Item image in a 180 by 180 square against the right margin (x from 395 to 575
                // with defaults), OFF below the bar; the static width applies here because the
                // column-width local is out of scope.
                if (newPdfItemPageData.getBitmap() != null) {
                    if (newPdfItemPageData.getBitmapInPageIndex() == pageIndex) {
                        pltLaunchRect.set(
                                width - bitMapHeight - OFF,
                                (topMargin + OFF),
                                width - OFF,
                                (topMargin + bitMapHeight + OFF));
                        canvas.drawBitmap(newPdfItemPageData.getBitmap(), null, pltLaunchRect, paint);
                        // The cursor moves only if the image reaches lower than the rows already
                        // drawn.
                        calBottomSpace(pltLaunchRect.bottom);
                    }

                }
            }

        }
    }

    /**
     * Footer: a rule at height - 3 * OFF (895 with defaults), the launch logo scaled to 25 px
     * tall, and a right-aligned page label. pltLaunch has to be set before drawing, because its
     * size is read here.
     */
    private void drawBottomPageIndex(Canvas canvas) {
        //Line
        setPaint(GREY_NORMAL_18);
        paint.setStrokeWidth(0.2f);

        canvas.drawLine(0,
                height - (OFF * 3),
                width - OFF,
                height - (OFF * 3), paint);

        int rectTopMargin = height - (OFF * 3);
        // Keeps the logo's aspect ratio at 25 px height; a 100 by 50 bitmap becomes 50 px wide.
        int bitMapwidth = (int) (25f * pltLaunch.getWidth() / pltLaunch.getHeight());
        pltLaunchRect.set(OFF, rectTopMargin + OFF, bitMapwidth + OFF, rectTopMargin + OFF + 25);
        canvas.drawBitmap(pltLaunch, null, pltLaunchRect, paint);

        String current = "pg. " + (pageIndex + 1) + " of " + totalIndex;
        paint.setUnderlineText(false);
        paint.setTextSize(15);
        // Right-aligns the label against the margin using its width measured at size 15.
        int currentWidth = (int) paint.measureText((current.trim()), 0, current.length());
        pltLaunchRect.set(width - OFF - currentWidth, rectTopMargin + OFF, 0, rectTopMargin + OFF + 25);
        setPaint(BLACK_NORMAL_16);
        drawText(pltLaunchRect, current, canvas, paint);

    }

    /**
     * Fills the page white, then draws the top block, the items and the footer in that order; each
     * step continues from the cursor the previous one left.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        //top
        drawFirstPdf(canvas);

        if (pageIndex != 0) {
            drawPageTitle(canvas);
        }
        //main info
        drawOtherData(canvas);

        //bottom info
        drawBottomPageIndex(canvas);

    }

    /**
     * Moves the cursor down to rectBottom and updates the free space, but never moves it up. With
     * topMargin 70, rectBottom 105 gives topMargin 105 and bottomSpace 895; rectBottom 60 changes
     * nothing.
     */
    private void calBottomSpace(int rectBottom) {
        if (rectBottom > topMargin) {
            topMargin = rectBottom;
            bottomSpace = height - rectBottom;
        }
    }

    /**
     * Full-width horizontal line at the cursor.
     */
    private void drawLine(Canvas canvas, Paint paint) {
        canvas.drawLine(0, topMargin, width, topMargin, paint);
    }


    /**
     * Cell rect in a table with col columns, inset by hightOff on every side; index - col * (index
     * / col) is the column and index / col the row. With tableWidth 305, col 3, index 4 and
     * hightOff 1, the cell is column 1, row 1: left = rect.left + 101 + 1, top = rect.top + 35 +
     * 1, 99 by 33 px.
     */
    private Rect getTableRectWithoutBorder(Rect rect, int row, int col, int index, int hightOff) {
        Rect resultRect = new Rect();

        resultRect.left = rect.left + tableWidth / col * (index - col * (index / col)) + hightOff;
        resultRect.right = resultRect.left + tableWidth / col - 2 * hightOff;
        resultRect.top = rect.top + (index / col) * tableHeight + hightOff;
        resultRect.bottom = resultRect.top + tableHeight - 2 * hightOff;

        return resultRect;
    }

    /**
     * Formats a measurement's value. Empty gives an empty string and type 2 gives the raw value in
     * lower case. For types 0 and 1, data type 0 is formatted as an area and data types 1 or 2 as
     * a distance; anything else returns the raw value.
     */
    private String getValue(MeasurementData dp) {
        if (StrUtil.isEmpty(dp.getValue())) {
            return "";
        }
        if (dp.getType() == 2) {
            return dp.getValue().toLowerCase();
        }

        if (dp.getType() == 0) {
            if (dp.getDataType() == 0) {
                return DistanceUtil.getAreaWithMFeetYardUnit(dp.getValue()).toLowerCase();
            }
            if (dp.getDataType() == 1 || dp.getDataType() == 2) {
                return DistanceUtil.getDistanceMFeetYardUnit(dp.getValue()).toLowerCase();
            }
        } else if (dp.getType() == 1) {
            if (dp.getDataType() == 0) {
                return DistanceUtil.getAreaWithMFeetYardUnit(dp.getValue()).toLowerCase();
            }
            if (dp.getDataType() == 1 || dp.getDataType() == 2) {
                return DistanceUtil.getDistanceMFeetYardUnit(dp.getValue()).toLowerCase();
            }
        }
        return dp.getValue();
    }

    /**
     * Same cell layout with a fixed 1 px inset, but it multiplies before dividing: for tableWidth
     * 305, col 3, column 2 it offsets 610 / 3 = 203, where the other method gives 101 * 2 = 202.
     */
    private Rect getTableRect(Rect rect, int row, int col, int index) {
        Rect resultRect = new Rect();

        resultRect.left = rect.left + tableWidth * (index - col * (index / col)) / col + 1;
        resultRect.right = resultRect.left + tableWidth / col - 2;
        resultRect.top = rect.top + (index / col) * tableHeight + 1;
        resultRect.bottom = resultRect.top + tableHeight - 2;

        return resultRect;
    }

    /**
     * Loads the typeface from the app's assets on each call.
     */
    private void setPaintMediumTypeFace(){
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat Medium.otf");
        paint.setTypeface(typeface);
    }
    private void setPaintThinTypeFace(){
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat Thin.otf"));
    }

    /**
     * Applies one style id by setting only the stroke width, text size and colour; style, typeface
     * and underline are left as they are, and an unknown id changes nothing.
     */
    private void setPaint(int type) {
        if (type == BLACK_BOLD_20) {
            paint.setStrokeWidth(20);
            paint.setTextSize(20);
            paint.setColor(Static.CONTEXT.getColor(R.color.black));
        }

        if (type == WHITE_BOLD_16) {
            paint.setStrokeWidth(20);
            paint.setTextSize(16);
            paint.setColor(Static.CONTEXT.getColor(R.color.white));
        }
        if (type == BLACK_BOLD_12) {
            paint.setStrokeWidth(20);
            paint.setTextSize(12);
            paint.setColor(Static.CONTEXT.getColor(R.color.black));
        }
        if (type == GREY_BOLD_20) {
            paint.setStrokeWidth(20);
            paint.setTextSize(20);
            paint.setColor(Static.CONTEXT.getColor(R.color.grey_white));
        }
        if (type == GREY_NORMAL_18) {
            paint.setStrokeWidth(2);
            paint.setTextSize(18);
            paint.setColor(Static.CONTEXT.getColor(R.color.grey_white));
        }
        if (type == BLACK_NORMAL_16) {
            paint.setStrokeWidth(2);
            paint.setTextSize(16);
            paint.setColor(Static.CONTEXT.getColor(R.color.black));
        }
    }

    /**
     * Empty text draws nothing and leaves rect untouched. When right is 0 it is set to left + text
     * width, which changes the caller's rect, and the text then starts at left: left 35 and width
     * 100 give right 135 and x = 85 - 50 = 35. Otherwise the text is centred horizontally in rect.
     */
    private void drawText(Rect rect, String text, Canvas canvas, Paint paint) {
        if (StrUtil.isEmpty(text)) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);


        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        int textWidth = (int) paint.measureText(text, 0, text.length());
        if (0 == rect.right) {
            rect.right = rect.left + textWidth;// a right edge of 0 makes the rect as wide as the text
        }
        // Places the baseline so that the font's top-to-bottom box is centred between rect.top and
        // rect.bottom.
        int baseLine = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        canvas.drawText(text, rect.centerX() - textWidth / 2, baseLine, paint);
    }

    /**
     * Resets the shared paint to black, fill style and stroke 2 before drawing the segment.
     */
    private void drawLine(Point point0, Point point1, Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setTextSize(15);
        paint.setColor(Static.CONTEXT.getColor(R.color.black));
        paint.setStrokeWidth(2);
        canvas.drawLine(point0.x, point0.y, point1.x, point1.y, paint);
    }

    private void drawPath(Path path, Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setColor(Static.CONTEXT.getColor(R.color.black));
        canvas.drawPath(path, paint);
    }


    /**
     * Draws a bordered table tableWidth wide and row_col rows tall, with rules between rows and at
     * each third of the width. It then fills with color from cell 0's top-left corner to cell 0's
     * right edge and cell 4's bottom edge, which is the first column of rows 0 and 1.
     */
    private Rect drawPathAreaTable(int offLeft, int offTop, int row_col, Canvas canvas, Paint paint, int color) {
        //Border
        Rect rect = new Rect(offLeft, offTop, tableWidth + offLeft, row_col * tableHeight + offTop);
        paint.setColor(Static.CONTEXT.getResources().getColor(R.color.black));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        canvas.drawRect(rect, paint);

        //Line
        setPaint(GREY_NORMAL_18);
        paint.setStrokeWidth(0.2f);
        // Draws a rule under each of rows 1 to row_col - 1; the outer loop runs once.
        for (int i = 1; i < 2; i++) {
            for (int j = 1; j < row_col; j++) {
                if (j == row_col) {
                    canvas.drawLine(rect.left, rect.top + (i - 1) * tableHeight, rect.right, rect.top + (i - 1) * tableHeight, paint);
                } else {
                    canvas.drawLine(rect.left, rect.top + j * tableHeight, rect.right, rect.top + j * tableHeight, paint);
                }

            }
        }

        //Column
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(rect.left + (tableWidth * i) / 3, rect.top, rect.left + (tableWidth * i) / 3, rect.bottom, paint);

        }
        Rect titleRect = getTableRectWithoutBorder(rect, 2, 3, 0, 1);
        Rect colorRect = getTableRectWithoutBorder(rect, 2, 3, 4, 1);
        //Color
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(titleRect.left, titleRect.top, titleRect.right, colorRect.bottom, paint);

        return rect;
    }


    /**
     * Same grid as drawPathAreaTable without the colour fill, with inner rules at stroke 2.
     */
    private Rect drawTable(int offLeft, int offTop, int row_col, Canvas canvas, Paint paint) {
        Rect rect = new Rect(offLeft, offTop, tableWidth + offLeft, row_col * tableHeight + offTop);
        paint.setColor(Static.CONTEXT.getResources().getColor(R.color.black));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        canvas.drawRect(rect, paint);
        //Line
        setPaint(GREY_NORMAL_18);
        paint.setStrokeWidth(2);
        for (int i = 1; i < 2; i++) {
            for (int j = 1; j < row_col; j++) {
                if (j == row_col) {
                    canvas.drawLine(rect.left, rect.top + (i - 1) * tableHeight, rect.right, rect.top + (i - 1) * tableHeight, paint);
                } else {
                    canvas.drawLine(rect.left, rect.top + j * tableHeight, rect.right, rect.top + j * tableHeight, paint);
                }
            }
        }
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(rect.left + (tableWidth * i) / 3, rect.top, rect.left + (tableWidth * i) / 3, rect.bottom, paint);
        }
        return rect;
    }

    /**
     * Grid of colspan equal columns of the given width, a parameter that hides the static
     * tableWidth. setPaint switches the border to the grey style with stroke 2 before it is drawn.
     */
    private Rect drawTable(int offLeft, int offTop, int row_col, int colspan, int tableWidth, Canvas canvas, Paint paint) {
        Rect rect = new Rect(offLeft, offTop, tableWidth * colspan + offLeft, row_col * tableHeight + offTop);
        paint.setColor(Static.CONTEXT.getResources().getColor(R.color.black));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.5F);
        setPaint(GREY_NORMAL_18);
        canvas.drawRect(rect, paint);
        //Line
        for (int i = 1; i < 2; i++) {
            for (int j = 1; j < row_col; j++) {
                if (j == row_col) {
                    canvas.drawLine(rect.left, rect.top + (i - 1) * tableHeight, rect.right, rect.top + (i - 1) * tableHeight, paint);
                } else {
                    canvas.drawLine(rect.left, rect.top + j * tableHeight, rect.right, rect.top + j * tableHeight, paint);
                }
            }
        }

        for (int i = 1; i < colspan; i++) {
            canvas.drawLine(rect.left + tableWidth * i, rect.top, rect.left + tableWidth * i, rect.bottom, paint);
        }
        return rect;
    }

    /**
     * Estimates the page's content height from its items' types and reports whether it reaches the
     * page height. Page 0 with a logo adds 60 (OFF + 25), and the first item on page 0 adds a
     * title allowance that uses the cursor as it stands at call time. Types 2, 3 and 4 add
     * nothing.
     */
    public boolean needNewPage() {
        this.calCurrentHeight = 0;
        if (pageIndex == 0) {
            if (pltLaunch != null) {
                this.calCurrentHeight += OFF + 25;
            }
        }

        for (int i = 0; i < data.size(); i++) {
            NewPdfItemPageData newPdfItemPageData = data.get(i);
            if (pageIndex == 0 && i == 0) {
                //Title
                this.calCurrentHeight += tableHeight + topMargin + tableHeight / 2;
            }
            // An empty type 0 item adds 17. Otherwise it adds one bitmap height (180) and raises
            // the running total to at least 35 * (entries / 3 + 4); with 7 entries and a total of
            // 180 the floor is 35 * 6 = 210, so the total becomes 210.
            if (newPdfItemPageData.getType() == 0) {
                if (newPdfItemPageData.getType() == 0 && newPdfItemPageData.isEmptyData()) {
                    calCurrentHeight += tableHeight / 2;
                } else {

                    this.calCurrentHeight += bitMapHeight;
                    int isLessTotleCount = tableHeight * (newPdfItemPageData.getData().size() / 3 + 4);
                    if (calCurrentHeight <= isLessTotleCount) {
                        this.calCurrentHeight = isLessTotleCount;
                    }
                }
            } else if (newPdfItemPageData.getType() == 1) {
                // Type 1 adds 180 and raises the running total to at least 70.
                this.calCurrentHeight += bitMapHeight;
                int isLessTotleCount = tableHeight * 2;
                if (calCurrentHeight <= isLessTotleCount) {
                    this.calCurrentHeight = isLessTotleCount;
                }
            }
        }
        // With the default height this is true once the estimate reaches 1000.
        return this.calCurrentHeight >= height;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getBottomSpace() {
        return bottomSpace;
    }

    public void setBottomSpace(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    public int getViewWidth() {
        return width;
    }

    /**
     * Changes the static width shared by every instance; tableWidth keeps the value it got at
     * class load.
     */
    public void setWidth(int width) {
        PdfView1.width = width;
    }

    public int getViewHeight() {
        return height;
    }

    /**
     * Changes the static height for every instance, which moves onMeasure's result and the footer
     * position.
     */
    public void setHeight(int height) {
        PdfView1.height = height;
    }

    public Bitmap getPltLaunch() {
        return pltLaunch;
    }

    public void setPltLaunch(Bitmap pltLaunch) {
        this.pltLaunch = pltLaunch;
    }
}
