/*
 * Empty subclass of AdBaseAdapter, with no fields or methods of its own.
 */
package com.ixdaro.ad.adapter;

public class AppLovinAdapter extends AdBaseAdapter {
}
