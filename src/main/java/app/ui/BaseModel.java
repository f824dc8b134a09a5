package app.ui;

import java.io.Serializable;

/**
 * Base of the app's server models (CompanyServerInfo, ConfigItemInfo, ...): they are kept and handed on as
 * Serializable extras.
 */
public class BaseModel implements Serializable {
}
