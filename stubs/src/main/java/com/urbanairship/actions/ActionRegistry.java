// Stand-in for the Airship SDK's action registry: keeps the names the app unregisters.
package com.urbanairship.actions;

import java.util.LinkedHashSet;
import java.util.Set;

public class ActionRegistry {
    private final Set<String> unregisteredNames = new LinkedHashSet<>();

    public void unregisterAction(String name) { unregisteredNames.add(name); }

    public Set<String> getUnregisteredNames() { return unregisteredNames; }
}
