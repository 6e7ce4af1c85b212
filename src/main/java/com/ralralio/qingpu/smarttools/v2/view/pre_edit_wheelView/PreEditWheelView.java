/*
 * A frame with a label, a hidden-keyboard edit field and a dropdown list of CalPathData options
 * that slides in and out. Tapping the label opens the list. Picking an item puts its text on the
 * label, moves it to the top of the list and converts its number into value. Picking the trailing
 * footer entry opens the edit field, which is fed by setEditText. data mirrors the rows shown:
 * header, then items, then footer. initializeData keeps the items plus the footer, without the
 * header, and is used to rebuild the list after each pick. ViewCompleteListener gets false when
 * the list or field opens and true after a pick or when focus leaves the field.
 */
package com.ralralio.qingpu.smarttools.v2.view.pre_edit_wheelView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.view.BottomSpaceItemDecoration;
import com.ralralio.qingpu.smarttools.v2.model.CalPathData;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import library.messenger.Messenger;

import v2.utils.DistanceUtil;
import v2.utils.StrUtil;

public class PreEditWheelView extends FrameLayout {
    private EditText editView;//编辑框
    private TextView preView;//预选框
    private RecyclerView rlList;//列表
    private PreEditWheelViewAdapter adapter;
    /**
     * Rows as shown in the list. The adapter holds its own copy, so changes here need updateData
     * or setData to show.
     */
    private List<CalPathData> data = new ArrayList<>();
    /**
     * Items plus footer, without the header, used as the source whenever a pick reorders the list.
     */
    private List<CalPathData> initializeData = new ArrayList<>();
    private EditFoucsListener editFoucsListener;//输入焦点监听
    private ViewCompleteListener viewCompleteListener;//事件处理完毕监听
    private PreEditWheelViewItemClickListener listener;//列表条目
    private int itemHeight; //条目高度
    private int maxItem; //最大子项
    private String headerStr; //头信息
    private String footStr; //标尾信息
    private double value = -1;
    private Animation inAnim;
    private Animation outAnim;
    private Context context;

