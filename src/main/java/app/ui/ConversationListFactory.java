/*
 * Supplies the ViewModelProvider with ConversationListViewModel instances, each built from the
 * conversation type list and id list held here.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import cn.wildfirechat.model.Conversation;

import java.util.List;

public class ConversationListFactory implements ViewModelProvider.Factory {
    /**
     * The lists are stored by reference and handed unchanged to every view model this factory
     * creates.
     */
    public List<Conversation.ConversationType> conversationTypes;
    public List<Integer> ids;

    public ConversationListFactory(List<Conversation.ConversationType> conversationTypes, List<Integer> ids) {
        this.conversationTypes = conversationTypes;
        this.ids = ids;
    }

    /**
     * modelClass is ignored; the cast is unchecked, so asking for an unrelated class fails with
     * ClassCastException at the caller.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        //noinspection unchecked
        return (T) new ConversationListViewModel(conversationTypes, ids);
    }
}
