/*
 * Product record with final fields, built with type PRODUCT; getId() returns the product id. The
 * one-argument constructor uses the id as the name too.
 */
package app.ui;

/**
 * 产品信息
 */
public final class ProductInfo extends BaseInfo {

    public final String productId;
    public final String productName;

    public ProductInfo(String id) {
        this(id, id);
    }

    public ProductInfo(String productId, String productName) {
        super(InfoType.PRODUCT);
        this.productId = productId;
        this.productName = productName;
    }

    @Override
    public String getId() {
        return productId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }
}
