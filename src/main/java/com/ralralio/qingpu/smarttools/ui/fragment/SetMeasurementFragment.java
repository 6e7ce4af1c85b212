/*
 * Lets the user enter a length, either by hand through child keypad panels or from a connected
 * measuring device, and hands the result to the hosting activity. The working value lives in
 * stringList: with one entry it shows in mutilTextView, and with two or more it shows in the
 * tvDistance wheel. Each child panel reports through a setBack callback that rewrites stringList
 * and then calls initShow. On confirm, getDiatance turns the selected entry into a string and
 * ivOtherClick routes it according to the host activity and comeFrom. The device buttons follow
 * the stored DEVICE_TYPE and are refreshed on BLE messages, and tutorial overlays are gated by
 * shared-preference flags.
 */
package com.ralralio.qingpu.smarttools.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.activity.SetLengthActivity;
import com.ralralio.qingpu.smarttools.ui.activity.SetMeasurementActivity;
import com.ralralio.qingpu.smarttools.ui.view.widget.recycleWheelPicker.RecyclerWheelPicker;
import com.ralralio.qingpu.smarttools.utils.FrgmentManageUtil;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity;
import com.ralralio.qingpu.smarttools.v2.view.mask.CubitMask;
import com.vise.baseble.BleManager;
import com.vise.baseble.exception.ConnectException;
import com.vise.baseble.request.WriteCharacteristicRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import library.base.enentbus.CommonEvent;
import library.base_ui.BaseFragment;
import library.messenger.Messenger;
import library.model.FeetAndInch;
import library.servise.SmartWheelConfig;
import library.utils.BleCommand;
import library.utils.IntentUtil;
import library.utils.MeasureUnit;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.ToastUtils;
import library.utils.TrackEvent;
import library.view.BaseTextView;
import library.weight.showcaseview.ShowcaseView;

import org.greenrobot.eventbus.EventBus;

import v2.utils.DistanceUtil;
import v2.utils.MathUtil;
import v2.utils.StrUtil;
import v2.weight.mutilTextView.MutilTextView;

/**
 * @interface：输入页面
 */
public class SetMeasurementFragment extends BaseFragment {


	/**
	 * Child input panels are created on first use and then kept, so later switches reuse the same
	 * instance and re-register its callback.
	 */
	private LdmSetValuesFragment ldmSetValuesFragment;
	private CubitSetValuesFragment cubitSetValuesFragment;
	private HandSetValuesFragment handSetValuesFragment;
	private HandSetScoreValuesFragment handSetScoreValuesFragment;
	private WheelSetValuesFragment wheelSetValuesFragment;
	private AzimuthSetValuesFragment azimuthSet;
	private ImageView ivBack;
	private BaseTextView tvTitle;
	private ImageView ivOther;
	/**
	 * Wheel picker shown when stringList holds more than one entry; its scroll position drives
	 * currentListIndex.
	 */
	private RecyclerWheelPicker
			tvDistance;
	/**
	 * Single-value display used when stringList holds exactly one entry; its chooser index selects
	 * which hand keypad panel is shown.
	 */
	private MutilTextView mutilTextView;
	private BaseTextView tvUnit;
	private ImageView ivLdm;
	private ImageView ivWheel;
	private ImageView ivKeypad;
	private ImageView ivCubit;
	private ImageView ivAzimuth;
	private ImageView ivBle;
	private DecimalFormat df = new DecimalFormat("######0.000");
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	/**
	 * Shared working list read by both displays, every panel callback and getDiatance. Index 0 is
	 * the main value; in cubit mode index 1 holds the second reading.
	 */
	List<FeetAndInch> stringList = new ArrayList<>();
	/**
	 * Read from the arguments, where -1 means it was not supplied; ivOtherClick routes only the
	 * values 1 and 2.
	 */
	int comeFrom = -1;//1 set anchor point length；2 set wigdt length;
	/**
	 * Last index reported by the mutilTextView chooser. Index 3 selects the fraction panel, while
	 * 1 and 2 decide which field of entry 0 the hand keypad writes.
	 */
	private int currentMutilTextViewIndex = 1;
	Vibrator vibrator;
	/**
	 * Selected wheel row. getDiatance uses it only while the cubit panel is showing and the index
	 * is within the list's bounds.
	 */
	private int currentListIndex = 0;

