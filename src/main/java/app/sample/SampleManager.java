/*
 * Loads the sample list during construction, either from cached preference entries or from the
 * bundled sample.json asset. The cache is used only when the is_loaded flag is set and the stored
 * version equals 4. Otherwise the asset is parsed for the current country and its version is
 * stored. A non-empty result is written back through saveSamples, which records each sample and
 * the name list, and is_loaded is set. getSamples returns the live list field, not a copy.
 */
package app.sample;

import android.content.Context;
import android.text.TextUtils;

import app.files.MediaUtils;
import app.files.PrefsUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SampleManager {
    public ArrayList<Sample> samples;
    public SamplePreferences preferences;
    public final Context context;

    public SampleManager(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        this.context = context;
        samples = new ArrayList<Sample>();
        this.preferences = new SamplePreferences(this.context);
        SamplePreferences prefs = this.preferences;
        // The version defaults to 1 when unset, so an install with no stored version falls through
        // to reading the asset.
        boolean loaded = PrefsUtil.getBooleanPref(prefs.context, "LiveDrawingSamplePreference", "is_loaded", false);
        int version = PrefsUtil.getIntPref(this.preferences.context, "LiveDrawingSamplePreference", "version", 1);
        if (loaded && version == 4) {
            this.samples.clear();
            List<String> sampleNames = preferences.loadSampleNames();
            for (String name : sampleNames) {
                // Each name from name_list is looked up under sample_ plus the name. A missing or
                // unparsable entry is skipped, so the list can be shorter than name_list.
                String sampleJson = PrefsUtil.getStringPref(this.preferences.context, "LiveDrawingSamplePreference", "sample_" + name, "");
                Sample sample = null;
                if (!TextUtils.isEmpty(sampleJson)) {
                    try {
                        sample = Sample.Parser.deserialize(sampleJson);
                    } catch (Exception e) {
                        timber.log.Timber.e(e);
                    }
                }
                if (sample != null) {
                    this.samples.add(sample);
                }
            }
        } else {
            SamplePreferences prefs2 = preferences;
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            } else {
                String jsonString = MediaUtils.readAssetText(context, "sample.json");
                // The version stays -1 when the asset is empty, is not valid JSON, or lacks an
                // integer version field. Any stored version other than 4, including -1, makes
                // every later construction re-parse the asset.
                int ver = -1;
                if (!TextUtils.isEmpty(jsonString)) {
                    int i;
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        try {
                            i = jsonObject.getInt("version");
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                            i = -1;
                        }
                        ver = i;
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                PrefsUtil.setIntPref(prefs2.context, "LiveDrawingSamplePreference", "version", ver);
                Locale locale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                String country = locale.getCountry();
                Intrinsics.checkExpressionValueIsNotNull(country, "Locale.getDefault().country");
                String msg = "locale = " + country;
                Object[] args = new Object[0];
                timber.log.Timber.i(msg, args);
                // The asset is read a second time to get the sample list; the country code, such
                // as US, is what SampleJsonParser matches against each entry's locale lists.
                jsonString = MediaUtils.readAssetText(context, "sample.json");
                List<Sample> samples;
                if (TextUtils.isEmpty(jsonString)) {
                    samples = Collections.emptyList();
                } else {
                    SampleJsonParser parser = new SampleJsonParser();
                    Object result;
                    try {
                        JSONObject jsonObject2 = new JSONObject(jsonString);
                        JSONArray jsonArray = null;
                        try {
                            jsonArray = jsonObject2.getJSONArray("samples");
                        } catch (JSONException e) {
                            timber.log.Timber.e(e);
                        }
                        // A missing samples array yields an empty list instead of failing the
                        // whole load.
                        result = jsonArray != null ? parser.parse(jsonArray, country) : new ArrayList();
                    } catch (JSONException e) {
                        timber.log.Timber.e(e);
                        result = Collections.emptyList();
                    }
                    samples = (List<Sample>) result;
                }

                Intrinsics.checkExpressionValueIsNotNull(samples, "SampleJsonParser().parse(jsonString, locale)");
                this.samples = new ArrayList<Sample>(samples);
                // With an empty result nothing is cached and is_loaded stays unset, so the next
                // construction tries the asset again.
                if (!this.samples.isEmpty()) {
                    saveSamples(this.samples);
                    PrefsUtil.setBooleanPref(this.preferences.context, "LiveDrawingSamplePreference", "is_loaded", true);
                }
            }
        }
    }

    public final List<Sample> getSamples() {
        return this.samples;
    }

    /**
     * Stores each sample under sample_ plus its name as one semicolon-joined line holding its
     * name, version, preview file, stroke file, effect type, background type, theme index,
     * background image file and exported flag, then saves the name list. Two samples with the same
     * name share one entry, where the later one wins, and the name appears twice in the list.
     */
    public final void saveSamples(List<Sample> samples) {
        List<String> sampleNames = new ArrayList<String>();
        Iterator<Sample> iterator = samples.iterator();
        while (iterator.hasNext()) {
            StringBuilder sb = new StringBuilder();
            Sample sample = iterator.next();
            String name = "sample_" + sample.name;
            String nameValue = sample.name + ";" + sample.version + ";" + sample.previewImageFile + ";" + sample.strokeFile + ";" + sample.effectType + ";" + sample.backgroundType + ';' + sample.themeIndex + ';' + sample.backgroundImageFile + ';' + (sample.isExported ? "true" : "false");
            Intrinsics.checkExpressionValueIsNotNull(String.valueOf(sb.append(nameValue)), "sb.toString()");
            PrefsUtil.setStringPref(this.preferences.context, "LiveDrawingSamplePreference", name, nameValue);
            sampleNames.add(sample.name);
        }
        preferences.saveSampleNames(sampleNames);
    }
}
