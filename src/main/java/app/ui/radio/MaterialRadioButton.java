/*
 * Radio button that can tint itself with colors taken from the current theme. The constructor
 * wraps the context with a theme overlay, passes an explicit tint attribute to c_2.d if one is
 * set, and records whether theme colors are wanted. The theme tint list is built lazily and handed
 * over on attach or whenever setUseMaterialThemeColors is called.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.c_2;

import com.google.android.material.internal.ThemeEnforcement;

import colors.ThemeColors;
import res.Attrs;
import res.Styleables;
import res.Styles;
import resources.ResourceUtils;
import theme.ThemeOverlay;

public class MaterialRadioButton extends AppCompatRadioButton {

    private static final int defaultStyleRes = Styles.radioButton;
    /**
     * Four enabled and checked combinations; getMaterialThemeColorsTintList fills its colors in
     * this same order, so the indexes must stay aligned.
     */
    private final static int[][] STATE_TINTS = new int[][] {
            new int[] { android.R.attr.state_enabled, android.R.attr.state_checked },
            new int[] { android.R.attr.state_enabled, -android.R.attr.state_checked },
            new int[] { -android.R.attr.state_enabled, android.R.attr.state_checked },
            new int[] { -android.R.attr.state_enabled, -android.R.attr.state_checked }
    };
    private ColorStateList themeTintList;
    private boolean useMaterialThemeColors;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only hands over the theme tint when theme colors are wanted and c_2.b returns null for
        // this view.
        if (useMaterialThemeColors && c_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false hands null to c_2.d instead of the theme list.
        c_2.d(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so theme changes after the first call are not picked up.
        if (themeTintList == null) {
            int colorControlActivated = ThemeColors.getColor(this, Attrs.colorControlActivated);
            int colorControlNormal = ThemeColors.getColor(this, Attrs.colorControlNormal);
            int colorSurface = ThemeColors.getColor(this, Attrs.colorSurface);

            int[][] states = STATE_TINTS;

            int[] colors = new int[states.length];

            // Each entry passes the surface color, a control color and a factor to
            // ThemeColors.layer: 1 for enabled and checked, 0.54 for enabled and unchecked, 0.38
            // for both disabled states.
            colors[0] = ThemeColors.layer(colorSurface, colorControlActivated, 1f);
            colors[1] = ThemeColors.layer(colorSurface, colorControlNormal, 0.54f);
            colors[2] = ThemeColors.layer(colorSurface, colorControlNormal, 0.38f);
            colors[3] = ThemeColors.layer(colorSurface, colorControlNormal, 0.38f);

            themeTintList = new ColorStateList(states, colors);
        }
        return themeTintList;
    }

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, Attrs.radioButtonStyle);
    }

    public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(ThemeOverlay.wrap(context, attrs, defStyleAttr, defaultStyleRes), attrs, defStyleAttr);

        // Takes the wrapped context from super, so styled attributes resolve against the overlay
        // theme.
        context = getContext();

        TypedArray a = ThemeEnforcement.obtainStyledAttributes(
                context,
                attrs,
                Styleables.radioButton,
                defStyleAttr,
                defaultStyleRes
        );

        if (a.hasValue(Styleables.radioButtonTint)) {
            c_2.d(this, ResourceUtils.getColorStateList(context, a, Styleables.radioButtonTint));
        }
        // Only stored here; the theme tint is applied later, in onAttachedToWindow.
        useMaterialThemeColors = a.getBoolean(Styleables.radioButtonUseThemeColors, false);

        a.recycle();
    }
}
