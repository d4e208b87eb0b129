/*
 * Adds nothing to AdBaseAdapter, which is also empty.
 */
package com.ixdaro.ad.adapter;

public class UnityAdapter extends AdBaseAdapter {
}
