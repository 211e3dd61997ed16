// Stand-in for the Airship SDK's attribute editor: the values set reach the channel only on apply().
package com.urbanairship.channel;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeEditor {
    private final Map<String, Object> channelAttributes;
    private final Map<String, Object> pending = new LinkedHashMap<>();

    AttributeEditor(Map<String, Object> channelAttributes) {
        this.channelAttributes = channelAttributes;
    }

    public AttributeEditor setAttribute(String key, String value) { pending.put(key, value); return this; }

    public AttributeEditor setAttribute(String key, int value) { pending.put(key, value); return this; }

    public AttributeEditor setAttribute(String key, Date value) { pending.put(key, value); return this; }

    /**
     * The stub only copies values into the channel's local map; the Airship SDK also uploads them.
     */
    public void apply() {
        channelAttributes.putAll(pending);
        pending.clear();
    }
}
