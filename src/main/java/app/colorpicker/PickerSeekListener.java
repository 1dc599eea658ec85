/*
 * Keeps the picker's colour state in step with a seek bar. Each progress change sets the state's
 * value to progress divided by max, and repaints the picked-colour drawable with the resulting
 * colour when that drawable exists.
 */
package app.colorpicker;

import android.widget.SeekBar;

import com.gartenex.livemessage.widget.SemColorPicker;

public class PickerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final SemColorPicker picker;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Float division keeps the fraction: progress 50 of max 100 gives 0.5 rather than the 0
        // that integer division would give.
        SemColorPicker.getColorState(picker)
                .setValue((float) seekBar.getProgress() / seekBar.getMax());

        if (SemColorPicker.getPickedColorDrawable(picker) != null) {
            SemColorPicker.getPickedColorDrawable(picker).setColor(SemColorPicker.getColorState(picker).color);
        }
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public PickerSeekListener(SemColorPicker picker) {
        this.picker = picker;
    }

}
