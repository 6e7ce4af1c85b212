/*
 * Compound view that inflates note_view into itself and shows one NoteModel, with its picture
 * decoded from bytes into an image and its text in a BaseTextView. Each constructor stores the
 * context and inflates the layout, so the child views exist before setNote can run.
 */
package library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.baseble.R;

import library.model.NoteModel;
import library.utils.ImageUtils;

public class NoteView extends LinearLayout {
    Context context;
    ImageView ivNote;
    BaseTextView tvNote;

    public NoteView(Context context) {
        super(context);
        this.context = context;
        init();

    }

    public NoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public NoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this view as the root attaches the layout's children directly to this
        // LinearLayout, which lets the findViewById calls below find them.
        inflater.inflate(R.layout.note_view, this);
        ivNote = findViewById(R.id.iv_note);
        tvNote = findViewById(R.id.tv_note);
    }

    private NoteModel note;

    public void setNote(NoteModel note) {
        this.note = note;
        // The note must be non-null. A null picture hides the image, and a later note with a
        // picture makes it visible again.
        if (note.getPic() != null) {
            // The picture bytes are decoded again on every setNote call, on the calling thread.
            ivNote.setImageBitmap(ImageUtils.byteToBitmap(note.getPic()));
            ivNote.setVisibility(VISIBLE);
        } else {
            ivNote.setVisibility(GONE);
        }
        tvNote.setText(note.getText());
    }
}
