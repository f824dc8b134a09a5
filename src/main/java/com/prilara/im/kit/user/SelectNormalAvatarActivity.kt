/*
 * Shows a grid of built-in avatars read from a raw JSON array and returns the one the user picks.
 * initView records the caller's current avatar URL, builds the grid, then wires up back and
 * confirm. selectedLayout and selectedAvatarUrl track the single highlighted item. Confirm is
 * clickable only when the selection differs from the current URL, and it returns the choice under
 * "avatarUrl" with RESULT_OK.
 */
package com.prilara.im.kit.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.prilara.im.base.BaseActivity
import app.ui.BR
import app.ui.DensityUtils
import app.ui.PortraitLoader
import app.ui.ScreenMetrics
import com.prilara.im.kit.R
import com.prilara.im.kit.databinding.ActivitySelectNormalAvatarBinding
import com.prilara.im.kit.viewmodel.AvatarViewModel
import org.json.JSONArray

class SelectNormalAvatarActivity :
    BaseActivity<AvatarViewModel, ActivitySelectNormalAvatarBinding>(R.layout.activity_select_normal_avatar) {

    /**
     * The highlight overlay currently shown, kept so it can be hidden when another item is tapped.
     */
    private var selectedLayout: FrameLayout? = null

    /**
     * Stays null until an item is tapped, so confirm returns nothing even for the pre-marked
     * current avatar.
     */
    private var selectedAvatarUrl: String? = null

    /**
     * The caller's avatar, which starts highlighted and keeps confirm disabled while it is the one
     * selected.
     */
    private var currentAvatarUrl: String? = null

    override val contentLayoutId: Int
        get() = BR.viewModel

    override fun initView(savedInstanceState: Bundle?) {
        currentAvatarUrl = intent.getStringExtra("avatarUrl")
        setupAvatarGrid()
        binding.back.setOnClickListener { onBackClick(it) }

        binding.confirm.setOnClickListener { onConfirmClick(it) }
    }

    // Reads the built-in avatar list from a raw JSON resource.
    private fun loadNormalAvatars() {
        // Clearing first keeps a rebuild from duplicating entries.
        viewModel.avatars.clear()
        val fileContent = resources.openRawResource(R.raw.normal_avatars).bufferedReader().use { it.readText() }
        // Expects an array of objects, each with an "avatarUrl" string. If that key is missing,
        // getString throws JSONException.
        val avatars = JSONArray(fileContent)
        val length = avatars.length()
        for (i in 0 until length) {
            val avatar = avatars.getJSONObject(i)
            viewModel.avatars.add(avatar.getString("avatarUrl"))
        }
    }

    private fun setupAvatarGrid() {
        loadNormalAvatars()
        binding.avatarContainer.removeAllViews()
        val size = viewModel.avatars.size
        for (i in 0 until size) {
            // With a null parent, the item's root layout params from XML are dropped, and sizing
            // is applied afterwards to the inner frame in bindAvatarItem.
            val itemView = LayoutInflater.from(this).inflate(
                R.layout.item_normal_avatar,
                null
            )
            binding.avatarContainer.addView(itemView)
            bindAvatarItem(itemView, i)
        }

        // When the current URL is null or not in the list, nothing is pre-highlighted, so confirm
        // is disabled here. When it is in the list, bindAvatarItem has already disabled it.
        if (currentAvatarUrl !in viewModel.avatars) {
            binding.confirm.isClickable = false
            binding.confirm.setTextColor(getColor(R.color.confirm_disabled))
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onConfirmClick(view: View) {
        if (!TextUtils.isEmpty(selectedAvatarUrl)) {
            val resultIntent = Intent()
            resultIntent.putExtra("avatarUrl", selectedAvatarUrl)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun bindAvatarItem(view: View, i: Int) {
        val flAvatar = view.findViewById<FrameLayout>(R.id.fl_avatar)!!
        val ivAvatar = view.findViewById<ImageView>(R.id.iv_avatar)!!
        val flSelect = view.findViewById<FrameLayout>(R.id.fl_select)!!
        val avatarUrl = viewModel.avatars[i]
        PortraitLoader.load(16f, ivAvatar, avatarUrl, null)
        val itemLayoutParams = flAvatar.layoutParams
        // Fits four items per row: screen width minus 152 dp, divided by 4. For example, 1080 px
        // at density 3 gives (1080 − 456) / 4 = 156 px per side.
        val itemSize = (DensityUtils.getScreenWidth(this) - ScreenMetrics.dp2px(this, 152)) / 4
        itemLayoutParams.height = itemSize
        itemLayoutParams.width = itemSize
        flAvatar.layoutParams = itemLayoutParams
        flAvatar.setOnClickListener { onAvatarItemClick(flSelect, avatarUrl, it) }
        // Only the highlight is restored here; selectedAvatarUrl is not set.
        if (currentAvatarUrl == avatarUrl) {
            flSelect.visibility = View.VISIBLE
            selectedLayout = flSelect
            binding.confirm.isClickable = false
            binding.confirm.setTextColor(getColor(R.color.confirm_disabled))
        }
    }

    private fun onAvatarItemClick(flSelect: FrameLayout, avatarUrl: String, view: View) {
        flSelect.visibility = View.VISIBLE
        // This is an identity check, so tapping the already highlighted item keeps it visible
        // instead of hiding it.
        if (selectedLayout !== flSelect) {
            selectedLayout?.visibility = View.GONE
        }
        selectedLayout = flSelect
        selectedAvatarUrl = avatarUrl
        // Tapping back onto the current avatar disables confirm again.
        if (!TextUtils.equals(currentAvatarUrl, avatarUrl)) {
            binding.confirm.isClickable = true
            binding.confirm.setTextColor(getColor(R.color.confirm_enabled))
        } else {
            binding.confirm.isClickable = false
            binding.confirm.setTextColor(getColor(R.color.confirm_disabled))
        }
    }
}
