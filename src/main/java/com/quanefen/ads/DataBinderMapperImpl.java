/*
 * Builds a binding for a view only when its layout id and the root tag that data binding gave it
 * agree.
 */
package com.quanefen.ads;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavo.metaldetector.emfdetector.detector.R;

import databinding.LayoutCornerBinding;
import databinding.ShimmerBannerPlaceholderBinding;

/** Maps the ads library's two layouts to their bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.layout_corner) {
            // A view of this layout without the expected root tag throws rather than being bound,
            // and the message carries the tag it had.
            if ("layout/layout_corner_0".equals(view.getTag())) {
                return new LayoutCornerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_corner is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.shimmer_banner_placeholder) {
            if ("layout/shimmer_banner_placeholder_0".equals(view.getTag())) {
                return new ShimmerBannerPlaceholderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for shimmer_banner_placeholder is invalid. Received: " + view.getTag());
        }
        // Null tells the caller that this mapper has no binding for the layout.
        return null;
    }
}
