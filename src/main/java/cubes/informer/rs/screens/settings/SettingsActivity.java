/*
 * Shows one switch that mirrors whether the app may post notifications, counted as on only when
 * both app-level notifications and the channel are enabled. The switch never changes the setting
 * itself: flipping it opens the matching system settings screen. When the user comes back,
 * onResume re-reads the real state and resets the switch to it. The notifications helper from the
 * composition root supplies both checks and checkNotifications, which runs whenever the switch and
 * the real state agree.
 */
package cubes.informer.rs.screens.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import androidx.annotation.RequiresApi;

import cubes.informer.rs.common.CrashLogger;
import cubes.informer.rs.common.notifications.NotificationsHelperMain;
import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.databinding.ActivitySettingsBinding;
import cubes.informer.rs.screens.common.BaseActivity;
import cubes.informer.rs.screens.common.ViewUtils;

public class SettingsActivity extends BaseActivity {

    private NotificationsHelperMain mNotificationsHelper;
    private ActivitySettingsBinding mBinding;

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySettingsBinding.inflate(LayoutInflater.from(this));
        ViewUtils.setStatusBarPadding(mBinding.toolbar);
        ViewUtils.setNavigationBarPadding(mBinding.getRoot());
        setContentView(mBinding.getRoot());
        mNotificationsHelper = getCompositionRoot().getNotificationsHelper();

        mBinding.back.setOnClickListener(view -> onBackPressed());
        mBinding.title.setText("Podešavanja");

        // Check for notifications
        boolean appNotificationsEnabled = mNotificationsHelper.areNotificationsEnabled();
        boolean channelEnabled = mNotificationsHelper.channelEnabledInSettings();
        // The listener is attached only after this setChecked, so setting the initial state opens
        // no settings screen.
        boolean notificationsEnabled = appNotificationsEnabled &&
                channelEnabled;
        mBinding.toggleNotification.setChecked(notificationsEnabled);
        mBinding.toggleNotification.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This may still hold what the user flipped before leaving for system settings.
        boolean isChecked = mBinding.toggleNotification.isChecked();
        boolean appNotificationsEnabled = mNotificationsHelper.areNotificationsEnabled();
        boolean channelEnabled = mNotificationsHelper.channelEnabledInSettings();

        Tools.log("areNotificationsEnabled: " + appNotificationsEnabled +
                ", channelEnabled: " + channelEnabled);

        boolean notificationsEnabled = appNotificationsEnabled &&
                channelEnabled;

        Tools.log("onResume() checked: " + isChecked +
                ", notificationsEnabled: " + notificationsEnabled);

        // When the switch already matches, setChecked below changes nothing and fires no listener,
        // so checkNotifications runs here. When it differs, setChecked flips the switch, and the
        // listener sees checked equal to the fresh state and calls checkNotifications itself.
        if (isChecked == notificationsEnabled) {
            mNotificationsHelper.checkNotifications();
        }

        mBinding.toggleNotification.setChecked(notificationsEnabled);
    }

    private void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        boolean appNotificationsEnabled = mNotificationsHelper.areNotificationsEnabled();
        boolean channelEnabled = mNotificationsHelper.channelEnabledInSettings();

        Tools.log("areNotificationsEnabled: " + appNotificationsEnabled +
                ", channelEnabled: " + channelEnabled);

        boolean notificationsEnabled = appNotificationsEnabled &&
                channelEnabled;

        Tools.log("setOnCheckedChangeListener() checked: " + checked +
                ", notificationsEnabled: " + notificationsEnabled);

        // A mismatch means the user asked for a state the system does not have. Example: app
        // notifications on, channel off, and the user switches on, so the channel screen opens;
        // with app notifications off, the app-level screen opens instead.
        if (checked != notificationsEnabled) {
            if (checked) {
                // If app notification disabled
                // Open application notification settings and enable them
                if (!appNotificationsEnabled) {
                    openNotificationsSettings();
                } else {
                    // Open notification channel settings and enable it
                    openChannelSettings();
                }

            } else {
                // Open settings to disable notifications
                openNotificationsSettings();
            }
        } else {
            mNotificationsHelper.checkNotifications();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openChannelSettings() {
        // Below Android O this records an exception and opens nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            CrashLogger.recordException(new Exception("Illegal state exception"));
            return;
        }
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, "channel_id");

        // A failed launch, such as no activity handling the action, is recorded instead of
        // crashing the screen.
        try {
            startActivity(intent);
        } catch (Exception e) {
            CrashLogger.recordException(e);
        }
    }

    private void openNotificationsSettings() {
        Intent intent;
        // Android O and later open the per-app notification screen; older versions open the app's
        // details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse("package:" + getPackageName()));
        }
        startActivity(intent);
    }
}
