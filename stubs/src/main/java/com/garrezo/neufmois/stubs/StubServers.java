// Starts the three stand-in servers of stubs/ (content, sign-in, profile) on the loopback ports that the app's
// base_url_* strings name. main() runs them until the process is stopped; tests start() and stop() them in
// their own process.
package com.garrezo.neufmois.stubs;

import java.io.IOException;

public final class StubServers {
    public static final int CONTENT_PORT = 18081;
    public static final int SIGN_IN_PORT = 18082;
    public static final int PROFILE_PORT = 18083;

    public final ContentServer content;
    public final SignInServer signIn;
    public final ProfileServer profile;

    private StubServers() throws IOException {
        content = new ContentServer();
        signIn = new SignInServer();
        profile = new ProfileServer(signIn::subjectOfIdToken);
    }

    /** Starts all three, each with empty state. */
    public static StubServers start() throws IOException {
        StubServers servers = new StubServers();
        try {
            servers.content.start(CONTENT_PORT);
            servers.signIn.start(SIGN_IN_PORT);
            servers.profile.start(PROFILE_PORT);
        } catch (IOException e) {
            servers.stop();
            throw e;
        }
        return servers;
    }

    public void stop() {
        content.stop();
        signIn.stop();
        profile.stop();
    }

    public static void main(String[] args) throws IOException {
        StubServers servers = start();
        System.out.println("content " + servers.content.baseUrl() + ", sign-in " + servers.signIn.baseUrl() + ", profile " + servers.profile.baseUrl());
    }
}
