/*
 * Lets the current user edit a group's name, remark, their own alias, the announcement and the
 * portrait on one screen. The group comes from the "conversationInfo" intent extra, and the user's
 * own membership decides which management rows appear. GroupInfoViewModel loads the group, and
 * observers fill the fields and set which rows are visible. A portrait picked in the image picker
 * is kept as a local path until Save. Save then sends every trimmed field plus that path in one
 * updateGroupInfo call, and a success signal closes the screen.
 */
package com.prilara.im.kit.group

import android.content.Intent
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.wildfirechat.model.ConversationInfo
import cn.wildfirechat.model.GroupInfo
import cn.wildfirechat.model.GroupMember
import cn.wildfirechat.remote.ChatManager
import com.lqr.imagepicker.ImagePicker
import app.ui.SingleToast
import com.bumptech.glide.Glide
import com.prilara.im.kit.BaseActivity
import com.prilara.im.kit.R
import com.prilara.im.kit.databinding.ActivityMemberEditGroupBinding
import com.prilara.im.kit.group.manage.GroupManagerListActivity
import com.prilara.im.kit.group.manage.GroupMemberPermissionActivity
import com.prilara.im.kit.utils.FileUtils
import com.prilara.im.kit.viewmodel.GroupInfoViewModel
import com.prilara.im.kit.widget.InputLimitFilter
import picker.PickedImage

/**
 * Each field is read from its view at save time, so what the user has typed is what gets sent.
 */
class MemberEditGroupInfoAct : BaseActivity() {

    private lateinit var mViewBinding: ActivityMemberEditGroupBinding
    private lateinit var mViewModel: GroupInfoViewModel

    /**
     * The signed-in user's membership in this group, or null if the lookup finds none. Its type
     * decides which management rows show and which screens open.
     */
    private var groupMember: GroupMember? = null
    /**
     * The latest group pushed by the view model, stored by the group observer.
     */
    private var groupInfo: GroupInfo? = null
    /**
     * Absolute path of the image picked in onActivityResult. It stays empty until a pick succeeds
     * and is passed as the portrait argument on save.
     */
    private var portraitPath = ""

    fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_member_edit_group

    override fun initViews() {
        super.initViews()

        mViewModel = ViewModelProvider(this).get(GroupInfoViewModel::class.java)
        val conversationInfo =
            intent?.getParcelableExtra<ConversationInfo>("conversationInfo")
        // A null or blank target returns before the binding, the listeners, the observers and the
        // load are set up.
        val target = conversationInfo?.conversation?.target
        if (target.isNullOrBlank()) {
            return
        }
        mViewModel.setConversationInfo(conversationInfo)

        // Looks up the member by group target and the current user id.
        groupMember = ChatManager.Instance()
            .getGroupMember(conversationInfo?.conversation?.target, ChatManager.Instance().getUserId())

        // Binds to the already-inflated root view, since getLayoutId supplies the layout.
        mViewBinding = ActivityMemberEditGroupBinding.bind(requireViewById(R.id.rootFrameLayout))

        // The shared toolbar action view is repurposed as the Save button.
        val tvSave = requireViewById<TextView>(R.id.tv_action)
        tvSave.visibility = View.VISIBLE
        tvSave.setText(R.string.save)
        tvSave.setOnClickListener {
            saveGroupInfo()
        }

        // Prefilled from the membership, or empty when there is none.
        mViewBinding.aliasEditText.setText(groupMember?.alias ?: "")

        // Owner shows all four rows. Manager shows management and permissions but hides the
        // manager list. Any other type keeps the layout's own visibility.
        groupMember?.let {
            if (it.type == GroupMember.GroupMemberType.Owner) {
                mViewBinding.managementLayout.visibility = View.VISIBLE
                mViewBinding.memberPermissionLayout.visibility = View.VISIBLE
                mViewBinding.managerDivider.visibility = View.VISIBLE
                mViewBinding.managerListLayout.visibility = View.VISIBLE
            } else if (it.type == GroupMember.GroupMemberType.Manager) {
                mViewBinding.managementLayout.visibility = View.VISIBLE
                mViewBinding.memberPermissionLayout.visibility = View.VISIBLE
                mViewBinding.managerDivider.visibility = View.GONE
                mViewBinding.managerListLayout.visibility = View.GONE
            }
        }

        // Reads the current editability at click time, and a null value counts as not editable.
        mViewBinding.portraitLayout.setOnClickListener {
            val canModifyGroupInfo = mViewModel.portraitEditableLiveData().value ?: false
            if (canModifyGroupInfo) {
                ImagePicker.getInstance().pickImage(this, REQUEST_CODE_IMAGE)
            }
        }
        mViewBinding.groupNameItemLayout.setOnClickListener {
        }
        mViewBinding.announcementLayout.setOnClickListener {
        }
        // Only the owner opens the manager list, and nothing happens until group info has loaded.
        mViewBinding.managerListLayout.setOnClickListener {
            if (groupMember?.type == GroupMember.GroupMemberType.Owner) {
                mViewModel.groupInfoLiveData().value?.let {
                    val intent = Intent(this@MemberEditGroupInfoAct, GroupManagerListActivity::class.java)
                    intent.putExtra("groupInfo", it)
                    startActivity(intent)
                }
            }
        }
        // Owners and managers may open it, and the view model's hasPermission result is passed
        // along as an extra.
        mViewBinding.memberPermissionLayout.setOnClickListener {
            if (groupMember?.type == GroupMember.GroupMemberType.Owner || groupMember?.type == GroupMember.GroupMemberType.Manager) {
                mViewModel.groupInfoLiveData().value?.let {
                    val intent = Intent(this@MemberEditGroupInfoAct, GroupMemberPermissionActivity::class.java)
                    intent.putExtra("groupInfo", it)
                    intent.putExtra("hasPermission", mViewModel.hasPermission())
                    startActivity(intent)
                }
            }
        }

        // Caps the announcement at 2000 through InputLimitFilter, whose callback shows a limit
        // toast.
        mViewBinding.announcementEditText.filters = arrayOf<InputFilter>(InputLimitFilter(2000) {
            SingleToast.showShortRes(this, R.string.group_announcement_limit)
        })

        // Observers are attached before the load is requested, so the loaded values reach the
        // views.
        observeViewModel()

        mViewModel.loadGroupInfo()
    }

