/*
 * Full-screen image preview built on the base preview activity, whose shared toolbar, decor view,
 * pager, adapter, image list, current position and index text it drives. toggleSystemUi hides or
 * shows the toolbar, switching its animation, the status bar colour and the system UI flags. A
 * pager listener keeps the current position and the index text in step. A confirm dialog removes
 * the current image, then either refreshes the pager or leaves the screen once the list is empty.
 */
package com.lqr.imagepicker.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.lqr.imagepicker.R;

public class FullScreenPreviewAct extends BaseImagePreviewAct implements View.OnClickListener {
    @Override
    public void toggleSystemUi() {
        // Toolbar visibility is the only toggle state. When the toolbar is showing, hide it and go
        // full screen; otherwise restore it.
        if (mToolbarLayout.getVisibility() == View.VISIBLE) {
            mToolbarLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.s0));
            mToolbarLayout.setVisibility(View.GONE);
            getWindow().setStatusBarColor(getColor(R.color.oi));
            // setSystemUiVisibility replaces the whole flag set rather than adding to it, so this
            // single flag is all that stays set.
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        } else {
            mToolbarLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.r0));
            mToolbarLayout.setVisibility(View.VISIBLE);
            getWindow().setStatusBarColor(getColor(R.color.ai));
            //重新设置显示
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void onBackPressed() {
        // The close button and the empty-list case of the delete dialog both leave the screen
        // through this method.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.O1) {
            showDeleteDialog();
        } else if (id == R.id.L1) {
            onBackPressed();
        }
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes by index at mCurrentPosition, which is the page the pager listener last
                // reported.
                mImageList.remove(mCurrentPosition);
                if (mImageList.size() > 0) {
                    mPagerAdapter.setData(mImageList);
                    mPagerAdapter.notifyDataSetChanged();
                    // The index text is one-based. For example, position 0 with two images left is
                    // formatted from 1 and 2.
                    mIndexText.setText(getString(R.string.o5, mCurrentPosition + 1, mImageList.size()));
                } else {//全部删除后则返回
                    onBackPressed();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // O1 opens the delete dialog when clicked, but it starts hidden here.
        ImageView imageView = findViewById(R.id.O1);
        imageView.setOnClickListener(this);
        imageView.setVisibility(View.GONE);

        // L1 in the toolbar closes the screen through onBackPressed.
        mToolbarLayout.findViewById(R.id.L1).setOnClickListener(this);

        // Sets the text for the starting page, because the listener below only fires on later page
        // changes.
        mIndexText.setText(getString(R.string.o5, mCurrentPosition + 1, mImageList.size()));

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps mCurrentPosition in step so that the delete dialog removes the page being
                // shown.
                mCurrentPosition = position;
                mIndexText.setText(getString(R.string.o5, position + 1, mImageList.size()));
            }
        });
    }
}
