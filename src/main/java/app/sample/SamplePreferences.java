/*
 * Keeps the ordered list of sample names as one semicolon-terminated string under name_list in the
 * LiveDrawingSamplePreference file.
 */
package app.sample;

import android.content.Context;
import android.text.TextUtils;

import app.files.PrefsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SamplePreferences {
    public Context context;

    public SamplePreferences(Context _context) {
        context = _context;
    }

    public List<String> loadSampleNames() {
        List<String> result = new ArrayList<>();
        String namePref = PrefsUtil.getStringPref(context, "LiveDrawingSamplePreference", "name_list", "");
        if (!TextUtils.isEmpty(namePref)) {
            // A missing or empty preference gives an empty list. split drops the trailing empty
            // piece left by the final semicolon, so a;b; reads back as [a, b].
            result.addAll(Arrays.asList(namePref.split(";")));
        }
        return result;
    }

    public void saveSampleNames(List<String> names) {
        StringBuilder pref;
        pref = new StringBuilder();
        for (String name : names) {
            pref.append(name);
            pref.append(";");
        }
        PrefsUtil.setStringPref(context, "LiveDrawingSamplePreference", "name_list", pref.toString());
    }
}
