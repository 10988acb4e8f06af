package cubes.informer.rs.screens.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cubes.informer.rs.R;
import cubes.informer.rs.common.notifications.NotificationsHelperMain;
import cubes.informer.rs.common.notifications.NotificationsPermissionDialogFragment;
import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.databinding.ActivityMainBinding;
import cubes.informer.rs.domain.model.Category;
import cubes.informer.rs.screens.common.BaseActivity;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.common.screen_navigator.ScreenNavigator;

/**
 * Hosts the bottom navigation tabs and receives category picks so that Home can open filtered by
 * the picked category.
 */
public class MainActivity extends BaseActivity implements ShowCategoryListener {
    /**
     * 0 means no category. It is set to another value only during the synchronous tab switch in
     * showCategory.
     */
    private int mSelectedCategoryId = 0;
    private ActivityMainBinding mBinding;
    private ScreenNavigator mScreenNavigator;
    private NotificationsHelperMain mNotificationsHelper;
    /**
     * Registered as a field initializer because the launcher must be registered before the
     * activity starts. The callback runs after onCreate has set mNotificationsHelper.
     */
    private final ActivityResultLauncher<String> mRequestPermissionLauncher =
        registerForActivityResult(
            // To request permission to send notifications
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                // Check notifications state whatever the user chose.
                mNotificationsHelper.checkNotifications();
            }
        );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMainBinding.inflate(LayoutInflater.from(this));

        // Padding to be under status bar.
        ViewUtils.setStatusBarPadding(mBinding.statusBarBg);

        setContentView(mBinding.getRoot());

        // Must be set before the initial Home selection below, because that selection fires the
        // item listener, which uses the navigator.
        mScreenNavigator = getCompositionRoot().getScreenNavigator();

        mNotificationsHelper = getCompositionRoot().getNotificationsHelper();

        // Logo on click - select Home
        mBinding.logo.setOnClickListener(v -> mBinding.bottomNavigation.setSelectedItemId(R.id.home));
        // Menu on click - select Categories
        mBinding.menu.setOnClickListener(v -> mBinding.bottomNavigation.setSelectedItemId(R.id.categories));

        // Init bottom nav view
        setUpBottomNavigation();

        // Only on first creation, not when the activity is recreated.
        if (savedInstanceState == null) {
            // Make home active.
            mBinding.bottomNavigation.setSelectedItemId(R.id.home);

            // Open url from notification, if app was started from one.
            checkFromNotificationStarted();

            // Ask for permission to create / use notifications
            askForNotificationsPermission();
        }
        else {
            // Set listener again on the dialog restored after recreation.
            Fragment fr = getSupportFragmentManager().findFragmentByTag( "Tag_N");
            // Null when the dialog was not showing at recreation. A restored dialog loses its
            // listener, so it is attached again here.
            if (fr != null) {
                Tools.log("onCreate() savedInstanceState, setListener");
                setListener((NotificationsPermissionDialogFragment) fr);
            }
        }

        // To keep drawable icon color as is, without this icons are transparent.
        mBinding.bottomNavigation.setItemIconTintList(null);
    }

    /**
     * Runs only on first creation, so a recreated activity does not reopen the url. A push without
     * a url only opens the app.
     */
    private void checkFromNotificationStarted() {
        // "from_notification" is true if app was started from notification
        if (getIntent().getBooleanExtra("from_notification", false)) {
            String sUrl = getIntent().getStringExtra("url");
            if (sUrl != null) {
                mScreenNavigator.openUrl(sUrl);
            }
        }
    }

    /**
     * If permission is already granted, or on versions before 33, the state is checked right away.
     * Otherwise the check waits for the launcher's result.
     */
    private void askForNotificationsPermission() {
        // Runtime notifications permission exists from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                Tools.log("**** Notifications already granted.");
                // Check notifications state, and show / hide error image
                mNotificationsHelper.checkNotifications();
                return;
            }

            if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                Tools.log("**** Show notifications dialog.");
                // Explain to the user why the app needs the permission.
                NotificationsPermissionDialogFragment dialog = new NotificationsPermissionDialogFragment();
                // If positive button is pressed, the system permission request is launched.
                setListener(dialog);
                // This tag must match the lookup in onCreate, or the restored dialog stays without
                // a listener.
                dialog.show(getSupportFragmentManager(), "Tag_N");
                return;
            }

            // Show system permission request.
            mRequestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        }
        else {
            // For android version < 33, this will check notifications state and show / hide error image
            mNotificationsHelper.checkNotifications();
        }
    }

    /**
     * Used both when the dialog is first shown and after recreation, because the listener is not
     * saved with the fragment.
     */
    private void setListener(NotificationsPermissionDialogFragment dialog) {
        // If positive button is pressed, player want to allow notifications.
        dialog.setListener(new NotificationsPermissionDialogFragment.Listener() {
            @Override
            public void onOkClick() {
                mRequestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
            }
        });
    }

    private void setUpBottomNavigation() {
        // Returning true always accepts the selection, even for item ids the switch does not
        // handle.
        mBinding.bottomNavigation.setOnItemSelectedListener(item -> {
            FrameLayout fl = mBinding.fragmentContainer;
            switch (item.getItemId()) {
                case R.id.categories:
                    mScreenNavigator.showCategories(fl);
                    break;

                case R.id.home:
                    // Category selected from categories screen, 0 by default.
                    mScreenNavigator.showHome(fl, mSelectedCategoryId);
                    break;

                case R.id.latest:
                    mScreenNavigator.showLatest(fl);
                    break;

                case R.id.search:
                    mScreenNavigator.showSearch(fl);
                    break;
            }

            return true;
        });
    }

    @Override
    public void onBackPressed() {
        // Back from another tab returns to Home first, so the app is left only from Home.
        if (mBinding.bottomNavigation.getSelectedItemId() == R.id.home) {
            super.onBackPressed();
        }
        else {
            // Go to home page.
            mBinding.bottomNavigation.setSelectedItemId(R.id.home);
        }
    }

    /**
     * Called when player selects a category.
     * @param category selected category
     */
    @Override
    public void showCategory(Category category) {
        // Show home fragment with selected category.
        mSelectedCategoryId = category.id();
        // The item listener runs inside this call and reads mSelectedCategoryId before it is
        // reset. Later Home selections from the logo or back therefore show the default.
        mBinding.bottomNavigation.setSelectedItemId(R.id.home);
        // Return to default value.
        mSelectedCategoryId = 0;
    }
}
