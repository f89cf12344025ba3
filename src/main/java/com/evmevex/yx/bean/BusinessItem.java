package com.evmevex.yx.bean;

import lombok.Data;

/**
 * One cell of the business or order centre, built locally by Utils. image is a drawable id,
 * functionName a string id; type 1 is a business-centre cell, 2 an order-centre cell.
 */
@Data
public class BusinessItem {
    private int image;
    private int functionName;
    private int type;
    /**
     * webUrl stays null and messageCount 0 unless a setter runs.
     */
    private String webUrl;
    private int messageCount;
}
