/*
 * Lays a title and a switch side by side, with the title read from the view's title attribute.
 */
package com.gartavo.metaldetector.emfdetector.detector.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.gartavo.metaldetector.emfdetector.detector.R;

/** A settings row: its title and a switch that shows the setting; a click on the row changes it. */
public class SettingView extends LinearLayout {
    public final SwitchCompat switchView;

    public SettingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // The TypedArray is read before recycle, since its values are gone once it returns to the
        // pool.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.SettingView);
        TextView title = new TextView(context);
        title.setText(attributes.getText(R.styleable.SettingView_title));
        attributes.recycle();
        switchView = new SwitchCompat(context);
        // With the switch not clickable, a tap anywhere on the row reaches the row's own click
        // listener.
        switchView.setClickable(false);
        // Width 0 with weight 1 lets the title take all the space the switch leaves.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(switchView);
    }
}
