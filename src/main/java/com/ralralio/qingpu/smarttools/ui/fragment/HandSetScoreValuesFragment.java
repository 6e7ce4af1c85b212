/*
 * Fraction keypad for hand entry: each of nine image keys reports a numerator and denominator pair
 * to the DenominatorDistanceCallBack, tagged type_hand. Key n, for n from 1 to 7, stands for n
 * eighths written in lowest terms. Key 0 and the delete key both send 0 and 0, so the receiver
 * cannot tell them apart. The keys never read or change the distance field, which only setDistance
 * and getDistance touch. initUI must run before the keys respond, because it binds the views and
 * their listeners.
 */
package com.ralralio.qingpu.smarttools.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.callback.DenominatorDistanceCallBack;

import library.base_ui.BaseFragment;

/**
 * 手动手动输入Fragment
 */

public class HandSetScoreValuesFragment extends BaseFragment {
    public static HandSetScoreValuesFragment newInstanse() {
        return new HandSetScoreValuesFragment();
    }

    /**
     * May stay null; setValues then drops key presses silently.
     */
    private DenominatorDistanceCallBack callBack;
    private ImageView ivKey0, ivKey1, ivKey2, ivKey3, ivKey4, ivKey5, ivKey6, ivKey7, ivKeyDel;

    public void setBack(DenominatorDistanceCallBack callBack) {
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
        ivKeyDel = getContentView().findViewById(R.id.iv_keyDel);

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
        ivKeyDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvKeyDel();
            }
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.frag_hand_get_score_data;
    }

    @Override
    public void initUI() {
        initView();
    }

    private String distance = "";

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }


    private void setIvKey1() {
        setValues(1, 8);
    }


    /**
     * Even keys are reduced from eighths: 2 gives 1/4, 4 gives 1/2, 6 gives 3/4, while odd keys
     * stay in eighths.
     */
    private void setIvKey2() {
        setValues(1, 4);
    }


    private void setIvKey3() {
        setValues(3, 8);
    }


    private void setIvKey4() {
        setValues(1, 2);
    }


    private void setIvKey5() {
        setValues(5, 8);
    }

    private void setIvKey6() {
        setValues(3, 4);
    }


    private void setIvKey7() {
        setValues(7, 8);
    }


    private void setIvKey0() {
        // A zero numerator and denominator mean no fraction; the delete key sends the same pair.
        setValues(0, 0);
    }


    private void setIvKeyDel() {
        setValues(0, 0);
    }

    /**
     * 按键逻辑
     */
    public void setValues(int evenNumber, int decimalNumber) {
        // Both numbers are sent as decimal strings, e.g. key 3 sends "3" and "8".
        if (callBack != null) {
            callBack.setValues(evenNumber + "", decimalNumber + "", "type_hand");
        }
    }

}
