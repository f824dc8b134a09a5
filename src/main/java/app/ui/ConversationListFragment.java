package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConversationListFragment extends Fragment implements ConversationAdapter.OnConversationClickListener {
    public static final int REQUEST_CODE_PICK_TARGET = 100;
    public RecyclerView conversationList;
    public List<ConversationInfo> conversationInfos = new ArrayList<>();
    public ActivityContactViewModel viewModel;

    public OnConversationSelectedListener listener;

    public interface OnConversationSelectedListener {
        void onConversationSelected(Conversation conversation);
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        // bindViews has to run before setupContent, because setupContent sets the adapter and
        // layout manager on conversationList, which is null until it is bound.
        bindViews(view);
        setupContent();
        return view;
    }

    private void setupContent() {
        // The provider is keyed on the activity, so every fragment in the same activity shares one
        // ActivityContactViewModel and its LiveData. getActivity() is non-null while onCreateView
        // runs.
        viewModel = new androidx.lifecycle.ViewModelProvider(getActivity()).get(ActivityContactViewModel.class);

        ConversationAdapter adapter = new ConversationAdapter(this);
        conversationList.setAdapter(adapter);
        conversationList.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<Conversation.ConversationType> types =
                Arrays.asList(
                        Conversation.ConversationType.Single,
                        Conversation.ConversationType.Group);
        List<Integer> lines = Arrays.asList(0);
        ChatManager.Instance()
                .getConversationListAsync(
                        types,
                        lines,
                        new ConversationListCallback() {
                            @Override
                            public void onSuccess(List<ConversationInfo> conversationInfos) {
                                // The field is replaced so that later LiveData changes forward
                                // this list and not the empty initial one. Until the callback
                                // succeeds, the observer passes an empty list to the view model.
                                ConversationListFragment.this.conversationInfos =
                                        conversationInfos;
                                adapter.setConversations(conversationInfos);
                                adapter.notifyDataSetChanged();
                            }

                            // On failure the field and adapter stay as they were, so the list
                            // stays empty.
                            @Override
                            public void onFail(int errorCode) {}
                        });

        adapter.setListener(this);

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // is added again on each onCreateView. The list it receives is ignored: the stored infos
        // are sent to the view model and the whole adapter is redrawn.
        viewModel
                .conversationsLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        new androidx.lifecycle.Observer<List<Conversation>>() {
                            @Override
                            public void onChanged(List<Conversation> conversations) {
                                viewModel.updateConversationInfos(conversationInfos);
                                adapter.notifyDataSetChanged();
                            }
                        });

        viewModel
                .showCheckBoxLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        new androidx.lifecycle.Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean showCheckBox) {
                                // The Boolean comes straight from LiveData, so a null posted there
                                // reaches the adapter unchanged.
                                adapter.setShowCheckBox(showCheckBox);
                                adapter.notifyDataSetChanged();
                            }
                        });
    }

    private void bindViews(View view) {
        conversationList = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void onConversationClick(ConversationInfo conversationInfo) {
        // A click is dropped when no listener is set or the adapter passes a null info.
        if (listener != null && conversationInfo != null) {
            listener.onConversationSelected(conversationInfo.conversation);
        }
    }

    public void setOnConversationSelectedListener(OnConversationSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results go to the superclass. On RESULT_OK, data is
        // assumed non-null.
        if (requestCode == REQUEST_CODE_PICK_TARGET && resultCode == RESULT_OK) {
            // A "groupInfo" extra takes precedence. "userInfo" is read only when no group came
            // back, and if neither is present no callback fires.
            GroupInfo groupInfo = data.getParcelableExtra("groupInfo");
            Conversation conversation = null;
            if (groupInfo != null) {
                conversation =
                        new Conversation(
                                Conversation.ConversationType.Group, groupInfo.target, 0);
            } else {
                UserInfo userInfo = data.getParcelableExtra("userInfo");
                if (userInfo != null) {
                    conversation =
                            new Conversation(
                                    Conversation.ConversationType.Single, userInfo.uid, 0);
                }
            }
            if (listener != null && conversation != null) {
                listener.onConversationSelected(conversation);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns null if called before setupContent has run for this fragment.
     */
    public static ActivityContactViewModel getViewModel(
            ConversationListFragment fragment) {
        return fragment.viewModel;
    }
}
