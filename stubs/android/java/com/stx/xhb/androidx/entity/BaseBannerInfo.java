/*
 * Stand-in for XBanner's BaseBannerInfo (com.stx.xhb.androidx.entity), from a banner library that no
 * package registry serves. It is only the interface this app's banner models implement
 * (HomePage.BannerDTO): the item's image source and its title.
 */
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    /**
     * What the image loader is given for this item; any object the loader understands.
     */
    Object getXBannerUrl();

    /**
     * The item's title, or null for none.
     */
    String getXBannerTitle();
}
