// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package y3;

import android.graphics.Typeface;

/** What every chart component has: enabled (a), typeface (d) and text colour (f). */
public class ComponentBase {
    public boolean a = true;
    public Typeface d;
    public int f;
}