	/**
	 * Must run before anything touches the views; initUI calls it first.
	 */
	private void initView() {
		ivBack = (ImageView) getContentView().findViewById(R.id.iv_back);
		tvTitle = (BaseTextView) getContentView().findViewById(R.id.tv_title);
		ivOther = (ImageView) getContentView().findViewById(R.id.iv_other);
		tvDistance = (RecyclerWheelPicker) getContentView().findViewById(R.id.tv_mutil_distance);
		mutilTextView = (MutilTextView) getContentView().findViewById(R.id.tv_one_distance);
		tvUnit = (BaseTextView) getContentView().findViewById(R.id.tv_unit);
		ivLdm = (ImageView) getContentView().findViewById(R.id.iv_ldm);
		ivWheel = (ImageView) getContentView().findViewById(R.id.iv_wheel);
		ivKeypad = (ImageView) getContentView().findViewById(R.id.iv_keypad);
		ivCubit = (ImageView) getContentView().findViewById(R.id.iv_cubit);
		ivAzimuth = (ImageView) getContentView().findViewById(R.id.iv_azimuth);
		ivBle = (ImageView) getContentView().findViewById(R.id.iv_ble);

		// Every listener below only forwards to a private handler, so behaviour changes belong in
		// those handlers.
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ivBackCliek();
			}
		});

		ivOther.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ivOtherClick();
			}
		});
		ivLdm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ivLdmClick();
			}
		});
		ivWheel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ivWheelClick();
			}
		});
		ivAzimuth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ivAzimuthClick();
			}
		});
		ivKeypad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ivKeypadClick();
			}
		});
		ivCubit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ivCubitClick();
			}
		});
		ivBle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ivBleClick();
			}
		});
	}

	public SetMeasurementFragment() {
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment SetMeasurementFragment.
	 */
	public static SetMeasurementFragment newInstance(String param1, String param2) {
		// param1 is read back in initUI as the starting length when no comeFrom argument is
		// present.
		SetMeasurementFragment fragment = new SetMeasurementFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public int getRootViewId() {
		return R.layout.fragment_set_measurement;
	}

	@Override
	public void initUI() {
		initView();
		// Used for a 100 ms haptic tick each time the wheel selection changes.
		vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
		// The picker is bound to the same list object, so later edits to stringList appear after
		// notifyDataSetChanged without rebinding.
		tvDistance.setData(stringList);

		ivBack.setImageResource(R.drawable.iv_delet);
		tvTitle.setText(getString(R.string.measurement));
		ivOther.setImageResource(R.drawable.icon_check);
		// Maps the stored unit name to its label; a name that matches none of the five units gives
		// an empty label.
		String unitLabel = SharedUtil.getPreferStr("MEASURE_UNIT");
		String label = unitLabel.equals(MeasureUnit.FEET.name().toString()) ? Static.CONTEXT.getString(R.string.unit_feet1) :
				unitLabel.equals(MeasureUnit.METER.name().toString()) ? Static.CONTEXT.getString(R.string.unit_meter1) :
						unitLabel.equals(MeasureUnit.FEETANDINCH.name().toString()) ? Static.CONTEXT.getString(R.string.unit_feet_inch1) :
								unitLabel.equals(MeasureUnit.INCHANDFRACTION.name().toString()) ? Static.CONTEXT.getString(R.string.unit_inch_fraction1) :
										unitLabel.equals(MeasureUnit.YARD.name().toString()) ? Static.CONTEXT.getString(R.string.unit_yard1) :
												"";
		tvUnit.setText(label);


		// Both hand panels are created here so the callbacks registered below attach to live
		// instances.
		if (handSetValuesFragment == null) {
			handSetValuesFragment = HandSetValuesFragment.newInstanse();
		}
		if (handSetScoreValuesFragment == null) {
			handSetScoreValuesFragment = HandSetScoreValuesFragment.newInstanse();
		}
		// Records the chosen index, pushes the text into the integer keypad and swaps panels:
		// index 3 gets the fraction panel and any other index the integer panel. The swap happens
		// only when that panel is not already in rl_content.
		mutilTextView.setChooseListener(new MutilTextView.ChooseListener() {
			@Override
			public void getIndex(int index, String input) {
				currentMutilTextViewIndex = index;
				handSetValuesFragment.setDistance(input);
				Fragment fragment = getChildFragmentManager().findFragmentById(R.id.rl_content);
				if (index == 3) {
					if (handSetScoreValuesFragment != null &&
							!(fragment instanceof HandSetScoreValuesFragment)) {
						FrgmentManageUtil.changeFregment(getChildFragmentManager(), handSetScoreValuesFragment, R.id.rl_content, false);
					}
				} else {
					if (handSetValuesFragment != null &&
							!(fragment instanceof HandSetValuesFragment)) {
						FrgmentManageUtil.changeFregment(getChildFragmentManager(), handSetValuesFragment, R.id.rl_content, false);
					}
				}
			}
		});
		FrgmentManageUtil.changeFregment(getChildFragmentManager(), handSetValuesFragment, R.id.rl_content, false);


		// Integer keypad callback. Empty input becomes "0", and an empty list is first seeded from
		// curreantDistance so get(0) is always valid. Index 1 writes the whole-unit field for the
		// current unit; both FEET and FEETANDINCH write feet. Index 2 writes inches.
		handSetValuesFragment.setBack((input, isAnchor) -> {
			if (StrUtil.isEmpty(input)) {
				currentDistanceArr[0] = "0";
			} else {
				currentDistanceArr[0] = input;
			}
			handSetValuesFragment.setDistance(currentDistanceArr[0]);
			// Case 1 takes the unit from SmartWheelConfig, whereas case 2 below reads the
			// MEASURE_UNIT preference.
			String currentUnit = SmartWheelConfig.getInstance().getCurrentUnit();
			if (stringList.isEmpty()) {
				stringList.add(MathUtil.getFeetAndInch(Double.valueOf(curreantDistance)));
			}
			switch (currentMutilTextViewIndex) {
				case 1:
					if (currentUnit.equals(MeasureUnit.FEET.name().toString())) {
						stringList.get(0).setNum_ft(currentDistanceArr[0]);
					} else if (currentUnit.equals(MeasureUnit.FEETANDINCH.name().toString())) {
						stringList.get(0).setNum_ft(currentDistanceArr[0]);
					} else if (currentUnit.equals(MeasureUnit.INCHANDFRACTION.name().toString())) {
						stringList.get(0).setNum_inch(currentDistanceArr[0]);
					} else if (currentUnit.equals(MeasureUnit.METER.name().toString())) {
						stringList.get(0).setNum_m(currentDistanceArr[0]);
					} else if (currentUnit.equals(MeasureUnit.YARD.name().toString())) {
						stringList.get(0).setNum_yard(currentDistanceArr[0]);
					}
					break;
				case 2:
					if (SharedUtil.getPreferStr("MEASURE_UNIT").equals(MeasureUnit.FEETANDINCH.name().toString())) {
						// Inches are capped in feet-and-inch mode: typing 14 stores 11 and also
						// shows 11 on the keypad.
						if (Double.valueOf(currentDistanceArr[0]) >= 12) {
							currentDistanceArr[0] = 11 + "";
							handSetValuesFragment.setDistance(11 + "");
						}
					}
					stringList.get(0).setNum_inch(currentDistanceArr[0]);
					break;
			}
			initShow();
		});

		// Acts only when the wheel moves to a new, real row (-1 is ignored). It vibrates,
		// broadcasts the row index under CHOOSE_CUBIT_VALUE, and makes the cubit mask draw the
		// device for row 0 but not for row 1.
		tvDistance.setOnWheelScrollListener(new RecyclerWheelPicker.OnWheelScrollListener() {
			@Override
			public void onWheelScrollChanged(RecyclerWheelPicker view, boolean scrollState, int position, FeetAndInch item) {
				if (position != currentListIndex && position != -1) {
					currentListIndex = position;
					Log.v("onWheelScrollChanged", "position:" + position + "currentListIndex:" + currentListIndex);
					vibrator.vibrate(100);
					Messenger.getDefault().send(currentListIndex, "CHOOSE_CUBIT_VALUE");
					if (position == 0 && cubitMask != null) {
						cubitMask.setDrawDevice(true);
					}
					if (position == 1 && cubitMask != null) {
						cubitMask.setDrawDevice(false);
					}
				}
			}
		});


		// Fraction panel callback: numerator and denominator go into slots 0 and 1 of
		// currentDistanceArr. They are copied into entry 0 only while index 3 is selected;
		// otherwise only the display is refreshed.
		handSetScoreValuesFragment.setBack((numerator, denominator, isAnchor) -> {
			currentDistanceArr[0] = numerator;
			currentDistanceArr[1] = denominator;
			if (currentMutilTextViewIndex == 3) {
				if (stringList.isEmpty()) {
					stringList.add(MathUtil.getFeetAndInch(Double.valueOf(curreantDistance)));
				}
				stringList.get(0).setNum_numerator(currentDistanceArr[0]);
				stringList.get(0).setNum_denominator(currentDistanceArr[1]);
			}
			initShow();
		});

		// Button states are set before the arguments are read so the toolbar is correct on first
		// display.
		getConnectVersion();
		// When comeFrom is given, monolateralLength becomes the start value (Bundle.getDouble
		// yields 0.0 if it is absent). Otherwise a non-blank param1 is parsed; if neither applies,
		// the list stays empty.
		if (getArguments() != null) {
			double monolateralLength = getArguments().getDouble("monolateralLength");
			comeFrom = getArguments().getInt("comeFrom", -1);
			if (comeFrom != -1) {
				curreantDistance = monolateralLength + "";
				stringList.add(MathUtil.getFeetAndInch(monolateralLength));
			} else {
				String length = getArguments().getString(ARG_PARAM1);
				if (!library.utils.StrUtil.isBlank(length)) {
					curreantDistance = length;
					stringList.add(MathUtil.getFeetAndInch(Double.valueOf(length)));
				}
			}
		}

		initShow();

		// A disconnect or connection error refreshes the device buttons and falls back to the hand
		// keypad; a successful connection only refreshes the buttons.
		Messenger.getDefault().register(this, "BLE_STATUS_DISCONNECT", String.class, s -> {
			getConnectVersion();
			changeKeywordFrg();
		});
		Messenger.getDefault().register(this, "BLE_STATUS_EXCEPTION", ConnectException.class, connectException -> {
			getConnectVersion();
			changeKeywordFrg();
		});
		Messenger.getDefault().register(this, "BLE_STATUS_CONNECTED", () -> {
			getConnectVersion();
		});
		// Shows the connect-device overlay only when MASK_HIDDLE and MASK_MEASURE_WIDTH are false,
		// MASK_CONNECT_DEVICE is still true and showcase() has already built the view. Each
		// missing key reads as true.
		Messenger.getDefault().register(this, "OBJECT_WIDTH_CLICK", () -> {
			if (!SharedUtil.getPreferBool(SharedKey.MASK_HIDDLE, true)) {
				if (showcaseView != null) {
					if (!SharedUtil.getPreferBool(SharedKey.MASK_MEASURE_WIDTH, true)) {
						if (SharedUtil.getPreferBool(SharedKey.MASK_CONNECT_DEVICE, true)) {
							showcaseView.show();
						}
					}
				}
			}


		});

		Messenger.getDefault().register(this, "OBJECT_WIDTH_CLICK", () -> {
			if (!SharedUtil.getPreferBool(SharedKey.MASK_HIDDLE, true)) {
				if (showcaseView != null) {
					if (!SharedUtil.getPreferBool(SharedKey.MASK_MEASURE_WIDTH, true)) {
						if (SharedUtil.getPreferBool(SharedKey.MASK_CONNECT_DEVICE, true)) {
							showcaseView.show();
						}
					}
				}
			}


		});

		Messenger.getDefault().register(this, "SCROLL_BOTTOM", () -> {

		});


		// Created eagerly because ivCubitClick and initShowcase use it without a null check.
		cubitSetValuesFragment = CubitSetValuesFragment.newInstanse();
		// Deferred until after layout so that showcase() reads real measured sizes and window
		// positions.
		ivKeypad.post(new Runnable() {
			@Override
			public void run() {
				showcase();
			}
		});


	}

	/**
	 * 根据长度值数据的条数切换单值显示或滚轮列表显示
	 */
	public void initShow() {
		// Hops to the main thread, so callers on other threads can use this safely for view
		// updates. One entry shows the single view, more than one shows the refreshed wheel, and
		// an empty list leaves visibility unchanged.
		Observable.just(1)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Integer>() {
					@Override
					public void accept(Integer integer) throws Exception {
						if (stringList.size() == 1) {
							mutilTextView.setVisibility(View.VISIBLE);
							tvDistance.setVisibility(View.GONE);
							mutilTextView.setData(stringList.get(0));
						} else {
							if (stringList.size() > 1) {
								tvDistance.setVisibility(View.VISIBLE);
								mutilTextView.setVisibility(View.GONE);
								tvDistance.getAdapter().notifyDataSetChanged();
							}
						}
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * 刷新界面
	 */
	public void getConnectVersion() {
		// Dims and disables all four device buttons, then re-enables only the one matching the
		// stored DEVICE_TYPE. Type 0 or an unknown type leaves all four disabled; the keypad and
		// BLE buttons are never touched.
		ivCubit.setAlpha(0.3f);
		ivCubit.setEnabled(false);
		ivLdm.setAlpha(0.3f);
		ivLdm.setEnabled(false);
		ivWheel.setAlpha(0.3f);
		ivWheel.setEnabled(false);
		ivAzimuth.setAlpha(0.3f);
		ivAzimuth.setEnabled(false);

		int type = SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0);
		switch (type) {
			case 1:
				ivCubit.setAlpha(1.0f);
				ivCubit.setEnabled(true);
				break;
			case 2:
				ivWheel.setAlpha(1.0f);
				ivWheel.setEnabled(true);
				break;
			case 3:
				ivLdm.setAlpha(1.0f);
				ivLdm.setEnabled(true);
				break;
			case 4:
				ivAzimuth.setAlpha(1.0f);
				ivAzimuth.setEnabled(true);
				break;
			case 0:
			default:

				break;
		}

	}

	/**
	 * Last known length as text, used to reseed the list on every panel switch. It is parsed with
	 * Double.valueOf, so it must stay numeric.
	 */
	String curreantDistance = "0";


	/**
	 * Replaces the list with the new value and clears the keypad text. While the cubit panel is
	 * showing, the value is duplicated into slot 1 so the wheel keeps two rows: "2.5" gives two
	 * equal entries.
	 */
	public void showTvDistance(String monolateralLength) {
		curreantDistance = monolateralLength;

		handSetValuesFragment.setDistance("");
		stringList.clear();
		stringList.add(0, MathUtil.getFeetAndInch(Double.valueOf(monolateralLength)));
		Fragment fragment = getChildFragmentManager().findFragmentById(R.id.rl_content);
		if (fragment instanceof CubitSetValuesFragment) {
			if (stringList.size() == 1) {
				stringList.add(1, MathUtil.getFeetAndInch(Double.valueOf(monolateralLength)));
			}
		}
		initShow();
	}

	/**
	 * Only refreshes the wheel adapter on the UI thread; the list contents are unchanged.
	 */
	public void showTvDistance() {

		getActivity().runOnUiThread(() -> tvDistance.getAdapter().notifyDataSetChanged());
	}

	/**
	 * Holds the last keypad input: slot 0 is the value or numerator, slot 1 the denominator.
	 */
	private String[] currentDistanceArr = new String[2];


	/**
	 * With the cubit panel showing and an in-range index, returns the selected wheel row; for
	 * example, index 1 with two entries returns the second. Otherwise it returns the first entry,
	 * or "0" when the list is empty.
	 */
	public String getDiatance() {
		Fragment fragment = getChildFragmentManager().findFragmentById(R.id.rl_content);
		if (fragment instanceof CubitSetValuesFragment && currentListIndex < stringList.size()) {

			return DistanceUtil.distanceTransformMUnit(stringList.get(currentListIndex));
		} else {
			if (stringList != null && stringList.size() >= 1) {
				return DistanceUtil.distanceTransformMUnit(stringList.get(0));
			} else {
				return "0";
			}
		}
	}


	/**
	 * ========================================================
	 * 页       名： SetMeasurementFragment
	 * <p>
	 * 描       述： 描述：返回事件
	 */

	private void ivBackCliek() {
		// Inside SetLengthActivity, back scrolls the host to the top instead of closing the
		// screen.
		if (getActivity() instanceof SetLengthActivity) {
			((SetLengthActivity) getActivity()).scrollToTop();
		} else {
			getActivity().finish();
		}


	}

	/**
	 * ========================================================
	 * 页       名： SetMeasurementFragment
	 * <p>
	 * 描       述： 描述：确认输入的长度
	 */

	private void ivOtherClick() {
		// Rejects a blank or zero value with a toast. getDiatance is recomputed on every call from
		// the current list and panel.
		if (library.utils.StrUtil.isBlank(getDiatance()) || Double.parseDouble(getDiatance()) == 0) {

			ToastUtils.ShowToast(getString(R.string.Please_input_the_effective_value));
			return;
		}
		if (getActivity() instanceof SetLengthActivity) {
			if (library.utils.StrUtil.isNotBlank(getDiatance())) {
				((SetLengthActivity) getActivity()).setLength(getDiatance());
			}
			// MEASURE_FRG_COMPLETE_CLICK is sent only once the height tutorial flag has been
			// cleared.
			if (!SharedUtil.getPreferBool(SharedKey.MASK_MEASURE_HEIGHT, true)) {
				Messenger.getDefault().sendNoMsg("MEASURE_FRG_COMPLETE_CLICK");
			}
		} else if (getActivity() instanceof SetMeasurementActivity) {
			// comeFrom 1 posts through EventBus and 2 through Messenger; any other value finishes
			// the activity with no result sent.
			if (comeFrom == 1) {
				EventBus.getDefault().post(new CommonEvent("command_set_anchor_length", getDiatance()));
			} else if (comeFrom == 2) {
				Messenger.getDefault().send(getDiatance(), "COMMAND_SET_WIDGT_LENGTH");
			}
			getActivity().finish();
		}
		// Cleared after every accepted confirm, so the list stays empty until a panel switch or
		// new value reseeds it.
		stringList.clear();

	}

	/**
	 * ========================================================
	 * 页       名： SetMeasurementFragment
	 * <p>
	 * 描       述： 描述：选择LDM测量
	 */

	private void ivLdmClick() {
		// Resets the list to one entry from curreantDistance, shows the LDM panel and re-registers
		// its callback, which replaces entry 0 with the parsed input.
		stringList.clear();
		stringList.add(MathUtil.getFeetAndInch(Double.valueOf(curreantDistance)));
		showTvDistance();
		if (ldmSetValuesFragment == null) {
			ldmSetValuesFragment = LdmSetValuesFragment.newInstanse();
		}
		FrgmentManageUtil.changeFregment(getChildFragmentManager(), ldmSetValuesFragment, R.id.rl_content, false);
		ldmSetValuesFragment.setBack((input, isAnchor) -> {
			stringList.set(0, MathUtil.getFeetAndInch(Double.valueOf(input)));

			initShow();
		});
	}

	/**
	 * ========================================================
	 * 页       名： SetMeasurementFragment
	 * <p>
	 * 描       述： 描述：选择滚轮测量仪
	 */

	private void ivWheelClick() {
		// Same flow as the LDM button, preceded by an analytics event tagged CARTA.
		Map<String, String> map = new HashMap<>();
		map.put("clickMeasurementDevice", TrackEvent.geTypeFolderProjectName() + ";" + "CARTA");
		TrackEvent.EVENT_TRACK("Set Object Dimensions", map);

		stringList.clear();
		stringList.add(MathUtil.getFeetAndInch(Double.valueOf(curreantDistance)));
		showTvDistance();
		if (wheelSetValuesFragment == null) {
			wheelSetValuesFragment = WheelSetValuesFragment.newInstanse();
		}
		FrgmentManageUtil.changeFregment(getChildFragmentManager(), wheelSetValuesFragment, R.id.rl_content, false);
		wheelSetValuesFragment.setBack((input, isAnchor) -> {
			stringList.set(0, MathUtil.getFeetAndInch(Double.valueOf(input)));
			initShow();
		});
	}

	/**
	 * ========================================================
	 * 页       名： SetMeasurementFragment
	 * <p>
	 * 描       述： 描述：选择Azimuth测量
	 */

	private void ivAzimuthClick() {
		// Same flow as the LDM button, using the azimuth panel.
		stringList.clear();
		stringList.add(MathUtil.getFeetAndInch(Double.valueOf(curreantDistance)));
		showTvDistance();
		if (azimuthSet == null) {
			azimuthSet = AzimuthSetValuesFragment.newInstanse();
		}
		FrgmentManageUtil.changeFregment(getChildFragmentManager(), azimuthSet, R.id.rl_content, false);
		azimuthSet.setBack((input, isAnchor) -> {
			stringList.set(0, MathUtil.getFeetAndInch(Double.valueOf(input)));
			initShow();
		});
	}

	/**
	 * ========================================================
	 * 页       名： SetMeasurementFragment
	 * <p>
	 * 描       述： 描述：选择键盘输入
	 */

	private void ivKeypadClick() {
		changeKeywordFrg();


	}

	/**
	 * ========================================================
	 * 页       名： SetMeasurementFragment
	 * <p>
	 * 描       述： 描述：选择Cubit测量
	 */

	private void ivCubitClick() {
		// Logs an analytics event tagged CUBIT. If the cubit panel is already showing, only the
		// tutorial mask is re-shown.
		Map<String, String> map = new HashMap();
		map.put("clickMeasurementDevice", TrackEvent.geTypeFolderProjectName() + ";" + "CUBIT");
		TrackEvent.EVENT_TRACK("Set Object Dimensions", map);
		if (getChildFragmentManager().findFragmentById(R.id.rl_content) instanceof CubitSetValuesFragment) {
			initShowcase();
			return;
		}
		// Converted before the list is cleared, so the current value carries over; both slots
		// start as the same object until a callback replaces one with set.
		FeetAndInch feetAndInch = MathUtil.getFeetAndInch(Double.valueOf(getDiatance()));
		stringList.clear();
		stringList.add(feetAndInch);
		stringList.add(feetAndInch);
		FrgmentManageUtil.changeFregment(getChildFragmentManager(), cubitSetValuesFragment, R.id.rl_content, false);
		// Tag type_cubit_main updates slot 0 and type_cubit_wheel updates slot 1; any other tag
		// changes nothing but still refreshes the display.
		cubitSetValuesFragment.setBack((input, isAnchor) -> {
			if (isAnchor.equals("type_cubit_main")) {
				stringList.set(0, MathUtil.getFeetAndInch(Double.valueOf(input)));
			} else if (isAnchor.equals("type_cubit_wheel")) {
				stringList.set(1, MathUtil.getFeetAndInch(Double.valueOf(input)));
			}
			initShow();
		});
		initShow();
		// Waits 200 ms before building the mask from the cubit panel's device view and sending the
		// status request, giving the panel swap time to take effect.
		Observable.just(1)
				.delay(200, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Integer>() {
					@Override
					public void accept(Integer integer) throws Exception {
						initShowcase();
						getCriterionCubit();
					}
				});

	}

	/**
	 * ========================================================
	 * 页       名： SetMeasurementFragment
	 * <p>
	 * 描       述： 描述：link device
	 */
	private void ivBleClick() {
		IntentUtil.startActivity(getActivity(), ScanActivity.class);

	}

	/**
	 * Queues a BLE write carrying the cubit status command.
	 */
	private void getCriterionCubit() {
		BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_GET_CBT_STATUS()));
	}

	private List<WriteCharacteristicRequest> writeCharacteristicRequests = new ArrayList<>();


	private ShowcaseView showcaseView = null;
	private CubitMask cubitMask = null;


	/**
	 * Runs only while MASK_USE_CUBIT is true (the default). The mask targets the wheel, the LDM
	 * button and the cubit panel's device view. Dismissing on the device view clicks it, clears
	 * the flag so the mask is not shown again, and chains to the completion overlay.
	 */
	private void initShowcase() {
		if (!SharedUtil.getPreferBool(SharedKey.MASK_USE_CUBIT, true)) {
			return;
		}
		cubitMask = new CubitMask(getActivity());
		cubitMask.setTouchListView(tvDistance);
		cubitMask.setDivisionView(ivLdm);
		cubitMask.setTouchCubitView(cubitSetValuesFragment.getIvDevices());
		cubitMask.setTargetListener(new CubitMask.ShowcaseTargetListener() {
			@Override
			public void onDismiss(View view) {
				switch (view.getId()) {
					case R.id.iv_devices:

						if (cubitSetValuesFragment != null) {
							cubitSetValuesFragment.getIvDevices().performClick();
						}

						SharedUtil.setPreferBool(SharedKey.MASK_USE_CUBIT, false);
						initCompleteShowcase();
						break;

				}
			}

		});
		cubitMask.build();
		cubitMask.show();
	}


	/**
	 * Shown only when MASK_HIDDLE is false, MASK_COMPLETE_CUBIT is true and MASK_USE_CUBIT has
	 * already been cleared. Dismissing it clicks the confirm button and then clears
	 * MASK_COMPLETE_CUBIT.
	 */
	private void initCompleteShowcase() {
		if (!SharedUtil.getPreferBool(SharedKey.MASK_HIDDLE, true)) {
			if (!SharedUtil.getPreferBool(SharedKey.MASK_COMPLETE_CUBIT, true)) {
				return;
			}
			if (SharedUtil.getPreferBool(SharedKey.MASK_USE_CUBIT, true)) {
				return;
			}

			if (SharedUtil.getPreferBool(SharedKey.MASK_COMPLETE_CUBIT, true)) {
				new ShowcaseView.Builder(getActivity())
						.addTarget(ivOther, 1)
						.setContent(Static.CONTEXT.getString(R.string.showcase_info_3))
						.addShowcaseListener(new ShowcaseView.ShowcaseListener() {
							@Override
							public void onDisplay(ShowcaseView showcaseView) {

							}

							@Override
							public void onDismiss(ShowcaseView showcaseView) {
								ivOther.performClick();
								SharedUtil.setPreferBool(SharedKey.MASK_COMPLETE_CUBIT, false);
							}
						})
						.build()
						.show();

			}
		}
	}

	/**
	 * 更改输入面板
	 */
	private void changeKeywordFrg() {
		// Returns early when the hand panel matching the current index is already showing.
		// Otherwise it reseeds the list from curreantDistance and swaps to that panel.
		Fragment fragment = getChildFragmentManager().findFragmentById(R.id.rl_content);
		if ((currentMutilTextViewIndex == 3 && fragment instanceof HandSetScoreValuesFragment)
				|| (currentMutilTextViewIndex != 3 && fragment instanceof HandSetValuesFragment)) {

			return;
		}
		stringList.clear();
		stringList.add(MathUtil.getFeetAndInch(Double.valueOf(curreantDistance)));

		if (currentMutilTextViewIndex == 3) {
			if (handSetScoreValuesFragment != null &&
					!(fragment instanceof HandSetScoreValuesFragment)) {
				FrgmentManageUtil.changeFregment(getChildFragmentManager(), handSetScoreValuesFragment, R.id.rl_content, false);
			}
		} else {
			if (handSetValuesFragment != null &&
					!(fragment instanceof HandSetValuesFragment)) {
				FrgmentManageUtil.changeFregment(getChildFragmentManager(), handSetValuesFragment, R.id.rl_content, false);
			}
		}
		initShow();
	}


	/**
	 * getLeft, getTop, getRight and getBottom are relative to the wheel's parent, so x and y must
	 * be in that parent's coordinates; edges count as inside.
	 */
	public boolean judgePositionWithinWheelRange(float x, float y) {
		boolean horizontal = x >= tvDistance.getLeft() && x <= tvDistance.getRight();
		boolean vertical = y >= tvDistance.getTop() && y <= tvDistance.getBottom();
		return vertical && horizontal;
	}


	/**
	 * Builds, without showing, the connect-device overlay, only when MASK_HIDDLE is false and
	 * MASK_CONNECT_DEVICE is still true. It is shown later by OBJECT_WIDTH_CLICK.
	 */
	public void showcase() {
		if (!SharedUtil.getPreferBool(SharedKey.MASK_HIDDLE, true)) {

			if (!SharedUtil.getPreferBool(SharedKey.MASK_CONNECT_DEVICE, true)) {
				return;
			}
			int[] keyLocation = new int[2];
			int[] bleLocation = new int[2];

			ivKeypad.getLocationInWindow(keyLocation);
			ivBle.getLocationInWindow(bleLocation);

			// The plain view copies the keypad button's id and window bounds, shifted up by the
			// fragment root's height, so the overlay can highlight that area.
			View keyView = new View(getActivity());
			keyView.setId(ivKeypad.getId());
			int h1 = ivKeypad.getMeasuredHeight();
			int h2 = ivBle.getMeasuredHeight();
			int w2 = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int h3 = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int heightC = getView().getMeasuredHeight();
			int w1 = ivKeypad.getMeasuredWidth();
			int h = ivKeypad.getMeasuredHeight();

			int w = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int h4 = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			ivBle.measure(w, h4);
			int w3 = ivBle.getMeasuredWidth();
			int h5 = ivBle.getMeasuredHeight();
			keyView.layout(keyLocation[0], keyLocation[1] - heightC, keyLocation[0] + w1,
					keyLocation[1] - heightC + h);
			View bleView = new View(getActivity());
			bleView.setId(ivBle.getId());
			bleView.layout(bleLocation[0], bleLocation[1] - heightC, bleLocation[0] + ivBle.getWidth(),
					bleLocation[1] - heightC + ivBle.getHeight());
			// Dismissing clears MASK_CONNECT_DEVICE first, then forwards the click to the real BLE
			// or keypad button by matching the view id.
			showcaseView = new ShowcaseView.Builder(getActivity())
					.addTarget(keyView, 1)
					.addTarget(bleView, 1)
					.setContent(Static.CONTEXT.getString(R.string.showcase_info_8))
					.addShowcaseTargetListener(new ShowcaseView.ShowcaseTargetListener() {
						@Override
						public void onDismiss(View view, MotionEvent event) {
							SharedUtil.setPreferBool(SharedKey.MASK_CONNECT_DEVICE, false);
							switch (view.getId()) {

								case R.id.iv_ble:
									ivBle.performClick();
									break;
								case R.id.iv_keypad:
									ivKeypad.performClick();
									break;

							}
						}
					})
					.build();

		}
	}
}
