/*
 * Chains two asynchronous calls into one LiveData. The URL from the portrait upload feeds channel
 * creation, and whichever step fails first sets its error code instead of an id.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.wildfirechat.remote.ChatManager;

/** Creates a channel: the portrait is uploaded first, then the IM client creates the channel. */
public class ChannelViewModel extends ViewModel {

    /** Answers the new channel's id, or the error code. */
    public MutableLiveData<OperationResult<String>> create(String channelId, String name, String portraitPath, String desc, String extra) {
        // A new LiveData is made for each call and stays empty until a callback fills it, so
        // observers see nothing at first. Each path below sets it once.
        MutableLiveData<OperationResult<String>> result = new MutableLiveData<>();
        ChatUserViewModel.uploadImage(portraitPath, new ApiCallback<String>() {
            @Override
            public void onSuccess(String url) {
                // Runs only after the upload succeeds, so the channel is created with the uploaded
                // URL rather than the local portraitPath.
                ChatManager.Instance().createChannel(channelId, name, url, desc, extra, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String id) {
                        result.setValue(new OperationResult<>(id));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        result.setValue(new OperationResult<>(code));
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                // When the upload fails, the chain stops here and createChannel is never called.
                // Only the code is kept; the message is dropped.
                result.setValue(new OperationResult<>(code));
            }
        });
        return result;
    }
}
