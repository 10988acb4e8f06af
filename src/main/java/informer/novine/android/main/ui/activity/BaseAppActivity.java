/*
 * Base activity that sends the user to the splash screen and closes itself when the shared
 * category list is null or empty. finish does not end a subclass's onCreate, which still runs
 * after super returns.
 */
package informer.novine.android.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import informer.novine.android.main.data.DataContainer;

public class BaseAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("informerr", "1");
        if (DataContainer.categories == null || DataContainer.categories.size() == 0) {
            Intent intent = new Intent(this, cubes.informer.rs.screens.splash.SplashActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
