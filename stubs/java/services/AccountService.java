// Plain stand-in for the remote user-account and sign-in service: signing in always succeeds and
// gives this device a new user id, and the users added are kept here. No network.
package services;

import java.util.UUID;

import app.access.UserList;
import app.access.UserRecord;
import auth.AuthClient;
import auth.AuthListener;

/**
 * The account service: the signed-in user's id and the users added, answering each call at once.
 */
public class AccountService implements AuthClient {
    private String currentUserId;
    private final UserList users = new UserList();

    @Override
    public boolean isSignedIn() {
        return this.currentUserId != null;
    }

    @Override
    public void signIn(AuthListener listener) {
        this.currentUserId = UUID.randomUUID().toString();
        listener.onSuccess();
    }

    public String getCurrentUserId() {
        return this.currentUserId;
    }

    public void addUser(UserRecord user, AuthListener listener) {
        this.users.add(user);
        listener.onSuccess();
    }

    public UserList getUsers() {
        return this.users;
    }
}
