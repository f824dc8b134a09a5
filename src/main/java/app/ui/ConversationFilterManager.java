/*
 * Keeps one shared list of BasePlugin instances and selects from it per conversation. getInstance
 * creates the single manager lazily under the class lock, and its constructor registers five
 * default plugin classes in a fixed order. getFilteredFilters walks the list in registration order
 * and returns a new list holding only the plugins whose isVisible is false for the given
 * conversation.
 */
package app.ui;

import cn.wildfirechat.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationFilterManager {
    public static ConversationFilterManager instance;
    public List<BasePlugin> filters = new ArrayList<>();

    private ConversationFilterManager() {
        registerDefaults();
    }

    public static synchronized ConversationFilterManager getInstance() {
        if (instance == null) {
            instance = new ConversationFilterManager();
        }
        return instance;
    }

    /**
     * Returns the registered filters that are not visible for the given conversation.
     */
    public List<BasePlugin> getFilteredFilters(Conversation conversation) {

        List<BasePlugin> allowedFilters = new ArrayList<>();

        for (BasePlugin filter : filters) {
            if (!filter.isVisible(conversation)) {
                allowedFilters.add(filter);
            }
        }
        return allowedFilters;
    }

    /** 
     * Batch register default filters.
     */
    public final void registerDefaults() {
        registerFilter(CorePlugin.class);
        registerFilter(VoipPlugin.class);
        registerFilter(MediaPickerHelper.class);
        registerFilter(ExtraPlugin.class);
        registerFilter(AddonPlugin.class);
    }

    /**
     * Register a filter by instantiating it through its no-arg constructor.
     */
    public void registerFilter(Class<? extends BasePlugin> filterClass) {
        try {
            // The class needs a public no-arg constructor; any failure is printed and that class
            // is skipped, and registering the same class twice adds two instances.
            BasePlugin filter = filterClass.getConstructor().newInstance();
            filters.add(filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Currently does nothing.
     */
    public void unregisterFilter(Class<? extends BasePlugin> filterClass) {
    }
}
