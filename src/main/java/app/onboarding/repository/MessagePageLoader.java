/*
 * Loads one page of messages as a Callable. call reads the repository's JSON object and takes
 * entry page of its "pages" array. It builds one Message2 per item, resolving the user id through
 * findUser and the media string through toUri.
 */
package app.onboarding.repository;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.onboarding.model.Message2;
import app.onboarding.model.MessageType;

/**
 * Reads one page of messages from the repository's file. A message without "media" has a null
 * mediaContent; "type" is a MessageType name.
 */
public final class MessagePageLoader implements Callable<List<Message2>> {
    public final OnboardingRepository repository;
    public final int page;

    public MessagePageLoader(OnboardingRepository repository, int page) {
        this.repository = repository;
        this.page = page;
    }

    @Override
    public List<Message2> call() throws Exception {
        JSONObject data = repository.getData();
        JSONArray pages = data.getJSONArray("pages");
        List<Message2> messages = new ArrayList<>();
        // A page past the end yields an empty list, not an error. For example, with two pages,
        // page 2 returns nothing.
        if (page >= pages.length()) {
            return messages;
        }
        JSONArray items = pages.getJSONArray(page);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // id, user, content, type and time are required: a missing key throws JSONException
            // out of call. An unknown type name makes valueOf throw IllegalArgumentException.
            messages.add(new Message2(item.getInt("id"), repository.findUser(data, item.getInt("user")),
                    item.getString("content"), item.has("media") ? repository.toUri(item.getString("media")) : null,
                    MessageType.valueOf(item.getString("type")), item.getString("time")));
        }
        return messages;
    }
}
