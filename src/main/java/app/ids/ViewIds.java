/*
 * Exposes the R.id.signView resource id under a shared constant name.
 */
package app.ids;

import com.jalrorex.textrepeater.R;

public abstract class ViewIds {

    public static final int viewId = R.id.signView;
}