    public PreEditWheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inAnim = AnimationUtils.loadAnimation(context, R.anim.add_view_top_in);
        outAnim = AnimationUtils.loadAnimation(context, R.anim.add_view_top_out);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.pre_edit_wheel_view, this);
        preView = (TextView) findViewById(R.id.pre_view);
        editView = (EditText) findViewById(R.id.et_view);
        rlList = (RecyclerView) findViewById(R.id.rl_list);
        //获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PreEditWheelView);
        // Styled index 2, default 0. With 0, the label and the field are laid out zero pixels
        // high.
        itemHeight = (int) ta.getDimension(2, 0);
        // Styled index 3, default 5: the number of rows visible once the list height is capped.
        maxItem = ta.getInteger(3, 5);
        headerStr = ta.getString(1);
        footStr = ta.getString(0);
        ta.recycle();
        disableShowInput(editView);
        setViewLayoutParams(preView, itemHeight);
        setViewLayoutParams(editView, itemHeight);
        init();
    }

    /**
     * Calls init, which installs a fresh adapter. It then builds both lists from structure, which
     * must be non-null.
     */
    public void setData(List<CalPathData> structure) {
        init();
        // The threshold is the literal 5, whatever maxItem is. For example, itemHeight 40 and
        // maxItem 5 give a list height of (40 + 9) * 5 = 245. A later call with five or fewer
        // items leaves that height unchanged.
        if (structure.size() > 5) {
            setViewLayoutParams(rlList, (itemHeight + 9) * maxItem);
        }
        data.clear();
        //加头部
        if (!StrUtil.isEmpty(headerStr)) {
            CalPathData temp = new CalPathData();
            temp.setDisStr(headerStr);
            data.add(temp);
        }
        data.addAll(structure);
        //加标尾
        if (!StrUtil.isEmpty(footStr)) {
            CalPathData temp = new CalPathData();
            temp.setDisStr(footStr);
            data.add(temp);
        }
        adapter.setData(data);
        initializeData.clear();
        for (CalPathData temp : structure) {
            initializeData.add(temp);
        }
        if (!StrUtil.isEmpty(footStr)) {
            CalPathData temp = new CalPathData();
            temp.setDisStr(footStr);
            initializeData.add(temp);
        }
        // init has just set an adapter, so this check always passes here.
        if (rlList.getAdapter() != null)
            rlList.getAdapter().notifyDataSetChanged();
    }

    /**
     * Replaces only what the adapter shows and scrolls back to the first row. data and
     * initializeData are left as they are.
     */
    public void updateData(List<CalPathData> structure) {
        if (structure.size() > 5) {
            setViewLayoutParams(rlList, (itemHeight + 9) * maxItem);
        }
        adapter.setData(structure);
        if (rlList.getAdapter() != null) {
            rlList.getAdapter().notifyDataSetChanged();
            rlList.scrollToPosition(0);
        }
    }

    /**
     * Resets to the header label and a hidden list. Each call creates a new adapter and layout
     * manager. The guard keeps the 8-unit bottom spacing decoration from being added twice.
     */
    private void init() {
        preView.setText(headerStr);
        preView.setVisibility(VISIBLE);
        editView.setVisibility(GONE);
        editView.setText("");
        rlList.setVisibility(GONE);
        adapter = new PreEditWheelViewAdapter(context);
        rlList.setAdapter(adapter);
        rlList.setLayoutManager(new LinearLayoutManager(context));
        if (rlList.getItemDecorationCount() == 0) {
            rlList.addItemDecoration(new BottomSpaceItemDecoration(8));
        }
        editView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (editFoucsListener != null) {
                    editFoucsListener.show(hasFocus);
                }
                // Unlike PreEditTextView, an empty field leaves the label's previous text in place
                // instead of restoring a placeholder.
                if (!hasFocus) {
                    if (!StrUtil.isEmpty(editView.getText())) {
                        preView.setText(editView.getText());
                    }
                    preView.setVisibility(VISIBLE);
                    editView.setVisibility(GONE);
                    completeView(true);
                }
            }
        });
        // Handles three cases. Position 0, which is the header or the current pick, just closes
        // the list. The last row, when a footer exists, switches to editing. Any other row becomes
        // the new pick.
        listener = new PreEditWheelViewItemClickListener() {
            @Override
            public void itemClick(int position, CalPathData calPathData) {
                if (position == 0) {
                    showView(rlList);
                    preView.setVisibility(VISIBLE);
                } else if (!StrUtil.isEmpty(footStr) && position == data.size() - 1) {
                    showView(rlList);
                    editView.setVisibility(VISIBLE);
                    preView.setVisibility(GONE);
                    editView.setFocusable(true);
                    editView.requestFocus();
                    if (StrUtil.isEmpty(editView.getText().toString())) {
                        value = -1;
                    } else {
                        // Re-entering the field reuses any earlier typed text as the value.
                        value = Double.valueOf(editView.getText().toString());
                    }
                    completeView(false);
                } else {
                    showView(rlList);
                    preView.setVisibility(VISIBLE);
                    CalPathData temp = data.get(position);
                    preView.setText(temp.getDisStr());
                    preView.setText(temp.getDisStr());
                    // The clear below discards these edits to data, which is then rebuilt from
                    // initializeData.
                    data.remove(position);
                    initializeData.remove(headerStr);
                    data.remove(headerStr);
                    data.clear();
                    for (CalPathData tempData : initializeData) {
                        data.add(tempData);
                    }
                    // The removal matches temp because data and initializeData hold the same
                    // object references taken from structure. For example, data [H, A, B, F] with
                    // B tapped becomes [B, A, F].
                    data.remove(temp);
                    data.add(0, temp);
                    updateData(data);
                    //获取数值
                    if (temp.getDataType() == 2) {
                        value = temp.getDisInt();
                    } else {
                        if (temp.getType() == 0) {
                            value = temp.getDisInt();
                            value = DistanceUtil.getAreaWithMFeetWithoutUnit(value);
                        } else {
                            value = temp.getDisInt();
                            value = DistanceUtil.getMFeetDis(value);
                        }
                    }
                    completeView(true);
                }
                //数据索引
                if (calPathData != null && calPathData.getIndex() != -1) {
                    Messenger.getDefault().send(calPathData.getIndex(), "CHOOSE_PATH_DATA_INDEX");
                }
            }
        };
        adapter.setListener(listener);
        // Opening the list hides the label. Picking a row later makes it visible again.
        preView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showView(rlList);
                preView.setVisibility(GONE);
                completeView(false);
            }
        });
    }

    /**
     * Returns early when the height is unchanged to avoid another layout request. The view must
     * already have layout params.
     */
    private static void setViewLayoutParams(View view, int viewHeight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height == viewHeight) {
            return;
        }
        layoutParams.height = viewHeight;
        view.setLayoutParams(layoutParams);
    }


    /**
     * Toggles the list. From GONE it becomes visible and slides in. Otherwise it slides out and is
     * set GONE only when the animation ends, so a second call during the slide-out takes the same
     * branch again. The shared animations get a new listener on every call, replacing the previous
     * one.
     */
    private void showView(View view) {
        if (view.getVisibility() == GONE) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(inAnim);
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            view.startAnimation(outAnim);
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }


    /**
     * Same reflective keyboard suppression as PreEditTextView, with each setter attempted
     * independently.
     */
    public void disableShowInput(EditText editText) {
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
        }
        try {
            Method method2 = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            method2.setAccessible(true);
            method2.invoke(editText, false);
        } catch (Exception e) {
        }
    }

    public void setEditFoucsListener(EditFoucsListener editFoucsListener) {
        this.editFoucsListener = editFoucsListener;
    }

    /**
     * Same key rules as PreEditTextView.setEditText: "-1" deletes, a single "." is allowed, at
     * most three decimals are kept, and value is -1 when the field is empty.
     */
    public void setEditText(String editText) {
        if (editView.isFocused()) {
            if (StrUtil.isEmpty(editView.getText().toString()) && (editText.equals(".") || editText.equals("-1"))) {
                return;
            }
            if (editText.equals("-1")) {
                String text = editView.getText().toString().substring(0, editView.length() - 1);
                editView.setText(text);
                value = StrUtil.isEmpty(text) ? -1 : Double.valueOf(text);
                editView.setSelection(editView.getText().length());
                return;
            }
            if (editView.getText().toString().contains(".")) {
                if (editText.equals(".")) {
                    return;
                }
                String[] split = editView.getText().toString().split("\\.");
                if (split != null && split.length == 2 && split[1].length() >= 3) {
                    return;
                }
            }
            editView.setText(editView.getText() + editText);
            editView.setSelection(editView.getText().length());
            if (StrUtil.isEmpty(editView.getText().toString())) {
                value = -1;
            } else {
                value = Double.valueOf(editView.getText().toString());
            }
        }
    }

    /**
     * Unlike the focus-loss path, this does not call completeView, and with empty text it keeps
     * the label's previous text.
     */
    public void showPreView() {
        if (!editView.isFocused()) {
            return;
        }
        if (!StrUtil.isEmpty(editView.getText())) {
            preView.setText(editView.getText());
        }
        preView.setVisibility(VISIBLE);
        editView.setVisibility(GONE);
    }

    public double getValue() {
        return value;
    }

    private void completeView(boolean isShow) {
        if (viewCompleteListener != null) {
            viewCompleteListener.complete(isShow);
        }
    }

    public void setViewCompleteListener(ViewCompleteListener viewCompleteListener) {
        this.viewCompleteListener = viewCompleteListener;
    }

    public boolean isShowPreView() {
        return preView.getVisibility() == VISIBLE;
    }
}
