/*
 * Named permission that keeps BasicPermission's name and wildcard matching and adds no actions.
 */
package app.ui;

import java.security.BasicPermission;

public class CustomPermission extends BasicPermission {

    public CustomPermission(String name) {
        super(name);
    }

    public static final long serialVersionUID = 1408944367355875472L;
}
