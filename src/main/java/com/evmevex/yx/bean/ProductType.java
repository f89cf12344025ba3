package com.evmevex.yx.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * One goods category of productCat. select is local state (the highlighted tab), not part of the
 * reply.
 */
@Data
public class ProductType implements Serializable {
    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    /**
     * 1 marks the coupon category, whose list comes from couponList instead of productList.
     */
    @SerializedName("is_coupon")
    public Integer isCoupon;
    /**
     * Not annotated, but Gson still fills it from a select key if one appears; false otherwise.
     */
    public boolean select;
}
