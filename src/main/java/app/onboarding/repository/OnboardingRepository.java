package app.onboarding.repository;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.files.MediaUtils;
import app.onboarding.model.Message2;
import app.onboarding.model.User;
import com.gartenex.livemessage.onboarding.view.OnboardingActivity;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The onboarding chat the app ships in assets/onboarding/messages.json: the current user, the
 * users with their avatars, and the pages of messages. Paths in the file ("drawable/name",
 * "raw/name") name this app's resources.
 */
public final class OnboardingRepository {
    public static final String MESSAGES_FILE = "onboarding/messages.json";

    public final Context context;
    /**
     * Read from the asset on first use.
     */
    public JSONObject data;

    public OnboardingRepository(OnboardingActivity activity) {
        if (activity == null) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        }
        this.context = activity;
    }

    public final synchronized JSONObject getData() throws JSONException {
        if (data == null) {
            data = new JSONObject(MediaUtils.readAssetText(context, MESSAGES_FILE));
        }
        return data;
    }

    /**
     * The user whose messages are shown on the right.
     */
    public final User getUser() {
        try {
            JSONObject data = getData();
            return findUser(data, data.getInt("user"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Emits the messages of the given page (0 is the first) once; a page past the last one has
     * none. The file is read where the Observable is subscribed.
     */
    public final Observable<List<Message2>> loadMessages(int page) {
        return Observable.fromCallable(new MessagePageLoader(this, page));
    }

    public final User findUser(JSONObject data, int id) throws JSONException {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getInt("id") == id) {
                return new User(id, toUri(user.getString("avatar")));
            }
        }
        throw new JSONException("No user with id " + id);
    }

    /**
     * "drawable/onboarding_photo" becomes android.resource://<package>/drawable/onboarding_photo.
     */
    public final Uri toUri(String path) {
        return Uri.parse(new StringBuilder("android.resource://").append(context.getPackageName())
                .append("/").append(path).toString());
    }
}
