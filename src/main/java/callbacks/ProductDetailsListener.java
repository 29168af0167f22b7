/*
 * Receives a Product once its details are loaded.
 */
package callbacks;

import models.Product;

public interface ProductDetailsListener {

    void onProductLoaded(Product product);
}
