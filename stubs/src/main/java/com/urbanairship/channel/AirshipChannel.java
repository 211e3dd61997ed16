// Stand-in for the Airship SDK's channel: keeps the attributes that the app's edits apply.
package com.urbanairship.channel;

import java.util.LinkedHashMap;
import java.util.Map;

public class AirshipChannel {
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public AttributeEditor editAttributes() {
        return new AttributeEditor(attributes);
    }

    public Map<String, Object> getAttributes() { return attributes; }
}
