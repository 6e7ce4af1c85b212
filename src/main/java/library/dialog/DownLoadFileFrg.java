/*
 * Builds a small progress dialog in code, with no layout file: a rounded white card holding the
 * project name, a horizontal bar and a percent label. onCreateView fills the name and the starting
 * percent from SharedUtil. It then registers with the default Messenger, so each later Integer
 * under the progress token is posted to the main thread and shown through setProgress.
 * onDestroyView unregisters the fragment, so updates stop along with the views they write to.
 */
package library.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import library.messenger.Messenger;
import library.utils.SharedKey;
import library.utils.SharedUtil;

/**
 * Progress of the project download, opened from the floating download icon: the project's name
 * (SharedKey.PROJECT_DOWNLOAD_NAME) and how far it is (SharedKey.PROJECT_DOWNLOAD_PROGRESS, in
 * percent), kept current by the "PROJECT_DOWNLOAD_PROGRESS" messages (Integer percent) while it
 * shows. A tap beside it or Back closes it.
 */
public class DownLoadFileFrg extends DialogFragment {

    /**
     * Both views are created in onCreateView, and setProgress writes to them, so it may only run
     * after they exist.
     */
    private ProgressBar progressBar;
    private TextView tvProgress;

    public static DownLoadFileFrg newInstance() {
        return new DownLoadFileFrg();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's title bar, and theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Clears the window's own background so only the rounded card below is seen, its
            // corners included.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        int padding = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 10));
        root.setBackground(background);
        root.setMinimumWidth(dp(context, 260));

        TextView tvName = new TextView(context);
        tvName.setTextColor(Color.BLACK);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvName.setText(SharedUtil.getPreferStr(SharedKey.PROJECT_DOWNLOAD_NAME));
        root.addView(tvName);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 lets the percent go in unchanged: 45 fills 45 of 100 steps.
        progressBar.setMax(100);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.topMargin = dp(context, 12);
        root.addView(progressBar, barParams);

        tvProgress = new TextView(context);
        tvProgress.setTextColor(Color.DKGRAY);
        tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        root.addView(tvProgress);

        setProgress(SharedUtil.getPreferInt(SharedKey.PROJECT_DOWNLOAD_PROGRESS, 0));
        // the sender may be on any thread: the views are updated on the main one
        Messenger.getDefault().register(this, "PROJECT_DOWNLOAD_PROGRESS", Integer.class,
                progress -> progressBar.post(() -> setProgress(progress)));
        return root;
    }

    private void setProgress(Integer progress) {
        // A null message shows as 0%; the bus delivers a null message to every consumer under the
        // token.
        int value = progress == null ? 0 : progress;
        progressBar.setProgress(value);
        tvProgress.setText(value + "%");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every registration of this fragment. Each new view registers again in
        // onCreateView, so this keeps one handler per live view.
        Messenger.getDefault().unregister(this);
    }

    private static int dp(Context context, int dp) {
        // Converts dp to whole pixels: at density 2.0, 16 dp gives 32 px, and the cast cuts off
        // any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
