/*
 * Handles the server's reply to the group alias request sent by
 * GroupSettingsFragment.onAliasInput. An accepted reply writes the new alias into the fragment's
 * selfMember and alias row and shows a success toast. Any other outcome shows the server's
 * message, or a fixed text with the result code or error code when that message is empty.
 */
package app.ui;

import com.prilara.im.kit.model.SimpleGroupAliasInfo;
import com.prilara.im.kit.net.base.StatusResult;

public class SetAliasCallback extends ApiCallback<StatusResult> {
    private final SimpleGroupAliasInfo info;
    private final CharSequence sequence;
    private final GroupSettingsFragment fragment;

    public SetAliasCallback(GroupSettingsFragment fragment, SimpleGroupAliasInfo info, CharSequence sequence) {
        this.fragment = fragment;
        this.info = info;
        this.sequence = sequence;
    }

    @Override
    public void onSuccess(StatusResult result) {
        if (result.isSuccess()) {
            // The stored alias is the trimmed value that was sent, and the row shows the same
            // trimmed text.
            fragment.selfMember.alias = info.alias;
            fragment.aliasItem.setDesc(sequence.toString().trim());
            ToastUtils.INSTANCE.showToast(fragment.getActivity(), "修改群昵称成功");
        } else {
            if (FlagNameUtil.isNotEmpty(result.getMessage())) {
                ToastUtils.INSTANCE.showToast(fragment.getActivity(), result.getMessage());
            } else {
                ToastUtils.INSTANCE.showToast(fragment.getActivity(), "修改群昵称失败: " + result.getCode());
            }
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        if (FlagNameUtil.isEmpty(message)) {
            ToastUtils.INSTANCE.showToast(fragment.getActivity(), "修改群昵称失败:" + errorCode);
        } else {
            ToastUtils.INSTANCE.showToast(fragment.getActivity(), message);
        }
    }
}
