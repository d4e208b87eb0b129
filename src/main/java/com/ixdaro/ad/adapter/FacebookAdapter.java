/*
 * Adds nothing to AdBaseAdapter; the class body is empty.
 */
package com.ixdaro.ad.adapter;

public class FacebookAdapter extends AdBaseAdapter {
}
