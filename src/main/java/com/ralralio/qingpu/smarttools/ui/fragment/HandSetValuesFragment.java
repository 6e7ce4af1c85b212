/*
 * Numeric keypad for hand entry of a distance: digit, dot and delete keys build a text value that
 * is handed to the DistanceCallBack, tagged type_hand. setValues and setIvKeyDel compose the
 * candidate text from the stored distance, and returnValues filters it before the callback. For
 * ordinary digits the stored distance is not updated here, so the next key extends it only if
 * something calls setDistance with the reported value. The shared preference
 * NEED_TO_CLEAR_DISTANCE makes the next key start from empty text.
 */
package com.ralralio.qingpu.smarttools.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.callback.DistanceCallBack;

import java.text.DecimalFormat;

import library.base_ui.BaseFragment;
import library.utils.MeasureUnit;
import library.utils.SharedUtil;
import library.utils.StrUtil;

/**
 * 手动手动输入Fragment
 */

public class HandSetValuesFragment extends BaseFragment {
    public static HandSetValuesFragment newInstanse() {
        return new HandSetValuesFragment();
    }

    private DistanceCallBack callBack;
    private ImageView ivKey1,ivKey2,ivKey3,ivKey4,ivKey5,ivKey6,ivKey7,ivKey8,ivKey9,ivKeyDot,ivKey0,ivKeyDel;
    DecimalFormat zoomeDecimalFormat = new DecimalFormat("0.000");

    public void setBack(DistanceCallBack callBack) {
        this.callBack = callBack;
    }


    private void initView() {
        ivKey0 = getContentView().findViewById(R.id.iv_key0);
        ivKey1 = getContentView().findViewById(R.id.iv_key1);
        ivKey2 = getContentView().findViewById(R.id.iv_key2);
        ivKey3 = getContentView().findViewById(R.id.iv_key3);
        ivKey4 = getContentView().findViewById(R.id.iv_key4);
        ivKey5 = getContentView().findViewById(R.id.iv_key5);
        ivKey6 = getContentView().findViewById(R.id.iv_key6);
        ivKey7 = getContentView().findViewById(R.id.iv_key7);
        ivKey8 = getContentView().findViewById(R.id.iv_key8);
        ivKey9 = getContentView().findViewById(R.id.iv_key9);
        ivKeyDel = getContentView().findViewById(R.id.iv_keyDel);
        ivKeyDot = getContentView().findViewById(R.id.iv_keyDot);

        ivKey0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvKey0();
            }
        });
        ivKey1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvKey1();
            }
        });
        ivKey2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvKey2();
            }
        });
        ivKey3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvKey3();
            }
        });
        ivKey4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvKey4();
            }
        });
        ivKey5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvKey5();
            }
        });
        ivKey6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvKey6();
            }
        });
        ivKey7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvKey7();
            }
        });
        ivKey8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvKey8();
            }
        });
        ivKey9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvKey9();
            }
        });
        ivKeyDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvKeyDel();
            }
        });
        ivKeyDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvKeyDot();
            }
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.frag_hand_get_data;
    }

    @Override
    public void initUI() {
        initView();
    }

    /**
     * Text typed so far; empty means nothing entered. Only setDistance and the dot and
     * leading-zero branches of setValues change it.
     */
    private String distance = "";

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }


    private void setIvKey1() {
        setValues("1");
    }


    private void setIvKey2() {
        setValues("2");
    }


    private void setIvKey3() {
        setValues("3");
    }


    private void setIvKey4() {
        setValues("4");
    }


    private void setIvKey5() {
        setValues("5");
    }

    private void setIvKey6() {
        setValues("6");
    }


    private void setIvKey7() {
        setValues("7");
    }


    private void setIvKey8() {
        setValues("8");
    }


    private void setIvKey9() {
        setValues("9");
    }


    private void setIvKey0() {
        setValues("0");
    }


    private void setIvKeyDel() {
        // Delete reports the text minus its last character, e.g. "12.5" gives "12."; like the
        // digit keys, it does not store the result.
        if (getDistance().length() > 0) {
            // With the clear flag set, delete consumes the flag and reports empty text instead of
            // trimming one character.
            if (SharedUtil.getPreferBool("NEED_TO_CLEAR_DISTANCE", false)) {
                SharedUtil.setPreferBool("NEED_TO_CLEAR_DISTANCE", false);
                returnValues("");
            } else {
                returnValues(getDistance().substring(0, getDistance().length() - 1));
            }
        } else {
            returnValues("");
        }
    }

    private void setIvKeyDot() {
        String unit = SharedUtil.getPreferStr("MEASURE_UNIT");
        // 英寸分数和英尺英寸单位不接受小数点
        if(unit.equals(MeasureUnit.INCHANDFRACTION.name().toString())||unit.equals(MeasureUnit.FEETANDINCH.name().toString())){
        }else {
            // Blank text gets "0." so the value never starts with a bare dot; a second dot is
            // ignored once the text contains one.
            if (StrUtil.isBlank(getDistance())) {
                setValues("0.");
            } else {
                if (!getDistance().contains(".")) {
                    setValues(".");
                }
            }
        }
    }

    /**
     * 按键逻辑
     */
    public void setValues(String s) {
        // Any key press consumes the clear flag and clears the text, so the key starts a new value
        // instead of extending the measured one.
        if (SharedUtil.getPreferBool("NEED_TO_CLEAR_DISTANCE", false)) {
            SharedUtil.setPreferBool("NEED_TO_CLEAR_DISTANCE", false);
            setDistance("");
        }
        // Both dot branches store the text, but only "0." also reports it, so a "." after digits
        // is reported only together with the next digit.
        if (s.equals("0.")) {
            String s_zero = getDistance() + s;
            setDistance(s_zero);
            returnValues(s_zero);
        } else if (s.equals(".")) {
            setDistance(getDistance() + s);
        } else {
            // A lone "0" is replaced rather than extended, e.g. "0" then 5 gives "5" instead of
            // "05".
            if (getDistance().equals("0")) {
                setDistance(s);
                returnValues(s);
            } else {
                // Reports the extended text without storing it.
                returnValues(getDistance() + s);
            }
        }
    }

    public void returnValues(String s) {
        if(s.contains(".")){
            // split drops trailing empty parts, so "12." gives one part and passes; "1.2345" gives
            // "2345", whose four digits exceed three, and the value is dropped without a callback.
            String[] ds = s.split("\\.");
            if(ds!=null&&ds.length>=2){
                if(ds[1].length()>3){
                    return;
                }
            }
        }
        if (callBack != null) {
            callBack.setValues(s + "", "type_hand");
        }
    }
}
