/*
 * Empty subclass that adds nothing to AdBaseAdapter, which is itself empty.
 */
package com.ixdaro.ad.adapter;

public class AdmobAdapter extends AdBaseAdapter {
}
