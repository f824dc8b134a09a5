/*
 * View model holding one nullable ConversationInfo. Callers read and replace it with a plain
 * getter and setter, or directly through the public field.
 */
package app.ui;

import androidx.annotation.Nullable;
import com.prilara.im.base.mvvm.BaseViewModel;
import cn.wildfirechat.model.ConversationInfo;

public final class ConversationInfoHolder extends BaseViewModel {
    @Nullable
    public ConversationInfo conversationInfo;

    @Nullable
    public final ConversationInfo getConversationInfo() {
        return this.conversationInfo;
    }

    public final void setConversationInfo(@Nullable ConversationInfo conversationInfo) {
        this.conversationInfo = conversationInfo;
    }


}
