/*
 * Forwards each spinner selection to EffectCustomizeView.showSnowGroup for the panel it was built
 * with, passing the zero-based position. Clearing the selection does nothing.
 */
package app.customize;

import android.view.View;
import android.widget.AdapterView;

import com.gartenex.livemessage.custompanel.EffectCustomizeView;

public class SpinnerPrimaryItemListener implements AdapterView.OnItemSelectedListener {
    public final EffectCustomizeView customizeView;

    public SpinnerPrimaryItemListener(EffectCustomizeView customizeView) {
        this.customizeView = customizeView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the spinner's adapter items, starting at 0.
        EffectCustomizeView.showSnowGroup(this.customizeView, position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
