/*
 * Describes one dashboard tile as values fixed at construction: the icon and the name as int
 * values, and the FeatureType of the feature the tile opens.
 */
package models;

import types.FeatureType;

/**
 * One dashboard tile: its icon, its name and the feature it opens.
 */
public class FeatureItem {
    private final int iconRes;
    private final int nameRes;
    private final FeatureType type;

    public FeatureItem(int iconRes, int nameRes, FeatureType type) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.type = type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public FeatureType getType() {
        return type;
    }
}
