/*
 * Settings screen that shows, hides or wires each row according to the stored ServiceConfig and
 * the premium status. It registers as the shared DiaryHolder's listener and starts that holder's
 * background load at most once. A tap on the language row opens the diary editor at the last
 * entry. If no entries exist yet, the tap is remembered and handled in onDiariesLoaded. onDestroy
 * unregisters the listener.
 */
package com.pelrevio.cam.dr.settings;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.book.DiaryBookEditorActivity;
import com.pelrevio.cam.dr.databinding.ActivitySettingsBinding;
import com.pelrevio.cam.dr.R;

import app.dialog.BaseBindingActivity;

import app.config.ServiceConfig;

import app.core.AppContext;

import app.tracking.DeviceIdHelper;

import diary.DiaryHolder;

import app.account.AccountDialog;

import app.diary.ui.ActionClickDispatcher;

import app.diary.ui.ViewClickDispatcher;

import app.storage.PrefsStore;

import app.user.PurchaseStatus;

import app.session.AppSession;

import settingsui.SettingsClickListener;

import settingsui.SettingsItemClickListener;

public class SettingsActivity extends BaseBindingActivity implements DiaryHolder.DiaryListener, View.OnClickListener {

    /**
     * Times of the last five VIP-layout taps, oldest first. The array is replaced with zeros after
     * the dialog opens, so the next five taps are counted afresh.
     */
    public long[] clickTimestamps = new long[5];

    public ServiceConfig userInfo;
    /**
     * Set when the language row is tapped while no entries exist, so onDiariesLoaded knows to open
     * the editor.
     */
    public boolean pendingDiaryCheck;

    @Override
    public final void setupBinding(ViewBinding withViewBinding) {
        ActivitySettingsBinding binding = (ActivitySettingsBinding) withViewBinding;
        DiaryHolder holder = DiaryHolder.INSTANCE;
        holder.listener = this;
        // start loading the diaries in the background only once
        if (!holder.loadStarted) {
            holder.loadStarted = true;
            AppContext.postOnBackground(holder);
        }

        binding.titleText.setText(R.string.settings_title);
        binding.backImage.setOnClickListener(new SettingsClickListener(this, 0));
        final String accountId = DeviceIdHelper.getAndroidId();
        binding.vipDescText.setText("设备ID: " + accountId);
        binding.vipTitleText.setText("我的账号：" + hashAccount(accountId));
        binding.itemLanguage.setOnClickListener(this);
        binding.itemRate.setOnClickListener(new SettingsItemClickListener(this, 0));
        binding.itemLogout.setOnClickListener(new ViewClickDispatcher(this, 10));
        binding.itemShare.setOnClickListener(new ActionClickDispatcher(this, 9));
        binding.itemAbout.setOnClickListener(new SettingsClickListener(this, 1));

        userInfo = AppSession.instance.container.configRepo.load();
        binding.itemAbout.setVisibility(userInfo.showInnerSubEnter ? View.VISIBLE : View.GONE);
        // The feedback row needs both a premium user and showSubCancel. Otherwise it is hidden
        // rather than left without a listener.
        if (PurchaseStatus.INSTANCE.isPremium() && userInfo.showSubCancel) {
            binding.itemFeedback.setOnClickListener(new SettingsItemClickListener(this, 1));
        } else {
            binding.itemFeedback.setVisibility(View.GONE);
        }
        // Only non-premium users with a configured test account get the VIP click, and with it the
        // five-tap dialog.
        if (!PurchaseStatus.INSTANCE.isPremium() && !TextUtils.isEmpty(userInfo.testAccount)) {
            binding.vipLayout.setOnClickListener(this);
        }
        // Each contact line hides itself when its config value is empty. With showCustomerService
        // set but all three values empty, all three lines are gone.
        if (userInfo.showCustomerService) {
            if (TextUtils.isEmpty(userInfo.wechat)) {
                binding.vipButtonText.setVisibility(View.GONE);
            } else {
                binding.vipButtonText.setText("微信：" + userInfo.wechat);
            }
            if (TextUtils.isEmpty(userInfo.qq)) {
                binding.versionText.setVisibility(View.GONE);
            } else {
                binding.versionText.setText("QQ：" + userInfo.qq);
            }
            if (TextUtils.isEmpty(userInfo.phone)) {
                binding.nameText.setVisibility(View.GONE);
            } else {
                binding.nameText.setText("电话：" + userInfo.phone);
            }
            binding.profileLayout.setClickable(true);
            binding.headerText.setOnClickListener(new ViewClickDispatcher(binding, 11));
            binding.itemPrivacy.setOnClickListener(new ActionClickDispatcher(binding, 10));
        } else {
            binding.itemPrivacy.setVisibility(View.GONE);
        }
        binding.vipPriceText.setText(getResources().getString(R.string.version_label) + "1.0");

    }

    @Override
    public void onClick(View v) {
        ActivitySettingsBinding binding = (ActivitySettingsBinding) this.binding;
        if (binding.itemLanguage == v) {
            DiaryHolder holder = DiaryHolder.INSTANCE;
            if (holder.entries.isEmpty()) {
                pendingDiaryCheck = true;
                showLoading();
            } else {
                // Positions count from zero, so three loaded entries open position 2, the last
                // one.
                startActivity(new Intent(this, DiaryBookEditorActivity.class).putExtra("position", holder.entries.size() - 1));
            }
        } else if (binding.vipLayout == v) {
            // five taps within two seconds open the test account dialog
            System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
            clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
            // After the shift, index 0 holds the fifth-latest tap. Taps at 0, 400, 800, 1200 and
            // 1600 ms pass the check. An unfilled slot still holds 0 and fails once uptime passes
            // two seconds.
            if (clickTimestamps[0] >= SystemClock.uptimeMillis() - 2000) {
                clickTimestamps = new long[5];
                AccountDialog dialog = new AccountDialog(this, userInfo.testAccount) {
                };
                dialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder outlives this screen, so it lets go of it here.
        if (DiaryHolder.INSTANCE.listener == this) {
            DiaryHolder.INSTANCE.listener = null;
        }
    }

    @Override
    public void onDiariesLoaded() {
        dismissLoading();
        // A tap on the diary row that waited for the load opens the last diary now.
        DiaryHolder holder = DiaryHolder.INSTANCE;
        if (pendingDiaryCheck && !holder.entries.isEmpty()) {
            startActivity(new Intent(this, DiaryBookEditorActivity.class).putExtra("position", holder.entries.size() - 1));
        }
        // Cleared even when entries are still empty, so a load with no diaries drops the pending
        // tap rather than keeping it.
        pendingDiaryCheck = false;
    }

    /**
     * Returns the stored test_use_account preference when one is set. Otherwise it returns the
     * absolute hash code of the ID as text, for example 96354 for "abc".
     */
    public static String hashAccount(String accountId) {
        int hash = Math.abs(accountId.hashCode());
        return PrefsStore.getDefault().getString("test_use_account", String.valueOf(hash));
    }

    public static final int FLAG_UNUSED = 0;
}
