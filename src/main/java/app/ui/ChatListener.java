package app.ui;

/**
 * Declares nothing itself; all its members come from BaseConfig.
 */
public interface ChatListener extends BaseConfig {
}
