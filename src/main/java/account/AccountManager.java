/*
 * Keeps the logged-in user's session in the private "account" SharedPreferences, reached through
 * one eagerly created singleton. login writes the id, token, nickname and avatar in one edit, and
 * setAnchor writes the anchor flag. Each getter reads the preferences again on every call and
 * returns null, 0 or false when nothing is stored.
 */
package account;

import android.content.Context;
import android.content.SharedPreferences;

import app.picker.AppContextHolder;

/** The logged-in account, kept in the "account" preferences. */
public final class AccountManager {

    /**
     * Created when the class loads, so getInstance and get return the same object.
     */
    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public static AccountManager get() {
        return INSTANCE;
    }

    public SharedPreferences getPrefs() {
        // Looked up on every call, so each accessor uses whatever context AppContextHolder holds
        // at that moment.
        return AppContextHolder.INSTANCE.getContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /** Logs the user in with the session the server gave. */
    public void login(String userId, String token, String nickname, String avatar) {
        // All four values go in one edit and are applied together, so a reader sees either the old
        // values or the new ones, never a mix.
        getPrefs().edit()
                .putString("user_id", userId)
                .putString("token", token)
                .putString("nickname", nickname)
                .putString("avatar", avatar)
                .apply();
    }

    public void setAnchor(boolean anchor) {
        getPrefs().edit().putBoolean("is_anchor", anchor).apply();
    }

    public String getToken() {
        return getPrefs().getString("token", null);
    }

    public String token() {
        return getToken();
    }

    public String getUserId() {
        return getPrefs().getString("user_id", null);
    }

    public String currentUserId() {
        return getUserId();
    }

    public String getNickname() {
        return getPrefs().getString("nickname", null);
    }

    public String getAvatar() {
        return getPrefs().getString("avatar", null);
    }

    public int getLoginState() {
        return getPrefs().getInt("login_state", 0);
    }

    public boolean isAnchor() {
        return getPrefs().getBoolean("is_anchor", false);
    }
}
