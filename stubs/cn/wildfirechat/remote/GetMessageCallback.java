// Stand-in for the IM SDK (stubs/): a page of messages, or an error code.
package cn.wildfirechat.remote;

import java.util.List;

import cn.wildfirechat.message.Message;

public interface GetMessageCallback {
    void onSuccess(List<Message> messages, boolean hasMore);

    void onFailure(int errorCode);
}
