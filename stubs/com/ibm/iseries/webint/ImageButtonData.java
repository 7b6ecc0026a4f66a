// Stand-in for the image button data of IBM's web-interaction runtime, which can't be had here.
package com.ibm.iseries.webint;

/**
 * The click of an image button; no page of this application has one.
 */
public class ImageButtonData {
}
