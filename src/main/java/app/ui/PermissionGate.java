/*
 * Static gate for ClientReport objects: isAllowed returns false when no filter is installed, the
 * report is null, or ConfigUtils refuses the app context, and otherwise returns the filter's
 * verdict.
 */
package app.ui;

public class PermissionGate {
  public interface Token {}
  public interface Filter2 {
    boolean accept(ClientReport r);
  }

  public static Token token;
  public static Filter2 filter;

  public static void setToken(Token token) {
    PermissionGate.token = token;
  }

  public static boolean isAllowed(ClientReport r) {
    Filter2 f = filter;
    if (f == null || r == null) {
      Logger2.logDebug("rc params is null, not cpra");
      return false;
    }
    if (!ConfigUtils.isPermitted(AppContext2.getContext())) {
      Logger2.logDebug("rc app not permission to cpra");
      return false;
    }
    return f.accept(r);
  }
}
