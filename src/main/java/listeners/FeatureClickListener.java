/*
 * Receives the FeatureType of the feature that was tapped.
 */
package listeners;

import types.FeatureType;

public interface FeatureClickListener {

    void onFeatureClick(FeatureType feature);
}
