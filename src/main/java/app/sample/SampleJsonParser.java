/*
 * Turns a JSON array of sample descriptions into Sample objects, keeping only the entries meant
 * for the given country code. For each kept entry, the effect name and background color name are
 * mapped to integer codes, and a background image is kept only for image backgrounds. An entry
 * missing any required field throws JSONException; that entry is logged and skipped while the rest
 * are still parsed.
 */
package app.sample;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SampleJsonParser {
    public SampleJsonParser() {
    }

    public final List<Sample> parse(JSONArray sampleArray, String str) {
        int length = sampleArray.length();
        List<Sample> arrayList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            try {
                JSONObject jsonObject = sampleArray.getJSONObject(i);
                String includeLocales = jsonObject.getString("includeLocales");
                String excludeLocales = jsonObject.getString("excludeLocales");
                // A non-empty includeLocales keeps the entry only if it contains str. Otherwise a
                // non-empty excludeLocales drops the entry if it contains str, and with both empty
                // the entry is kept. Matching is substring containment, so with str "US" an
                // includeLocales of "US,CA" keeps the entry.
                boolean include = TextUtils.isEmpty(includeLocales) ? !TextUtils.isEmpty(excludeLocales) ? !excludeLocales.contains(str) : true : includeLocales.contains(str);
                if (include) {
                    String name = jsonObject.getString("name");
                    String previewImage = jsonObject.getString("preview");
                    // Maps the sample's effect name to the app's effect type; unknown names become 100.
                    int effectType;
                    switch (jsonObject.getString("effectType")) {
                        case "sparkle":
                            effectType = 2;
                            break;
                        case "ink":
                            effectType = 0;
                            break;
                        case "glow":
                            effectType = 1;
                            break;
                        case "snow":
                            effectType = 4;
                            break;
                        case "gradient":
                            effectType = 5;
                            break;
                        case "heart":
                            effectType = 3;
                            break;
                        default:
                            effectType = 100;
                            break;
                    }
                    String strokeFile = jsonObject.getString("strokes");
                    String backgroundType = jsonObject.getString("backgroundType");
                    // Only the exact value image gives type 1 and reads backgroundImage; any other
                    // value gives type 0 and the literal NONE as the image name.
                    int type = "image".equals(backgroundType) ? 1 : 0;
                    backgroundType = type == 1 ? jsonObject.getString("backgroundImage") : "NONE";
                    String color = jsonObject.getString("backgroundColor");
                    arrayList.add(new Sample(backgroundType, type, effectType, name, previewImage, strokeFile, parseColor(color), false, 1));
                }
            } catch (JSONException e) {
                timber.log.Timber.e(e);
            }
        }
        return arrayList;
    }

    /**
     * Maps a color name to a theme index from 1 to 11; any name not listed, including a different
     * spelling or capitalization, gives 0.
     */
    public final int parseColor(String str) {
        int i = 0;
        switch (str) {
            case "black":
                i = 11;
                break;
            case "blue":
                i = 1;
                break;
            case "gray":
                i = 9;
                break;
            case "navy":
                i = 7;
                break;
            case "navygray":
                i = 8;
                break;
            case "orange":
                i = 4;
                break;
            case "purple":
                i = 5;
                break;
            case "red":
                i = 3;
                break;
            case "violetgray":
                i = 6;
                break;
            case "white":
                i = 10;
                break;
            case "yellow":
                i = 2;
                break;
        }
        return i;
    }
}
