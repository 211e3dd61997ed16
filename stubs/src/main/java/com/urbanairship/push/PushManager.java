// Stand-in for the Airship SDK's push manager: keeps the flags the app sets.
package com.urbanairship.push;

public class PushManager {
    /**
     * These flags live only in memory here and reset each run; the Airship SDK persists them.
     */
    private boolean userNotificationsEnabled;
    private boolean pushTokenRegistrationEnabled;
    private boolean pushEnabled;

    public boolean getUserNotificationsEnabled() { return userNotificationsEnabled; }

    public boolean isUserNotificationsEnabled() { return userNotificationsEnabled; }

    public void setUserNotificationsEnabled(boolean enabled) { userNotificationsEnabled = enabled; }

    public boolean isPushTokenRegistrationEnabled() { return pushTokenRegistrationEnabled; }

    public void setPushTokenRegistrationEnabled(boolean enabled) { pushTokenRegistrationEnabled = enabled; }

    public boolean isPushEnabled() { return pushEnabled; }

    public void setPushEnabled(boolean enabled) { pushEnabled = enabled; }
}
