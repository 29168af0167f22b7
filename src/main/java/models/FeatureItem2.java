/*
 * Describes one row of the plan comparison as values fixed at construction: the icon and name as
 * int values, and one flag for each plan saying whether it includes the feature.
 */
package models;

/**
 * One row of the subscription screen's feature table: whether the premium and the basic plan
 * include the feature.
 */
public class FeatureItem2 {
    private final int iconRes;
    private final int nameRes;
    private final boolean inPremium;
    private final boolean inBasic;

    public FeatureItem2(int iconRes, int nameRes, boolean inPremium, boolean inBasic) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.inPremium = inPremium;
        this.inBasic = inBasic;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public boolean isInPremium() {
        return inPremium;
    }

    public boolean isInBasic() {
        return inBasic;
    }
}