    private fun observeViewModel() {
        // 监听群组信息变化
        mViewModel.groupInfoLiveData().observe(this) { group ->
            groupInfo = group
            // Each new group value rewrites the name and remark fields and replaces any unsaved
            // text in them.
            Glide.with(this).load(group.portrait).placeholder(R.drawable.group_portrait_placeholder).into(mViewBinding.portraitImageView)
            mViewBinding.groupNameEditText.setText(group.name)
            mViewBinding.remarkEditText.setText(group.remark)
        }

        // 监听群公告变化
        mViewModel.announcementLiveData().observe(this) { announcement ->
            mViewBinding.announcementEditText.setText(announcement.text)
        }

        // A true value reports result code 200 to the caller and closes. False is ignored, so the
        // screen stays open.
        mViewModel.saveSuccessLiveData().observe(this) { isSaved ->
            if (isSaved) {
                setResult(200)
                finish()
            }
        }

        // Hides the loading dialog that saveGroupInfo showed.
        mViewModel.loadingFinishedLiveData().observe(this) { isFinished ->
            if (isFinished) {
                hideLoading()
            }
        }

        // The portrait row and its arrow follow the editability flag together.
        mViewModel.portraitEditableLiveData().observe(this) { canModify ->
            if (canModify) {
                mViewBinding.portraitLayout.visibility = View.VISIBLE
                mViewBinding.portraitArrowView.visibility = View.VISIBLE
            } else {
                mViewBinding.portraitLayout.visibility = View.GONE
                mViewBinding.portraitArrowView.visibility = View.GONE
            }
        }

        mViewModel.announcementVisibleLiveData().observe(this) { isVisible ->
            if (isVisible) {
                mViewBinding.announcementLayout.visibility = View.VISIBLE
            } else {
                mViewBinding.announcementLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Shows more than hideAdminControls hides, because it also touches the group name and
     * announcement layouts.
     */
    private fun showAdminControls() {
        mViewBinding.portraitLayout.visibility = View.VISIBLE
        mViewBinding.groupNameLayout.visibility = View.VISIBLE
        mViewBinding.announcementLayout.visibility = View.VISIBLE
        mViewBinding.portraitArrowView.visibility = View.VISIBLE
        mViewBinding.managementLayout.visibility = View.VISIBLE
    }

    private fun hideAdminControls() {
        mViewBinding.portraitLayout.visibility = View.GONE
        mViewBinding.portraitArrowView.visibility = View.GONE
        mViewBinding.managementLayout.visibility = View.GONE
    }

    private fun saveGroupInfo() {
        // Every field is trimmed, so "  Team  " is sent as "Team".
        val groupName = mViewBinding.groupNameEditText.text.toString().trim()
        // 处理群备注
        val groupRemark = mViewBinding.remarkEditText.text.toString().trim()
        val alias = mViewBinding.aliasEditText.text.toString().trim()
        val groupAnnouncement = mViewBinding.announcementEditText.text.toString().trim()

        // Returns before showLoading, so no dialog is left open when there is no group id.
        val groupId = mViewModel.getConversationInfo()?.conversation?.target ?: return

        showLoading(R.string.loading)

        // All fields are sent on every save, whether or not they changed.
        mViewModel.updateGroupInfo(
            groupId = groupId,
            groupName = groupName,
            groupAnnouncement = groupAnnouncement,
            alias = alias,
            remark = groupRemark,
            portrait = portraitPath
        )
    }

    /**
     * Only the image request with RESULT_OK is handled. A cancelled pick leaves portraitPath as it
     * was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_IMAGE -> {
                if (RESULT_OK == resultCode) {
                    // 获取选择的图片数据
                    val items = data?.getSerializableExtra("extra_result_items") as ArrayList<PickedImage>?
                    if (items.isNullOrEmpty()) {
                        SingleToast.showShort(this, getString(R.string.no_image_selected))
                        return
                    }

                    // If no file can be resolved from the picked path, the user gets a toast and
                    // portraitPath stays unchanged.
                    val file = FileUtils.getFile(items[0].path)
                    if (file == null) {
                        SingleToast.showShort(this, getString(R.string.image_file_unavailable))
                        return
                    }
                    // The local preview is shown at once, and the path is only sent when the user
                    // saves.
                    portraitPath = file.absolutePath
                    Glide.with(this).load(portraitPath).placeholder(R.drawable.group_portrait_placeholder).into(mViewBinding.portraitImageView)
                }
            }
        }
    }

    companion object {
        /**
         * The same code is used by pickImage and matched in onActivityResult.
         */
        private const val REQUEST_CODE_IMAGE = 300
    }
}
