/*
 * Edits one note in a bottom-anchored dialog: its title, a color or bound path, and a rich-text
 * body that mixes typed text with voice recordings and images. Call addNote before show, because
 * onViewCreated rebuilds the body from the note's items right away. Each voice or image item sits
 * in the body as its identity string, covered by an ImageSpan and a NoteClickSpan. A tap on one of
 * these routes to executeNoteCLickEvent, which previews the image or toggles MediaPlayer playback,
 * redrawing the embed every 100 ms. The back button runs saveNewNoteData, which splits the editor
 * text around the identities into an ordered item list and writes it to Realm as JSON. Messenger
 * events carry path picks in and tell other screens to refresh.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgNoteBinding;
import com.ralralio.qingpu.smarttools.databinding.DlgNoteVoiceBinding;
import com.ralralio.qingpu.smarttools.model.BackgroundData;
import com.ralralio.qingpu.smarttools.model.NotePathModel;
import com.ralralio.qingpu.smarttools.ui.adapter.NotePathAdapter;
import com.ralralio.qingpu.smarttools.ui.view.NoteClickSpan;
import com.ralralio.qingpu.smarttools.v2.view.ViewWrapper;
import com.ralralio.qingpu.smarttools.v2.util.PcmToWavUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import library.messenger.Messenger;
import library.model.CartaListModel;
import library.model.DBImage;
import library.model.NoteContentModel;
import library.model.NoteModel;
import library.model.PhotoBg;
import library.model.VoiceModel;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;
import library.utils.DateUtil;
import library.utils.DeviceUtil;
import library.utils.DrawUtils;
import library.utils.ImageUtils;
import library.utils.Static;

import v2.utils.BitmapUtils;
import v2.utils.FileUtil;
import v2.utils.StrUtil;

/**
 * Holds the shared editing state: the note, a SpannableStringBuilder that mirrors the editor body,
 * the pending recording, and the voice item that is playing.
 */
public class NoteFragment extends DialogFragment {
    /**
     * Created once per view in onCreateView and reused for every image tap.
     */
    private NoteImageFragment noteImageFragment = null;

    private String TAG = "NoteFragment";
    private DlgNoteBinding binding = null;
    private DlgNoteVoiceBinding voiceBinding = null;
    private NoteModel noteModel = null;
    /**
     * The voice embed that is playing or paused mid-toggle. It is null when nothing plays, and
     * executeNoteCLickEvent and the completion listener set it and clear it.
     */
    private VoiceModel currentPlayVoiceModel = null;
    /**
     * Screen y of the bottom input field, captured after its first layout. While it is still 0,
     * the global layout listener does nothing.
     */
    private int contentEditTextTop = 0;
    private TextWatcher titleWatcher = null;
    private ViewTreeObserver.OnGlobalLayoutListener contentLayoutListener = null;
    /**
     * Recording in progress or just finished. It is created on record start, filled on stop,
     * handed to a new item on save, and set back to null on discard, on save and on every resume.
     */
    VoiceModel voiceModel = null;
    private RxPermissions rxPermissions;
    private NotePathAdapter notePathAdapter = null;
    MediaPlayer mediaPlayer;
    MediaRecorder recorder;
    private long currentVoiceTime = 0L;
    /**
     * One file reused for every recording and overwritten each time. The recorder writes an AAC
     * ADTS stream here, and stop stores it as type 1, so playVoice plays it without PCM
     * conversion.
     */
    String recordPath = FileUtil.VIDEO_PATH + File.separator + "record.wav";
    /**
     * While true, the text watcher adopts the editor's Editable as spannableString, so later
     * inserts start from the user's typing. Each programmatic setText clears the flag first so the
     * builder is not swapped for the editor's copy.
     */
    boolean isAddContentFromKeyboard = false;
    private Handler mHandler = new Handler();
    /**
     * Playback tick. Every SPACE ms it stores the player position in whole seconds as the seek
     * value (2500 ms gives 2) and redraws that embed. It stops rescheduling once the position
     * reaches the duration or the player is gone.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && currentPlayVoiceModel != null) {
                currentPlayVoiceModel.setSeek(mediaPlayer.getCurrentPosition() / 1000);
                if (mediaPlayer.getCurrentPosition() < mediaPlayer.getDuration()) {
                    changeVoiceBitmap(currentPlayVoiceModel.getIdentity());
                    mHandler.postDelayed(runnable, SPACE);
                }
            }
        }
    };
    /**
     * The body as the code sees it. Embed offsets are always found again by searching for identity
     * strings, never stored.
     */
    private SpannableStringBuilder spannableString = new SpannableStringBuilder("");


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (DlgNoteBinding) DataBindingUtil.inflate(inflater, R.layout.dlg_note, container, false);
        // The voice layout is never attached to the dialog. getVoiceBitmap measures and draws it
        // off-screen to produce each voice embed's picture.
        voiceBinding = (DlgNoteVoiceBinding) DataBindingUtil.inflate(inflater, R.layout.dlg_note_voice, container, false);
        noteImageFragment = new NoteImageFragment();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Loads a stored note into the dialog. It returns early, keeping the current items, when
     * items_json is blank. Otherwise it parses the JSON and attaches a detached copy of the
     * VoiceModel (type "1") or DBImage (type "2") whose identity equals the item's value key.
     * copyFromRealm keeps those objects readable after the realm closes.
     */
    public void addNote(NoteModel noteModel) {
        NoteFragment.this.noteModel = noteModel;
        Log.v("item_json0:", ":" + noteModel.getItems_json());
        if (!library.utils.StrUtil.isNotBlank(noteModel.getItems_json())) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        List<NoteContentModel> items = DrawUtils.deserialization(noteModel.getItems_json(), NoteContentModel.class);
        for (NoteContentModel x : items) {
            // An item whose row is missing keeps a null model, and addContent then inserts nothing
            // for it.
            if (x.getPTNoteItemTypeKey().equals("1") && realm.where(VoiceModel.class).equalTo("identity", x.getPTNoteItemValueKey()).findFirst() != null) {
                x.setVoiceModel(realm.copyFromRealm(realm.where(VoiceModel.class).equalTo("identity", x.getPTNoteItemValueKey()).findFirst()));
            }
            if (x.getPTNoteItemTypeKey().equals("2") && realm.where(DBImage.class).equalTo("identity", x.getPTNoteItemValueKey()).findFirst() != null) {
                x.setDbImage(realm.copyFromRealm(realm.where(DBImage.class).equalTo("identity", x.getPTNoteItemValueKey()).findFirst()));
            }
        }
        realm.close();
        // Clears and refills the existing list rather than replacing it, so other holders of
        // getItems() see the loaded items.
        NoteFragment.this.noteModel.getItems().clear();
        NoteFragment.this.noteModel.getItems().addAll(items);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permission requests are tied to the host activity, so the fragment must already be
        // attached here.
        rxPermissions = new RxPermissions(getActivity());
        notePathAdapter = new NotePathAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every init step runs on each resume. The steps that add listeners remove their previous
        // one first, so repeated resumes do not stack watchers, layout listeners or Messenger
        // registrations.
        initView();
        initListView();
        initRecord();
        initDialogParams();
        initUiClick();
        initMsg();

    }

