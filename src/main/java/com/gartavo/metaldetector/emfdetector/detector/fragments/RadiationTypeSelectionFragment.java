/*
 * Wires the two meter rows to one click listener type, told apart by index, and sets the toolbar's
 * title and back arrow.
 */
package com.gartavo.metaldetector.emfdetector.detector.fragments;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.RadiationModeBindingBase;

import base.BindingFragment;

import com.gartavo.metaldetector.emfdetector.detector.R;

import detector.listeners.FragmentNavigationClickListener;
import detector.listeners.RadiationTypeClickListener;

/**
 * The choice between the analog meter and the digital meter, which is behind an interstitial.
 */
public class RadiationTypeSelectionFragment extends BindingFragment<RadiationModeBindingBase> {
    /**
     * Set in onViewCreated; after the interstitial, FragmentDialogCallback navigates with it to
     * the digital meter.
     */
    public NavController navController;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_radiation_type_selection;
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        navController = NavHostFragment.findNavController(this);
        // Index 0 marks the analog row and 1 the digital row for the shared listener.
        binding.radiationAnalogId.setOnClickListener(new RadiationTypeClickListener(this, 0));
        binding.radiationDigitalId.setOnClickListener(new RadiationTypeClickListener(this, 1));

        setUpToolbar(R.string.select_mode, new FragmentNavigationClickListener(view, 3));
    }
}
