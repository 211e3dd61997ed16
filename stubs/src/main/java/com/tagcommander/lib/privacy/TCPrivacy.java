// Stand-in for TagCommander's privacy library (com.tagcommander.lib.privacy), which no registry here serves:
// the members the app calls. Consent is kept in the app's shared preferences, read back at init and reported
// to the registered callbacks on init (when some was saved) and on each save. Nothing is sent anywhere.
package com.tagcommander.lib.privacy;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TCPrivacy {
    private static final String PREFERENCES = "tcprivacy_consent";
    private static TCPrivacy instance;

    private final List<TCPrivacyCallbacks> callbacks = new ArrayList<>();
    private SharedPreferences preferences;
    private int siteId;
    private int privacyId;

    public static synchronized TCPrivacy getInstance() {
        if (instance == null) instance = new TCPrivacy();
        return instance;
    }

    public void registerCallback(TCPrivacyCallbacks callback) { callbacks.add(callback); }

    public void initWithCustomPCM(int siteId, int privacyId, Context context) {
        this.siteId = siteId;
        this.privacyId = privacyId;
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        Map<String, String> saved = getConsent();
        if (!saved.isEmpty()) notifyConsent(saved);
    }

    public void saveConsent(Map<String, String> consent) {
        SharedPreferences.Editor editor = preferences.edit().clear();
        for (Map.Entry<String, String> entry : consent.entrySet()) editor.putString(entry.getKey(), entry.getValue());
        editor.apply();
        notifyConsent(getConsent());
    }

    /** The consent saved for this site, empty when none was. */
    public Map<String, String> getConsent() {
        Map<String, String> consent = new HashMap<>();
        if (preferences != null) {
            for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) consent.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return consent;
    }

    public int getSiteId() { return siteId; }

    public int getPrivacyId() { return privacyId; }

    private void notifyConsent(Map<String, String> consent) {
        for (TCPrivacyCallbacks callback : new ArrayList<>(callbacks)) callback.consentUpdated(new HashMap<>(consent));
    }
}