    private void initView() {
        // A transparent highlight keeps a tap on a clickable span from flashing a colored block
        // over the embed.
        binding.richTextEditor.setHighlightColor(0);
    }

    private void initMsg() {
        // Unregisters first because this runs on every resume and registration would otherwise
        // repeat.
        Messenger.getDefault().unregister(NoteFragment.this);
        // Fires when a path entry is picked. It binds the note to that path's id and color,
        // persists the note and marks the pick as the single selection. It then collapses the
        // list, redraws all voice embeds in the new color (an empty identity means all) and tells
        // other views to refresh.
        Messenger.getDefault().register(NoteFragment.this, "DLG_DEL_SURE", NotePathModel.class, model -> {
            binding.tvSelectPath.setText(model.getName());
            Realm realm = Realm.getDefaultInstance();
            noteModel.setBond_track_id(model.getBondPathId());
            noteModel.setColor_hex(model.getColorHex());
            binding.noteBar.setBackgroundColor(Color.parseColor(DeviceUtil.getColor(noteModel.getColor_hex())));
            DaoUtils.addOrUpdateRealmObject(noteModel, realm);
            realm.close();
            for (NotePathModel x : notePathAdapter.getData()) {
                x.setSelect(false);
            }
            model.setSelect(true);
            notePathAdapter.notifyDataSetChanged();
            closeListView();
            changeVoiceBitmap("");
            Messenger.getDefault().sendNoMsg("UPDATE_VIEW");
        });

    }

    private void initListView() {

        // Rebuilt on each resume from the current SmartWheelConfig data.
        binding.pathList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.pathList.setAdapter(notePathAdapter);
        boolean isExecute = false;
        List<NotePathModel> notePathModels = new ArrayList<>();

        // The leading "select path" entry has no swatch and an empty id. It is selected only when
        // nothing else matches the note's bound track id.
        NotePathModel notePathModel = new NotePathModel(null, Static.CONTEXT.getString(R.string.select_path), "", Static.CONTEXT.getString(R.string.color_6));
        notePathModels.add(notePathModel);

        for (List<WheelPathModel> tmpData : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
            // Null or empty groups are skipped. Each other group becomes one entry named, colored
            // and identified by its first path.
            if (tmpData != null && tmpData.size() >= 1) {
                // A 50×50 px swatch with 10 px corner radii, painted in the path's color.
                ShapeDrawable oval = new ShapeDrawable(new RoundRectShape(new float[]{10, 10, 10, 10, 10, 10, 10, 10}, null, null));
                oval.getPaint().setColor(Color.parseColor(DeviceUtil.getColor(tmpData.get(0).getColorHex())));

                Rect bounds = new Rect();
                bounds.top = 0;
                bounds.left = 0;
                bounds.bottom = 50;
                bounds.right = 50;

                oval.setBounds(bounds);
                NotePathModel tmpResult = new NotePathModel(oval, tmpData.get(0).getName(), tmpData.get(0).getId(), tmpData.get(0).getColorHex());
                // Any member of a group whose id equals the bound track id marks the whole group.
                // After the first such group, the rest are not checked.
                if (!isExecute) {
                    for (WheelPathModel y : tmpData) {
                        if (!StrUtil.isEmpty(noteModel.getBond_track_id()) && noteModel != null && y != null && y.getId().equals(noteModel.getBond_track_id())) {
                            isExecute = true;
                            tmpResult.setSelect(true);
                            break;
                        }
                    }
                }

                notePathModels.add(tmpResult);
            }
        }

        for (CartaListModel tmpData : SmartWheelConfig.getInstance().getCartaListModels()) {
            ShapeDrawable oval = new ShapeDrawable(new RoundRectShape(new float[]{10, 10, 10, 10, 10, 10, 10, 10}, null, null));
            Log.v("zjl:", "tmpData:" + tmpData.getName() + ":" + tmpData.getColorHex());
            oval.getPaint().setColor(Color.parseColor(DeviceUtil.getColor(tmpData.getColorHex())));

            Rect bounds = new Rect();
            bounds.top = 0;
            bounds.left = 0;
            bounds.bottom = 50;
            bounds.right = 50;

            oval.setBounds(bounds);
            NotePathModel tmpResult = new NotePathModel(oval, tmpData.getName(), tmpData.getId(), tmpData.getColorHex());
            // Carta entries are checked even when a wheel group already matched, so more than one
            // entry can be flagged.
            if (!StrUtil.isEmpty(noteModel.getBond_track_id())) {
                if (noteModel != null && tmpData.getId().equals(noteModel.getBond_track_id())) {
                    isExecute = true;
                    tmpResult.setSelect(true);

                }
            }
            notePathModels.add(tmpResult);
        }

        //选中一个
        if (!isExecute) {
            // Example: a note with an empty bond id matches nothing, so only the placeholder is
            // selected.
            notePathModel.setSelect(true);
        }

        // The label shows the first selected entry in list order.
        for (NotePathModel x : notePathModels) {
            if (x.isSelect()) {
                binding.tvSelectPath.setText(x.getName());
                break;
            }
        }
        notePathAdapter.setData(notePathModels);


    }

