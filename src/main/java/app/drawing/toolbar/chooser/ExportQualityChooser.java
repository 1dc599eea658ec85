/*
 * Popup with three radio buttons for high GIF, standard GIF and MP4 export, placed near (anchorX,
 * anchorY) inside rootView. ToolbarManager.setExportQuality fills the anchor, exportMode, formats
 * and selectedQuality before show reads them. Checking a button sends "high", "mid" or "mp4" to
 * listener. A touch down on the backdrop reports a selection through notifySelected.
 */
package app.drawing.toolbar.chooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.R;
import app.drawing.pad.ui.TextCallback;
import com.gartenex.livemessage.drawingpad.toolbar.chooser.ChooserBackground;

import java.util.List;

public class ExportQualityChooser extends ChooserPopup implements View.OnTouchListener {
    public Context context;
    public FrameLayout rootView, baseLayout, chooserLayout;
    /**
     * This field hides ChooserPopup.listener. showChooser sets the inherited field, which
     * notifySelected uses, while the radio callback calls this one as a TextCallback.
     */
    public QualityListener listener;
    public int selectedQuality, anchorX, anchorY;
    /**
     * Defaults to 10; only 11, together with a single entry in formats, greys out options.
     */
    public int exportMode = 10;

    public List<String> formats;

    public RadioButton highRadio, midRadio, mp4Radio;

    public ExportQualityChooser(Context context, FrameLayout rootView) {
        this.context = context;
        this.rootView = rootView;
    }

    @Override
    public void show() {
        View v = LayoutInflater.from(context).inflate(R.layout.export_quality_chooser_layout, null);

        baseLayout = v.findViewById(R.id.export_quality_base_layout);
        ChooserBackground chooserBackground = v.findViewById(R.id.chooser_background);
        chooserLayout = v.findViewById(R.id.export_quality_chooser_layout);
        RadioGroup qualityGroup = v.findViewById(R.id.quality_group);
        highRadio = v.findViewById(R.id.export_format_chooser_radio_button_gif_high);
        midRadio = v.findViewById(R.id.export_format_chooser_radio_button_gif_standard);
        mp4Radio = v.findViewById(R.id.export_format_chooser_radio_button_mp4);

        // with a single allowed format, the options of the other format are greyed out
        if(exportMode == 11 && formats.size() == 1){
            RadioButton toDisable;
            // A sole "image/gif" disables MP4; any other sole format disables both GIF options.
            if("image/gif".equals(formats.get(0))){
                mp4Radio.setEnabled(false);
                toDisable = mp4Radio;
            } else {
                highRadio.setEnabled(false);
                highRadio.setAlpha(0.4f);
                midRadio.setEnabled(false);
                toDisable = midRadio;
            }
            toDisable.setAlpha(0.4f);
        }

        rootView.addView(baseLayout);

        RadioButton toCheck;
        switch(selectedQuality) {
            case 0:
                toCheck = highRadio;
                break;
            case 1:
                toCheck = midRadio;
                break;
            case 2:
                toCheck = mp4Radio;
                break;
            default:
                // An out-of-range index falls back to the high option.
                toCheck = highRadio;
        }

        qualityGroup.check(toCheck.getId());

        // Measuring with 0 (unspecified) gives the group's natural size; layoutHeight holds that
        // measured width.
        qualityGroup.measure(0, 0);
        int[] coordinates = new int[2];
        int[] rootCoords = new int[2];
        int layoutHeight = qualityGroup.getMeasuredWidth();

        coordinates[0] = anchorX;
        // The y is raised above the anchor by the ripple size.
        coordinates[1] = anchorY- context.getResources().getDimensionPixelSize(R.dimen.drawing_pad_toolbar_icon_ripple_size);
        rootView.getLocationInWindow(rootCoords);

        chooserLayout.setY(coordinates[1]-rootCoords[1]);
        coordinates[0] -= rootCoords[0];
        int rootWidth = rootView.getWidth();
        // In left-to-right layouts, x becomes the distance from the right edge. A root width of
        // 1080 and an x of 900 give 180, and a 400 px group then gives setChildWidths(220, 400).
        if(context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR){
            coordinates[0] = rootWidth - coordinates[0];
        }

        chooserBackground.setChildWidths(layoutHeight-coordinates[0], layoutHeight);

        baseLayout.setOnTouchListener(this);

        // Registered after check, so the initial selection does not report a quality.
        qualityGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            String quality;
            if(checkedId == highRadio.getId()) quality = "high";
            else if(checkedId == midRadio.getId()) quality = "mid";
            else quality = "mp4";
            ((TextCallback)listener).onTextSubmitted(quality);
        });
    }

    @Override
    public void hide() {
        // The layouts are nulled; each show inflates new ones.
        rootView.removeView(baseLayout);
        baseLayout = null;
        chooserLayout = null;
    }

    @Override
    public int getType() {
        // Matches case 105 in ToolbarManager.showChooser.
        return 105;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A down on the backdrop notifies and returns false; a down on any other view is consumed
        // with true.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            if(view.getId() == baseLayout.getId()) notifySelected();
            else return true;
        }
        return false;
    }
}
