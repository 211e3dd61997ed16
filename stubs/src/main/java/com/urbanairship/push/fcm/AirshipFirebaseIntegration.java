// Stand-in for Airship's Firebase integration: keeps the token refreshes and the messages handed to it.
package com.urbanairship.push.fcm;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import java.util.ArrayList;
import java.util.List;

public class AirshipFirebaseIntegration {
    private static int newTokenCount;
    private static final List<RemoteMessage> receivedMessages = new ArrayList<>();

    public static void processNewToken(Context context) { newTokenCount++; }

    public static void processMessageSync(Context context, RemoteMessage message) { receivedMessages.add(message); }

    public static int getNewTokenCount() { return newTokenCount; }

    public static List<RemoteMessage> getReceivedMessages() { return receivedMessages; }
}
