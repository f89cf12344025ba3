/*
 * Wraps a list of ProductType entries in productCat, with a plain getter and setter.
 */
package com.evmevex.yx.bean;

import java.util.List;

public class ProductTypes {
    List<ProductType> productCat;

    public List<ProductType> getProductCat() {
        return productCat;
    }

    public void setProductCat(List<ProductType> productCat) {
        this.productCat = productCat;
    }
}
