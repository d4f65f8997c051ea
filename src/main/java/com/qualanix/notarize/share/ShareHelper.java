/*
 * Declares the ShareHelper class, which has no fields or methods.
 */
package com.qualanix.notarize.share;

public class ShareHelper {
}
