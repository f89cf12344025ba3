/*
 * Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize.internal), from a screen-size
 * library that no package registry serves. It is only the interface a screen implements to name
 * the design size it is laid out for; nothing in this build reads it, so such a screen keeps the
 * device's normal density.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /**
     * true: scale by the screen width; false: by the height.
     */
    boolean isBaseOnWidth();

    /**
     * The design width or height, in dp, that the chosen side maps to.
     */
    float getSizeInDp();
}
