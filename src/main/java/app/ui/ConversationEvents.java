/*
 * Empty interface that adds nothing beyond what it inherits from BaseConfig.
 */
package app.ui;

public interface ConversationEvents extends BaseConfig {
}
