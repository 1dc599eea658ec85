/*
 * Builds a two-tab editor panel of numeric text fields, one tab for hearts and one for snow, on a
 * FrameLayout whose children must already be present when initViews looks them up by id.
 * showHeartGroup and showSnowGroup copy one group's stored values from the shared CustomizeData
 * into the fields. getCustomizeData does the reverse for the currently shown tab: it reads that
 * tab's fields back into the same arrays at the spinner's selected group, falling back to a
 * default for any empty or out-of-range value. RangeTextWatcher only shows a toast while typing;
 * the ranges that decide stored values are the ones passed to getClampedFloatValueFromEditText.
 * Button presses go to the listener, which must be an EffectCustomizeController.
 */
package com.gartenex.livemessage.custompanel;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.Toast;

import app.base.IdRes;
import app.customize.CustomizeData;
import app.customize.EffectCustomizeController;
import app.customize.SpinnerPrimaryItemListener;
import app.customize.SpinnerSecondaryItemListener;

/**
 * The panel holds one CustomizeData instance. It is created lazily on first show or read, or
 * replaced through setCustomData, and its per-group arrays are indexed by spinner position.
 */
public class EffectCustomizeView
        extends FrameLayout {

    final static String TAG = EffectCustomizeView.class.getSimpleName();

    public Button heartSetButton;
    public Button snowSetButton;
    public Button saveStrokeButton;
    public Button loadStrokeButton;

    public Spinner heartGroupSpinner;
    public EditText heartCountPicker;
    public EditText heartVelocityPicker;
    public EditText heartSizePicker;
    public EditText heartSizeVariancePicker;
    public EditText heartGravityPicker;
    public EditText heartTextureOne;
    public EditText heartTextureTwo;
    public EditText heartTextureThree;
    /**
     * initViews puts primaryDefault into the heart count field and secondaryDefault into the other
     * heart fields, both shown as "1.0". They are also the fallbacks the heart steppers and
     * getCustomizeData use for unparsable or out-of-range heart values.
     */
    public float primaryDefault = 1.0f;
    public float secondaryDefault = 1.0f;

    public Spinner snowGroupSpinner;
    public EditText snowCountPicker;
    public EditText snowVelocityPicker;
    public EditText snowSizePicker;
    public EditText snowSizeVariancePicker;
    public EditText snowGravityPicker;
    public EditText snowTextureOne;
    public EditText snowTextureTwo;
    public EditText snowTextureThree;
    public EditText snowTextureFour;
    public EditText snowSpeedEdit;
    public EditText snowSpeedVarianceEdit;
    /**
     * Displays and stores CustomizeData.alpha, which is a single value rather than a per-group
     * array, so every snow group shares it.
     */
    public EditText snowRgbTimeEdit;
    public EditText snowOpacityFlickerTime;

    /**
     * Kept for getSystemService when hiding the keyboard and for the toasts RangeTextWatcher
     * shows.
     */
    public Context context;
    /**
     * Null until the first showHeartGroup, showSnowGroup, getCustomizeData or setCustomData call;
     * each of these creates or replaces it, and getCustomizeData writes into it in place.
     */
    public CustomizeData customizeData;

    /**
     * While null, every button press does nothing. Once set, the buttons cast it to
     * EffectCustomizeController, so any other CustomizeListener implementation fails with
     * ClassCastException on the first click.
     */
    public CustomizeListener eventListener;

    /**
     * Every constructor stores the context so the keyboard and toast code can use it after
     * construction.
     */
    public EffectCustomizeView(Context context) {
        super(context);
        this.context = context;
    }

    public EffectCustomizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public EffectCustomizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public EffectCustomizeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * Must run once, after the child views exist, because each findViewById result is used at once
     * and a missing id throws NullPointerException. A second call would add another watcher to
     * each field, so every out-of-range edit would then show two toasts.
     */
    public void initViews() {

        //
        // set Heart
        //
        heartSetButton = (Button) findViewById(IdRes.heart_set_button);
        // The apply call comes first, then the keyboard is hidden. The keyboard step sits inside
        // the listener null check, so with no listener the keyboard stays open.
        heartSetButton.setOnClickListener(view -> {
            if (eventListener != null) {
                ((EffectCustomizeController) eventListener).onApplyCustomData();

                // close keyboard
                final View focusedView = EffectCustomizeView.this.getFocusedChild();
                // getFocusedChild gives the direct child that holds or contains focus, or null
                // when focus is elsewhere. Its window token is the one hideSoftInputFromWindow
                // needs to close the keyboard for that window.
                if (focusedView != null) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            }
        });

        //
        // set Snow
        //
        snowSetButton = (Button) findViewById(IdRes.snow_set_button);
        // Calls the same onApplyCustomData as the heart button, and nothing passed to it tells
        // which of the two buttons was pressed.
        snowSetButton.setOnClickListener(view -> {
            if (eventListener != null) {
                ((EffectCustomizeController) eventListener).onApplyCustomData();

                // close keyboard
                final View focusedView = EffectCustomizeView.this.getFocusedChild();
                if (focusedView != null) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            }
        });

        //
        // set save/load
        //
        saveStrokeButton = (Button) findViewById(IdRes.save_stroke);
        // Save and load forward the click with no arguments; whatever data they use comes from the
        // controller.
        saveStrokeButton.setOnClickListener(view -> {
            if (eventListener != null) {
                ((EffectCustomizeController) eventListener).onSaveEffect();
            }
        });
        loadStrokeButton = (Button) findViewById(IdRes.load_stroke);
        loadStrokeButton.setOnClickListener(view -> {
            if (eventListener != null) {
                ((EffectCustomizeController) eventListener).onLoadEffect();
            }
        });

        //
        // set Tab
        //
        final TabHost tabHost = (TabHost) findViewById(IdRes.tabHost);
        // setup() must be called before tabs are added to a TabHost that is found by id rather
        // than hosted by a TabActivity.
        tabHost.setup();

        TabHost.TabSpec spec1,spec2;
        spec1 = tabHost.newTabSpec("Hearts");
        spec1.setContent(IdRes.tab1);
        spec1.setIndicator("Hearts");

        spec2 = tabHost.newTabSpec("Snow");
        spec2.setContent(IdRes.tab2);
        spec2.setIndicator("Snow");

        // Add order fixes the tab indices, hearts 0 and snow 1, which getCustomizeData relies on
        // when it picks a branch from getCurrentTab.
        tabHost.addTab(spec1);
        tabHost.addTab(spec2);

        //
        // set hearts
        //
        heartCountPicker = (EditText) findViewById(IdRes.heart_count_picker);
        // Each watcher is attached after the initial setText, so the starting text raises no
        // toast. Later setText calls from the steppers or showHeartGroup do pass through it.
        heartCountPicker.setText(primaryDefault+"");
        heartCountPicker.addTextChangedListener(new RangeTextWatcher(0.0f, 10.0f));
        heartVelocityPicker = (EditText) findViewById(IdRes.heart_velocity_picker);
        heartVelocityPicker.setText(secondaryDefault+"");
        heartVelocityPicker.addTextChangedListener(new RangeTextWatcher(0.0f, 100.0f));
        heartSizePicker = (EditText) findViewById(IdRes.heart_size_picker);
        heartSizePicker.setText(secondaryDefault+"");
        heartSizePicker.addTextChangedListener(new RangeTextWatcher(0.0f, 100.0f));
        heartSizeVariancePicker = (EditText) findViewById(IdRes.heart_size_variance_picker);
        heartSizeVariancePicker.setText(secondaryDefault+"");
        heartSizeVariancePicker.addTextChangedListener(new RangeTextWatcher(0.0f, 100.0f));
        heartGravityPicker = (EditText) findViewById(IdRes.heart_gravity_picker);
        heartGravityPicker.setText(secondaryDefault+"");
        heartGravityPicker.addTextChangedListener(new RangeTextWatcher(-100.0f, 100.0f));
        // The three heart texture fields each start at "1.0" and sum to 3.0. If left untouched,
        // getCustomizeData therefore stores them as 10, 0, 0.
        heartTextureOne = (EditText) findViewById(IdRes.heart_texture_one);
        heartTextureOne.setText(secondaryDefault+"");
        heartTextureOne.addTextChangedListener(new RangeTextWatcher(0.0f, 10.0f));
        heartTextureTwo = (EditText) findViewById(IdRes.heart_texture_two);
        heartTextureTwo.setText(secondaryDefault+"");
        heartTextureTwo.addTextChangedListener(new RangeTextWatcher(0.0f, 10.0f));
        heartTextureThree = (EditText) findViewById(IdRes.heart_texture_three);
        heartTextureThree.setText(secondaryDefault+"");
        heartTextureThree.addTextChangedListener(new RangeTextWatcher(0.0f, 10.0f));

        // group
        heartGroupSpinner = (Spinner) findViewById(IdRes.hearts_group_spinner);
        // The listener gets this view, so it can reach the static show methods and the fields.
        // Hearts use the secondary listener class and snow the primary one.
        heartGroupSpinner.setOnItemSelectedListener(new SpinnerSecondaryItemListener(EffectCustomizeView.this));

        // adjust buttons for hearts
        findViewById(IdRes.heart_count_plus_button).setOnClickListener(view -> {
            // Text that does not parse as a float counts as the field default. The step is 1 with
            // no clamping, and the watcher only warns. v+1f is added before the string
            // concatenation, so "1.0" becomes "2.0", not "1.01".
            float v = getClampedFloatValueFromEditText(heartCountPicker, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, primaryDefault);
            heartCountPicker.setText(v+1f+"");
        });
        // Stepping down from "0.0" gives "-1.0". The 0..10 watcher then warns, and
        // getCustomizeData stores primaryDefault 1.0 for hue instead of -1.
        findViewById(IdRes.heart_count_minus_button).setOnClickListener(view -> {
            float v = getClampedFloatValueFromEditText(heartCountPicker, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, primaryDefault);
            heartCountPicker.setText(v-1f+"");
        });
        findViewById(IdRes.heart_velocity_plus_button).setOnClickListener(view -> {
            float v = getClampedFloatValueFromEditText(heartVelocityPicker, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, secondaryDefault);
            heartVelocityPicker.setText(v+1f+"");
        });
        findViewById(IdRes.heart_velocity_minus_button).setOnClickListener(view -> {
            float v = getClampedFloatValueFromEditText(heartVelocityPicker, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, secondaryDefault);
            heartVelocityPicker.setText(v-1f+"");
        });
        // Stepping the size field down to "0.0" passes its 0..100 watcher, but getCustomizeData
        // reads this field with a minimum of 1.0. The stored tint then becomes primaryDefault 1.0.
        findViewById(IdRes.heart_size_plus_button).setOnClickListener(view -> {
            float v = getClampedFloatValueFromEditText(heartSizePicker, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, secondaryDefault);
            heartSizePicker.setText(v+1f+"");
        });
        findViewById(IdRes.heart_size_minus_button).setOnClickListener(view -> {
            float v = getClampedFloatValueFromEditText(heartSizePicker, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, secondaryDefault);
            heartSizePicker.setText(v-1f+"");
        });
        findViewById(IdRes.heart_size_variance_plus_button).setOnClickListener(view -> {
            float v = getClampedFloatValueFromEditText(heartSizeVariancePicker, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, secondaryDefault);
            heartSizeVariancePicker.setText(v+1f+"");
        });
        findViewById(IdRes.heart_size_variance_minus_button).setOnClickListener(view -> {
            float v = getClampedFloatValueFromEditText(heartSizeVariancePicker, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, secondaryDefault);
            heartSizeVariancePicker.setText(v-1f+"");
        });
        findViewById(IdRes.heart_gravity_plus_button).setOnClickListener(view -> {
            float v = getClampedFloatValueFromEditText(heartGravityPicker, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, secondaryDefault);
            heartGravityPicker.setText(v+1f+"");
        });
        findViewById(IdRes.heart_gravity_minus_button).setOnClickListener(view -> {
            float v = getClampedFloatValueFromEditText(heartGravityPicker, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, secondaryDefault);
            heartGravityPicker.setText(v-1f+"");
        });


        //
        // set snow
        //
        snowCountPicker = (EditText) findViewById(IdRes.snow_count_picker);
        // Starts empty; getCustomizeData reads empty text as its default of 0.0.
        snowCountPicker.setText("");
        snowCountPicker.addTextChangedListener(new RangeTextWatcher(0.0f, 10.0f));
        snowVelocityPicker = (EditText) findViewById(IdRes.snow_velocity_picker);
        snowVelocityPicker.setText("0.0");
        snowVelocityPicker.addTextChangedListener(new RangeTextWatcher(0.0f, 100.0f));
        snowSizePicker = (EditText) findViewById(IdRes.snow_size_picker);
        snowSizePicker.setText("");
        snowSizePicker.addTextChangedListener(new RangeTextWatcher(0.0f, 100.0f));
        snowSizeVariancePicker = (EditText) findViewById(IdRes.snow_size_variance_picker);
        snowSizeVariancePicker.setText("0.0");
        snowSizeVariancePicker.addTextChangedListener(new RangeTextWatcher(0.0f, 100.0f));
        snowGravityPicker = (EditText) findViewById(IdRes.snow_gravity_picker);
        snowGravityPicker.setText("0.0");
        snowGravityPicker.addTextChangedListener(new RangeTextWatcher(-100.0f, 100.0f));
        snowTextureOne = (EditText) findViewById(IdRes.snow_texture_one);
        // The snow texture fields start as 10, 0, 0, 0, which sums to exactly 10, so
        // getCustomizeData keeps them as entered.
        snowTextureOne.setText("10.0");
        snowTextureOne.addTextChangedListener(new RangeTextWatcher(0.0f, 10.0f));
        snowTextureTwo = (EditText) findViewById(IdRes.snow_texture_two);
        snowTextureTwo.setText("0.0");
        snowTextureTwo.addTextChangedListener(new RangeTextWatcher(0.0f, 10.0f));
        snowTextureThree = (EditText) findViewById(IdRes.snow_texture_three);
        snowTextureThree.setText("0.0");
        snowTextureThree.addTextChangedListener(new RangeTextWatcher(0.0f, 10.0f));
        snowTextureFour = (EditText) findViewById(IdRes.snow_texture_four);
        snowTextureFour.setText("0.0");
        snowTextureFour.addTextChangedListener(new RangeTextWatcher(0.0f, 10.0f));
        // Starts at "0.0", which is in range and kept. Only empty or unparsable text gets this
        // field's fallback of 1.0 in getCustomizeData.
        snowSpeedEdit = (EditText) findViewById(IdRes.snow_speed_edit);
        snowSpeedEdit.setText("0.0");
        snowSpeedEdit.addTextChangedListener(new RangeTextWatcher(0.0f, 100.0f));
        snowSpeedVarianceEdit = (EditText) findViewById(IdRes.snow_speed_variance_edit);
        snowSpeedVarianceEdit.setText("0.0");
        snowSpeedVarianceEdit.addTextChangedListener(new RangeTextWatcher(0.0f, 100.0f));
        snowRgbTimeEdit = (EditText) findViewById(IdRes.snow_rgb_time_edit);
        snowRgbTimeEdit.setText("");
        // The watcher warns below 1.0, but getCustomizeData accepts 0..10. "0.5" therefore shows a
        // toast and is still stored as alpha 0.5.
        snowRgbTimeEdit.addTextChangedListener(new RangeTextWatcher(1.0f, 10.0f));
        snowOpacityFlickerTime = (EditText) findViewById(IdRes.snow_opacity_flicker_time_edit);
        snowOpacityFlickerTime.setText("");
        // Same split as the previous field: the watcher warns below 1.0, while getCustomizeData
        // keeps any value from 0 to 100.
        snowOpacityFlickerTime.addTextChangedListener(new RangeTextWatcher(1.0f, 100.0f));

        // group
        snowGroupSpinner = (Spinner) findViewById(IdRes.snow_group_spinner);
        snowGroupSpinner.setOnItemSelectedListener(new SpinnerPrimaryItemListener(EffectCustomizeView.this));
    }

    /**
     * The spinner position is used directly as an array index, so a selection is required. With no
     * selected item Spinner reports -1, which is not a valid index.
     */
    private int getHeartGroup() {
        return heartGroupSpinner.getSelectedItemPosition();
    }

    private int getSnowGroup() {
        return snowGroupSpinner.getSelectedItemPosition();
    }

    /**
     * On the first call with no data, it only creates an empty CustomizeData and leaves the fields
     * unchanged; values appear from the next call on. group must be within the arrays' length. The
     * field-to-array pairing matches getCustomizeData's, so a show followed by a read uses the
     * same slots. Each setText passes through the field's watcher, so stored out-of-range values
     * raise toasts.
     */
    public static void showHeartGroup(EffectCustomizeView effectCustomizeView, int group) {
        if (effectCustomizeView.customizeData == null) {
            effectCustomizeView.customizeData = new CustomizeData();
        }
        else {
            effectCustomizeView.heartCountPicker.setText(effectCustomizeView.customizeData.hueValues[group]+"");
            effectCustomizeView.heartVelocityPicker.setText(effectCustomizeView.customizeData.vignetteValues[group]+"");
            effectCustomizeView.heartSizePicker.setText(effectCustomizeView.customizeData.tintValues[group]+"");
            effectCustomizeView.heartSizeVariancePicker.setText(effectCustomizeView.customizeData.sharpenValues[group]+"");
            effectCustomizeView.heartGravityPicker.setText(effectCustomizeView.customizeData.saturationValues[group]+"");
            effectCustomizeView.heartTextureOne.setText(effectCustomizeView.customizeData.brightnessValues[group]+"");
            effectCustomizeView.heartTextureTwo.setText(effectCustomizeView.customizeData.warmthValues[group]+"");
            effectCustomizeView.heartTextureThree.setText(effectCustomizeView.customizeData.contrastValues[group]+"");
        }
    }

    /**
     * Follows the same first-call rule as showHeartGroup. The value shown in snowRgbTimeEdit comes
     * from the shared alpha, so it is the same for every group.
     */
    public static void showSnowGroup(EffectCustomizeView effectCustomizeView, int group) {
        if (effectCustomizeView.customizeData == null) {
            effectCustomizeView.customizeData = new CustomizeData();
        }
        else {
            effectCustomizeView.snowCountPicker.setText(effectCustomizeView.customizeData.curveValues[group]+"");
            effectCustomizeView.snowVelocityPicker.setText(effectCustomizeView.customizeData.mixValues[group]+"");
            effectCustomizeView.snowSizePicker.setText(effectCustomizeView.customizeData.glowValues[group]+"");
            effectCustomizeView.snowSizeVariancePicker.setText(effectCustomizeView.customizeData.blurValues[group]+"");
            effectCustomizeView.snowGravityPicker.setText(effectCustomizeView.customizeData.levelValues[group]+"");
            effectCustomizeView.snowTextureOne.setText(effectCustomizeView.customizeData.grainValues[group]+"");
            effectCustomizeView.snowTextureTwo.setText(effectCustomizeView.customizeData.splitToneValues[group]+"");
            effectCustomizeView.snowTextureThree.setText(effectCustomizeView.customizeData.fadeValues[group]+"");
            effectCustomizeView.snowTextureFour.setText(effectCustomizeView.customizeData.highlightValues[group]+"");
            effectCustomizeView.snowSpeedEdit.setText(effectCustomizeView.customizeData.bloomValues[group]+"");
            effectCustomizeView.snowSpeedVarianceEdit.setText(effectCustomizeView.customizeData.outlineValues[group]+"");
            effectCustomizeView.snowRgbTimeEdit.setText(effectCustomizeView.customizeData.alpha+"");
            effectCustomizeView.snowOpacityFlickerTime.setText(effectCustomizeView.customizeData.shadowValues[group]+"");
        }
    }

    /**
     * Updates only the fields of the visible tab, then returns the same instance it mutated. An
     * object handed in through setCustomData is therefore changed in place.
     */
    public CustomizeData getCustomizeData() {
        if (customizeData == null) {
            customizeData = new CustomizeData();
        }
        final TabHost tabHost = (TabHost) findViewById(IdRes.tabHost);
        int tabNumber = tabHost.getCurrentTab();
        // A tab index other than 0 or 1 updates nothing and returns the data unchanged.
        if (tabNumber == 0) {
            // hearts
            int group = getHeartGroup();
            customizeData.hueValues[group] = getClampedFloatValueFromEditText(heartCountPicker, 0.0f, 10.0f, primaryDefault);
            customizeData.vignetteValues[group] = getClampedFloatValueFromEditText(heartVelocityPicker, 0.0f, 100.0f, secondaryDefault);
            // Uses a minimum of 1.0 while the watcher allows 0. Entering "0.5" gives no toast but
            // stores primaryDefault 1.0.
            customizeData.tintValues[group] = getClampedFloatValueFromEditText(heartSizePicker, 1.0f, 100.0f, primaryDefault);
            customizeData.sharpenValues[group] = getClampedFloatValueFromEditText(heartSizeVariancePicker, 0.0f, 100.0f, secondaryDefault);
            customizeData.saturationValues[group] = getClampedFloatValueFromEditText(heartGravityPicker, -100.0f, 100.0f, primaryDefault);
            float heartTextureOneValue = getClampedFloatValueFromEditText(heartTextureOne, 0.0f, 10.0f, 0.0f);
            float heartTextureTwoValue = getClampedFloatValueFromEditText(heartTextureTwo, 0.0f, 10.0f, 0.0f);
            float heartTextureThreeValue = getClampedFloatValueFromEditText(heartTextureThree, 0.0f, 10.0f, 0.0f);
            // The three shares must add up to exactly 10.0, or all three are replaced by 10, 0, 0.
            // For example, 2+3+5 is kept, while 2+3+4=9 is replaced. An out-of-range entry first
            // becomes 0, so 12, 0, 0 reads as 0+0+0 and is replaced too.
            if (heartTextureOneValue + heartTextureTwoValue + heartTextureThreeValue != 10.0f) {
                heartTextureOneValue = 10.0f;
                heartTextureTwoValue = 0.0f;
                heartTextureThreeValue = 0.0f;
            }
            customizeData.brightnessValues[group] = heartTextureOneValue;
            customizeData.warmthValues[group] = heartTextureTwoValue;
            customizeData.contrastValues[group] = heartTextureThreeValue;
        }
        else if (tabNumber == 1) {
            // snow
            int group = getSnowGroup();
            customizeData.curveValues[group] = getClampedFloatValueFromEditText(snowCountPicker, 0.0f, 10.0f, 0.0f);
            customizeData.mixValues[group] = getClampedFloatValueFromEditText(snowVelocityPicker, 0.0f, 100.0f, 0.0f);
            customizeData.glowValues[group] = getClampedFloatValueFromEditText(snowSizePicker, 0.0f, 100.0f, 0.0f);
            customizeData.blurValues[group] = getClampedFloatValueFromEditText(snowSizeVariancePicker, 0.0f, 100.0f, 0.0f);
            customizeData.levelValues[group] = getClampedFloatValueFromEditText(snowGravityPicker, -100.0f, 100.0f, 0.0f);
            customizeData.bloomValues[group] = getClampedFloatValueFromEditText(snowSpeedEdit, 0.0f, 100.0f, 1.0f);
            customizeData.outlineValues[group] = getClampedFloatValueFromEditText(snowSpeedVarianceEdit, 0.0f, 100.0f, 0.0f);
            // alpha is one value, not indexed by group, so saving any snow group overwrites it for
            // all groups.
            customizeData.alpha = getClampedFloatValueFromEditText(snowRgbTimeEdit, 0.0f, 10.0f, 0.0f);
            customizeData.shadowValues[group] = getClampedFloatValueFromEditText(snowOpacityFlickerTime, 0.0f, 100.0f, 0.0f);
            // The first share falls back to 10 while the others fall back to 0. An empty first
            // field with the others at 0 therefore sums to 10 and is kept.
            float snowTextureOneValue = getClampedFloatValueFromEditText(snowTextureOne, 0.0f, 10.0f, 10.0f);
            float snowTextureTwoValue = getClampedFloatValueFromEditText(snowTextureTwo, 0.0f, 10.0f, 0.0f);
            float snowTextureThreeValue = getClampedFloatValueFromEditText(snowTextureThree, 0.0f, 10.0f, 0.0f);
            float snowTextureFourValue = getClampedFloatValueFromEditText(snowTextureFour, 0.0f, 10.0f, 0.0f);
            // Same exact-sum rule as hearts, with four shares: 4+3+2+1 is kept, while 5+5+5+0
            // becomes 10, 0, 0, 0.
            if (snowTextureOneValue + snowTextureTwoValue + snowTextureThreeValue + snowTextureFourValue != 10.0f) {
                snowTextureOneValue = 10.0f;
                snowTextureTwoValue = 0.0f;
                snowTextureThreeValue = 0.0f;
                snowTextureFourValue = 0.0f;
            }
            customizeData.grainValues[group] = snowTextureOneValue;
            customizeData.splitToneValues[group] = snowTextureTwoValue;
            customizeData.fadeValues[group] = snowTextureThreeValue;
            customizeData.highlightValues[group] = snowTextureFourValue;
        }
        return customizeData;
    }

    /**
     * Stores the reference only and does not refresh the fields; they show the new data after the
     * next showHeartGroup or showSnowGroup call.
     */
    public void setCustomData(CustomizeData effectCustomizeData) {
        customizeData = effectCustomizeData;
    }

    public void setEffectCustomizeViewEventListener(CustomizeListener listener) {
        this.eventListener = listener;
    }

    /**
     * Declares no methods. The buttons reach the controller only by casting to
     * EffectCustomizeController.
     */
    public interface CustomizeListener {

    }

    /**
     * Returns the parsed value when it lies in [min, max], both ends included. Otherwise it
     * returns defaultValue. For example, with min 0 and max 10, "10.0" is kept and "12.5" gives
     * the default. Only range is checked here; empty text gives the default as well.
     */
    public static float getClampedFloatValueFromEditText(EditText text, float min, float max, float defaultValue) {
        float val;
        try {
            // The length check returns the default for empty text without parsing. Float.valueOf
            // trims surrounding whitespace and accepts exponent forms, so "1e1" reads as 10.0 and
            // is kept.
            val = text.length() == 0 ? defaultValue : Float.valueOf(text.getText().toString());
        } catch (NumberFormatException e) {
            // partial input such as "-" or "."
            return defaultValue;
        }
        // An out-of-range value is replaced by the default, not moved to the nearer bound.
        if (min > val || max < val) {
            return defaultValue;
        }
        return val;
    }

    /**
     * Declared as an inner class rather than a static one so it can use the outer context for its
     * toast. Each field gets its own instance carrying that field's range.
     */
    public class RangeTextWatcher
            implements TextWatcher {

        public float minValue;
        public float maxValue;

        public RangeTextWatcher(float min, float max) {
            minValue = min;
            maxValue = max;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each change re-parses the whole text. Typing "150" into a 0..100 field checks "1"
            // and "15" silently, then shows the toast at "150"; the text itself is never changed.
            if (TextUtils.isEmpty(s) == false) {
                float value;
                try {
                    value = Float.valueOf(s.toString());
                } catch (NumberFormatException e) {
                    // partial input such as "-" or "."
                    return;
                }

                // just warning
                if (value < minValue || value > maxValue) {
                    Toast.makeText(context, "set value range [" + minValue + " ~ " + maxValue + "]", Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Both callbacks are required by TextWatcher; all checking happens in afterTextChanged,
         * once the edit is complete.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    }
}
