// Stand-in for TagCommander's privacy library (com.tagcommander.lib.privacy): the callbacks the app implements.
package com.tagcommander.lib.privacy;

import java.util.Map;

public interface TCPrivacyCallbacks {
    void consentUpdated(Map<String, String> categories);

    void consentOutdated();

    void significantChangesInPrivacy();

    void consentCategoryChanged();
}
