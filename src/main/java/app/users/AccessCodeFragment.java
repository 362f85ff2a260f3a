/*
 * Renders an HTML page listing the users held in the session store. AccessPageBuilder builds the
 * page and it is set into the fragment's page view each time loadPage runs.
 */
package app.users;

import app.access.AccessPageBuilder;
import app.access.UserList;

import services.SessionStore;

public class AccessCodeFragment extends BaseUserFragment {

  public static AccessCodeFragment newInstance() {
    return new AccessCodeFragment();
  }

  @Override
  public int getPageId() {
    return 20;
  }

  @Override
  protected void loadPage() {
    SessionStore sessionStore = getServices().getSessionStore();
    UserList userList = sessionStore.getUserList();
    AccessPageBuilder builder = new AccessPageBuilder(getAppBuilder());
    String html = builder.buildUserListPage(userList);
    getPageView().setContent(html);
  }
}
