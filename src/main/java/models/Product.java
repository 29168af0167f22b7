/*
 * Wraps one billing ProductDetails, fixed at construction, together with offer and price values
 * that are filled in through setters afterwards and stay null or 0 until then. Title, description,
 * micros and currency code can only be set, while the offer token, display price and period are
 * read back.
 */
package models;

import com.android.billingclient.api.ProductDetails;

/**
 * The subscription as loaded from billing: its details, the chosen offer and its monthly price.
 */
public class Product {
    /**
     * transient keeps the billing details out of Java serialization, and out of reflective
     * serializers that honour transient, so only the plain strings and numbers are written.
     */
    private final transient ProductDetails details;
    private String title;
    private String description;
    private String offerToken;
    private String price;
    private long priceMicros;
    private String currencyCode;
    private String period;

    public Product(ProductDetails details) {
        this.details = details;
    }

    public ProductDetails getDetails() {
        return details;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOfferToken() {
        return offerToken;
    }

    public void setOfferToken(String offerToken) {
        this.offerToken = offerToken;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceMicros(long priceMicros) {
        this.priceMicros = priceMicros;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