    private void initRecord() {
        // Drops any recording that was not saved before the dialog went to the background.
        voiceModel = null;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only typing (flag true) makes the editor's Editable the builder. Programmatic
            // setText calls leave the builder in place.
            if (isAddContentFromKeyboard) {
                spannableString = (SpannableStringBuilder) s;
            }
            Log.v("onTextChanged", "spannableString:" + spannableString.toString());
            Log.v("onTextChanged1", " editext:" + binding.richTextEditor.getText().toString());
        }
    };


    /**
     * Asks for confirmation before deleting the note. Confirm removes the Realm row and the list
     * entry whose id matches this note, stores the list back in SmartWheelConfig, closes both
     * dialogs and broadcasts UPDATE_VIEW. Cancel only closes the prompt.
     */
    public void exit() {
        WarnCustomerDialogFragment warnCustomerDialogFragment = WarnCustomerDialogFragment.newInstanse("", Static.CONTEXT.getString(R.string.warning_info_3), Static.CONTEXT.getString(R.string.confirm), Static.CONTEXT.getString(R.string.cancel1));
        warnCustomerDialogFragment.setPassiveWarnListener(() -> warnCustomerDialogFragment.dismiss());
        warnCustomerDialogFragment.setPositiveWarnListener(() -> {
            CopyOnWriteArrayList<NoteModel> noteModels = SmartWheelConfig.getInstance().getNoteModels();
            Realm realm = Realm.getDefaultInstance();
            for (int index = 0; index < noteModels.size(); index++) {
                NoteModel x = noteModels.get(index);
                if (noteModel.getId().equals(x.getId())) {
                    // This local shadows the field, so the id comparison above uses the dialog's
                    // note and this one is the managed Realm row.
                    NoteModel noteModel = realm.where(NoteModel.class).equalTo("id", x.getId()).findFirst();
                    if (noteModel != null) {
                        DaoUtils.deleteRealmObject(noteModel, realm);
                    }
                    noteModels.remove(index);
                }
            }
            realm.close();
            SmartWheelConfig.getInstance().setNoteModels(noteModels);
            warnCustomerDialogFragment.dismiss();
            NoteFragment.this.dismiss();
            Messenger.getDefault().sendNoMsg("UPDATE_VIEW");
        });
        warnCustomerDialogFragment.show(getActivity().getSupportFragmentManager(), "del note");

    }

    /**
     * Empties the builder's text and spans, then rebuilds the body inside a post on the editor.
     * The rebuild runs after the current UI pass instead of inside onViewCreated, and embed sizes
     * read the editor width at that point.
     */
    private void showNoteContent() {
        spannableString.clear();
        spannableString.clearSpans();
        binding.richTextEditor.post(new Runnable() {
            @Override
            public void run() {
                isAddContentFromKeyboard = false;
                // Starts from an empty editor with the flag off. Each item is then appended at the
                // end, in stored order, via addContent(x, false).
                binding.richTextEditor.setText(spannableString);
                isAddContentFromKeyboard = true;
                List<NoteContentModel> items = noteModel.getItems();
                if (items == null || items.size() == 0) {
                    return;
                }

                for (int i = 0; i < items.size(); i++) {
                    NoteContentModel x = items.get(i);
                    Log.v("editText:", "getPTNoteItemValueKey: " + x.getPTNoteItemValueKey());
                    addContent(x, false);
                }
            }
        });
    }

    /**
     * Renders a voice embed through the off-screen voice layout. It paints a background with 25 px
     * corner radii in the note color, shows the remaining time, a play or pause icon and the
     * recorded level bars. It measures the layout to the editor width minus 20 dp and exactly 150
     * px tall, lays it out and returns its drawing cache.
     */
    private Bitmap getVoiceBitmap(VoiceModel model) {

        float[] radii = {25, 25, 25, 25, 25, 25, 25, 25};

        RoundRectShape shape = new RoundRectShape(radii, null, null);
        ShapeDrawable oval = new ShapeDrawable(shape);
        oval.getPaint().setColor(Color.parseColor(DeviceUtil.getColor(noteModel.getColor_hex())));
        voiceBinding.rlRoot.setBackground(oval);


        // Remaining time in milliseconds, as text. With a duration of 12 and a seek of 0 it passes
        // "12000". With a seek of 5 it passes "7000".
        if (model.getSeek() == 0.0) {
            voiceBinding.time.setText(DateUtil.getMmSsTime("" + (int) (model.getDuration()) * 1000));
        } else {
            voiceBinding.time.setText(DateUtil.getMmSsTime("" + (int) (model.getDuration() - model.getSeek()) * 1000));
        }

        if (model.isPlaying()) {
            voiceBinding.icon.setImageResource(R.drawable.voice_pause);
        } else {
            voiceBinding.icon.setImageResource(R.drawable.voice_play);
        }
        voiceBinding.voiceView.setDrawAll(false);
        voiceBinding.voiceView.setData(model.getMeters());
        voiceBinding.getRoot().setDrawingCacheEnabled(true);
        voiceBinding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(binding.richTextEditor.getWidth() - v2.utils.DeviceUtil.dip2px(20.0f), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        voiceBinding.getRoot().layout(0, 0, voiceBinding.getRoot().getMeasuredWidth(), voiceBinding.getRoot().getMeasuredHeight());
        voiceBinding.getRoot().buildDrawingCache();
        return voiceBinding.getRoot().getDrawingCache();
    }

    /**
     * Re-renders voice embeds after state changes such as playback progress, play or pause, or a
     * color change. It handles only voice items whose identity still appears in the editor text.
     * An empty identity redraws all of them, and a non-empty one redraws only that item.
     */
    private void changeVoiceBitmap(String identitiy) {
        for (NoteContentModel x : noteModel.getItems()) {
            if (x.getPTNoteItemTypeKey().equals("1") && binding.richTextEditor.getText().toString().contains(x.getPTNoteItemValueKey())) {
                if (StrUtil.isEmpty(identitiy) || identitiy.equals(x.getPTNoteItemValueKey())) {
                    Bitmap voiceBitmap = getVoiceBitmap(x.getVoiceModel());
                    voiceBitmap = BitmapUtils.compressBitmap(voiceBitmap, binding.richTextEditor.getWidth() - v2.utils.DeviceUtil.dip2px(20.0f), 150);
                    voiceBitmap = BitmapUtils.convertViewToDrawable(voiceBitmap, voiceBitmap.getWidth(), voiceBitmap.getHeight());
                    ImageSpan imageSpan = new ImageSpan(getActivity(), voiceBitmap);
                    // Offsets come from the editor text but are applied to the builder, which
                    // relies on both holding the same text. The first occurrence of the identity
                    // is used.
                    int startIndex = binding.richTextEditor.getText().toString().indexOf(x.getPTNoteItemValueKey());
                    int endIndex = startIndex + x.getPTNoteItemValueKey().length();
                    Log.v("changeVoiceBitmap", "startIndex: " + startIndex + " spannableString:" + spannableString.length());
                    Log.v("changeVoiceBitmap", "endIndex: " + endIndex + " spannableString:" + spannableString.toString());
                    spannableString.setSpan(imageSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    NoteClickSpan noteClickSpan = new NoteClickSpan(x.getPTNoteItemValueKey(), x.getPTNoteItemTypeKey()) {
                        @Override
                        public void noteSpanClick(String valueKey, String typeKey) {
                            executeNoteCLickEvent(valueKey, typeKey);
                        }
                    };
                    spannableString.setSpan(noteClickSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    isAddContentFromKeyboard = false;
                    // Pushing the builder back into the editor is what makes the new bitmap
                    // visible.
                    binding.richTextEditor.setText(spannableString);
                    isAddContentFromKeyboard = true;
                }
            }
        }

    }

    /**
     * Inserts one item into the body. With isCursorVisible false it goes at the end. With true and
     * a visible editor cursor, it goes at the selection end, or at the end when the selection is
     * -1 or 0. With true and a hidden cursor, startIndex stays 0 and the item goes to the very
     * beginning.
     */
    private void addContent(NoteContentModel x, boolean isCursorVisible) {

        int startIndex = 0;
        if (binding.richTextEditor.isCursorVisible() && isCursorVisible) {
            if (binding.richTextEditor.getSelectionEnd() == -1 || binding.richTextEditor.getSelectionEnd() == 0) {
                startIndex = spannableString.length();
            } else {
                startIndex = binding.richTextEditor.getSelectionEnd();
            }
        }
        if (!isCursorVisible) {
            startIndex = spannableString.length();
        }
        int endIndex = 0;
        if (x.getPTNoteItemTypeKey().equals("0")) {
            // Plain text (type "0") is inserted as is, with no spans.
            spannableString.insert(startIndex, x.getPTNoteItemValueKey());
            isAddContentFromKeyboard = false;
            binding.richTextEditor.setText(spannableString);
            isAddContentFromKeyboard = true;
        }

        if (x.getPTNoteItemTypeKey().equals("1") && x.getVoiceModel() != null) {
            Bitmap voiceBitmap = getVoiceBitmap(x.getVoiceModel());
            voiceBitmap = BitmapUtils.compressBitmap(voiceBitmap, binding.richTextEditor.getWidth() - v2.utils.DeviceUtil.dip2px(20.0f), 150);
            voiceBitmap = BitmapUtils.convertViewToDrawable(voiceBitmap, voiceBitmap.getWidth(), voiceBitmap.getHeight());
            ImageSpan imageSpan = new ImageSpan(getActivity(), voiceBitmap);
            String content = x.getPTNoteItemValueKey();
            // The span covers exactly the identity string. Example: a 36-character UUID at offset
            // 10 gets spans over 10..46. INCLUSIVE_EXCLUSIVE means text typed at the embed's start
            // joins the span and text typed after it does not.
            endIndex = startIndex + x.getPTNoteItemValueKey().length();
            spannableString.insert(startIndex, content);
            spannableString.setSpan(imageSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            NoteClickSpan noteClickSpan = new NoteClickSpan(x.getPTNoteItemValueKey(), x.getPTNoteItemTypeKey()) {
                @Override
                public void noteSpanClick(String valueKey, String typeKey) {
                    executeNoteCLickEvent(valueKey, typeKey);
                }
            };
            spannableString.setSpan(noteClickSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            isAddContentFromKeyboard = false;
            binding.richTextEditor.setText(spannableString);
            isAddContentFromKeyboard = true;

        }

        if (x.getPTNoteItemTypeKey().equals("2") && x.getDbImage() != null) {
            int width = binding.richTextEditor.getWidth() - v2.utils.DeviceUtil.dip2px(20.0f);
            // Image embeds use a 16:5 box. With a width of 1000 the height is 312, because 312.5
            // is truncated.
            int height = (int) (width * 5.0f / 16.0f);
            Bitmap imageBitmap = BitmapUtils.decodeBitmapFromBytes(x.getDbImage().getData(), width, height);
            // Only bitmaps narrower than the box go through compressBitmap. Wider ones are used as
            // decoded.
            if (imageBitmap.getWidth() < width) {
                imageBitmap = BitmapUtils.compressBitmap(imageBitmap, width, height);
            }
            imageBitmap = BitmapUtils.convertViewToDrawable(imageBitmap, imageBitmap.getWidth(), imageBitmap.getHeight());
            ImageSpan imageSpan = new ImageSpan(getActivity(), imageBitmap);
            String content = x.getPTNoteItemValueKey();
            endIndex = startIndex + x.getPTNoteItemValueKey().length();
            spannableString.insert(startIndex, content);
            spannableString.setSpan(imageSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            NoteClickSpan noteClickSpan = new NoteClickSpan(x.getPTNoteItemValueKey(), x.getPTNoteItemTypeKey()) {
                @Override
                public void noteSpanClick(String valueKey, String typeKey) {
                    executeNoteCLickEvent(valueKey, typeKey);
                }
            };
            spannableString.setSpan(noteClickSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            isAddContentFromKeyboard = false;
            binding.richTextEditor.setText(spannableString);
            isAddContentFromKeyboard = true;

        }
        Log.v("editText0 : ", "startIndex: " + startIndex + "endIndex: " + endIndex);

    }

    /**
     * Re-applies the picture and click spans for an item without inserting its identity text
     * again. Unlike addContent, it hands the bitmap to ImageSpan without convertViewToDrawable.
     */
    private void replaceContent(NoteContentModel x) {
        if (x.getPTNoteItemTypeKey().equals("1") && x.getVoiceModel() != null) {

            Bitmap voiceBitmap = getVoiceBitmap(x.getVoiceModel());
            voiceBitmap = BitmapUtils.compressBitmap(voiceBitmap, binding.richTextEditor.getWidth() - v2.utils.DeviceUtil.dip2px(20.0f), 150);
            ImageSpan imageSpan = new ImageSpan(getActivity(), voiceBitmap);
            int startIndex = spannableString.toString().indexOf(x.getPTNoteItemTypeKey());
            int endIndex = startIndex + x.getPTNoteItemValueKey().length();
            spannableString.setSpan(imageSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            NoteClickSpan noteClickSpan = new NoteClickSpan(x.getPTNoteItemValueKey(), x.getPTNoteItemTypeKey()) {
                @Override
                public void noteSpanClick(String valueKey, String typeKey) {
                    executeNoteCLickEvent(valueKey, typeKey);
                }
            };
            spannableString.setSpan(noteClickSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            isAddContentFromKeyboard = false;
            binding.richTextEditor.setText(spannableString);
            isAddContentFromKeyboard = true;
        }

        if (x.getPTNoteItemTypeKey().equals("2") && x.getDbImage() != null) {
            int width = binding.richTextEditor.getWidth() - v2.utils.DeviceUtil.dip2px(20.0f);
            int height = (int) (width * 5.0f / 16.0f);
            Bitmap imageBitmap = BitmapUtils.decodeBitmapFromBytes(x.getDbImage().getData(), width, height);
            if (imageBitmap.getWidth() < width) {
                imageBitmap = BitmapUtils.compressBitmap(imageBitmap, width, height);
            }
            int w = imageBitmap.getWidth();
            int h = imageBitmap.getHeight();
            ImageSpan imageSpan = new ImageSpan(getActivity(), imageBitmap);
            int startIndex = spannableString.toString().indexOf(x.getPTNoteItemTypeKey());
            int endIndex = startIndex + x.getPTNoteItemValueKey().length();
            spannableString.setSpan(imageSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            NoteClickSpan noteClickSpan = new NoteClickSpan(x.getPTNoteItemValueKey(), x.getPTNoteItemTypeKey()) {
                @Override
                public void noteSpanClick(String valueKey, String typeKey) {
                    executeNoteCLickEvent(valueKey, typeKey);
                }
            };
            spannableString.setSpan(noteClickSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            isAddContentFromKeyboard = false;
            binding.richTextEditor.setText(spannableString);
            isAddContentFromKeyboard = true;
        }

        Log.v("richtext", binding.richTextEditor.getText().toString());
    }

    /**
     * Handles a tap on an embed. Type "2" opens the first matching image full size in
     * noteImageFragment. Type "1" toggles playback.
     */
    private void executeNoteCLickEvent(String valueKey, String typeKey) {
        Log.v("editText:", "executeNoteCLickEvent: " + valueKey);
        if (typeKey.equals("2")) {
            for (NoteContentModel x : noteModel.getItems()) {
                if (x.getPTNoteItemValueKey().equals(valueKey) && x.getDbImage() != null && x.getDbImage().getData() != null) {
                    noteImageFragment.updateData(ImageUtils.byteToBitmap(x.getDbImage().getData()));
                    noteImageFragment.show(getActivity().getSupportFragmentManager(), "show note image");
                    break;
                }
            }
        }

        if (typeKey.equals("1")) {
            // Stops rather than pauses. The seek value kept on the model lets the next play resume
            // from that second.
            stopVoice();
            if (currentPlayVoiceModel != null) {
                currentPlayVoiceModel.setPlaying(false);
                changeVoiceBitmap(currentPlayVoiceModel.getIdentity());
                // Example: tapping A while A plays only pauses A. Tapping B while A plays pauses A
                // and then starts B.
                if (currentPlayVoiceModel.getIdentity().equals(valueKey)) {
                    currentPlayVoiceModel = null;
                    return;
                } else {
                    currentPlayVoiceModel = null;
                }
            }


            for (NoteContentModel x : noteModel.getItems()) {
                // Items without audio bytes cannot start playback.
                if (x.getPTNoteItemValueKey().equals(valueKey) && x.getVoiceModel() != null && x.getVoiceModel().getData() != null) {
                    currentPlayVoiceModel = x.getVoiceModel();
                    playVoice(x.getVoiceModel());
                    break;
                }
            }
        }
    }

    private void stopVoice() {
        // stop can throw IllegalStateException when the player is not in a playable state, and it
        // is swallowed here.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {

        }
    }

    private void releaseVoice() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                // Nulling the field makes the next playVoice create a fresh player.
                mediaPlayer = null;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Writes the clip's bytes to a temporary wav path. Type 0 data is treated as raw PCM: it is
     * written to a .pcm file and converted into that same path, overwriting it. Other types play
     * from the bytes as written. The player then prepares asynchronously, so start, seek and
     * redraw happen in onPrepared.
     */
    private void playVoice(VoiceModel voiceModel) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        String rawPath = FileUtil.VIDEO_PATH + File.separator + "oriRecord.pcm";
        String path = FileUtil.VIDEO_PATH + File.separator + "tmpRecord.wav";
        FileUtil.createFile(voiceModel.getData(), path);
        if (voiceModel.getType() == 0) {
            FileUtil.createFile(voiceModel.getData(), rawPath);
            PcmToWavUtil.getInstance().pcmToWav(rawPath, path);
        }

        try {
            // reset returns the reused player to its idle state so a new data source can be set
            // whatever it played before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            // On natural completion the embed resets to the start with a play icon, and nothing is
            // marked as current.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopVoice();
                    if (currentPlayVoiceModel != null) {
                        currentPlayVoiceModel.setPlaying(false);
                        currentPlayVoiceModel.setSeek(0.0);
                        changeVoiceBitmap(currentPlayVoiceModel.getIdentity());
                        currentPlayVoiceModel = null;
                    }

                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();

                    if (voiceModel.getSeek() < voiceModel.getDuration()) {
                        // The seek value is in whole seconds: 3.0 becomes 3000 ms. A seek at or
                        // past the duration restarts from 0.
                        mp.seekTo((int) voiceModel.getSeek() * 1000);
                    } else {
                        currentPlayVoiceModel.setSeek(0.0);
                        mp.seekTo(0);
                    }
                    if (currentPlayVoiceModel != null) {

                        currentPlayVoiceModel.setPlaying(true);
                        changeVoiceBitmap(currentPlayVoiceModel.getIdentity());


                    }
                    // Starts the progress tick that keeps the embed's remaining time current.
                    mHandler.post(runnable);

                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves the body into the note. First it orders the items by the last position of each embed
     * identity in the editor text. Then it cuts the text into alternating text and embed items and
     * deletes the Realm rows of embeds no longer in the text. Finally it serializes the result as
     * JSON and persists the note.
     */
    private void saveNewNoteData() {
        Realm realm = Realm.getDefaultInstance();
        List<NoteContentModel> item = noteModel.getItems();
        String content = binding.richTextEditor.getText().toString();
        List<NoteContentModel> tmpItem = new ArrayList<>();
        if (item != null && item.size() >= 1) {
            for (NoteContentModel x : item) {
                // Embeds no longer in the text keep their previous index for the sort.
                if ((x.getPTNoteItemTypeKey().equals("1") || x.getPTNoteItemTypeKey().equals("2")) && content.contains(x.getPTNoteItemValueKey())) {
                    x.setIndex(content.lastIndexOf(x.getPTNoteItemValueKey()));
                }
            }

            // Ascending by index. Example: embeds at positions 8 and 2 are handled in the order 2,
            // then 8.
            item.sort(new Comparator<NoteContentModel>() {
                @Override
                public int compare(NoteContentModel o1, NoteContentModel o2) {
                    if (o1.getIndex() > o2.getIndex()) {
                        return 1;
                    }
                    if (o1.getIndex() == o2.getIndex()) {
                        return 0;
                    }
                    return -1;
                }
            });
        }

        // Runs at most once, because every pass ends with content empty: either the tail item
        // takes it or it is already empty. Example: "ab<V>cd", with V a voice identity at position
        // 2, gives the items text "ab", voice V, text "cd".
        while (content.length() >= 1) {
            for (int index = 0; index < item.size(); index++) {
                NoteContentModel x = item.get(index);
                if ((x.getPTNoteItemTypeKey().equals("1") || x.getPTNoteItemTypeKey().equals("2"))) {
                    if (content.contains(x.getPTNoteItemValueKey())) {
                        int lastIndexOfVoice = content.lastIndexOf(x.getPTNoteItemValueKey());
                        // An embed at position 0 has no text before it, so no text item is added.
                        if (lastIndexOfVoice > 0) {
                            String contentTxt = content.substring(0, lastIndexOfVoice);

                            NoteContentModel NoteContentModel = new NoteContentModel();
                            NoteContentModel.setPTNoteItemTypeKey("0");
                            NoteContentModel.setPTNoteItemValueKey(contentTxt);
                            NoteContentModel.setPTNoteItemTimeKey(System.currentTimeMillis() + "");
                            tmpItem.add(NoteContentModel);
                            content = content.substring(lastIndexOfVoice);
                        }
                        // Each kept embed is saved again under its own identity, so its stored row
                        // is written over rather than copied, and the item keeps pointing at it.
                        String oldIdentity = "";
                        if (x.getDbImage() != null) {
                            DBImage dbImage = new DBImage();
                            dbImage.setData(x.getDbImage().getData());
                            dbImage.setIdentity(x.getPTNoteItemValueKey());
                            oldIdentity = x.getPTNoteItemValueKey();
                            x.setPTNoteItemValueKey(dbImage.getIdentity());
                            DaoUtils.addOrUpdateRealmObject(dbImage, realm);
                        }
                        if (x.getVoiceModel() != null) {
                            VoiceModel voiceModel = new VoiceModel();
                            voiceModel.setData(x.getVoiceModel().getData());
                            voiceModel.setType(x.getVoiceModel().getType());
                            voiceModel.setIdentity(x.getPTNoteItemValueKey());
                            voiceModel.setDuration(x.getVoiceModel().getDuration());
                            voiceModel.setMeters(x.getVoiceModel().getMeters());
                            oldIdentity = x.getPTNoteItemValueKey();
                            x.setPTNoteItemValueKey(voiceModel.getIdentity());
                            DaoUtils.addOrUpdateRealmObject(voiceModel, realm);

                        }
                        tmpItem.add(x);
                        // replace removes every occurrence of the identity, leaving the next
                        // embed's text, or the tail text, for later steps.
                        content = content.replace(oldIdentity, "");
                    } else {
                        // The embed was deleted from the text, so its stored audio or image row is
                        // removed too.
                        if (x.getPTNoteItemTypeKey().equals("1") && x.getVoiceModel() != null) {
                            DaoUtils.deleteById(VoiceModel.class, "identity", x.getVoiceModel().getIdentity(), realm);
                        }
                        if (x.getPTNoteItemTypeKey().equals("2") && x.getDbImage() != null) {
                            DaoUtils.deleteById(DBImage.class, "identity", x.getDbImage().getIdentity(), realm);
                        }
                    }
                }
            }
            if (content.length() >= 1) {
                NoteContentModel NoteContentModel = new NoteContentModel();
                NoteContentModel.setPTNoteItemTypeKey("0");
                NoteContentModel.setPTNoteItemValueKey(content);
                NoteContentModel.setPTNoteItemTimeKey(System.currentTimeMillis() + "");
                tmpItem.add(NoteContentModel);
                content = "";
            }
        }
        // Only identities go into the JSON. addNote re-attaches the voice and image rows by
        // identity when the note is loaded again.
        for (NoteContentModel x : tmpItem) {
            x.setVoiceModel(null);
            x.setDbImage(null);
        }
        noteModel.setItems_json(JSON.toJSONString(tmpItem));
        Log.v("setItems_json", ":" + noteModel.getItems_json());
        // Cleared after serializing, so the stored JSON keeps the items while the in-memory note
        // is left empty until addNote runs again.
        noteModel.getItems().clear();
        DaoUtils.addOrUpdateRealmObject(noteModel, realm);
        realm.close();
    }

    /**
     * Adds an image embed at the cursor. The stored bytes come from BackgroundData.getPhotoBg()'s
     * image with 15 px rounded corners, path is kept only as the image path, and a random UUID
     * becomes the identity used in the text.
     */
    public void setImage(String path) {
        BackgroundData data = BackgroundData.getInstance();
        PhotoBg photo01 = BackgroundData.getPhotoBg();
        DBImage dbImage = new DBImage();
        dbImage.setData(ImageUtils.bitmapToByte(BitmapUtils.createRoundedCornerBitmap(photo01.getImage(), 15)));
        dbImage.setImagePath(path);
        dbImage.setIdentity(UUID.randomUUID().toString());
        NoteContentModel NoteContentModel = new NoteContentModel();
        NoteContentModel.setPTNoteItemTypeKey("2");
        NoteContentModel.setDbImage(dbImage);
        NoteContentModel.setPTNoteItemValueKey(dbImage.getIdentity());
        NoteContentModel.setPTNoteItemTimeKey(System.currentTimeMillis() + "");
        noteModel.getItems().add(NoteContentModel);
        addContent(NoteContentModel, true);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops and releases the player and stops any recording. stopRecordAudio does nothing when
        // no recorder exists.
        stopVoice();
        releaseVoice();
        stopRecordAudio();

    }

    private void initUiClick() {
        // Returning false from onCreateActionMode cancels the selection toolbar. Together with
        // disabling long click, this keeps users from selecting or copying the identity strings
        // behind embeds.
        binding.richTextEditor.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        binding.richTextEditor.setLongClickable(false);
        if (textWatcher != null) {
            // Removed before adding, so the same watcher is attached once no matter how often
            // onResume runs.
            binding.richTextEditor.removeTextChangedListener(textWatcher);
        }
        binding.richTextEditor.addTextChangedListener(textWatcher);

        binding.openListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path list counts as open when it is taller than 10 px.
                if (binding.pathList.getHeight() > 10) {
                    closeListView();
                } else {
                    openListView();
                }
            }
        });

        // Record start and stop share one button, limited to one click per 500 ms. The current
        // icon tells which state is active: voice_start means idle, so a click starts recording
        // once audio permission is granted.
        RxView.clicks(binding.flRecord).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {

            if (binding.record.getDrawable().getConstantState().equals(getActivity().getDrawable(R.drawable.voice_start).getConstantState())) {
                //开始
                rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(aBoolean -> {
                    if (aBoolean) {
                        startRecordAudio(recordPath);
                        startTime = System.currentTimeMillis();
                        voiceModel = new VoiceModel();
                        updateMicStatus();
                        binding.record.setImageResource(R.drawable.voice_stop);
                    }
                });
            } else {
                //停止

                mHandler.removeCallbacks(mUpdateMicStatusTimer);
                binding.record.setImageResource(R.drawable.voice_start);
                endTime = System.currentTimeMillis();
                stopRecordAudio();
                stopVoice();
                long day = (endTime - startTime) / 1000;
                if (voiceModel != null) {
                    voiceModel.setDuration(day);
                    voiceModel.setType(1);
                    voiceModel.setData(FileUtil.File2byte(recordPath));
                }

            }
        });


        binding.saveRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving is ignored while recording is still running or when nothing has been
                // recorded.
                if (binding.record.getDrawable().getConstantState().equals(getActivity().getDrawable(R.drawable.voice_stop).getConstantState())) {
                    return;
                }
                if (voiceModel == null) {
                    return;
                }
                if (voiceModel != null) {
                    // A fresh UUID becomes the identity that marks this clip in the body text and
                    // in Realm.
                    voiceModel.setIdentity(UUID.randomUUID().toString());
                }

                binding.voiceView.clean();
                binding.contentIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.voice_show));
                binding.voiceFl.setVisibility(View.GONE);
                NoteContentModel NoteContentModel = new NoteContentModel();
                NoteContentModel.setPTNoteItemTypeKey("1");
                NoteContentModel.setPTNoteItemValueKey(voiceModel.getIdentity());
                NoteContentModel.setPTNoteItemTimeKey(System.currentTimeMillis() + "");
                NoteContentModel.setVoiceModel(voiceModel);
                noteModel.getItems().add(NoteContentModel);
                // The new voice item goes at the cursor, and the pending recording is then cleared
                // so a second save adds nothing.
                addContent(NoteContentModel, true);
                voiceModel = null;
            }
        });

        // The color row and the voice panel start hidden on every resume.
        binding.llColor.setVisibility(View.GONE);
        binding.voiceFl.setVisibility(View.GONE);

        if (noteModel != null) {
            binding.noteTitle.setText(noteModel.getName());
            binding.noteTitleEdit.setText(noteModel.getName());
            binding.time.setText(DateUtil.get12DateTime(noteModel.getUpdate_time()).toUpperCase());
            binding.noteBar.setBackgroundColor(Color.parseColor(DeviceUtil.getColor(noteModel.getColor_hex())));
        }
        binding.noteTitle.setVisibility(View.VISIBLE);
        binding.noteTitleEdit.setVisibility(View.GONE);
        // initDialogParams makes the dialog non-cancelable, so the system back key does not close
        // it. This button saves the body before dismissing.
        binding.back.setOnClickListener(view -> {
            saveNewNoteData();
            dismiss();
        });
        // Swaps the title label for its edit field, focuses it, moves the cursor to the end and
        // opens the keyboard.
        binding.noteTitle.setOnClickListener(v -> {
            binding.noteTitle.setVisibility(View.GONE);
            binding.noteTitleEdit.setVisibility(View.VISIBLE);
            binding.noteTitleEdit.requestFocus();
            binding.noteTitleEdit.setFocusable(true);
            binding.noteTitleEdit.setFocusableInTouchMode(true);
            binding.noteTitleEdit.setCursorVisible(true);
            binding.noteTitleEdit.setSelection(binding.noteTitleEdit.getText().toString().length());
            v2.utils.DeviceUtil.showSoftInput(getActivity(), binding.noteTitleEdit);
        });

        // The seven swatches share one handler, which tells them apart by view id.
        binding.fl1.setOnClickListener(viewClick);
        binding.fl2.setOnClickListener(viewClick);
        binding.fl3.setOnClickListener(viewClick);
        binding.fl4.setOnClickListener(viewClick);
        binding.fl5.setOnClickListener(viewClick);
        binding.fl6.setOnClickListener(viewClick);
        binding.fl7.setOnClickListener(viewClick);

        binding.showColor.setOnClickListener(v -> {
            // Notes bound to a path take their color from the path, so the picker opens only for
            // unbound notes.
            if (StrUtil.isEmpty(noteModel.getBond_track_id())) {
                binding.llColor.setVisibility(View.VISIBLE);
            }
        });


        binding.delete.setOnClickListener(v -> exit());
        if (titleWatcher != null) {
            binding.noteTitleEdit.removeTextChangedListener(titleWatcher);
        }
        // Every title edit updates the note's name and the label at once. The name reaches Realm
        // with the next persist of noteModel.
        titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                noteModel.setName(s.toString());
                binding.noteTitle.setText(noteModel.getName());
            }
        };
        binding.noteTitleEdit.addTextChangedListener(titleWatcher);
        binding.noteTitleEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done swaps back to the label. Returning false lets the default editor action run
                // as well.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.noteTitle.setVisibility(View.VISIBLE);
                    binding.noteTitleEdit.setVisibility(View.GONE);
                    binding.noteTitleEdit.setFocusable(false);
                    binding.noteTitleEdit.setFocusableInTouchMode(false);
                }
                return false;
            }
        });
        binding.contentIvFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's role follows showColor, which the layout listener switches. When
                // showColor is hidden, the button appends the input field's text to the body as a
                // type "0" item, ignoring empty input. When it is shown, the button opens the
                // voice panel once audio permission is granted.
                if (binding.showColor.getVisibility() == View.GONE) {
                    String text = binding.content.getText().toString();
                    if (StrUtil.isEmpty(text)) {
                        return;
                    }
                    binding.showColor.setVisibility(View.VISIBLE);
                    binding.contentIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.voice_show));
                    binding.content.setText("");
                    v2.utils.DeviceUtil.hideSoftKeyboard(getActivity(), binding.content);
                    NoteContentModel NoteContentModel = new NoteContentModel();
                    NoteContentModel.setPTNoteItemTypeKey("0");
                    NoteContentModel.setPTNoteItemValueKey(text);
                    NoteContentModel.setPTNoteItemTimeKey(System.currentTimeMillis() + "");
                    noteModel.getItems().add(NoteContentModel);
                    addContent(NoteContentModel, false);
                } else {
                    binding.voiceView.clean();
                    rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                        if (granted) {
                            binding.voiceFl.setVisibility(View.VISIBLE);
                        }
                    });

                }

            }
        });


        binding.takePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only posts the NOTE_IMAGE message. No image data is passed here.
                Messenger.getDefault().sendNoMsg("NOTE_IMAGE");
            }
        });


        // Discards the recording panel. It stops playback and recording, cancels level polling,
        // clears the level view and the pending clip, and resets the record icon.
        binding.hideVoice.setOnClickListener(v -> {
            stopVoice();
            stopRecordAudio();
            mHandler.removeCallbacks(mUpdateMicStatusTimer);
            binding.voiceView.clean();
            binding.contentIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.voice_show));
            binding.voiceFl.setVisibility(View.GONE);
            voiceModel = null;
            binding.record.setImageResource(R.drawable.voice_start);
        });

        binding.contentIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.voice_show));

        if (contentLayoutListener != null) {
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(contentLayoutListener);
        }
        // Compares the input field's screen y with the value captured after the first layout. At
        // the same position, the color button and voice icon show. After a move, the save icon is
        // tinted in the note color and the color button hides.
        contentLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (contentEditTextTop == 0) {
                    return;
                }
                int[] location = new int[2];
                binding.content.getLocationOnScreen(location);
                if (location[1] == contentEditTextTop) {
                    binding.showColor.setVisibility(View.VISIBLE);
                    binding.contentIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.voice_show));
                } else {
                    updateContentDrawDrawable();
                    binding.showColor.setVisibility(View.GONE);
                }
            }
        };
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(contentLayoutListener);

        // Posted so the position is read after the field has been laid out. Until then
        // contentEditTextTop is 0 and the layout listener returns early.
        binding.content.post(new Runnable() {
            @Override
            public void run() {
                contentEditTextTop = contentTop();
            }
        });
    }

    private View.OnClickListener viewClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String bondId = null;
            // fl1 only hides the color row. fl2 to fl7 pick a color string from resources, and the
            // row then stays open.
            switch (v.getId()) {
                case R.id.fl1:
                    binding.llColor.setVisibility(View.GONE);
                    break;
                case R.id.fl2:
                    bondId = Static.CONTEXT.getString(R.string.path_color_1);
                    break;
                case R.id.fl3:
                    bondId = Static.CONTEXT.getString(R.string.path_color_2);
                    break;
                case R.id.fl4:
                    bondId = Static.CONTEXT.getString(R.string.path_color_3);
                    break;
                case R.id.fl5:
                    bondId = Static.CONTEXT.getString(R.string.path_color_4);
                    break;
                case R.id.fl6:
                    bondId = Static.CONTEXT.getString(R.string.path_color_5);
                    break;
                case R.id.fl7:
                    bondId = Static.CONTEXT.getString(R.string.path_color_6);
                    break;
            }


            // A picked color repaints the header bar, persists the note, broadcasts UPDATE_VIEW
            // and redraws every voice embed in the new color.
            if (!StrUtil.isEmpty(bondId)) {
                noteModel.setColor_hex(bondId);
                binding.noteBar.setBackgroundColor(Color.parseColor(DeviceUtil.getColor(noteModel.getColor_hex())));
                Realm realm = Realm.getDefaultInstance();
                DaoUtils.addOrUpdateRealmObject(noteModel, realm);
                realm.close();
                Messenger.getDefault().sendNoMsg("UPDATE_VIEW");
                changeVoiceBitmap("");
            }
        }
    };

    private void openListView() {
        // The list shows 40 dp per entry, at most three. Five entries give 120 dp, and two give 80
        // dp.
        int listHeight = notePathAdapter.getItemCount() >= 3 ? v2.utils.DeviceUtil.dip2px(40.0f) * 3 : v2.utils.DeviceUtil.dip2px(40.0f) * notePathAdapter.getItemCount();
        ObjectAnimator animator = ObjectAnimator.ofInt(new ViewWrapper(binding.pathList), "height", 0, listHeight);
        animator.setDuration(300).start();

        // The arrow turns from 270 to 450 degrees when opening, and back over 90 to 270 degrees
        // when closing.
        ObjectAnimator animator2 = ObjectAnimator.ofInt(
                new ViewWrapper(binding.openListView), "rotation", 270, 450
        );
        animator2.setDuration(300).start();
    }

    private void closeListView() {
        // Shrinks from the list's current height, so closing works from a partly open state too.
        ObjectAnimator animator = ObjectAnimator.ofInt(new ViewWrapper(binding.pathList), "height", binding.pathList.getHeight(), 0);
        animator.setDuration(300).start();
        ObjectAnimator animator2 = ObjectAnimator.ofInt(
                new ViewWrapper(binding.openListView), "rotation", 90, 270
        );
        animator2.setDuration(300).start();
    }

    private int contentTop() {
        int[] location = new int[2];
        binding.content.getLocationOnScreen(location);
        return location[1];
    }

    private void updateContentDrawDrawable() {
        binding.contentIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.note_save_content_icon));
        // Tints the save icon with the note's color, turned into a parseable color string by
        // DeviceUtil.getColor, as used elsewhere in this class.
        binding.contentIv.getDrawable().setTint(Color.parseColor(DeviceUtil.getColor(noteModel.getColor_hex())));
    }

    private void initDialogParams() {
        // Runs from onResume, when getDialog() already exists. It pins the window to the bottom at
        // full screen width, with a transparent background and no dimming behind it.
        Window window = getDialog().getWindow();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        if (window != null && windowManager != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            windowParams.dimAmount = 0.0f;
            windowParams.width = v2.utils.DeviceUtil.getScreenW();
            window.setAttributes(windowParams);
        }
        // Blocks dismissal by the back key or an outside touch.
        setCancelable(false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Queues removal of this instance from the manager before super.show adds it again, so the
        // same fragment object can be shown repeatedly.
        manager.beginTransaction().remove(this).commit();
        super.show(manager, tag);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The body is built from noteModel's items here, so addNote must come before show.
        showNoteContent();
    }

    private long startTime = 0;
    private long endTime = 0;
    /**
     * Divisor for the amplitude ratio. At 1, the dB value is taken straight from the raw maximum
     * amplitude.
     */
    private int BASE = 1;
    /**
     * Interval in ms for both the mic-level polling and the playback progress tick.
     */
    private int SPACE = 100;

    /**
     * Samples the loudest amplitude since the previous call and converts it to decibels: an
     * amplitude of 1000 gives 20·log10(1000) = 60 dB. Zero and 1 give 0 dB and are skipped.
     * Positive values go to the live level view and to the pending clip's meters, which later draw
     * the embed's bars.
     */
    private void updateMicStatus() {
        if (recorder != null) {
            double ratio = (double) recorder.getMaxAmplitude() / BASE;
            double db = 0;// 分贝
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
            }
            if (db > 0) {
                Log.d(TAG, "分贝值：" + db);
                if (voiceModel != null) {
                    voiceModel.getMeters().add(db);
                }
                binding.voiceView.updateData(db);

            }
            // Keeps polling only while a recorder exists, so stopping and nulling the recorder
            // ends the loop.
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };

    void startRecordAudio(String name) {
        // Reuses the existing recorder or creates one. The source, format, encoder and file must
        // be set in this order before prepare.
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(name);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            // A failed prepare is only printed, and the record icon still switches to the stop
            // state.
            e.printStackTrace();
        }
    }

    void stopRecordAudio() {
        if (recorder != null) {
            recorder.stop();
            recorder.reset();   // You can reuse the object by going back to setAudioSource() step
            recorder.release(); // Now the object cannot be reused
            // Nulling the field lets the next startRecordAudio create a new recorder and lets
            // stopRecordAudio run safely a second time.
            recorder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering again in onDetach is harmless and covers teardown paths that do not reach
        // onDestroy first.
        Messenger.getDefault().unregister(NoteFragment.this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Messenger.getDefault().unregister(NoteFragment.this);
    }
}
