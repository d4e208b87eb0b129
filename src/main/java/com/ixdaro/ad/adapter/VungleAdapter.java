/*
 * Empty subclass of AdBaseAdapter, with nothing overridden or added.
 */
package com.ixdaro.ad.adapter;

public class VungleAdapter extends AdBaseAdapter {
}
