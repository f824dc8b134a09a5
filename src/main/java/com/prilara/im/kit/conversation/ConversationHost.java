package com.prilara.im.kit.conversation;

/** The chat screen as the input panel's actions see it. */
public interface ConversationHost {
    /** Lets the user pick the group members to call (audioOnly for a voice call). */
    void pickGroupMembersForCall(boolean audioOnly);
}
