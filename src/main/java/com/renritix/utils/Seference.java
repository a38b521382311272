package com.renritix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The accounts that logged in on this device, newest first, one entry per account. */
public class Seference {
	private static final String KEY = "accounts";
	private final SharedPreferences preferences;

	public Seference(Context context) {
		preferences = context.getSharedPreferences("oasis_accounts", Context.MODE_PRIVATE);
	}

	/** the saved accounts as maps with the keys account, password and uid; null when there are none */
	public List<HashMap<String, String>> getContentList() {
		try {
			// A missing key reads as an empty array.
			JSONArray array = new JSONArray(preferences.getString(KEY, "[]"));
			// Empty gives null, not an empty list, so callers must check for null.
			if (array.length() == 0) {
				return null;
			}
			List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("account", item.getString("account"));
				map.put("password", item.getString("password"));
				map.put("uid", item.getString("uid"));
				list.add(map);
			}
			return list;
		} catch (JSONException e) {
			// One malformed entry, or one without any of the three keys, turns the whole result
			// into null.
			return null;
		}
	}

	/** saves an account; its older entry, if any, is replaced */
	public void saveAccount(String account, String password, String uid) {
		try {
			JSONArray saved = new JSONArray(preferences.getString(KEY, "[]"));
			// The new entry goes first and the old ones follow in their order, minus any with the
			// same account. Saving b over [a, b, c] gives [b, a, c].
			JSONArray array = new JSONArray();
			array.put(new JSONObject().put("account", account).put("password", password).put("uid", uid));
			for (int i = 0; i < saved.length(); i++) {
				// The match is exact and case-sensitive. FgLogin trims the account before it gets
				// here.
				if (!account.equals(saved.getJSONObject(i).getString("account"))) {
					array.put(saved.getJSONObject(i));
				}
			}
			// apply writes in the background, but a read through these preferences right after
			// already sees the new list.
			preferences.edit().putString(KEY, array.toString()).apply();
		} catch (JSONException e) {
			// If the stored list can't be parsed, nothing is saved.
			e.printStackTrace();
		}
	}
}
