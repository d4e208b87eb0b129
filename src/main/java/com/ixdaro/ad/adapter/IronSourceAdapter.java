/*
 * Empty subclass of AdBaseAdapter; no behaviour is defined here.
 */
package com.ixdaro.ad.adapter;

public class IronSourceAdapter extends AdBaseAdapter {
}
