/*
 * Shows the FAQ layout and makes its toolbar the activity's action bar, with the FAQ title and an
 * up arrow.
 */
package com.gartavo.metaldetector.emfdetector.detector.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import base.BindingFragment;

import app.binding.HowToUseBindingBase;

import com.gartavo.metaldetector.emfdetector.detector.R;

import detector.listeners.FragmentNavigationClickListener;

import androidx.appcompat.app.AppCompatActivity;

public class FaqFragment extends BindingFragment<HowToUseBindingBase> {
    public Context context;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_faq;
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        context = view.getContext();

        // The toolbar's own title view carries the FAQ text, and the activity title is set from
        // the empty string resource.
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(context.getString(R.string.faq));
        requireActivity().setTitle(R.string.empty);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Index 2 goes to the up arrow's listener, alongside 0 and 1 from the two radiation
        // fragments.
        toolbar.setNavigationOnClickListener(new FragmentNavigationClickListener(view, 2));
    }
}
