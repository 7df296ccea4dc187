package org.jaldelia.app.login;

/**
 * The user logged in during this run of the app, kept in memory beside the saved preferences.
 */
public final class UserSession {

    static boolean started;
    static String email;
    static String username;
    static int userId;

    private UserSession() {
    }

    /**
     * Begins a new session, forgetting the previous user's details.
     */
    public static void start() {
        started = true;
        email = null;
        username = null;
        userId = 0;
    }

    public static void setEmail(String email) {
        UserSession.email = email;
    }

    public static void setUsername(String username) {
        UserSession.username = username;
    }

    public static void setUserId(int userId) {
        UserSession.userId = userId;
    }
}
