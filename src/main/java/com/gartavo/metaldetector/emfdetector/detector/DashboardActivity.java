/*
 * Sets the dashboard layout as content, keeps the screen awake when the saved setting asks for it,
 * and ties two ad dialog singletons to this activity's lifecycle.
 */
package com.gartavo.metaldetector.emfdetector.detector;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.SimpleConstraintBinding;

import com.quanefen.ads.dialogs.StartAppDialog;
import com.quanefen.ads.utils.Dialogs;

import settings.AppSettings;

/** The launcher activity: hosts the navigation graph, whose start is the main menu. */
public class DashboardActivity extends AppCompatActivity {
    public SimpleConstraintBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        // The setting is read once per creation; this method only adds the flag and never clears
        // it.
        if (AppSettings.isScreenWakeOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        getLifecycle().addObserver(StartAppDialog.INSTANCE);
        getLifecycle().addObserver(Dialogs.INSTANCE);
    }
}
